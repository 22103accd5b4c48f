/*
 * Scroller that ignores requested scroll durations and always uses its own. A ViewPager given this
 * scroller animates every page change over the same time, 1500 ms by default.
 */
package com.lordator.android.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定时长的Scroller, 放进 ViewPager 的 mScroller 里控制翻页速度。
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 1500;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded in favour of mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Applies to scrolls started after the call; a scroll already running keeps its duration.
     */
    public void setmDuration(int time) {
        mDuration = time;
    }
}
