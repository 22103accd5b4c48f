/*
 * Hosts the main tab screen in an ActivityGroup. onCreate registers the WeChat API, clears the
 * first-launch flag, and gets the city either from the application object or through a location
 * lookup. It then builds three tabs, each backed by a child activity. Launch extras choose the
 * starting tab, updateTab restyles the tab labels on every change, and finishing needs two back
 * presses within two seconds.
 */
package com.lordator.cat.opview.ld.newhome.tab.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.baidumap.Location;
import com.lordator.cat.opview.ld.home.home.active.HomeMainActivity;
import com.lordator.cat.opview.ld.my.account.MyMessageBaseActivity;
import com.lordator.cat.opview.ld.newhome.home.active.HomeActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.taborder.active.UsingOrderActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class NewTabActivity extends ActivityGroup {

	private TabHost mTabHost;
	/**
	 * Static, so the double-press state is shared by all instances until the timer clears it.
	 */
	private static boolean isExit = false;
	/**
	 * Public and static; holds the instance most recently created by onCreate.
	 */
	public static NewTabActivity group;
	private boolean tuanGou;
	private Toast toast;
	private NetPhone phone;
	private Location location;
	
	private IWXAPI api;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tabhostactivity_main);
		// The app id is registered with the WeChat SDK here, before any other WeChat call.
		api= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		group = this;
		
		SharedPreferences isFirstMessage  = new SharedConfig(this).GetConfig();
		SharedPreferences.Editor edit = isFirstMessage.edit();
		// First is written as false on every creation; commit writes synchronously.
		edit.putBoolean("First", false);
		edit.commit();
		
		if(phone == null){
			phone = (NetPhone) getApplication();
		}
		phone.exit();
		// If the application already holds a city, it goes straight to HomeMainActivity. Otherwise
		// a Location lookup starts with the handlers below, and a later message with what 1 passes
		// the city to HomeActivity.
		if(phone.getCity() != null){
			Message message = new Message();
			message.obj = phone.getCity();
			HomeMainActivity.setTextCity(message.obj);
		}else{
			location = new Location(this, handlers);
		}
		
		initTabs();
	}
	
	private void initTabs(){
		mTabHost = (TabHost) findViewById(R.id.tabhost);
		// Tabs whose content is an Intent need setup with the local activity manager; TabHost
		// throws if addTab runs without it.
		mTabHost.setup(this.getLocalActivityManager());
		
		Intent intentOne = new Intent(this, BusinessOutOrderReatrantActivity.class);
		
		// The frome_address extra from the launch intent is passed on to the shop tab.
		intentOne.putExtra("frome_address", getIntent().getStringExtra("frome_address"));
		mTabHost.addTab(mTabHost.newTabSpec("Tab1") 
				.setIndicator(getString(R.string.tab_shop),
						getResources().getDrawable(R.drawable.maintab_main_selector))
				.setContent(intentOne.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));  
		
		Intent intentTwo = new Intent(this,UsingOrderActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("Tab2")
				.setIndicator(getString(R.string.tab_two_new),
						getResources().getDrawable(R.drawable.maintab_order_selector)).setContent(intentTwo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));	
		
		Intent intentFour = new Intent(this,MyMessageBaseActivity.class);
		// The tab tags are Tab1, Tab2 and Tab4, with no Tab3, so code that selects tabs must use
		// these exact strings.
		mTabHost.addTab(mTabHost.newTabSpec("Tab4")
				.setIndicator(getString(R.string.tab_my),
						getResources().getDrawable(R.drawable.maintab_mymessage_selector)).setContent(intentFour.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
		Intent intent = getIntent();
		if(intent != null){
			// isTuanGou true selects Tab2, and TYPE "3" selects Tab4. TYPE is checked second, so
			// if both are set the activity opens on Tab4.
			tuanGou = intent.getBooleanExtra("isTuanGou", false);
			if(tuanGou){
				mTabHost.setCurrentTabByTag("Tab2");
			}
			String TYPE = intent.getStringExtra("TYPE");
			if("3".equals(TYPE))
				mTabHost.setCurrentTabByTag("Tab4");
		}
		// Styles the labels once before the listener is attached, because no change event fires
		// for the starting tab.
		updateTab(mTabHost);
		mTabHost.setOnTabChangedListener(new OnTabChangedListener());
	}

	public void returnHomeTab(){
		mTabHost.setCurrentTabByTag("Tab1");
	}
	
	class OnTabChangedListener implements TabHost.OnTabChangeListener {
		@Override
		public void onTabChanged(String tabId) {
			mTabHost.setCurrentTabByTag(tabId);	
			System.out.println("tabid "+tabId);
			System.out.println("curreny after: "+mTabHost.getCurrentTabTag());
			// Restyles every label against whichever tab is now current.
			updateTab(mTabHost);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void updateTab(TabHost tabHost) {
	    // Every tab's title gets size 14 and the serif face with style 2 (Typeface.ITALIC). The
	    // selected tab uses the orange color state list and the others use grey, on the same
	    // background.
	    for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
	    	View view = tabHost.getTabWidget().getChildAt(i); 
	        TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
	        tv.setTextSize(14);
	        tv.setTypeface(Typeface.SERIF, 2);  
	        if (tabHost.getCurrentTab() == i) {//选中
	        	view.setBackgroundColor(Color.parseColor("#F6F6F6"));
	        	tv.setTextColor(this.getResources().getColorStateList(R.color.orange_normal));
	        	 
	        } else {//不选中
	        	view.setBackgroundColor(Color.parseColor("#F6F6F6"));
	        	tv.setTextColor(Color.parseColor("#B0B0B0"));
	        }
	    }
	}
    /**
     * Created during construction on the main thread, so messages from Location are handled there.
     * Only what 1 is acted on: its obj goes to HomeActivity.setTextCity.
     */
    private Handler handlers = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    HomeActivity.setTextCity(msg.obj);
                    break;

                default:
                    break;
            }
        };
    };
	
	private void showToast(String str) {
		// One Toast is reused, so repeated presses update its text instead of stacking new toasts.
		if (toast == null)
			toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		toast.setText(str);

		toast.show();
	}

	@Override
	public void onBackPressed() {
		//退出
		exitBy2Click();
	}
	/** 退出*/
	private void exitBy2Click() {
		// The first press sets the flag, shows the toast and starts a 2000 ms timer that clears
		// the flag. Presses at 0 s and 1.5 s finish the activity; presses at 0 s and 2.5 s only
		// show the toast twice.
		if (!isExit) {
			isExit = true; // 准备退出
			showToast("再按一次退出程序");
			Timer timer = new Timer();
			// 2秒后重置退出标记
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000);

		} else {
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// location is created only when no city was known in onCreate, so it can be null here.
		if(location != null)
			location.onDestroy();
	}
	@Override
	public void startActivity(Intent intent) {
		// The transition is applied on the parent activity here when one exists, otherwise on
		// this activity as in startActivityForResult.
		super.startActivity(intent);
		//更改activity切换时的动画
		if (getParent() != null)
			getParent().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
		else
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}
}
