/*
 * Hosts the settings pages in a NotViewPager fed by SettingFragmentAdapter, with a cube page
 * transition and a reflected scroller that fixes the page animation time. SetPagerChangeListener
 * is given this activity, and the current page is kept in mPosition through setPosition. Both back
 * paths return to page 0 first whenever another page is showing. On destroy, the four toggle
 * values held by phone are written to preferences.
 */
package com.lordator.cat.opview.ld.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.lordator.android.view.FixedSpeedScroller;
import com.lordator.android.view.viewPagerAnimation.CubeTransformer;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.lang.reflect.Field;

public class NewSettingActivity extends SettingBaseActivity implements
		NewSettingActivityImpl {

	private SettingFragmentAdapter mFragmentAdapter;
	private NotViewPager mViewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_settingactivity);
		initViews();
	}
	
	
	private FixedSpeedScroller mScroller = null;
	/**
	 * 初始化信息
	 */
	private void initViews() {
		mViewPager = (NotViewPager) findViewById(R.id.pager_menu);
		mFragmentAdapter = new SettingFragmentAdapter(
				getSupportFragmentManager());
		mViewPager.setAdapter(mFragmentAdapter);
		mViewPager.setOnPageChangeListener(new SetPagerChangeListener(this));
		mViewPager.setPageTransformer(true, new CubeTransformer());
		
		// A value of 5 becomes a 500 ms page scroll.
		controlViewPagerSpeed(5);
	}
	
	/**
	 * 利用反射控制ViewPager速度
	 * @param time
	 */
	private void controlViewPagerSpeed(int time) {
		try
		{
			Field mField;
			// mScroller is a private ViewPager field found by name. If the lookup or the set
			// fails, the exception is printed and the pager keeps its default scroller.
			mField = ViewPager.class.getDeclaredField("mScroller"); // 返回ViewPager对应的mScroller的属性
			mField.setAccessible(true);

			mScroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateInterpolator());
			// The duration is time times 100 ms, so 5 gives 500 ms.
			mScroller.setmDuration(time*100);
			mField.set(mViewPager, mScroller); // 替换ViewPager的mScroller字段的值

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	public void onBack(View v) {
		// The toolbar back on a sub-page returns to the first page instead of leaving.
		if(mPosition != 0){
			setCurrentItem(0);
		}else{
			// On page 0 the tab host is finished through its static group reference, then started
			// again with TYPE "3" before this activity closes.
			NewTabActivity.group.finish();
			Intent mIntent = new Intent(this,NewTabActivity.class);
			mIntent.putExtra("TYPE", "3");
			startActivity(mIntent);
			finish();
		}
		
	}

	@Override
	public void setCurrentItem(int position) {
		mViewPager.setCurrentItem(position);
	}

	private int mPosition = 0;
	
	@Override
	public void setPosition(int position) {
		mPosition = position;
	}
	
	@Override
	public void onBackPressed() {
		// Hardware back behaves the same on sub-pages, but on page 0 it only closes this activity,
		// without restarting NewTabActivity.
		if(mPosition != 0){
			setCurrentItem(0);
		}else{
			super.onBackPressed();
		}
	}
	
	
	/**
	 * 保存用户设置信息
	 * 
	 * @param action
	 * @param isChecked
	 */
	private void saveState(String action, boolean isChecked) {
		SharedPreferences shared = new SharedConfig(getApplicationContext())
				.GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		editor.putBoolean(action, isChecked);
		// commit writes synchronously before returning, one write per key.
		editor.commit();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The values are saved after super.onDestroy, each under its own SettingActivity key.
		saveState("SettingActivity.wife", phone.isWife());
		saveState("SettingActivity.push", phone.isPush());
		saveState("SettingActivity.tixing", phone.isCoupon());
		saveState("SettingActivity.gengxin", phone.isUpdate());
	}
}
