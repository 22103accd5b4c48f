/*
 * A pager that takes no touch events, so pages change only in code.
 */
package com.lordator.cat.opview.ld.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lordator.android.view.MyViewPager;

/**
 * 不能手势滑动的ViewPager，只能通过setCurrentItem翻页
 */
public class NotViewPager extends MyViewPager {

	public NotViewPager(Context context) {
		super(context);
	}

	public NotViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		// Not intercepting leaves touches to the page's own views, and returning false from
		// onTouchEvent means the pager never drags.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		return false;
	}
}
