/*
 * Passes each newly selected page index to the settings screen through setPosition, and ignores
 * scroll and scroll-state events.
 */
package com.lordator.cat.opview.ld.setting;

import android.support.v4.view.ViewPager;

/**
 * 设置页翻页时把当前页告诉设置界面
 */
public class SetPagerChangeListener implements ViewPager.OnPageChangeListener {

	private NewSettingActivityImpl actInt;

	public SetPagerChangeListener(NewSettingActivityImpl actInt) {
		this.actInt = actInt;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		actInt.setPosition(position);
	}
}
