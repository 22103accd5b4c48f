package com.lordator.android.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // a header row as the list library keeps for its loading view: the screens count rows from 1
        ListView list = new ListView(context);
        list.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return list;
    }
}
