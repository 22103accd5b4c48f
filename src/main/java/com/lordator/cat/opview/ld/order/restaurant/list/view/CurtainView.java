package com.lordator.cat.opview.ld.order.restaurant.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * 筛选幕布: the filter panel that drops down over the list. Each pull of the rope opens or closes
 * it; while it is open, the dim background view shows behind it.
 */
public class CurtainView extends FrameLayout {

	private View mViewbg;
	private boolean mOpen;

	public CurtainView(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public CurtainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void setViewbg(View viewbg) {
		mViewbg = viewbg;
		mViewbg.setVisibility(mOpen ? VISIBLE : GONE);
	}

	/** The text of the "按时间" sort entry of the panel. */
	public void setontimeText(String text) {
		TextView tv = (TextView) findViewById(R.id.restrant_list_ontime);
		if (tv != null) {
			tv.setText(text);
		}
	}

	public boolean isOpen() {
		return mOpen;
	}

	public void onRopeClick() {
		mOpen = !mOpen;
		setVisibility(mOpen ? VISIBLE : GONE);
		if (mViewbg != null) {
			mViewbg.setVisibility(mOpen ? VISIBLE : GONE);
		}
		if (mOpen) {
			TranslateAnimation drop = new TranslateAnimation(0, 0, -getHeight(), 0);
			drop.setDuration(250);
			startAnimation(drop);
		}
	}
}
