/*
 * Extends ScrollView to pass each change in vertical scroll offset to the one listener set through
 * setOnScrollListener; with no listener set it behaves as a plain ScrollView.
 */
package com.lordator.cat.opview.ld.discount.details.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener each new scroll position, so a bar can follow it.
 */
public class DiscountScrollView extends ScrollView {

	private OnScrollListener onScrollListener;

	public DiscountScrollView(Context context) {
		super(context);
	}

	public DiscountScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			// Only the new top offset t goes out; the horizontal and previous offsets are dropped.
			onScrollListener.onScroll(t);
		}
	}

	public interface OnScrollListener {
		public void onScroll(int scrollY);
	}
}
