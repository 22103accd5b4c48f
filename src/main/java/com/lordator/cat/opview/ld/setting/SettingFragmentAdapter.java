/*
 * Builds the settings pager's fragments on request, making a new fragment each time getItem is
 * called.
 */
package com.lordator.cat.opview.ld.setting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 设置页的两页：0 设置主页，1 推送设置
 */
public class SettingFragmentAdapter extends FragmentPagerAdapter {

	public SettingFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 1, including 0, gives the main settings fragment.
		if (position == 1) {
			return new SettingTiusFragment();
		}
		return new SettingMainFragment();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
