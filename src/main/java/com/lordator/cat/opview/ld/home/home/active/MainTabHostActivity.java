/*
 * Hosts the app's four bottom tabs in an ActivityGroup, with each tab running its own embedded
 * activity through the local activity manager. onCreate marks the first run as done in shared
 * preferences and builds the tabs. It then fills in the home city, either from the application
 * object or from a Location lookup that reports back through the handler. A tab-change listener
 * sends logged-out users to the login screen instead of Tab2, and restyles every tab label after
 * each change.
 */
package com.lordator.cat.opview.ld.home.home.active;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.baidumap.Location;
import com.lordator.cat.opview.ld.games.YaoAYaoActicity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.account.MyMessageBaseActivity;
import com.lordator.cat.opview.ld.pay.tbpaid.active.BusinessChectActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MainTabHostActivity extends ActivityGroup {

	private TabHost mTabHost;

	/**
	 * Points at the most recently created instance. It is set in onCreate and cleared in onDestroy.
	 */
	public static MainTabHostActivity group;
	private NetPhone phone;

	private boolean tuanGou;
	private Location location;
	
	private IWXAPI api;
		
	/**
	 * Only messages with what == 1 are handled; their obj is passed unchanged to
	 * HomeMainActivity.setTextCity, and all other codes are dropped.
	 */
	private Handler handlers = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				HomeMainActivity.setTextCity(msg.obj);
				break;

			default:
				break;
			}
		}
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabhostactivity_main);
		
		// Creates the WeChat API handle and registers the app id with it; the handle is kept in
		// api for the life of this activity.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");

		group = this;
		SharedPreferences shared = new SharedConfig(this).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		// Writing false to "First" on every creation marks the first-launch flow as finished;
		// commit writes synchronously before the tabs are built.
		editor.putBoolean("First", false);
		editor.commit();

		initTabs();
		if (phone == null) {
			// The cast needs the manifest's application class to be NetPhone or a subclass;
			// otherwise it throws ClassCastException. The tab listener reads phone, so it has to
			// be set here.
			phone = (NetPhone) getApplication();
		}
		phone.exit();
		
		// A city already held by the application is shown at once, and the Message only carries
		// the value. Without one, Location is started with the handler so its result can arrive
		// later as a what == 1 message.
		if (phone.getCity()!=null) {
			Message msg = new Message();
			msg.obj = phone.getCity();
			HomeMainActivity.setTextCity(msg.obj);
		} else {
			location = new Location(this, handlers);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	
	public void returnHomeTab(){
		// "Tab1" is the home tab, the first one added in initTabs.
		mTabHost.setCurrentTabByTag("Tab1");
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Every launch from this group, including the login screen opened by the tab listener,
		// uses the fade animation pair.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	/**
	 * 一个基本方法,这里可以来初始化tabhost
	 */
	private void initTabs() {

		mTabHost = (TabHost) findViewById(R.id.tabhost);
		// setup must get the local activity manager before any addTab whose content is an Intent,
		// because the TabHost needs it to start the embedded activities.
		mTabHost.setup(this.getLocalActivityManager());

		// 家
		Intent intent = new Intent(this, BusinessMainActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("Tab1")
				.setIndicator(getString(R.string.tab_home),
						getResources().getDrawable(R.drawable.maintab_main_selector))
				.setContent(intent));

		// 团购
		Intent intent1 = new Intent(this, BusinessChectActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("Tab2")
				.setIndicator(getString(R.string.tab_two),
						getResources().getDrawable(R.drawable.maintab_check_selector))
				.setContent(intent1));

		// 游戏
		Intent intent2 = new Intent(this, YaoAYaoActicity.class);
		mTabHost.addTab(mTabHost
				.newTabSpec("Tab3")
				.setIndicator(getString(R.string.tab_one),
						getResources().getDrawable(R.drawable.maintab_discount_selector))
				.setContent(intent2));

		// 我的
		Intent intent3 = new Intent(this, MyMessageBaseActivity.class);
		mTabHost.addTab(mTabHost
				.newTabSpec("Tab4")
				.setIndicator(getString(R.string.tab_my),
						getResources().getDrawable(R.drawable.maintab_mymessage_selector))
				.setContent(intent3));
		
		// The "isTuanGou" extra opens Tab2 directly. This runs before the listener is attached, so
		// the login check does not apply to this first selection.
		Intent intentTickets = getIntent();
		if (intentTickets!=null) {
			tuanGou = intentTickets.getBooleanExtra("isTuanGou", false);
			if (tuanGou) {
				mTabHost.setCurrentTabByTag("Tab2");
			}
		}
		
		// Styles the labels once for the starting tab; after this, the listener restyles them on
		// each change.
		updateTab(mTabHost);
		mTabHost.setOnTabChangedListener(new OnTabChangedListener());
	}
	
	public void setCurrentTab(int item) {
		// Indices follow the order of addTab: 0 is Tab1 and 3 is Tab4.
		mTabHost.setCurrentTab(item);
	}
	
	class OnTabChangedListener implements TabHost.OnTabChangeListener {

		@Override
		public void onTabChanged(String tabId) {
			// Tab2 needs a logged-in user; otherwise open the login screen and go back to Tab1
			if (phone.getUsers().getUserName().trim().length() == 0
					|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
					|| "null".equals(phone.getUsers().getUserName())) {

				// Only Tab2 is blocked; a logged-out user can still switch freely among the other
				// tabs.
				if (tabId.equals("Tab2")) {
					Intent intent = new Intent(MainTabHostActivity.this, OperationLoginActivity.class);
					startActivity(intent);
					// Switching to Tab1 here re-enters this listener with "Tab1", which passes the
					// check and restyles the labels; the return then skips the rest of this call.
					mTabHost.setCurrentTabByTag("Tab1");
					return;
				}
			}
			// Selecting the tab that is already current does nothing, so this line does not
			// re-enter the listener.
			mTabHost.setCurrentTabByTag(tabId);
			System.out.println("tabid " + tabId);
			System.out.println("curreny after: " + mTabHost.getCurrentTabTag());
			updateTab(mTabHost);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_tabhome, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 底部滑动布局界面选择
	 * 
	 * @param tabHost
	 */
	private void updateTab(final TabHost tabHost) {
		// Each indicator's label is found through android.R.id.title and cast to TextView, so this
		// relies on the default indicator layout. Both states use a white background and differ
		// only in text colour: R.color.reds for the current tab, black for the others.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View view = tabHost.getTabWidget().getChildAt(i);
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			tv.setTextSize(16);
			tv.setTypeface(Typeface.SERIF, Typeface.ITALIC);
			if (tabHost.getCurrentTab() == i) {// 选中
				view.setBackgroundColor(this.getResources().getColor(android.R.color.white));
				tv.setTextColor(this.getResources().getColorStateList(R.color.reds));
			} else {// 不选中
				view.setBackgroundColor(this.getResources().getColor(android.R.color.white));
				tv.setTextColor(this.getResources().getColorStateList(android.R.color.black));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference only while it still points here, so an older instance
		// destroyed late does not wipe the reference to a newer one.
		if (group == this) {
			group = null;
		}
		if (location!=null) {
			// location exists only when onCreate had to start a lookup, so it is released only in
			// that case.
			location.onDestroy();
		}
	}

	public boolean isTuanGou() {
		// Reflects the launch intent's "isTuanGou" extra and does not change with later tab
		// switches.
		return tuanGou;
	}

}
