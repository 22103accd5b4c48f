/*
 * Shows a restaurant's dish list and its detail page as two swipeable pages, each the window of a
 * child activity run by a LocalActivityManager. The restaurant comes from the "restaurant" intent
 * extra and supplies the title and the extras for both children, and the stored "Lats"/"Lots"
 * coordinates go to the dish list. A RadioGroup and the ViewPager keep each other on the same
 * page. Sharing reads the restaurant details from the detail child and builds content per
 * platform, the delete handler forwards to the dish-list child, and finish destroys both children.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.active;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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
import com.lordator.cat.opview.ld.order.dish.dishlist.imp.OnDishDeleteListener;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 饭店点菜与饭店详情
 */
@SuppressWarnings("deprecation")
public class OrderRestaurantActivity extends BaseActivity {
	private Context context;
	/**
	 * Coordinates read from shared config (default 0) and passed to the dish list as the string
	 * extras "lat" and "lng".
	 */
	protected float Lats;
	protected float Lots;
	private SharedPreferences shared;
	private ViewPager pager;

	private OrderRestaurantInfo outRestaurantInfo;
	public String RestaurantName;
	/**
	 * Null until getRestaurant first obtains it from the detail child, then cached.
	 */
	private DiscountRestaurant discountRestaurant;// 饭店详情
	/**
	 * Created in single mode, and children are keyed by their class simple name.
	 */
	LocalActivityManager manager = null;
	public TextView tv_restaurantName;
	private RadioGroup tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderandrestaurant);
		context = this;
		manager = new LocalActivityManager(this, true);
		// Must run before the child activities are started in initPagerViewer so they can be
		// created against the saved state.
		manager.dispatchCreate(savedInstanceState);
		phone.addActivity(this);
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
		// Reading the extra must come first, because initView and initPagerViewer both use
		// outRestaurantInfo, and initPagerViewer reads it with no null check.
		getIntentDate();
		initView();
		initPagerViewer();
	}

	public void getIntentDate() {
		outRestaurantInfo = (OrderRestaurantInfo) getIntent().getSerializableExtra("restaurant");
	}

	public void initView() {
		findViewById(R.id.deleteDish).setVisibility(View.VISIBLE);
		tabs = (RadioGroup) findViewById(R.id.tabs);
		tabs.setOnCheckedChangeListener(onCheckedChangeListener);
		tv_restaurantName = (TextView) findViewById(R.id.tv_title);
		if (outRestaurantInfo != null) {
			tv_restaurantName.setText(outRestaurantInfo.getRestaurantName());
		}
	}

	private void initPagerViewer() {
		pager = (ViewPager) findViewById(R.id.viewpage);
		ArrayList<View> list = new ArrayList<View>();
		// 菜单列表
		Intent intent = new Intent(context, OperationDishlistActivity.class);
		// Each child gets the id under the key it reads: "restrantId" here and "resturantId" for
		// the detail page.
		intent.putExtra("restrantId", String.valueOf(outRestaurantInfo.getRestaurantId()));
		intent.putExtra("RestaurantName", outRestaurantInfo.getRestaurantName());
		// The floats are sent as text, so the default 0 arrives as "0.0".
		intent.putExtra("lat", String.valueOf(Lats));
		intent.putExtra("lng", String.valueOf(Lots));
		intent.putExtra("RestaurantAddress", outRestaurantInfo.getRestaurantAddr());
		intent.putExtra("tel", outRestaurantInfo.getTel());
		intent.putExtra("Score", String.valueOf(outRestaurantInfo.getScore()));
		intent.putExtra("hideTitle", true);
		intent.putExtra("istab", true);
		// Page 0 is the dish list and page 1 the detail page; both listeners rely on this order,
		// and the id string passed here is the one later used to look the child up again.
		list.add(getView(OperationDishlistActivity.class.getSimpleName(), intent));
		// 饭馆详情
		Intent intent2 = new Intent(context, RestaurantDetail.class);
		intent2.putExtra("resturantId", String.valueOf(outRestaurantInfo.getRestaurantId()));
		intent2.putExtra("isdetail", true);
		intent2.putExtra("hideTitle", true);
		intent2.putExtra("takeaway", false);
		intent2.putExtra("istab", true);
		list.add(getView(RestaurantDetail.class.getSimpleName(), intent2));
		pager.setAdapter(new MyPagerAdapter(list));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * Any checked id other than R.id.order selects page 1.
	 */
	private OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == R.id.order) {
				pager.setCurrentItem(0);
			} else {
				pager.setCurrentItem(1);
			}
		}
	};

	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				tabs.check(R.id.order);
			} else {
				tabs.check(R.id.restaurantdetail);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}

	/**
	 * Holds the two prebuilt views for the whole life of the pager; nothing is ever recreated.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		List<View> list = new ArrayList<View>();

		public MyPagerAdapter(ArrayList<View> list) {
			this.list = list;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is only detached from the pager and stays in the list, so instantiateItem
			// can attach the same view again.
			ViewPager pViewPager = ((ViewPager) container);
			pViewPager.removeView(list.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity works because instantiateItem returns the page view itself as the key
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
			pViewPager.addView(list.get(position));
			return list.get(position);
		}
	}

	private View getView(String id, Intent intent) {
		// Starts, or resumes under the same id, the child activity, and uses its window's decor
		// view as a page.
		return manager.startActivity(id, intent).getDecorView();
	}

	public void onBack(View v) {
		finish();
	}

	public void Share(View v) {
		// Sharing only happens once the detail child has loaded its restaurant; otherwise the call
		// does nothing.
		getRestaurant();
		if (discountRestaurant != null) {
			RestaurantName = discountRestaurant.getRestaurantName();

			OnekeyShare oks = new OnekeyShare();
			oks.setNotification(R.drawable.launcher, getString(R.string.app_name));
			oks.setText("我刚刚在 @小懒猫 推荐了 " + RestaurantName + "饭店,值得一去哦 ~>_<~ " + "http://api.shareapp.example:80/hotel.jsp?resturantId="
					+ outRestaurantInfo.getRestaurantId() + "&resturantName=" + RestaurantName);
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			useAnimation = false;
			oks.show(this);
		}

	}

	/** 分享时按平台定制分享内容 */
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// Three forms are built: text without a link for WeChat, text with the hotel link for
			// most platforms, and the bare link.
			String text_nourl = "我刚刚在 @小懒猫 " + "推荐了 " + RestaurantName + "饭店,值得一去哦 ~>_<~";
			String text = "我刚刚在 @小懒猫 " + "推荐了 " + RestaurantName + "饭店,值得一去哦 ~>_<~" + "http://api.shareapp.example:80/hotel.jsp?resturantId=" + outRestaurantInfo.getRestaurantId() + "&resturantName="+ RestaurantName;
			String url = "http://api.shareapp.example:80/hotel.jsp?resturantId=" + outRestaurantInfo.getRestaurantId() + "&resturantName=" + RestaurantName;
			String imgUrl = null;
			imgUrl = discountRestaurant.getLogoSmallImg();
			// Falls back to a default logo when the logo equals the Stringnull resource, is the
			// literal "null", or is blank after trimming.
			if (discountRestaurant.getLogoSmallImg().equals(context.getResources().getString(R.string.Stringnull))
					|| "null".equals(discountRestaurant.getLogoSmallImg())
					|| discountRestaurant.getLogoSmallImg().toString().trim().length() == 0) {
				imgUrl = "http://www.shareapp.example/image/logo48.png";
			}
			/* 分享标题 */
			String title = RestaurantName;
			/* QQ 空间、QQ 和人人网 标题地址 */
			String titleUrl = "http://api.shareapp.example:80/hotel.jsp?resturantId=" + outRestaurantInfo.getRestaurantId() + "&resturantName=" + RestaurantName;
			/* QQ 空间 站点 */
			String site = getString(R.string.app_name);
			/* QQ 空间 站点地址 */
			String siteUrl = "http://www.shareapp.example/repastmanange/home/home.html";
			/* 人人网评论 */
			String comment = "这个真的很不错！值得推荐哦~";

			// Each platform is tested separately; a platform matching none of these gets its
			// parameters unchanged.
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
			if (Wechat.NAME.equals(platform.getName())) {
				// WeChat shares a webpage card, so the link goes in the url field and the text
				// leaves it out.
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);// 微信标题
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if (WechatMoments.NAME.equals(platform.getName())) {
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);// 微信标题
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
			// Short messages get no image, only the title and the text with the link.
			if (ShortMessage.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setText(text);
			}
		}

	}

	/**
	 * Looks up the detail child by its simple class name and caches the restaurant it returns;
	 * while that is still null, each call asks again.
	 */
	public DiscountRestaurant getRestaurant() {
		if (discountRestaurant == null) {
			RestaurantDetail restaurantDetail = (RestaurantDetail) manager.getActivity(RestaurantDetail.class
					.getSimpleName());
			discountRestaurant = restaurantDetail.getRestaurant();
		}
		return discountRestaurant;
	}

	@Override
	public void finish() {
		// The embedded children are destroyed right after this activity finishes, so they do not
		// outlive it.
		super.finish();
		destory();
	}

	public void destory() {
		// Uses the same id strings as initPagerViewer, and true also finishes each child.
		manager.destroyActivity(OperationDishlistActivity.class.getSimpleName(), true);
		manager.destroyActivity(RestaurantDetail.class.getSimpleName(), true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with phone.addActivity in onCreate.
		phone.removeActivity(this);
	}

	/**
	 * Forwards the delete action to the dish-list child, but only if it exists and implements
	 * OnDishDeleteListener.
	 */
	public void deleteDish(View v) {
		OperationDishlistActivity dishaActivity = (OperationDishlistActivity) manager
				.getActivity(OperationDishlistActivity.class.getSimpleName());
		if (dishaActivity != null) {
			if (dishaActivity instanceof OnDishDeleteListener) {
				OnDishDeleteListener deleteListener = (OnDishDeleteListener) dishaActivity;
				deleteListener.ondelete();
			}
		}
	}
}
