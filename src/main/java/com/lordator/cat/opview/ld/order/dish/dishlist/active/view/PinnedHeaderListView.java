/*
 * Draws a shared header view over a ListView. setPinnedHeader supplies the view. An adapter that
 * implements PinnedHeaderAdapter decides, for a given row, whether the header is hidden, fixed at
 * the top or being pushed up, and fills the header with that row's section. The header is measured
 * in onMeasure and placed by controlPinnedHeader after each layout. dispatchDraw draws it after
 * the rows, so it covers them. Within this class only onLayout calls controlPinnedHeader.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.active.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose top shows the header of the section being scrolled through. When the next
 * section comes up, its first row pushes the header up and out.
 */
public class PinnedHeaderListView extends ListView {

	private PinnedHeaderAdapter mAdapter;
	private View mHeaderView;
	/**
	 * This is set only by controlPinnedHeader and read by dispatchDraw.
	 */
	private boolean mHeaderVisible;
	private int mHeaderWidth, mHeaderHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPinnedHeader(View view) {
		mHeaderView = view;
		if (mHeaderView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter that does not implement the interface is kept as null, and
		// controlPinnedHeader then returns at once.
		mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			// The header is measured with the list's own size specs, and its size is kept for
			// every later layout call.
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
			mHeaderWidth = mHeaderView.getMeasuredWidth();
			mHeaderHeight = mHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mHeaderView != null) {
			mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
			controlPinnedHeader(getFirstVisiblePosition());
		}
	}

	/** Places the header for the section of the given first visible row. */
	public void controlPinnedHeader(int position) {
		if (mHeaderView == null || mAdapter == null) {
			return;
		}
		// A state other than the three constants matches no case and leaves mHeaderVisible as it
		// was.
		switch (mAdapter.getPinnedHeaderState(position)) {
		case PinnedHeaderAdapter.PINNED_HEADER_GONE:
			mHeaderVisible = false;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
			mAdapter.configurePinnedHeader(mHeaderView, position, 255);
			// The header is laid out again only when it has moved, so repeated calls with the same
			// state cost no layout.
			if (mHeaderView.getTop() != 0) {
				mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
			}
			mHeaderVisible = true;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
			View firstView = getChildAt(0);
			// With no rows laid out, nothing is moved and the earlier visibility stays.
			if (firstView == null) {
				break;
			}
			int bottom = firstView.getBottom();
			// With a 60 px header and the first row's bottom at 20, y is -40 and alpha is
			// 255*20/60 = 85. The header then spans -40 to 20, its bottom meeting the row's
			// bottom. Once the bottom is 60 or more, y is 0 and alpha is 255.
			int y = bottom < mHeaderHeight ? bottom - mHeaderHeight : 0;
			int alpha = mHeaderHeight == 0 ? 255 : 255 * (mHeaderHeight + y) / mHeaderHeight;
			mAdapter.configurePinnedHeader(mHeaderView, position, alpha);
			if (mHeaderView.getTop() != y) {
				mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
			}
			mHeaderVisible = true;
			break;
		}
		// The redraw makes dispatchDraw paint the header at its new place and alpha.
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mHeaderVisible) {
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}

	/**
	 * getPinnedHeaderState returns one of the three constants for a row. configurePinnedHeader
	 * gets alpha 255 when the header is fixed and a smaller value while it is pushed up.
	 */
	public interface PinnedHeaderAdapter {
		public static final int PINNED_HEADER_GONE = 0;
		public static final int PINNED_HEADER_VISIBLE = 1;
		public static final int PINNED_HEADER_PUSHED_UP = 2;

		int getPinnedHeaderState(int position);

		void configurePinnedHeader(View header, int position, int alpha);
	}
}
