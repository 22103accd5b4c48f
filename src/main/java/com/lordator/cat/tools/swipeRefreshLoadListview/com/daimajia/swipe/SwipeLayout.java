/*
 * Slides the last child sideways under a horizontal drag to reveal the first child, which is laid
 * out pinned to the right edge. All motion is kept in one offset. Touch handling changes it
 * through setOffset, which clamps it to the first child's width and requests a layout, and
 * onLayout then shifts the top child left by it. Interception starts only once the finger has
 * moved mostly sideways past the touch slop, so taps and vertical scrolls still reach the children
 * and the list.
 */
package com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose top (last) child slides left under the finger to show the bottom (first) child,
 * which stays at the right edge. Released past half its width it stays open, else it closes.
 */
public class SwipeLayout extends FrameLayout {

	/**
	 * Pixels the finger must travel before a move counts as a drag.
	 */
	private final int mTouchSlop;
	private float mDownX, mDownY;
	/**
	 * Offset at finger-down; moves are applied relative to it, so a half-open row keeps its
	 * position when grabbed again.
	 */
	private int mStartOffset;
	private boolean mDragging;
	/** How far the surface is moved left, 0 (closed) to the bottom view's width (open). */
	private int mOffset;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void close() {
		setOffset(0);
	}

	private View getSurfaceView() {
		return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
	}

	/**
	 * With fewer than two children there is nothing to reveal, so the range is zero and the row
	 * cannot move.
	 */
	private int getDragRange() {
		return getChildCount() < 2 ? 0 : getChildAt(0).getMeasuredWidth();
	}

	private void setOffset(int offset) {
		// With a range of 120, an offset of 150 becomes 120 and -10 becomes 0.
		mOffset = Math.max(0, Math.min(getDragRange(), offset));
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int h = child.getMeasuredHeight();
			if (child == getSurfaceView()) {
				child.layout(-mOffset, 0, width - mOffset, h);
			} else {
				child.layout(width - child.getMeasuredWidth(), 0, width, h);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mStartOffset = mOffset;
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			// The move must pass the slop sideways and be larger than the vertical travel; the
			// parent is then told not to intercept, so the list stops scrolling during the swipe.
			if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				mDragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mStartOffset = mOffset;
			return true;
		case MotionEvent.ACTION_MOVE:
			// A leftward drag makes the x difference negative and so opens the row: from 0, a
			// finger moved 50 px left gives an offset of 50.
			setOffset(mStartOffset - (int) (ev.getX() - mDownX));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			// Snaps by halves: with a range of 120, an offset of 70 opens fully (140 > 120) and an
			// offset of 60 closes (120 is not greater).
			setOffset(mOffset * 2 > getDragRange() ? getDragRange() : 0);
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
