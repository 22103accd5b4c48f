/*
 * Wraps a MyScrollView in the pull-to-refresh base and tells the base when a pull may start: at
 * scroll offset zero for a pull from the start, at or past the bottom for one from the end.
 */
package com.lordator.android.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新的ScrollView: 布局文件里写在它里面的内容放进 MyScrollView。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<MyScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new MyScrollView(context, null);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        MyScrollView scrollView = getRefreshableView();
        View content = scrollView.getChildAt(0);
        // Example: 1500 px of content in a 600 px view is at the end once scrollY reaches 900;
        // with no child, either pull may start.
        return content == null
                || scrollView.getScrollY() >= content.getHeight() - scrollView.getHeight();
    }
}
