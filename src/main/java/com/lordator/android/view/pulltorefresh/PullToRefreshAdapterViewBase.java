/*
 * Supplies the list-specific parts of PullToRefreshBase for AbsListView children. The two
 * readiness checks look at the edges of the first or last visible child. The view also registers
 * itself as the list's scroll listener to track whether the last item is on screen: onScroll
 * updates that flag on every scroll, and onScrollStateChanged reports it once scrolling stops.
 */
package com.lordator.android.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView/GridView 的下拉刷新: 第一项顶端露出时可以下拉, 最后一项底端露出时可以上拉;
 * 滚动停在最后一项可见时通知 OnLastItemVisibleListener。
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    private boolean mLastItemVisible;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list already exists here because the base constructor created it. Replacing this
        // scroll listener elsewhere stops last-item tracking.
        getRefreshableView().setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first 10, 5 visible and 15 in total give 10 + 5 >= 15, so true. An empty list
        // is never flagged.
        mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && mOnLastItemVisibleListener != null) {
            mOnLastItemVisibleListener.onLastItemVisible();
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        // With no items or no laid-out children there is nothing to scroll, so a pull is allowed
        // in either direction.
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        // a list's header row has no height: its first data row at the top is the start too
        int start = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0;
        // The first child must also be fully shown, with its top not above the top padding.
        return view.getFirstVisiblePosition() <= start && first.getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        // Ready only when the last adapter item is visible and its bottom lies within the bottom
        // padding.
        return view.getLastVisiblePosition() == view.getCount() - 1
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
