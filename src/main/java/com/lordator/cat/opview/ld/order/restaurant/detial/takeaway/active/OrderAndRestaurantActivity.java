/*
 * Shows a two-page ViewPager: the dish list (OperationDishlistActivity) on page 0 and the
 * restaurant detail (RestaurantDetail) on page 1. Each page is started as an embedded activity
 * through a LocalActivityManager and shown by its decor view. Restaurant fields come from a
 * serialized OutRestaurantInfo extra, or from separate extras when it is absent, and go to both
 * children along with stored coordinates. A RadioGroup and the pager mirror each other's
 * selection. Share reads a DiscountRestaurant from the detail child and builds per-platform
 * content. finish destroys both children by the same IDs they were started with.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OutRestaurantInfo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderAndRestaurantActivity extends BaseActivity {

	/**
	 * Children are registered under their simple class names, and getRestaurant and destory look
	 * them up by those names.
	 */
	LocalActivityManager manager = null;
	private ViewPager pager;// 页卡内容
	private RadioGroup tabs;
	private RadioButton order;
	private OutRestaurantInfo outRestaurantInfo;
	/**
	 * Loaded from shared config, with 0 when never saved, so a child then receives the string
	 * "0.0".
	 */
	protected float Lats, Lots;
	private SharedPreferences shared;
	private String deliveryAddressId;
	private Context context;
	public TextView tv_restaurantName;
	/**
	 * Cached after the first non-null lookup in getRestaurant, and ShareContentCustomizeDemo reads
	 * it directly.
	 */
	private DiscountRestaurant discountRestaurant;
	public String RestaurantName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderandrestaurant);

		context=this;
		// The manager must be created and given dispatchCreate before initPagerViewer starts any
		// child activity.
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);

		phone.addActivity(this);
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
		
		
		// Order matters: initView and initPagerViewer both branch on outRestaurantInfo, and
		// initPagerViewer also needs context, manager and the coordinates set above.
		getIntentDate();

		initView();
		initPagerViewer();
	}

	public void getIntentDate() {

		outRestaurantInfo = (OutRestaurantInfo) getIntent()
				.getSerializableExtra("restaurant");
		deliveryAddressId = getIntent().getStringExtra("deliveryAddressId");

	}

	public void initView() {
		tabs = (RadioGroup) findViewById(R.id.tabs);
		order = (RadioButton) findViewById(R.id.order);
		order.setText("商品");
		tabs.setOnCheckedChangeListener(onCheckedChangeListener);
		tv_restaurantName = (TextView) findViewById(R.id.tv_title);
		
		// Without the serialized restaurant, the title falls back to the RestaurantName extra,
		// which may be null.
		if(outRestaurantInfo!=null){
			tv_restaurantName.setText(outRestaurantInfo.getRestaurantName());
		}else{
			tv_restaurantName.setText(getIntent().getStringExtra("RestaurantName"));
		}
	}

	private void initPagerViewer() {

		pager = (ViewPager) findViewById(R.id.viewpage);
		ArrayList<View> list = new ArrayList<View>();

		Intent intent = new Intent(context, OperationDishlistActivity.class);

		// Without a serialized restaurant, fields are copied from the caller's extras.
		if (outRestaurantInfo == null) {
			intent.putExtra("restrantId", getIntent().getStringExtra("restrantId"));
			intent.putExtra("minPrice", getIntent().getFloatExtra("minPrice", 0));
			intent.putExtra("RestaurantName", getIntent().getStringExtra("RestaurantName"));
			intent.putExtra("SendPrice", getIntent().getStringExtra("SendPrice"));
			intent.putExtra("SendFreePrice", getIntent().getFloatExtra("sendFreePrice", 0));
			intent.putExtra("RestaurantAddress", getIntent().getStringExtra("RestaurantAddress"));
			intent.putExtra("tel", getIntent().getStringExtra("tel"));
		}else {
			// The id goes out as a String under "restrantId", the same key and type the fallback
			// branch copies.
			intent.putExtra("restrantId", String.valueOf(outRestaurantInfo.getRestaurantId()));
			intent.putExtra("minPrice", outRestaurantInfo.getMinPrice());
			intent.putExtra("RestaurantName", outRestaurantInfo.getRestaurantName());
			intent.putExtra("SendPrice", String.valueOf(outRestaurantInfo.getSendPrice()));
			intent.putExtra("SendFreePrice", outRestaurantInfo.getSendFreePrice());
			intent.putExtra("RestaurantAddress", outRestaurantInfo.getRestaurantAddr());
			intent.putExtra("tel", outRestaurantInfo.getTel());
		}
		
		// Coordinates go to the dish list as strings, for example 31.2f becomes "31.2".
		intent.putExtra("lat", String.valueOf(Lats));
		intent.putExtra("lng", String.valueOf(Lots));
		intent.putExtra("deliveryAddressId", deliveryAddressId);
		// menuCurrent is forwarded as received, or null when the caller did not set it.
		intent.putExtra("menuCurrent",
				getIntent().getSerializableExtra("menuCurrent"));
		intent.putExtra("hideTitle", true);
		intent.putExtra("istab", true);
		
		// Page order follows list order: the dish list is added first and becomes page 0, which
		// the tab listeners assume.
		list.add(getView(OperationDishlistActivity.class.getSimpleName(), intent));

		Intent restaurantDetailIntent = new Intent(context,
				RestaurantDetail.class);
		if (outRestaurantInfo == null) {
			// The detail child gets its id under the key "resturantId", spelled differently from
			// the dish list's "restrantId".
			restaurantDetailIntent.putExtra("resturantId", getIntent().getStringExtra("restrantId"));
			
		}else {
			restaurantDetailIntent.putExtra("resturantId",String.valueOf(outRestaurantInfo.getRestaurantId()));
		}
		restaurantDetailIntent.putExtra("isdetail", true);
		restaurantDetailIntent.putExtra("hideTitle", true);
		restaurantDetailIntent.putExtra("takeaway", true);
		restaurantDetailIntent.putExtra("istab", true);
		list.add(getView(RestaurantDetail.class.getSimpleName(), restaurantDetailIntent));
	

		// The adapter is set before setCurrentItem and the listener, so page 0 is shown without a
		// page-change callback updating the tabs.
		pager.setAdapter(new MyPagerAdapter(list));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any checked id other than R.id.order selects page 1, so a third button would also
			// land on the detail page.
			if (checkedId == R.id.order)
				pager.setCurrentItem(0);
			else
				pager.setCurrentItem(1);
		}
	};

	public class MyPagerAdapter extends PagerAdapter {

		List<View> list = new ArrayList<View>();

		public MyPagerAdapter(ArrayList<View> list) {
			// The caller's list is kept by reference, and pages are the same View objects for the
			// adapter's whole life.
			this.list = list;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ViewPager pViewPager = ((ViewPager) container);
			pViewPager.removeView(list.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity works because instantiateItem returns the page view itself as its key
			// object.
			return view == object;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			ViewPager pViewPager = ((ViewPager) container);
			// Each position re-adds the same pre-built view, so the embedded child's state
			// survives scrolling away and back.
			pViewPager.addView(list.get(position));

			return list.get(position);

		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {

		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Mirrors the page back to the tabs: 0 checks order, and anything else checks
			// restaurantdetail.
			if (position == 0) {
				tabs.check(R.id.order);
			} else {
				tabs.check(R.id.restaurantdetail);
			}
		}

	}

	private View getView(String id, Intent intent) {
		// Starting the child under this id registers it with the manager, and the window's decor
		// view becomes the page.
		return manager.startActivity(id, intent).getDecorView();
	}

	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void onBack(View v) {
		finish();
	}

	/**
	 * 分享
	 * 
	 * @param v
	 */
	public void Share(View v) {
		// Nothing is shown when the detail child has no restaurant yet, for example before its
		// data has arrived.
		getRestaurant();
		if (discountRestaurant != null) {
			
			// RestaurantName is stored in a field because the customize callback builds its texts
			// from it later.
			RestaurantName=discountRestaurant.getRestaurantName();
			
			OnekeyShare oks = new OnekeyShare();

	        // 分享时Notification的图标和文字
	         oks.setNotification(R.drawable.launcher, getString(R.string.app_name));
	        // text是分享文本，所有平台都需要这个字段
	         oks.setText("我刚刚在 @好味道 推荐了 "+RestaurantName+ "超市,值得一去哦 ~>_<~ http://api.shop.example:80/shophotel.jsp?resturantId="+getShareRestaurantId()+"&resturantName="+RestaurantName);
	        // 去自定义不同平台的字段内容
	         oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
	        
	         useAnimation = false;

	        // 启动分享GUI
	         oks.show(this);
		}
	}

	/**
	 * 分享链接中的餐厅ID
	 * 
	 * @return
	 */
	private String getShareRestaurantId() {
		// Uses the same source as initPagerViewer: the serialized restaurant's id, else the
		// "restrantId" extra.
		if (outRestaurantInfo != null) {
			return String.valueOf(outRestaurantInfo.getRestaurantId());
		}
		return getIntent().getStringExtra("restrantId");
	}

	public DiscountRestaurant getRestaurant() {
		// Only a null cache triggers a lookup, so a null from the child leaves the next call to
		// try again.
		if (discountRestaurant == null) {
			RestaurantDetail restaurantDetail = (RestaurantDetail) manager
					.getActivity(RestaurantDetail.class.getSimpleName());
			discountRestaurant = restaurantDetail.getRestaurant();
		}
		return discountRestaurant;

	}

	@Override
	public void finish() {
		super.finish();
		// Children are destroyed after super.finish, by the same simple-name IDs getView
		// registered.
		destory();

	}

	public void destory() {
		manager.destroyActivity(
				OperationDishlistActivity.class.getSimpleName(), true);
		manager.destroyActivity(RestaurantDetail.class.getSimpleName(), true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the phone.addActivity registration made in onCreate.
		phone.removeActivity(this);
	}
    
    /**
     * 一键分享自定义分享平台的回调
     */
    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// Three variants are built: text without the link for the WeChat types, text with the
			// link for the other platforms, and the bare link used as url.
			String text_nourl="我刚刚在 @好味道 推荐了 "+RestaurantName+ "超市,值得一去哦 ~>_<~";
			String text="我刚刚在 @好味道 推荐了 "+RestaurantName+ "超市,值得一去哦 ~>_<~http://api.shop.example:80/shophotel.jsp?resturantId="+getShareRestaurantId()+"&resturantName="+RestaurantName;
			String url="http://api.shop.example:80/shophotel.jsp?resturantId="+getShareRestaurantId()+"&resturantName="+RestaurantName;
			
			String imgUrl;
			// Falls back to the default logo when the small logo equals the Stringnull resource,
			// is the literal "null", or is blank after trimming.
			if(discountRestaurant.getLogoSmallImg().equals(getResources().getString(R.string.Stringnull))||"null".equals(discountRestaurant.getLogoSmallImg())||discountRestaurant.getLogoSmallImg().toString().trim().length()==0){
				imgUrl="http://www.shop.example/image/logo48.png";
			}else
				imgUrl=discountRestaurant.getLogoSmallImg();
			String title=RestaurantName;
			String titleUrl="http://api.shop.example:80/shophotel.jsp?resturantId="+getShareRestaurantId()+"&resturantName="+RestaurantName;
			String site=getString(R.string.app_name);
			String siteUrl="http://www.shop.example/repastmanange/home/home.html";
			String comment="这个真的很不错！值得推荐哦~";
			
			// Each platform sets its own fields in its own branch. Sina Weibo gets only the linked
			// text, and the short-message branch gets title and text without an image.
			if (SinaWeibo.NAME.equals(platform.getName())) {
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
			// Both WeChat targets share one layout: title, link-free text, image and the share
			// url.
			if (Wechat.NAME.equals(platform.getName())) {  
				// 网页分享类型
				paramsToShare.setShareType(4);  
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			} 
			if (WechatMoments.NAME.equals(platform.getName())) {
				// 网页分享类型
				paramsToShare.setShareType(4); 
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if(QQ.NAME.equals(platform.getName())){
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
			}
			// Renren gets the QQ fields plus the fixed comment text.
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
}
