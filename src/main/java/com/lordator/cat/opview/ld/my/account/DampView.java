/*
 * Adds a pull-down stretch to a ScrollView. When the scroll position is at the top and the finger
 * moves down, the view passed to setContentView is translated by half the drag distance. On
 * release or cancel, that view animates back over 300 ms. If no content view is set, every touch
 * goes unchanged to the ScrollView.
 */
package com.lordator.cat.opview.ld.my.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 带阻尼的ScrollView：在顶部继续下拉时内容视图跟着下移（移动距离减半），松手后弹回
 */
public class DampView extends ScrollView {

	private static final float DAMP = 0.5f;
	private static final int BACK_TIME = 300;

	private View contentView;
	/**
	 * A value of -1 means no gesture start is recorded; up and cancel reset it to -1.
	 */
	private float startY = -1;
	private int offset = 0;

	public DampView(Context context) {
		super(context);
	}

	public DampView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 下拉时被拉伸的视图
	 */
	public void setContentView(View view) {
		contentView = view;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (contentView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A move that arrives with no recorded down takes its own position as the start.
				if (startY < 0) {
					startY = ev.getY();
				}
				int dy = (int) ((ev.getY() - startY) * DAMP);
				// A 100 px drag at the top gives an offset of 50. Returning true here keeps the
				// ScrollView from scrolling during the stretch.
				if (getScrollY() == 0 && dy > 0) {
					offset = dy;
					contentView.setTranslationY(offset);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				if (offset > 0) {
					TranslateAnimation back = new TranslateAnimation(0, 0, offset, 0);
					back.setDuration(BACK_TIME);
					// The translation is cleared at once, and the animation draws the view moving
					// from the offset back to 0, so the view ends at its resting place.
					contentView.setTranslationY(0);
					contentView.startAnimation(back);
					offset = 0;
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
