/*
 * Draws green corner brackets at the four corners of a linear layout, framing a scanning area.
 * Both constructors convert 20 dp into pixels for the arm length and create the single Paint that
 * onDraw reuses; each corner is painted as two rectangles, one along each edge.
 */
package com.lordator.cat.opview.ld.scanningcode.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ViewLinearLayout extends LinearLayout {

	/**
	 * Bar thickness in raw pixels, not scaled by density, unlike ScreenRate.
	 */
	private static final int CORNER_WIDTH = 10;// 扫描区域边框宽度
	/**
	 * Static, so every instance shares the density written by the most recently constructed one.
	 */
	private static float density;
	/**
	 * Arm length in pixels, e.g. density 2 gives 40.
	 */
	private int ScreenRate;

    // 画笔对象
    private final Paint paint;
	public ViewLinearLayout(Context context) {
		super(context);
		density = context.getResources().getDisplayMetrics().density; 
		// 将20dp的距离转成对应当前设备的像素单位。
        ScreenRate = (int)(20 * density);

        paint = new Paint();
	}
	public ViewLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density; 
		// 将20dp的距离转成对应当前设备的像素单位。
        ScreenRate = (int)(20 * density);

        paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
        int height = getHeight();

        // A fully transparent fill over the interior leaves what is already drawn unchanged under
        // the default blend mode.
        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(CORNER_WIDTH, CORNER_WIDTH, width
                - CORNER_WIDTH, height - CORNER_WIDTH, paint);
		
        // 设置四个角的颜色
        paint.setColor(Color.GREEN);
        // 左上角
        canvas.drawRect(0f, 0f, CORNER_WIDTH, ScreenRate, paint);
        canvas.drawRect(CORNER_WIDTH, 0f, ScreenRate, CORNER_WIDTH, paint);
        // 右上角
        canvas.drawRect(width - CORNER_WIDTH, CORNER_WIDTH, width, ScreenRate, paint);
        canvas.drawRect(width - ScreenRate, 0f, width, CORNER_WIDTH, paint);
        // 左下角
        canvas.drawRect(0, height - CORNER_WIDTH, ScreenRate, height, paint);
        canvas.drawRect(0f, height - ScreenRate,
                CORNER_WIDTH, height, paint);
        // 右下角
        canvas.drawRect(width - CORNER_WIDTH, height - ScreenRate, width,
                height, paint);
        canvas.drawRect(width - ScreenRate, height - CORNER_WIDTH, width, height,
                paint);
	}
}
