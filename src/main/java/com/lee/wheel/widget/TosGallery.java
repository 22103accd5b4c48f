package com.lee.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of adapter items: the item in the middle row is the selected one. It is
 * dragged and flung with the finger and always comes to rest with one item in the middle; after a
 * gesture has settled, the OnEndFlingListener is told.
 */
public class TosGallery extends ViewGroup {

	private static final float UNSELECTED_ALPHA = 0.5f;

	private BaseAdapter mAdapter;
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			clampSelection();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};
	private final List<View> mRecycled = new ArrayList<View>();
	private final Scroller mScroller;
	private final int mTouchSlop, mMinFling, mMaxFling;
	private VelocityTracker mVelocityTracker;
	private OnEndFlingListener mOnEndFlingListener;

	/** Rows shown at once; the middle one holds the selection. */
	protected int mVisibleItems = 3;
	/** Scroll offset in pixels: position * item height puts that position in the middle row. */
	private int mScrollPos;
	private int mSelected;
	private float mLastY, mDownY;
	private boolean mDragging;
	/** True from a touch until the wheel has settled after it. */
	private boolean mTouchMovement;

	private final Runnable mScrollRunnable = new Runnable() {
		public void run() {
			if (mScroller.computeScrollOffset()) {
				setScrollPos(mScroller.getCurrY());
				postOnAnimation(this);
			} else {
				settle();
			}
		}
	};

	public TosGallery(Context context) {
		this(context, null);
	}

	public TosGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		ViewConfiguration vc = ViewConfiguration.get(context);
		mTouchSlop = vc.getScaledTouchSlop();
		mMinFling = vc.getScaledMinimumFlingVelocity();
		mMaxFling = vc.getScaledMaximumFlingVelocity();
	}

	public void setAdapter(BaseAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mRecycled.clear();
		removeAllViewsInLayout();
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		clampSelection();
		requestLayout();
	}

	public void setOnEndFlingListener(OnEndFlingListener listener) {
		mOnEndFlingListener = listener;
	}

	public int getSelectedItemPosition() {
		return mSelected;
	}

	public void setSelection(int position) {
		setSelection(position, false);
	}

	public void setSelection(int position, boolean animate) {
		int count = getCount();
		if (count == 0) {
			return;
		}
		position = Math.max(0, Math.min(count - 1, position));
		mScroller.forceFinished(true);
		removeCallbacks(mScrollRunnable);
		int h = getItemHeight();
		if (animate && h > 0) {
			mScroller.startScroll(0, mScrollPos, 0, position * h - mScrollPos);
			postOnAnimation(mScrollRunnable);
		} else {
			mScrollPos = position * h;
			setSelected(position);
			requestLayout();
		}
	}

	/** Called when the item in the middle row changes, by a gesture or by code. */
	protected void onSelectionChanged(int oldPosition, int newPosition) {
	}

	private int getCount() {
		return mAdapter == null ? 0 : mAdapter.getCount();
	}

	private void clampSelection() {
		int max = Math.max(0, getCount() - 1);
		if (mSelected > max) {
			mSelected = max;
		}
		mScrollPos = mSelected * getItemHeight();
	}

	private void setSelected(int position) {
		if (position != mSelected) {
			int old = mSelected;
			mSelected = position;
			onSelectionChanged(old, position);
		}
	}

	private int getItemHeight() {
		return getHeight() / mVisibleItems;
	}

	private void setScrollPos(int pos) {
		int h = getItemHeight();
		int max = Math.max(0, getCount() - 1) * h;
		mScrollPos = Math.max(-h / 2, Math.min(max + h / 2, pos));
		if (h > 0) {
			setSelected(Math.max(0, Math.min(getCount() - 1, Math.round(mScrollPos / (float) h))));
		}
		requestLayout();
	}

	/** Brings the nearest item to the middle; once there, ends the gesture. */
	private void settle() {
		int h = getItemHeight();
		int target = mSelected * h;
		if (h > 0 && mScrollPos != target) {
			mScroller.startScroll(0, mScrollPos, 0, target - mScrollPos, 200);
			postOnAnimation(mScrollRunnable);
			return;
		}
		if (mTouchMovement) {
			mTouchMovement = false;
			if (mOnEndFlingListener != null) {
				mOnEndFlingListener.onEndFling(this);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			height = (int) (40 * getResources().getDisplayMetrics().density) * mVisibleItems;
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mScrollPos = mSelected * getItemHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			mRecycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		int h = getItemHeight();
		int count = getCount();
		if (h <= 0 || count == 0) {
			return;
		}
		int width = r - l;
		int middleTop = (b - t - h) / 2;
		int first = Math.max(0, (mScrollPos - middleTop) / h - 1);
		for (int pos = first; pos < count; pos++) {
			int top = middleTop + pos * h - mScrollPos;
			if (top >= b - t) {
				break;
			}
			if (top + h <= 0) {
				continue;
			}
			View convert = mRecycled.isEmpty() ? null : mRecycled.remove(mRecycled.size() - 1);
			View child = mAdapter.getView(pos, convert, this);
			LayoutParams lp = child.getLayoutParams();
			addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(width, h), true);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
			child.layout(0, top, width, top + h);
			child.setAlpha(pos == mSelected ? 1f : UNSELECTED_ALPHA);
		}
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getCount() == 0) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			removeCallbacks(mScrollRunnable);
			mLastY = mDownY = ev.getY();
			mDragging = false;
			mTouchMovement = true;
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
				mDragging = true;
			}
			if (mDragging) {
				setScrollPos(mScrollPos - (int) (ev.getY() - mLastY));
			}
			mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
			int velocity = (int) mVelocityTracker.getYVelocity();
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			int h = getItemHeight();
			if (!mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				// A tap on a row above or below the middle brings that row to the middle.
				int rows = (int) Math.floor((ev.getY() - (getHeight() - h) / 2f) / h);
				setScrollPos((mSelected + rows) * h);
			} else if (Math.abs(velocity) > mMinFling) {
				mScroller.fling(0, mScrollPos, 0, -velocity, 0, 0, -h / 2,
						Math.max(0, getCount() - 1) * h + h / 2);
				postOnAnimation(mScrollRunnable);
				break;
			}
			settle();
			break;
		}
		return true;
	}

	public interface OnEndFlingListener {
		public void onEndFling(TosGallery v);
	}
}
