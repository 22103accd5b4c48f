/*
 * Hosts two child activities, a reservation screen and a restaurant detail screen, as the two
 * pages of a ViewPager, and keeps a RadioGroup tab bar in step with them. The restaurant passed in
 * the "restaurant" extra feeds both child Intents. Each child runs under a LocalActivityManager
 * and is keyed by its simple class name, and several methods look it up by that key. Sharing takes
 * the restaurant data from the detail child and fills platform-specific share parameters. Results
 * with request code 1 are forwarded to the reservation child, and finish tears both children down.
 */
package com.lordator.cat.opview.ld.order.newappointment.active;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.DiscountRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.AppointRestaurantInfo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.util.ArrayList;
import java.util.List;

public class PreordainManager extends BaseActivity{
	private RadioGroup tabs;
	private RadioButton order;
	private Context context;
	/**
	 * Created with single mode true in onCreate; getView, getRestaurant, onActivityResult and
	 * destory all find children by simple class name.
	 */
	LocalActivityManager manager = null;
	private ViewPager pager;	
	/**
	 * Read from the "restaurant" extra; initView sets the title only when it is present.
	 */
	private AppointRestaurantInfo RestaurantInfo;
	private DiscountRestaurant discountRestaurant;
	public String RestaurantName;
	public TextView tv_restaurantName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderandrestaurant);
		context = this;
		manager = new LocalActivityManager(this, true);
		// Receives the saved state before any child is started in initPagerViewer.
		manager.dispatchCreate(savedInstanceState);
		// phone gets this activity here and loses it in onDestroy, so the two calls stay paired.
		phone.addActivity(this);
		// Must come before initView and initPagerViewer, which both read RestaurantInfo.
		getIntentDate();
		initView();
		initPagerViewer();
	}
	
	public void getIntentDate(){
		RestaurantInfo = (AppointRestaurantInfo)getIntent().getSerializableExtra("restaurant");
	}
	
	public void initView(){
		tabs = (RadioGroup) findViewById(R.id.tabs);
		order = (RadioButton) findViewById(R.id.order);
		order.setText("预约");
		tabs.setOnCheckedChangeListener(onCheckedChangeListener);
		tv_restaurantName = (TextView)findViewById(R.id.tv_title);
		if(RestaurantInfo != null){
			tv_restaurantName.setText(RestaurantInfo.getRestaurantName());
		}
	}
	
	
	
	/**
	 * Page 0 is the reservation child and page 1 the detail child; the tab and page listeners
	 * depend on this order.
	 */
	private void initPagerViewer() {
		pager = (ViewPager) findViewById(R.id.viewpage);
		ArrayList<View> list = new ArrayList<View>();
		Intent it = new Intent(context, PreordainActivity.class);
		//判断为tabs activity
		it.putExtra("istab", true);
		//隐藏Title
		it.putExtra("hideTitle", true);
		it.putExtra("restaurantId",String.valueOf(RestaurantInfo.getRestaurantId()));
		it.putExtra("restaurantName", RestaurantInfo.getRestaurantName());
		it.putExtra("restaurantAdd", RestaurantInfo.getRestaurantAddr());
		it.putExtra("restaurantTel", RestaurantInfo.getTel());
		// Copies name, address, hours and phone from RestaurantInfo into a DiscountRestaurant so
		// the reservation child gets one under the "restaurant" extra.
		DiscountRestaurant restaurant = new DiscountRestaurant();
		restaurant.setRestaurantName(RestaurantInfo.getRestaurantName());
		restaurant.setRestaurantAddr(RestaurantInfo.getRestaurantAddr());
		restaurant.setStartTime(RestaurantInfo.getStartTime());
		restaurant.setEndTime(RestaurantInfo.getEndTime());
		restaurant.setTel(RestaurantInfo.getTel());
		it.putExtra("restaurant", restaurant);
		list.add(getView(PreordainActivity.class.getSimpleName(), it));
		Intent intent = new Intent(context, RestaurantDetail.class);
		// The detail child gets the id as a String under this key, spelled as here.
		intent.putExtra("resturantId",String.valueOf(RestaurantInfo.getRestaurantId()));
		intent.putExtra("hideTitle", true);
		intent.putExtra("isdetail", true);
		intent.putExtra("istab", true);
		list.add(getView(RestaurantDetail.class.getSimpleName(), intent));
		pager.setAdapter(new MyPagerAdapter(list));
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	private View getView(String id, Intent intent) {
		// Starts the child under the given id and uses its decor view as the page content.
		return manager.startActivity(id, intent).getDecorView();
	}
	
	
	/**
	 * Serves a fixed list of pre-built child views; instantiateItem adds a view and returns it as
	 * its own key, which is why isViewFromObject compares identities.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		List<View> list = new ArrayList<View>();
		public MyPagerAdapter(ArrayList<View> list2) {
			this.list = list2;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ViewPager pViewPager = ((ViewPager) container);
			pViewPager.removeView(list.get(position));
		}
		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public Object instantiateItem(View container, int position) {
			ViewPager pViewPager = ((ViewPager) container);
			pViewPager.addView(list.get(position));
			return list.get(position);
		}
	}

	private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any checked id other than the order tab selects page 1.
			if(checkedId==R.id.order){
				pager.setCurrentItem(0);
			}else{
				pager.setCurrentItem(1);
			}
		}
	};
	
	
	/**
	 * Mirrors the tab listener by checking the tab that matches the shown page, so swiping and
	 * tapping stay in step.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		
		@Override
		public void onPageSelected(int arg0) {
			if (arg0 == 0) {
				tabs.check(R.id.order);
			}else{
				tabs.check(R.id.restaurantdetail);
			}
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	}
	
	public void Share(View view) {
		// Does nothing until the detail child can supply a restaurant; RestaurantName is stored in
		// a field because the callback reads it later.
		getRestaurant();
		if(discountRestaurant != null){
		//分享时Notification的图标和文字
		RestaurantName = discountRestaurant.getRestaurantName();
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.launcher, getString(R.string.app_name));
		oks.setText("我刚刚在 @示例店铺 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~ http://api.shop.example:80/hotel.jsp?resturantId=" + RestaurantInfo.getRestaurantId() + "&resturantName=" + RestaurantName);
		ShareContentCustomizeDemo scc= new ShareContentCustomizeDemo();
		//分享回调监听
		oks.setShareContentCustomizeCallback(scc);
		// useAnimation is inherited and is cleared before the share dialog opens.
		useAnimation = false;
		oks.show(this);
		}
	}
	
	/**
	 * Runs for the platform picked in the share dialog and replaces the default text set in Share
	 * with platform-specific fields.
	 */
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		  
		 @Override
		 public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			 String text_nourl = "我刚刚在 @示例店铺 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~";
			 String text = "我刚刚在 @示例店铺 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~"+"http://api.shop.example:80/hotel.jsp?resturantId=" + RestaurantInfo.getRestaurantId() + "&resturantName=" + RestaurantName;
			 String url = "http://api.shop.example:80/hotel.jsp?resturantId=" + RestaurantInfo.getRestaurantId() + "&resturantName=" + RestaurantName;
			 String imgUrl;
			 // Falls back to the fixed logo URL when the logo equals the Stringnull resource, is
			 // the literal "null", or is blank; otherwise the restaurant's own logo is used.
			 if(discountRestaurant.getLogoSmallImg().equals((context.getResources().getString(R.string.Stringnull)))||"null".equals(discountRestaurant.getLogoSmallImg())||discountRestaurant.getLogoSmallImg().toString().trim().length()==0){
				  imgUrl = "http://www.store.example/image/logo48.png";
			}else{
				  imgUrl = discountRestaurant.getLogoSmallImg();
			}
			 
			 String title = RestaurantName;
			 String titleUrl = "http://api.shop.example:80/hotel.jsp?resturantId=" + RestaurantInfo.getRestaurantId() + "&resturantName=" + RestaurantName;
			 String site = getString(R.string.app_name);
			 String siteUrl = "http://www.store.example/repastmanange/home/home.html";
			 String comment = "这个真的很不错！值得推荐哦~";
			 // Each block fills its own subset of fields; a platform not matched here keeps the
			 // text set in Share.
			 if (SinaWeibo.NAME.equals(platform.getName())){
				   paramsToShare.setText(text);
				   System.out.println(text);
			 }
			 if (QZone.NAME.equals(platform.getName())) {
				   paramsToShare.setTitle(title);
				   paramsToShare.setTitleUrl(titleUrl);
				   paramsToShare.setText(text);
				   paramsToShare.setImageUrl(imgUrl);
				   paramsToShare.setSite(site);
				   paramsToShare.setSiteUrl(siteUrl);
			 }
			 if (Wechat.NAME.equals(platform.getName())) {
				   // Both WeChat targets share as a web page, so the link goes in setUrl and the
				   // text leaves it out.
				   paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				   paramsToShare.setTitle(title);
				   paramsToShare.setText(text_nourl);
				   paramsToShare.setImageUrl(imgUrl);
				   paramsToShare.setUrl(url);
			 }
			 if (WechatMoments.NAME.equals(platform.getName())) {
				   paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				   paramsToShare.setTitle(title);
				   paramsToShare.setText(text_nourl);
				   paramsToShare.setImageUrl(imgUrl);
				   paramsToShare.setUrl(url);
			 }
			 if (QQ.NAME.equals(platform.getName())) {
				   paramsToShare.setTitle(title);
				   paramsToShare.setTitleUrl(titleUrl);
				   paramsToShare.setText(text);
				   paramsToShare.setImageUrl(imgUrl);
			 }
			 if (Renren.NAME.equals(platform.getName())) {
				   paramsToShare.setTitle(title);
				   paramsToShare.setTitleUrl(titleUrl);
				   paramsToShare.setText(text);
				   paramsToShare.setImageUrl(imgUrl);
				   paramsToShare.setComment(comment);
			 }
			 if (ShortMessage.NAME.equals(platform.getName())) {
				   paramsToShare.setTitle(title);
				   paramsToShare.setText(text);
			 }
		 }

	}
	
	/**
	 * Asks the detail child once and caches the result; while the child returns null, each call
	 * asks again.
	 */
	public DiscountRestaurant getRestaurant(){
		if(discountRestaurant == null){
			RestaurantDetail RestaurantDetail = (RestaurantDetail) manager.getActivity(RestaurantDetail.class.getSimpleName());
			discountRestaurant = RestaurantDetail.getRestaurant();
		}
		return discountRestaurant;
	}
	
	public void onBack(View view) {
			finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Destroys both children after the host finishes so neither keeps running on its own.
		destory();
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with code 1 are passed to the reservation child's onResult.
		if(requestCode==1){
			PreordainActivity pre = (PreordainActivity) manager
					.getActivity(PreordainActivity.class.getSimpleName());
			pre.onResult(requestCode, resultCode, data);
		}
	}
	
	public void destory(){
		// Both children are destroyed with finish set to true, using the same keys they were
		// started under.
		manager.destroyActivity(PreordainActivity.class.getSimpleName(), true);
		manager.destroyActivity(RestaurantDetail.class.getSimpleName(), true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		phone.removeActivity(this);
	}
	
}
