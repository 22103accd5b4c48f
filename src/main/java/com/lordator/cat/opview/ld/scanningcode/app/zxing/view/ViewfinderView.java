/*
 * Draws only after setIsOnDraw has supplied a frame and turned drawing on. Each draw masks
 * everything outside the frame, moves a 4-pixel laser bar inside it down 5 pixels, and schedules
 * the next draw 20 ms later for the frame's area only.
 */
package com.lordator.cat.opview.ld.scanningcode.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lordator.cat.R;

/**
 * 扫描框: darkens the preview outside the scanning frame and runs a line down the frame.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 20L;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int maskColor;
	private final int laserColor;
	private boolean isOnDraw;
	private Rect frame;
	private int slideTop = -1;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskColor = getResources().getColor(R.color.viewfinder_mask);
		laserColor = getResources().getColor(R.color.possible_result_points);
	}

	/** Whether to draw, and the frame to draw around (in this view's coordinates). */
	public void setIsOnDraw(boolean isOnDraw, Rect frame) {
		this.isOnDraw = isOnDraw;
		this.frame = frame;
		invalidate();
	}

	public void drawViewfinder() {
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (!isOnDraw || frame == null) {
			return;
		}
		int width = getWidth();
		int height = getHeight();
		paint.setColor(maskColor);
		// The top strip and the bottom strip span the full width, and the left and right strips
		// sit beside the frame, so only the frame stays uncovered.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		// slideTop starts at -1, so the first draw puts the bar at frame.top. For example, with
		// top 100 and bottom 400 it steps 100, 105, and so on, and restarts at the top once it is
		// at or past 396.
		if (slideTop < frame.top || slideTop >= frame.bottom - 4) {
			slideTop = frame.top;
		} else {
			slideTop += 5;
		}
		paint.setColor(laserColor);
		canvas.drawRect(frame.left + 4, slideTop, frame.right - 4, slideTop + 4, paint);
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}
}
