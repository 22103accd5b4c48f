/*
 * ScrollView that reports each new vertical scroll position to one listener, for example so a
 * title bar can follow or pin as the content scrolls.
 */
package com.lordator.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把当前的 scrollY 告诉监听器(用来让标题栏跟随/悬停)。
 */
public class DiscountScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /**
     * One listener at a time: setting a new one replaces the old, and null stops the reports.
     */
    private OnScrollListener mOnScrollListener;

    public DiscountScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Reports after the ScrollView's own handling, and passes on only the new top offset t, in
        // pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }
}
