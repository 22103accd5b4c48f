/*
 * Draws two gray horizontal lines framing the middle row of the TosGallery wheel, on top of the
 * item views.
 */
package com.lee.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The wheel: a TosGallery whose middle row is marked by a line above and below it.
 */
public class WheelView extends TosGallery {

	private final Paint mPaint = new Paint();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.GRAY);
		// The lines are 2 dp thick, scaled by the screen density.
		mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawing after super puts the lines over the children.
		super.dispatchDraw(canvas);
		// Uses the same row height and middle-row top as TosGallery's layout, so the lines match
		// its middle row.
		int h = getHeight() / mVisibleItems;
		int top = (getHeight() - h) / 2;
		canvas.drawLine(0, top, getWidth(), top, mPaint);
		canvas.drawLine(0, top + h, getWidth(), top + h, mPaint);
	}
}
