/*
 * Supplies a GridView as the pull-to-refresh content, built from the same layout attributes as the
 * wrapper, so grid settings written in the layout carry over.
 */
package com.lordator.android.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 下拉刷新的GridView; 列数, 间距等GridView的属性照布局文件里写的取。
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        // The attrs may carry the layout's android:id, which the new GridView would otherwise
        // share with this wrapper.
        gridView.setId(View.NO_ID);
        return gridView;
    }
}
