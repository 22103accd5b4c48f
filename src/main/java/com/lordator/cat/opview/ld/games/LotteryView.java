/*
 * Custom view that draws a prize wheel. It paints a red backing ring, one coloured wedge per label
 * rotated in 60-degree steps, a label and an icon inside each wedge, and 12 white dots around the
 * rim. The constructor loads labels through initItem and fixes the text size at 15 sp. onDraw
 * recomputes the centre and radius from the current size and stores the canvas in mCanvas, which
 * every helper draws on, so the helpers may only run while onDraw is in progress. setStringName
 * swaps the labels and the wedge count.
 */
package com.lordator.cat.opview.ld.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.tools.ldtools.SharedConfig;

public class LotteryView extends View
{
	private int itemCount;
	private float textSize;
	private Paint mPaint;
	private Paint cmPaint;
	/**
	 * In this colour matrix the RGB channels pass through unchanged and alpha becomes 255 minus
	 * the source alpha.
	 */
	private ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]

	{ 1, 0, 0, 0, 0,

	0, 1, 0, 0, 0,

	0, 0, 1, 0, 0,

	0, 0, 0, -1, 255,

	});

	/**
	 * The wheel centre, which onDraw sets each frame and the rotating helpers use as their pivot.
	 */
	private float x = 0, y = 0;
	private float radius = 0;
	private Canvas mCanvas;
	private Paint textPaint;
	private int[] itemColor;
	private String[] itemText;
	private MaskFilter innerFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER);
	private Path path;
	private float startAngle = 0;
	private float sweepAngle = 0;
	private float sweepAngle_yuan = 0;
	private float screenHight;
	private float screenWidth;
	private int[] image =
	{
			R.drawable.yao_icon1,
			R.drawable.yao_icon2,
			R.drawable.yao_icon3,
			R.drawable.yao_icon4,
			R.drawable.yao_icon5,
			R.drawable.yao_icon6,
			R.drawable.yao_icon7,
			R.drawable.yao_icon8,
			R.drawable.ic_launcher };
	float mn = 0;

	public LotteryView(Context context, AttributeSet attr)
	{
		super(context, attr);
		initItem(context);
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
				context.getResources().getDisplayMetrics());
		// drawItem uses the same index for itemColor and image, so itemCount must not exceed
		// image's nine entries.
		itemCount = itemText.length;
		mPaint = new Paint();
		textPaint = new Paint();
		textPaint.setTextSize(textSize);
		// Takes the last colour, -1, which as a packed ARGB int is opaque white. drawText
		// overrides it with a red ARGB before drawing.
		textPaint.setColor(itemColor[itemColor.length - 1]);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screenHight = dm.heightPixels;
		screenWidth = dm.widthPixels;

	}

	public void initItem(Context context)
	{
		// These are packed ARGB ints, and wedge i is filled with itemColor[i].
		itemColor = new int[]
		{ -6542, -149910, -12131, -6542, -149910, -12131, -2151, -1036272, -7788936, -12900679,
				-8488547, -14042511, -4726967, -2123994, -1450730,

				-13883353, -1036272, -7788936, -12900679, -8488547, -14042511, -4726967, -2123994, -1450730,

				-13883353, -1036272, -7788936, -12900679, -8488547, -14042511, -4726967, -2123994, -1450730,

				-13883353, -1036272, -7788936, -12900679, -8488547, -14042511, -4726967, -2123994, -1450730,

				-13883353, -1036272, -1 };
		SharedPreferences shared = new SharedConfig(context).GetConfig();
		String[] editItemText =
		{ shared.getString("contents1", ""), shared.getString("contents2", ""),
				shared.getString("contents3", ""), shared.getString("contents4", ""),
				shared.getString("contents5", ""), shared.getString("contents6", "") };
		// A string of spaces is not equal to "", so it counts as saved. If any of the six saved
		// strings is non-empty, all six are used, blanks included. For example, if contents1 is ""
		// and contents2 is "x", the first pass sets the defaults and the second pass replaces them
		// with the saved array. If all six are empty, the defaults remain.
		for (String s : editItemText)
		{
			if (!s.equals("") || s.trim().length() > 0)
			{
				itemText = editItemText;
				break;
			}
			itemText = new String[]

			{ "我请客", "老板请客", "左边请客", "右边请客", "对面请客", "AA制" };
		}

	}

	/*
	 * 绘图方法实现
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{

		int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
				getResources().getDisplayMetrics());
		// The radius is half the shorter side minus p, computed with int division. For example, a
		// 600 × 800 view where 8 sp is 16 px gives 300 − 16 = 284.
		radius = (getWidth() > getHeight()) ? (getHeight() / 2 - p) : (getWidth() / 2 - p);
		x = getWidth() / 2;
		y = getHeight() / 2;
		mCanvas = canvas;
		float vx = getWidth() / 2;
		float vy = getHeight() / 2;
		mCanvas.drawColor(0xffffff);
		mCanvas.save();
		RectF rectf = new RectF(vx - radius, vy - radius, vx + radius, vy + radius);
		cmPaint = new Paint();
		cmPaint.setAntiAlias(true);
		cmPaint.setARGB(255, 220, 76, 85);
		// The circle is drawn p larger than the wedges, so a p-wide red ring shows around them.
		mCanvas.drawCircle(vx, vy, radius + p, cmPaint);
		drawItem(rectf);
		drawline();

	}

	/*
	 * 沿弧形路径画字
	 */
	public void drawText(RectF mrectf, float ma, float mb, String text)
	{
		path = new Path();
		path.moveTo(screenWidth / 2, screenHight / 4);
		path.addArc(mrectf, ma, sweepAngle);

		float textLength = textPaint.measureText(text);// 获取文本的长度,使其居中
		// This approximates the arc length of one sixth of the circle, and half the spare length
		// centres the text along the path.
		float d = 3.14f * radius * 2 / 6;
		float hOffset = (d - textLength) / 2;
		float vOffset = (float) (0.3 * radius);
		textPaint.setARGB(255, 220, 76, 85);
		mCanvas.drawTextOnPath(text, path, hOffset, vOffset, textPaint);
		mCanvas.save();

	}

	/*
	 * 图标旋转
	 */
	public void drawIcon(RectF mrectf, float ma, float mb, int i)
	{
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// Rotates the point (x2, y2) about (x1, y1) by the negative of the wedge's mid-angle,
		// converting degrees to radians.
		float angle = (float) (-(sweepAngle / 2 + ma) * Math.PI / 180);
		float x1 = screenWidth / 2 - radius / 6;
		float y1 = screenHight / 4 - radius / 6;
		float x2 = screenWidth / 2 + 4 * radius / 9;
		float y2 = screenHight / 4 - 1 * radius / 7;
		float newX = (float) ((x2 - x1) * Math.cos(angle) + (y2 - y1) * Math.sin(angle) + x1);
		float newY = (float) (-(x2 - x1) * Math.sin(angle) + (y2 - y1) * Math.cos(angle) + y1);
		Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), image[i]);
		int dsw = (int) Math.abs(Math.sqrt(radius * radius
				* (Math.sin(sweepAngle_yuan) / Math.cos(sweepAngle_yuan)) / 4));// 根据圆的角度通过正切求出新的半径，再转换为正方形
		myBitmap = Bitmap.createScaledBitmap(myBitmap, dsw, dsw, true);
		Matrix m = new Matrix();
		m.setRotate((i + 2) * 60, 100, 100);
		myBitmap = Bitmap.createBitmap(myBitmap, 0, 0, dsw, dsw, m, true);
		mCanvas.drawBitmap(myBitmap, newX - 6, newY - 20, mPaint);
		mCanvas.save();

	}

	/*
	 * 画各扇区及其文字和图标
	 */
	public void drawItem(RectF mrectf)
	{
		float startAngle = this.startAngle;
		for (int i = 0; i < itemCount; i++)
		{
			// Slice i is rotated by i × 60 degrees, so six slices close the circle and any beyond
			// six overlap earlier ones.
			drawArc(i * 60, i, mrectf);
			/* 文字旋转 */
			drawText(itemText[i], i * 60);
			/* 图标旋转 */
			drawIcon(itemText[i], i * 60, image[i]);
		}
	}

	/*
	 * 画arc
	 */

	public void drawArc(float ma, int i, RectF mrectf)
	{
		mCanvas.save();
		mCanvas.rotate(ma, x, y);
		mPaint.setColor(itemColor[i]);
		mPaint.setAntiAlias(true);

		// Android angles run clockwise from 3 o'clock, so a 240 to 300 degree sweep is the wedge
		// centred at 12 o'clock before the canvas rotation.
		mCanvas.drawArc(mrectf, 240, 60, true, mPaint);
		mCanvas.restore();

	}

	/*
	 * 画字
	 */
	public void drawText(String text, float ma)
	{
		mCanvas.save();
		mCanvas.rotate(ma, x, y);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setARGB(255, 220, 76, 85);
		float textWidth = (float) textPaint.measureText(text);

		// The text is centred horizontally, and its baseline sits 0.9 r above the centre, pushed
		// down by textSize. For example, r = 284 and textSize = 30 give a baseline at y − 225.6.
		mCanvas.drawText(text, x - textWidth / 2, (float) (y - 0.9 * radius + textSize),
				textPaint);
		mCanvas.restore();

	}

	/*
	 * 画图标
	 */
	public void drawIcon(String mrectf, float ma, int i)
	{
		mCanvas.save();
		mCanvas.rotate(ma, x, y);
		Drawable drawable = getResources().getDrawable(i);
		// rw is the icon width, and rh is the height left between 0.57 r and the text. With r =
		// 284 and textSize = 30, rw is 96 and rh is 131, so the else branch draws a box about 96
		// px square just below the label.
		int rw = (int) (0.34 * radius);
		int rh = (int) ((0.57) * radius - textSize);
		if (rw > rh)
		{
			drawable.setBounds((int) (x - rw / 2), (int) (y - 0.85 * radius + textSize + 10),
					(int) (x + rw / 2), (int) (y - 0.28 * radius));
		}
		else
		{
			drawable.setBounds((int) (x - 0.17 * radius), (int) (y - 0.85 * radius + textSize
					+ 10), (int) (x + 0.17 * radius), (int) (y - 0.85 * radius + textSize + rw));
		}
		drawable.draw(mCanvas);
		mCanvas.restore();

	}

	/*
	 * 画虚线
	 */
	public void drawDashPath(float angle)
	{

		mCanvas.save();
		mCanvas.rotate(angle, x, y);
		cmPaint.setARGB(255, 255, 255, 255);
		float lineWidth = (float) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4,
				getResources().getDisplayMetrics());
		cmPaint.setStrokeWidth(lineWidth);
		// The line is only lineWidth long and lineWidth thick, so it draws a small square dot 6 px
		// outside the wedge edge.
		mCanvas.drawLine(x - lineWidth / 2, y - radius - 6, x + lineWidth / 2, y - radius - 6,
				cmPaint);
		mCanvas.restore();

	}

	public void drawline()
	{
		// The dots are 30 degrees apart, so they alternate between wedge centres (0, 60, …) and
		// wedge boundaries (30, 90, …).
		for (int i = 0, len = 12; i < len; i++)
		{
			drawDashPath(i * 30);
		}
	}

	public void setStringName(String[] items)
	{
		// The new labels appear at the next onDraw; this method does not request a redraw itself.
		itemText = items;
		itemCount = itemText.length;
	}
}
