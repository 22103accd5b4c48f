/*
 * Detects a downward pull on its first child and turns a long enough one into a refresh.
 * setPullToRefreshAttacher must be called first; until then, and while the attacher reports a
 * refresh, no touch is taken from the child. Once a pull is intercepted, onTouchEvent swallows the
 * rest of the gesture and decides what to do on release.
 */
package com.lordator.cat.uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling view: pulled down while that view is at its top, further than a third of
 * this layout's height, it starts a refresh through the attacher.
 */
public class PullToRefreshLayout extends FrameLayout {

	private PullToRefreshAttacher mAttacher;
	private PullToRefreshAttacher.OnRefreshListener mListener;
	private final int mTouchSlop;
	private float mDownY;
	private boolean mPulling;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setPullToRefreshAttacher(PullToRefreshAttacher attacher,
			PullToRefreshAttacher.OnRefreshListener listener) {
		mAttacher = attacher;
		mListener = listener;
	}

	void addHeader(View header) {
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
	}

	/**
	 * The scrolling view is the first child; the progress header is appended later, so it never
	 * takes this place.
	 */
	private View getContent() {
		return getChildCount() == 0 ? null : getChildAt(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mAttacher == null || mAttacher.isRefreshing() || getContent() == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// canScrollVertically(-1) is false when the child is at its top; only then does a
			// downward move past the slop count as a pull.
			if (!getContent().canScrollVertically(-1) && ev.getY() - mDownY > mTouchSlop) {
				mPulling = true;
			}
			break;
		}
		return mPulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mPulling) {
			return super.onTouchEvent(ev);
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			mPulling = false;
			// Measured from the down point: in a 900 px layout the finger must end more than 300
			// px lower. The attacher is checked again so that a refresh started elsewhere is not
			// repeated.
			if (ev.getY() - mDownY > getHeight() / 3 && !mAttacher.isRefreshing()) {
				mAttacher.startRefresh(this, getContent(), mListener);
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			mPulling = false;
		}
		// Events of an intercepted pull are always consumed, so they do not reach the child.
		return true;
	}
}
