/*
 * Base screen for one takeaway shop's detail page. onCreate runs in a fixed order: it reads the
 * shop id, name, logo, address and distance from a deep-link URI or from intent extras, binds the
 * views, shows whatever arrived with the intent, and then calls the rdOnCreate hook. Subclasses
 * fill the empty hooks (getRestaurantDetail, ShouChang, callRestrant and the rest) and report
 * results through update(Object, int). That method stores the loaded RestaurantInfo and turns
 * request codes into the local codes that update(Object) switches on. The loaded data then fills
 * the comment preview, the scores and the collect button, and also feeds the share text and map
 * launch.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.android.view.RoundImageView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.entity.Comments;
import com.lordator.cat.opview.ld.order.restaurant.detial.entity.RestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.RestaurantTextDetailsActity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Owns the views and the shop state shared by its subclasses; every network call and most click
 * actions are left to those subclasses.
 */
public class OutRestrantdetailBaseActivity extends BaseActivity {

	/**
	 * Local message codes that update(Object) switches on; update(Object, int) maps incoming
	 * request states onto them.
	 */
	protected static final int GETRESTAUDETAIL_FALSE = 1;
	protected static final int GETRESTAUDETAIL_SUCCED = 0;
	protected static final int COLLECTION_SUCCED = 2;
	protected static final int COLLECTION_FALSE = 3;
	protected static final int CANCELCOLLECTION_SUCCED = 4;
	protected static final int CANCELCOLLECTION_FALSE = 5;
	protected static final int GET_TICKET_SUCCED = 6;
	/**
	 * Comes from the deep-link query or the "restrantId" extra and otherwise stays ""; it is
	 * parsed as an Integer only when the full comment list is opened.
	 */
	protected String RestaurantId = "";
	private TextView tv_cllow;
	private TextView tv_restrantdetail_flavor;
	private TextView tv_restrantdetail_environmental;
	private TextView tv_restrantdetail_help;
	private TextView tv_restrantdetail_evn;
	private TextView content;
	protected RestaurantInfo restaurant;
	private RelativeLayout[] div;
	private FrameLayout[] fra;
	private RelativeLayout rela_layout_empty;
	private TextView tv_restrant_locatname;
	private TextView tv_restrantdetail_name;
	protected TextView tv_restrant_phone;
	private RatingBar restrantdetail_xing;
	private TextView tv_outdetail_content;
	private TextView tv_restrantdetail_packages;
	private TextView tv_outdetail_adjie;
	private TextView tv_outdetail_contentmo;
	private LdkjBitmap fb;
	private RoundImageView iv_restrantdetail_bg;
	private LinearLayout restrantdetails_map;
	private FrameLayout empty;
	private LinearLayout lil_restrantdetail_evn_list;
	private SharedPreferences shared;
	/**
	 * The last saved position, read from preferences with 0 as the default when nothing has been
	 * stored.
	 */
	protected float Lats;
	protected float Lots;
	private String format_evns_content;
	private String format_name;
	private Button btn_wlan;
	private int setPosition = -1;
	private View[] views;

	/**
	 * Follows what the collect button shows; it is set from the loaded detail and from each
	 * collect or cancel result.
	 */
	protected boolean isCollection = false;
	protected String RestaurantName = "";
	protected String RestaurantAddress = "";
	protected String RestaurantDis = "";
	protected String LogoPath = "";
	/**
	 * lat and lng stay "" until initView copies them from the loaded detail, and the map click
	 * compares them against the Stringnull resource.
	 */
	protected String lat = "";
	protected String lng = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getIntents must run before initLoad because initLoad shows the extras, and findviewi
		// must run before it because initLoad writes into the views; rdOnCreate comes last so that
		// subclasses see a fully bound screen.
		super.onCreate(savedInstanceState);
		phone.addActivity(this);
		shared = new SharedConfig(this).GetConfig();
		this.Lats=shared.getFloat("Lats", 0);
		this.Lots=shared.getFloat("Lots", 0);
		setContentView(R.layout.activity_outrestaurantdetails);
		format_evns_content =getResources().getString(R.string.restrantdetail_evn_content);
		format_name = getResources().getString(R.string.restrantdetail_name);
		fb=LdkjBitmap.create(this);
		getIntents();
		findviewi();
		initLoad();
		initView_TextView();
		rdOnCreate(savedInstanceState);
	}

	private void getIntents() {
		Intent intent = getIntent();
		if (intent != null) {
			// A deep link supplies only resturantId and resturantName as query parameters, so
			// LogoPath, RestaurantAddress and RestaurantDis keep their "" defaults on that path.
			if(intent.getScheme() != null){
				String scheme = intent.getScheme();
				Uri uri = intent.getData();
				System.out.println("scheme:"+scheme);
				if (uri != null) {
					RestaurantId = uri.getQueryParameter("resturantId");
					RestaurantName = uri.getQueryParameter("resturantName");
				}
			}else{
				// On the extras path each field replaces its "" default only when the extra is
				// non-empty, so a missing extra never overwrites a value with null.
				String id = intent.getStringExtra("restrantId");
				System.out.println(id+"超市id");
				if (!TextUtils.isEmpty(id)) {
					RestaurantId = id;
				}
				String nameString = intent.getStringExtra("RestaurantName");
				if (!TextUtils.isEmpty(nameString)) {
					RestaurantName = nameString;
				}
				String path = intent.getStringExtra("LogoPath");
				if (!TextUtils.isEmpty(path)) {
					LogoPath = path;
				}
				String address = intent.getStringExtra("RestaurantAddress");
				String dis = intent.getStringExtra("RestaurantDis");
				if (!TextUtils.isEmpty(address)) {
					RestaurantAddress = address;
				}
				if (!TextUtils.isEmpty(dis)) {
					RestaurantDis = dis;
				}
			}
			
		}
	}


	private void initView_TextView() {
		tv_restrantdetail_packages = (TextView) findViewById(R.id.tv_outdetail_packages);

		tv_restrantdetail_evn = (TextView) findViewById(R.id.tv_outdetail_evn);
		tv_restrantdetail_evn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A tap before the detail has loaded, or an id that does not parse as an
					// integer, ends in the empty catch and does nothing; the full list only opens
					// when at least one comment exists.
					if(restaurant.getCommentList()!=null && restaurant.getCommentList().size()>0 ){
						Intent intent = new Intent();
						intent.setClass(OutRestrantdetailBaseActivity.this, BusinessEvalActivity.class);
						intent.putExtra("RestaurantId", Integer.valueOf(RestaurantId));
						startActivity(intent);
					}
				}catch (Exception e) {
					
				}
			}
		});


		// The icon is set to the square re_d_h dimension on both sides so it lines up with the
		// text.
		Icon_Text(tv_restrantdetail_packages, R.drawable.packageres,
				(int) getResources().getDimension(R.dimen.re_d_h),
				(int) getResources().getDimension(R.dimen.re_d_h));
	}

	/**
	 * 设置icon和textview对齐
	 */
	private void Icon_Text(TextView tv, int icon,
			int w, int h) {
		// setCompoundDrawables uses the drawable's own bounds, so setBounds must come first or the
		// icon is drawn with zero size.
		Drawable fistImg = getResources().getDrawable(icon);
		fistImg.setBounds(0, 0, w, h);
		tv.setCompoundDrawables(fistImg, null, null, null);
	}

	private void findviewi() {
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		// A click listener that does nothing makes the overlay clickable, so taps land on it and
		// do not reach the views underneath.
		rela_layout_empty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				return;
			}
		});
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		btn_wlan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// The retry button inside the empty panel asks the subclass to fetch the detail
				// again.
				getRestaurantDetail(true);
			}
		});
		tv_outdetail_adjie = (TextView) findViewById(R.id.tv_outdetail_adjie);

		tv_outdetail_contentmo = (TextView) findViewById(R.id.tv_outdetail_contentmo);
		tv_restrantdetail_flavor = (TextView) findViewById(R.id.tv_restrantdetail_flavor);
		tv_restrantdetail_environmental = (TextView) findViewById(R.id.tv_restrantdetail_environmental);
		tv_restrantdetail_help = (TextView) findViewById(R.id.tv_restrantdetail_help);
		restrantdetail_xing = (RatingBar) findViewById(R.id.outdetail_xing);

		tv_outdetail_content = (TextView) findViewById(R.id.tv_outdetail_content);
		empty = (FrameLayout) findViewById(R.id.empty);
		empty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				return;
			}
		});
		tv_cllow = (TextView) findViewById(R.id.tv_outcllows);
		tv_cllow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShouChang(v);
			}
		});
		tv_restrant_locatname = (TextView) findViewById(R.id.tv_restrant_locatname);
		tv_restrantdetail_name = (TextView) findViewById(R.id.tv_outdetail_name);
		content = (TextView) findViewById(R.id.tv_outdetail_packagesjie);
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// The text page opens only when the detail has loaded and has a non-empty
				// introduction, and the double-click guard stops it opening twice from one quick
				// double tap.
				if (!OnClickUtil.isFastDoubleClick() && restaurant != null && restaurant.getIntroduction()!=null && !TextUtils.isEmpty(restaurant.getIntroduction())) {
					Intent detailsIntent = new Intent(
							OutRestrantdetailBaseActivity.this,
							RestaurantTextDetailsActity.class);
					detailsIntent.putExtra("content_tv", restaurant.getIntroduction());
					startActivity(detailsIntent);
				}

			}
		});
		iv_restrantdetail_bg = (RoundImageView) findViewById(R.id.iv_outrestrantdetail_bg);
		restrantdetails_map = (LinearLayout) findViewById(R.id.restrantdetails_map);
		lil_restrantdetail_evn_list = (LinearLayout) findViewById(R.id.lil_restrantdetail_evn_list);
		tv_restrant_phone = (TextView) findViewById(R.id.tv_restrant_phone);
		tv_restrant_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callRestrant(v);
			}
		});
		restrantdetails_map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toast appears only when both lat and lng equal the Stringnull resource;
				// otherwise the map opens with lat under the x key and lng under the y key, and a
				// blank "" pair before loading also goes to the map.
				if(lat.equals(getResources().getString(R.string.Stringnull)) && lng.equals(getResources().getString(R.string.Stringnull))){
					showToast("该超市没有上传地址");
				}else{
					Intent intent = new Intent();
					intent.setClass(OutRestrantdetailBaseActivity.this, RestaurantMapActivity.class);
					intent.putExtra("LocationOverlay.xkey", lat);
					intent.putExtra("LocationOverlay.ykey", lng);
					intent.putExtra("restaurantName", tv_restrantdetail_name.getText().toString());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Called from the layout's back control; it simply finishes this activity.
	 */
	public void onback(View paramView) {
		finish();
	}

	/**
	 * Subclass hook run at the end of onCreate, after every view is bound and the intent data is
	 * shown.
	 */
	protected void rdOnCreate(Bundle savedInstanceState) {
	}

	/**
	 * These public View handlers have empty bodies here, so a subclass overrides only the ones its
	 * layout uses.
	 */
	public void locationRestrant(View paramView) {

	}

	public void callRestrant(View paramView) {
	}

	public void outOrder(View paramView) {

	}

	public void order(View paramView) {

	}

	public void oppointment(View paramView) {
		
	}

	public void environmental(View paramView) {
	}

	public void payMonery(View paramView) {

	}

	public void myOrder(View paramView) {
	}

	public void evaluation(View paramView) {
	}

	public void Share(View paramView) {
		// The double-click guard keeps one quick double tap from opening the share panel twice.
		if (!OnClickUtil.isFastDoubleClick()) {
			showShare();
		}
	}

	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.launcher, getString(R.string.app_name));//自定义通知栏消息
		// This default text, which contains the shop link, is used by any platform that onShare
		// does not customise.
		oks.setText(
				"我刚刚在 @示例 推荐了 "+this.RestaurantName+"超市,值得一去哦 ~>_<~ http://api.shop.example:80/hotel.jsp?resturantId="+this.RestaurantId+"&resturantName="+this.RestaurantName);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// useAnimation is not declared here, so it comes from BaseActivity; it is cleared before
		// the share panel is shown.
		useAnimation = false;
		oks.show(this);
	}
	
	/**
	 * Adjusts the share content for each platform just before it is sent. Each platform check is a
	 * separate if, so at most one block matches a given platform name.
	 */
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// The WeChat friend and moments posts use text_nourl because those blocks share as a
			// web page with the link passed separately through setUrl.
			String text_nourl="我刚刚在 @示例 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~";
			String text="我刚刚在 @示例 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~http://api.shop.example:80/hotel.jsp?resturantId="+RestaurantId+"&resturantName="+RestaurantName;
			String url="http://api.shop.example:80/hotel.jsp?resturantId="+RestaurantId+"&resturantName="+RestaurantName;
			String imgUrl ;
			// A logo equal to the Stringnull resource, the literal "null" or a blank string falls
			// back to the fixed logo URL. restaurant may not be loaded yet when sharing, in
			// which case the fixed logo URL is used as well.
			if(restaurant == null || restaurant.getLogoSmallImg().equals(getResources().getString(R.string.Stringnull)) || "null".equals(restaurant.getLogoSmallImg()) || restaurant.getLogoSmallImg().toString().trim().length()==0){
				 imgUrl = "http://www.store.example/image/logo48.png";
			}else{
				imgUrl= restaurant.getLogoSmallImg();
			}
			
			String title=RestaurantName;
			String titleUrl= "http://api.shop.example:80/hotel.jsp?resturantId="+RestaurantId+"&resturantName="+RestaurantName;
			String site=getString(R.string.app_name);
			String siteUrl="http://www.store.example/repastmanange/home/home.html";
			String comment ="这个真的很不错！值得推荐哦~";
			// Weibo only takes text here, so the link is kept inside the text itself.
			if (SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(text);
				System.out.println(text);
			}
			if(QZone.NAME.equals(platform.getName())){
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl);
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setSite(site);
				paramsToShare.setSiteUrl(siteUrl);
			}
			if(Wechat.NAME.equals(platform.getName())){//微信好友
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if(WechatMoments.NAME.equals(platform.getName())){//微信朋友圈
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
	 * Subclass hook for a tap on the collect button; it should lead to a collect or cancel request
	 * whose result comes back through update.
	 */
	public void ShouChang(View paramView) {
	}

	@Override
	protected void onDestroy() {
		// The share SDK is stopped before the base class is destroyed, and the activity is removed
		// from the phone registry last.
		ShareSDK.stopSDK(this);
		super.onDestroy();
		phone.removeActivity(this);
	}

	/** The tasks answer here (what 13): their codes become this screen's own, handled below. */
	@Override
	public void update(Object data, int requestState) {
		super.update(data, requestState);
		// The detail must be stored before dispatch, because code 12 maps to
		// GETRESTAUDETAIL_SUCCED and that path reads restaurant in initView.
		if (requestState == 12)
			restaurant = (RestaurantInfo) data;
		// Pairs of incoming request state and local code. For example, requestState 212 matches
		// codes[4], so update(Integer.valueOf(2)) runs and shows the collected state; 100001 maps
		// to itself, and unlisted states dispatch nothing.
		int[] codes = { 12, GETRESTAUDETAIL_SUCCED, 21, GETRESTAUDETAIL_FALSE, 212, COLLECTION_SUCCED, 213, COLLECTION_FALSE,
				434, CANCELCOLLECTION_SUCCED, 435, CANCELCOLLECTION_FALSE, 100001, 100001 };
		for (int i = 0; i < codes.length; i += 2)
			if (codes[i] == requestState)
				update(Integer.valueOf(codes[i + 1]));
	}

	@Override
	public void update(Object msg) {
		super.update(msg);
		if(msg instanceof Integer){
			// Every integer message hides the retry panel first, and only code 100001 shows it
			// again.
			rela_layout_empty.setVisibility(View.GONE);
			Integer code = (Integer) msg;
			switch (code) {
			// 100001 shows the retry panel and hides the empty overlay.
			case 100001:
				rela_layout_empty.setVisibility(View.VISIBLE);
				empty.setVisibility(View.GONE);
				break;
			// Success fills the screen from restaurant and then removes the empty overlay that
			// covered it while loading.
			case GETRESTAUDETAIL_SUCCED:
				initView();
				empty.setVisibility(View.GONE);
				break;
			case GETRESTAUDETAIL_FALSE:
				rela_layout_empty.setVisibility(View.GONE);
				empty.setVisibility(View.GONE);
				break;
			case COLLECTION_SUCCED:
				isCollection = true;
				System.out.println("COLLECTION_SUCCED");
				tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbged);
				tv_cllow.setTextColor(0xff9bcd9b);
				tv_cllow.setText("已收藏");
				tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
				break;
			// A failed collect leaves the button unselected, with the red text and the "收藏" label.
			case COLLECTION_FALSE:
				isCollection = false;
				tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbg);
				tv_cllow.setTextColor(0xffd93a49);
				tv_cllow.setText("收藏");
				tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
				break;
			case CANCELCOLLECTION_SUCCED:
				System.out.println("CANCELCOLLECTION_SUCCED");
				isCollection = false;
				tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbg);
				tv_cllow.setTextColor(0xffd93a49);
				tv_cllow.setText("收藏");
				tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
				break;
			// A failed cancel keeps the collected look, because the shop is still in the
			// collection.
			case CANCELCOLLECTION_FALSE:
				isCollection = true;
				tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbged);
				tv_cllow.setTextColor(0xff9bcd9b);
				tv_cllow.setText("已收藏");
				tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
				break;
			case GET_TICKET_SUCCED:
				if (views[setPosition] != null) {
					views[setPosition].setVisibility(0);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Precondition: restaurant has already been set; the comment list is read before the
	 * ObjectUtils.isEmpty pass further down. Each call appends rows to lil_restrantdetail_evn_list
	 * and does not clear the list first.
	 */
	private void initView() {

		LayoutInflater listContainer2 = LayoutInflater
				.from(getApplicationContext());
		List<Comments> list = restaurant.getCommentList();
		if (null != list) {
			if (list.size() > 0) {
				fra = new FrameLayout[list.size()];
				// With n comments at most two rows are shown. For n = 1, div has length 0 and no
				// divider is added because i == n - 1. For n = 2, div[0] separates the two rows.
				// For n = 5, both rows get a divider because neither is the last item in the full
				// list.
				div = new RelativeLayout[list.size() - 1];
				int size = list.size() > 2 ? 2 : list.size();
				// The count shows the full list size, not the two-row preview.
				tv_restrantdetail_evn.setText("查看全部评论(" + String.valueOf(list.size())
						+ ")");
				for (int i = 0; i < size; i++) {
					Comments commen = list.get(i);
					Comments comment = (Comments) ObjectUtils.isEmpty(commen,
							Comments.class);
					final FrameLayout fral = (FrameLayout) listContainer2
							.inflate(R.layout.evn_retaurantdetails, null);
					TextView tv_name = (TextView) fral
							.findViewById(R.id.tv_name);
					TextView tv_time = (TextView) fral
							.findViewById(R.id.tv_time);
					TextView tv_content = (TextView) fral
							.findViewById(R.id.tv_content);
					TextView tv_eva = (TextView) fral.findViewById(R.id.tv_eva);
					RatingBar rat_listeva = (RatingBar) fral.findViewById(R.id.rat_listeva);
					String name = comment.getUserName();
					String content = comment.getContent();
					String time = comment.getCommentDate();
					
					// A user name, date or content equal to the placeholder text is replaced with
					// a display fallback, and any other value is shown unchanged.
					if(comment.getUserName().equals("暂无数据")){
						tv_name.setText("匿名");
					}else{
						tv_name.setText(comment.getUserName());
					}
					
					if(comment.getCommentDate().equals("暂无数据")){
						tv_time.setText("服务器把时间传错了，找接口");
					}else{
						tv_time.setText(comment.getCommentDate());
					}
					
					if(comment.getContent().equals("暂无数据")){
						tv_content.setText("这家伙很懒，什么也没有留下");
					}else{
						tv_content.setText(comment.getContent());
					}
					
					// The score appears twice, as plain text and as the stars of the row's rating
					// bar.
					tv_eva.setText(String.valueOf(comment.getScore()));
					rat_listeva.setRating(comment.getScore());
					String format = String.format(format_evns_content, name,
							content, time);
					// Each row is tagged with its comment state so that later code can read the
					// state back from the view.
					fral.setTag(comment.getCommentState());
					fra[i] = fral;
					lil_restrantdetail_evn_list.addView(fral);
					if (i != list.size() - 1) {
						RelativeLayout divisionLayout = new RelativeLayout(
								getApplicationContext());
						ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, 1);
						divisionLayout.setLayoutParams(lp);
						divisionLayout.setBackgroundColor(0xfff2f2f4);
						div[i] = divisionLayout;
						lil_restrantdetail_evn_list.addView(divisionLayout);
					}
				}
			} else {
				tv_restrantdetail_evn.setText("查看全部评论（" + String.valueOf(0) + "）");
				
			}
		} else {
			tv_restrantdetail_evn.setText("查看全部评论（" + String.valueOf(0) + "）");
		}

		restaurant = (RestaurantInfo) ObjectUtils.isEmpty(restaurant,
				RestaurantInfo.class);

		tv_restrantdetail_flavor.setText(String.valueOf(restaurant
				.getFlavorScore()));
		tv_restrantdetail_environmental.setText(String.valueOf(restaurant
				.getEnvironmentScore()));
		tv_restrantdetail_help.setText(String.valueOf(restaurant
				.getServiceScore()));
		this.content.setText(restaurant.getIntroduction());
		ImageView iv = iv_restrantdetail_bg;
		// The logo is loaded here only when no LogoPath came with the intent, since initLoad has
		// already displayed that one; the address follows the same rule, but the name is always
		// replaced with the server's value.
		if ("".equals(LogoPath)) {
			fb.display(iv, restaurant.getLogoSmallImg());
		}
		restrantdetail_xing.setRating(restaurant.getScore());
		String names = "";
		names = String.format(format_name, restaurant.getRestaurantName(), "");

		this.tv_restrantdetail_name.setText(names);
		if ("".equals(RestaurantAddress)) {
			this.tv_restrant_locatname.setText(restaurant.getRestaurantAddr());
		}
		// String.valueOf is used so that a null phone number appears as text instead of throwing.
		this.tv_restrant_phone.setText(String.valueOf(restaurant.getTel()));
		
		RatingBar rb_restrantdetail_evn = (RatingBar) findViewById(R.id.rb_restrantdetail_evn);
		rb_restrantdetail_evn.setRating(restaurant.getScore());
		
		TextView tv_evn_count  = (TextView) findViewById(R.id.tv_evn_count);
		tv_evn_count.setText(String.valueOf(restaurant.getScore()));
		
		TextView tv_restrant_locat  = (TextView) findViewById(R.id.tv_restrant_locat);
		tv_restrant_locat.setText(restaurant.getRange());
		
		lat = restaurant.getLat();
		lng = restaurant.getLng();
		System.out.println("精度为"+lat+"纬度为"+lng);
		// Only a value of 1 switches the button to the collected look; any other value leaves it
		// as it is.
		if (restaurant.getIsCollection() == 1) {
			isCollection = true;
			tv_cllow.setBackgroundResource(R.drawable.restaurant_details_shoucbged);
			tv_cllow.setTextColor(0xff9bcd9b);
			tv_cllow.setText("已收藏");
			tv_cllow.setPadding((int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10, (int) getResources().getDimension(R.dimen.appoint_choosetime_heh), 10);
		}
		

		TextView tv_restrantdetail_all = (TextView) findViewById(R.id.tv_restrantdetail_all);
		TextView tv_restrantdetail_good = (TextView) findViewById(R.id.tv_restrantdetail_good);
		TextView tv_restrantdetail_normal = (TextView) findViewById(R.id.tv_restrantdetail_normal);
		TextView tv_restrantdetail_hate = (TextView) findViewById(R.id.tv_restrantdetail_hate);

		String format_all = getResources().getString(R.string.restrantdetail_evn_all);
		String format_good= getResources().getString(R.string.restrantdetail_evn_good);
		String format_normal = getResources().getString(R.string.restrantdetail_evn_normal);
		String format_hate = getResources().getString(R.string.restrantdetail_evn_hate);


		// The total is BadNum + GoodNum + NiceNum. The "good" label shows NiceNum and the "normal"
		// label shows GoodNum, so nice 5, good 3 and bad 1 give all 9, good 5, normal 3 and hate
		// 1.
		String all = String.format(format_all, String.valueOf(restaurant.getBadNum()+restaurant.getGoodNum()+restaurant.getNiceNum()));
		String good = String.format(format_good, String.valueOf(restaurant.getNiceNum()));
		String normal =  String.format(format_normal, String.valueOf(restaurant.getGoodNum()));
		String hate = String.format(format_hate, String.valueOf(restaurant.getBadNum()));
		tv_restrantdetail_all.setText(all);
		tv_restrantdetail_good.setText(good);
		tv_restrantdetail_normal.setText(normal);
		tv_restrantdetail_hate.setText(hate);
	}

	private Drawable getDrawables(int id) {
		Drawable drawable = getResources().getDrawable(id);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * 跟界面一起加载的
	 */
	private void initLoad() {
		// Runs before any request, so the screen shows the passed logo, name and address at once.
		// With no name, the title is set to "" rather than a formatted empty name.
		ImageView iv = iv_restrantdetail_bg;
		if (!"".equals(LogoPath)) {
			fb.display(iv, LogoPath);
		}
		String names ="";
		if (!"".equals(RestaurantName)) {
			names = String.format(format_name,
					RestaurantName, "");
		}
		this.tv_restrantdetail_name.setText(names);
		if (!"".equals(RestaurantAddress)) {
			this.tv_restrant_locatname.setText(RestaurantAddress);
		}
	}

	public void GetPackages(int position) {
	}
	
	/**
	 * Decodes a raw resource with RGB_565, which uses 2 bytes per pixel instead of the 4 bytes of
	 * ARGB_8888; the stream is closed in finally, and any close error is ignored.
	 */
	public static Bitmap readBitMap(Context context, int resId){
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;   
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		//获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is,null,opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}
	@Override
	public void loginState(boolean state) {
		super.loginState(state);
		// A successful login refetches the detail, so fields that depend on the user, such as
		// collection state, are reloaded.
		if (state) {
			getRestaurantDetail(true);
		}
	}
	
	/**
	 * Subclass hook that requests the shop detail; its result should arrive through update(Object,
	 * int) as state 12 or 21.
	 */
	protected void getRestaurantDetail(boolean b) {
		
	}
	
}
