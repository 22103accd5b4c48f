/*
 * Shows a pager of desk photos for one restaurant, desk sort and desk, with a page counter and a
 * background tap that closes the screen. onCreate reads the three ids from the intent, then looks
 * in SharedPreferences under a key built from them. A non-empty cached name turns the cached
 * comma-separated URLs into Iamgeurl items that are shown at once; otherwise the list is requested
 * with RequestFactory.GETDESKIMAGE. The reply arrives in update, which caches the name and URLs
 * under the same key and then calls init to build the pager.
 */
package com.lordator.cat.opview.ld.order.appointment.image.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.android.view.MyViewPager;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.order.appointment.image.entity.GetImageappoint;
import com.lordator.cat.opview.ld.order.appointment.image.entity.Iamgeurl;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 功	能: 预约桌位图片界面
 * 
 */

public class AppointImageActivity extends BaseActivity {

	private MyViewPager viewPager; // 滚动组件

	/**
	 * findview sizes the pager from this height, so it must be set before findview runs.
	 */
	private int heigh; // 屏幕高度

	private RelativeLayout rela_bg;

	private ProgressBar tv_jiazai;

	private TextView tv_name; // 名称

	private TextView tv_pager; // 第几条目

	/**
	 * These three ids default to empty strings; they are concatenated into the cache key and sent
	 * as request parameters.
	 */
	private String RestaurantId = "";// 餐厅ID

	private String deskSortId = "";// 桌位类型ID

	private String deskId = ""; // 桌位ID

	private String name = ""; // 名称

	/**
	 * Null until filled from the cache or a reply; init does nothing while it is null.
	 */
	private List<Iamgeurl> deskList; // 桌椅Url集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appoint_image);
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);

		heigh = wm.getDefaultDisplay().getHeight();

		SharedPreferences shared = new SharedConfig(this).GetConfig();

		// getIntents must run before the cache key below is built.
		getIntents();
		findview();
		try {
			// 优先使用本地缓存的图片地址
			String key = RestaurantId + deskSortId + deskId;
			// For the ids "12", "3" and "45" the key is "12345", so the entries sit under
			// "url_name12345" and "url_shuz12345".
			name = shared.getString("url_name" + key, "");

			String url_shuz = shared.getString("url_shuz" + key, "");

			String[] u = url_shuz.split(",");
			// A non-empty cached name counts as a hit. An empty URL string still splits into one
			// empty element, which becomes one page whose image the pager adapter skips.
			if (!name.equals("") && u != null) {
				deskList = new ArrayList<Iamgeurl>();
				for (String url : u) {
					Iamgeurl rl = new Iamgeurl();
					rl.setMidImg(url);
					deskList.add(rl);
				}
	
				tv_jiazai.setVisibility(View.GONE);
				viewPager.setBackgroundResource(R.drawable.empty);
				init();
			} else {

				getImageListUrl();

			}
		
		} catch (Exception e) {

			// Any exception while reading or building the cached list falls back to the network
			// request.
			getImageListUrl();

		}
	
	}

	private void findview() {
		viewPager = (MyViewPager) findViewById(R.id.viewPager);
		// The pager is FILL_PARENT wide and half the screen tall, so a 960-pixel screen gives a
		// 480-pixel pager.
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, heigh / 2);
		viewPager.setLayoutParams(param);
		rela_bg = (RelativeLayout) findViewById(R.id.rela_bg);
		tv_jiazai = (ProgressBar) findViewById(R.id.tv_jiazai);
		rela_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_pager = (TextView) findViewById(R.id.tv_pager);
	}

	/**
	 * Only non-empty extras replace the defaults, and the restaurant id is read under
	 * "restrantId".
	 */
	private void getIntents() {
		Intent intent = getIntent();
		if (intent != null) {
			String restaurantId = intent.getStringExtra("restrantId");
			if (!TextUtils.isEmpty(restaurantId)) {
				RestaurantId = restaurantId;
			}

			String deskSortIds = intent.getStringExtra("deskSortId");
			if (!TextUtils.isEmpty(deskSortIds)) {
				deskSortId = deskSortIds;
			}

			String desk = intent.getStringExtra("deskId");
			if (!TextUtils.isEmpty(desk)) {
				deskId = desk;
			}
		}
	}

	/**
	 * Tells MyViewPager the page count, attaches the adapter, starts on page 0 and shows the name;
	 * the counter text is first written by onPageSelected.
	 */
	public void init() {
		if (deskList != null) {
			if (tv_jiazai != null) {
				tv_jiazai.setVisibility(View.GONE);
			}

			viewPager.setpagerCount(deskList.size());
			viewPager.setAdapter(new AppointViewPagerAdapter(this, deskList));
			viewPager.setCurrentItem(0);
			viewPager.setOnPageChangeListener(new MyOnPageChangesListener(
					viewPager));
			tv_name.setText(name);
		}
	}

	/**
	 * The reply comes back through update with its request-state code.
	 */
	void getImageListUrl() {
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("restaurantId", RestaurantId);
		postParams.add("deskId", deskId);
		postParams.add("deskSortId", deskSortId);
		this.doTask(RequestFactory.GETDESKIMAGE, postParams, false);
	}

	public class MyOnPageChangesListener implements ViewPager.OnPageChangeListener {

		MyViewPager viewpager_bitmap;

		public MyOnPageChangesListener(MyViewPager viewpager_bitmap) {
			this.viewpager_bitmap = viewpager_bitmap;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Shows a one-based counter, so position 2 of 5 pages reads "3/5", and passes the index to
		 * the outer viewPager.
		 */
		@Override
		public void onPageSelected(int position) {
			tv_pager.setText(new StringBuilder(String.valueOf(position + 1))
					.append("/").append(deskList.size()).toString());
			viewPager.setCurrentIndex(position);
		}
	}

	/**
	 * Writes under the same keys onCreate reads, so the next open with these ids skips the
	 * network; commit writes synchronously.
	 */
	private void save_ImageUrl(String[] urls) {
		String url_shuz = shuzToString_count(urls);
		SharedPreferences shared = new SharedConfig(this).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		String key = RestaurantId + deskSortId + deskId;
		editor.putString("url_name" + key, name);
		editor.putString("url_shuz" + key, url_shuz);
		editor.commit();
	}

	/**
	 * onCreate splits the stored text on ',', so a URL must contain no comma to come back
	 * unchanged.
	 */
	public String shuzToString_count(String[] urls) {

		return StringUtils.join(urls, ",");
	}

	@Override
	public void finish() {
		// The BaseActivity field useAnimation is cleared before the base finish runs.
		useAnimation = false;
		super.finish();
	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		// On success the reply's image list and name replace the current ones, the getMidImg URLs
		// are cached when the list is non-null, and init builds the pager.
		case 12342:
			GetImageappoint response = (GetImageappoint) bean;
			deskList = response.getImgList();
			name = response.getName();
			if (deskList != null) {
				String[] urls = new String[deskList.size()];
				int i = 0;
				for (Iamgeurl url : deskList) {
					urls[i] = url.getMidImg();
					i++;
				}
				save_ImageUrl(urls);
			}
			init();
			break;
		case 100001:
			showToast(getString(R.string.message_error_net_disable));
			break;
		default:
			break;
		}
		// This runs for every request state, so the spinner is hidden even after a failure.
		tv_jiazai.setVisibility(View.GONE);
		viewPager.setBackgroundResource(R.drawable.empty);
	}

}
