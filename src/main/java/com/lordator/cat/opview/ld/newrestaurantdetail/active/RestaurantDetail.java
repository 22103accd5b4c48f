/*
 * Shows one shop's detail screen: it reads its settings from the Intent, builds the views, then
 * asks the server for the shop's details through the inherited doTask. update receives each reply
 * by its state code. On success it stores the DiscountRestaurant and fills the header, discounts,
 * recommendations, first comment and scores. The stored DiscountRestaurant is state that most
 * click handlers read (share, favourite, order, booking, map, dial), so those handlers expect the
 * detail to have loaded. A loading view, the content and an error view share one FrameLayout, and
 * showLoading, showContent and ShowError each leave just one of them visible.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.active;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.restrant.active.MyOperationRestrantActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.Discount;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.DiscountRestaurant;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.Recommend;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.entity.Comments;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.JoinUsDialog;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Relies on BaseActivity for phone, doTask, showToast, showDialog and useAnimation; replies to
 * doTask requests arrive in the overridden update.
 */
public class RestaurantDetail extends BaseActivity{
	private TextView avgPay;
	private TextView open_time;
	private ImageButton collect;
	private Button order,onemoreoerder;
	private TextView res_name,res_phone,res_add,restaurant_imgcount;
	private RatingBar rb_restrant_evn;
	private LinearLayout discount_layout,discounts,recommend_layout,order_prelayout,resbasic_layout,comment_layout,comments;
	private TextView recommends_text,resbasicinformation;
	private ImageView iv_restrantdetail_bg;
	private TextView tv_titles;
	private FrameLayout root;
	private TextView tv_tasteevns,tv_speedevn,tv_serviceevn;
	private RelativeLayout title_layout;
	/**
	 * Image loader created in onCreate; setRestaurant uses it to load the shop logo into the
	 * header image.
	 */
	private LdkjBitmap fb;
	
	/**标题*/
	private String title = "超市详情";
	
	/**错误界面*/
	private TextView tv_wlan;
	/**
	 * Retry control on the error view; its click runs getDetail again.
	 */
	private TextView btn_wlan;
	
	private View content;
	/**
	 * errorView is inflated once in initView and loading lazily in showLoading; both are added to
	 * root on top of content.
	 */
	private View errorView,loading;
	private View fra_resevn;
	/** 标识是否从餐厅list点击过来的**/
	private boolean isrestaurantdetail = false,ishideTitle=false,istakeaway=false;
	/**
	 * Read from the extra spelled "resturantId"; it is sent as restaurantId in every request here
	 * and passed on to the follow-up screens.
	 */
	protected String RestaurantId = "";

	/**
	 * 进入评价页面
	 */
	private View.OnClickListener restaurantList = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(RestaurantDetail.this, RestaurantEviActivity.class);
			intent.putExtra("restaurantId", RestaurantId);
			startActivity(intent);
		}
	};

	private SharedPreferences shared;
	/**
	 * Value of the "type" extra; "MyRestrantListAdapter" shows the one-more-order button and makes
	 * both back paths reopen MyOperationRestrantActivity.
	 */
	private String type;
	//保存的经纬度
	protected float Lats;
	/**
	 * Saved coordinates from preferences keys "Lats" and "Lots", 0 if never stored; used as the
	 * request fallback and as lat/lng for the ordering screens.
	 */
	protected float Lots;
	/**
	 * 加载餐厅详情
	 */
	private void getDetail() {
		// The loading view already covers the screen, so the request is sent with false for the
		// base activity's showing flag.
		showLoading();
		getRestaurantDetail(false);

	}

	/**
	 * 初始化控件以及错误界面
	 */
	private void initView() {
		title_layout = (RelativeLayout) findViewById(R.id.title);
		onemoreoerder=(Button) findViewById(R.id.onemoreoerder);
		// An empty type hides the button and "MyRestrantListAdapter" shows it; any other non-empty
		// type leaves the visibility set in the layout.
		if(TextUtils.isEmpty(type)){
			onemoreoerder.setVisibility(View.GONE);
		}else{
			if(type.equals("MyRestrantListAdapter")){
				onemoreoerder.setVisibility(View.VISIBLE);
			}
		}
		onemoreoerder.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Order type 3 is set on the shared phone object before opening the takeaway
				// screen; order() sets 1 for the dish list instead. The extras below read
				// discountRestaurant, so the detail must already be loaded.
				phone.setOrderType(3);
				Intent intent = new Intent();
				intent.putExtra("restrantId", String.valueOf(RestaurantId));
				intent.putExtra("minPrice",
						discountRestaurant.getMinPrice());
				intent.putExtra("RestaurantName",
						discountRestaurant.getRestaurantName());
				intent.putExtra("SendPrice",
						discountRestaurant.getSendPrice());
				intent.putExtra("sendFreePrice",
						discountRestaurant.getSendFreePrice());
				Log.d("test", "sendFreePrice111 = "+discountRestaurant.getSendFreePrice());
				intent.putExtra("RestaurantAddress",
						discountRestaurant.getRestaurantAddr());
				intent.putExtra("tel", discountRestaurant.getTel());
				// These are the saved device coordinates, not the shop's, converted to strings
				// such as "0.0".
				intent.putExtra("lat", String.valueOf(Lats));
				intent.putExtra("lng", String.valueOf(Lots));
				intent.setClass(RestaurantDetail.this,
						OrderAndRestaurantActivity.class);
				RestaurantDetail.this.startActivity(intent);
			
			}
			
		});
		fra_resevn = findViewById(R.id.fra_resevn);

		tv_tasteevns = (TextView) findViewById(R.id.tv_tasteevns);

		tv_speedevn = (TextView) findViewById(R.id.tv_speedevn);
		tv_serviceevn = (TextView) findViewById(R.id.tv_serviceevn);

		tv_titles = (TextView) findViewById(R.id.tv_titles);
		if (!TextUtils.isEmpty(title)) {
			tv_titles.setText(title);
		}

		root = (FrameLayout) findViewById(R.id.root);
		content = findViewById(R.id.content);

		// The null check keeps the error layout from being inflated and added twice; adding it
		// after content puts it above content in the FrameLayout.
		if (errorView == null) {
			errorView = LayoutInflater.from(RestaurantDetail.this).inflate(
					R.layout.network_error, null);
			tv_wlan = (TextView) errorView.findViewById(R.id.tv_wlan);
			btn_wlan = (TextView) errorView.findViewById(R.id.btn_wlan);
			root.addView(errorView);
		}
		order_prelayout = (LinearLayout) findViewById(R.id.order_prelayout);
		// Coming from a detail context ("isdetail" true) hides the ordering bar.
		if (isrestaurantdetail) {
			order_prelayout.setVisibility(View.GONE);

		} else {
			order_prelayout.setVisibility(View.VISIBLE);
		}
		if (ishideTitle) {
			title_layout.setVisibility(View.GONE);

		} else {
			title_layout.setVisibility(View.VISIBLE);
		}
		// The taste, speed and service score panel appears only for takeaway entry.
		if(istakeaway){
			fra_resevn.setVisibility(View.VISIBLE);
		}else{
			fra_resevn.setVisibility(View.GONE);
		}
		iv_restrantdetail_bg = (ImageView) findViewById(R.id.iv_restrantdetail_bg);
		restaurant_imgcount = (TextView) findViewById(R.id.restaurant_imgcount);
		restaurant_imgcount.setOnClickListener(restaurantList);
		res_name = (TextView) findViewById(R.id.res_name);
		open_time = (TextView) findViewById(R.id.open_time);
		collect = (ImageButton) findViewById(R.id.collect);
		avgPay = (TextView) findViewById(R.id.avgPay);
		rb_restrant_evn = (RatingBar) findViewById(R.id.rb_restrant_evn);
		order = (Button) findViewById(R.id.order);
		res_add=(TextView) findViewById(R.id.res_add);
		res_phone=(TextView) findViewById(R.id.res_phone);
		res_add.setOnClickListener(goAddress);
		res_phone.setOnClickListener(CallPhoneListener);
		discount_layout=(LinearLayout) findViewById(R.id.discount_layout);
		discounts=(LinearLayout) findViewById(R.id.discounts);
		recommend_layout=(LinearLayout) findViewById(R.id.recommend_layout);
		recommends_text=(TextView) findViewById(R.id.recommends);
		resbasic_layout=(LinearLayout) findViewById(R.id.resbasic_layout);
		resbasicinformation=(TextView) findViewById(R.id.resbasicinformation);
		comment_layout=(LinearLayout) findViewById(R.id.comment_layout);
		comments=(LinearLayout) findViewById(R.id.comments);
		// Retrying goes through getDetail, so the loading view returns before the new request.
		btn_wlan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDetail();

			}
		});
		
	}

	/**
	 * 读取Intent传入的数据
	 */
	private void getIntentData() {
		if (getIntent() != null) {
			// getStringExtra gives null when the key is missing, and that null would then be sent
			// as restaurantId.
			RestaurantId = getIntent().getStringExtra("resturantId");

			isrestaurantdetail = getIntent()
					.getBooleanExtra("isdetail", false);
			ishideTitle = getIntent()
					.getBooleanExtra("hideTitle", false);
			istakeaway=getIntent().getBooleanExtra("takeaway", false);
			title = getIntent().getStringExtra("title");

		}
	}

	/**
	 * 请求餐厅详情
	 */
	protected void getRestaurantDetail(boolean isShowing) {
		// LinkedMultiValueMap keeps insertion order, so parameters go out as restaurantId, userId,
		// lat, lng.
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("restaurantId", RestaurantId);
		params.add("userId", String.valueOf(phone.getUsers().getUserId()));
		// The user's own coordinates are used only when both are non-null. Otherwise the saved
		// ones are sent; with nothing saved that is lat "0.0" and lng "0.0".
		if(phone.getUsers().getLats()!=null&&phone.getUsers().getLots()!=null){
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		}else{
			params.add("lat", String.valueOf(Lats));
			params.add("lng", String.valueOf(Lots));
		}
		// The reply comes back through update, whose case 12 casts the object to
		// DiscountRestaurant and fills the screen.
		doTask(RequestFactory.RESTAURANTDETAIL, params, isShowing);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restaurantdetail_activity);

		// Activities opened as a tab are not registered with phone, though onDestroy calls
		// removeActivity in either case.
		if (!getIntent().getBooleanExtra("istab", false)) {
			phone.addActivity(this);
		}
		
		type=getIntent().getStringExtra("type");
		
		//用来下载图片
		fb = LdkjBitmap.create(this);
		shared=new SharedConfig(this).GetConfig();

		Lats=shared.getFloat("Lats", 0);
		Lots=shared.getFloat("Lots", 0);
		// Intent data must be read before initView, because the flags and title decide which bars
		// are visible.
		getIntentData();

		initView();
		// getDetail must follow initView: showLoading adds to root and hides content and
		// errorView, all set up there.
		getDetail();
	}
	
	/**
	 * Set by Share just before the share UI opens, so the callback below builds its texts from the
	 * current name.
	 */
	String RestaurantName="";
	/**
	 * Called per chosen platform. Each block compares the platform name, so only the matching
	 * block changes the parameters; a platform with no block keeps the text set on OnekeyShare.
	 */
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback{
		
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			//★ ★ ★ 这里是不带连接的文字 用于微信朋友圈 微信
			String text_nourl="我刚刚在 @示例商城 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~";
			String text="我刚刚在 @示例商城 推荐了 "+RestaurantName+"超市,值得一去哦 ~>_<~http://api.shop.example:80/shophotel.jsp?resturantId="+RestaurantId+"&resturantName="+RestaurantName;
			String url="http://api.shop.example:80/shophotel.jsp?resturantId="+RestaurantId+"&resturantName="+RestaurantName;
			String imgUrl;
			// The small logo is replaced by a fixed default image when it equals the Stringnull
			// resource, the literal "null", or is blank after trimming.
			if(discountRestaurant.getLogoSmallImg().equals(getResources().getString(R.string.Stringnull)) || "null".equals(discountRestaurant.getLogoSmallImg())||(discountRestaurant.getLogoSmallImg().toString().trim().length()==0)){
				imgUrl="http://www.shop.example/image/logo48.png";
			}else{
				imgUrl=discountRestaurant.getLogoSmallImg();
			}
			String title= RestaurantName;
			String titleUrl="http://api.shop.example:80/shophotel.jsp?resturantId="+RestaurantId+"&resturantName="+RestaurantName;
			String site= getString(R.string.app_name);
			String siteUrl="http://www.shop.example/repastmanange/home/home.html";
			String comment="这个真的很不错！值得推荐哦~";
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
			// Both WeChat variants share as a webpage: link-free text plus a separate url. Other
			// platforms get the text with the link inside it.
			if(Wechat.NAME.equals(platform.getName())){
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);
			}
			if(WechatMoments.NAME.equals(platform.getName())){
				paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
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
	 * 分享
	 * @param v
	 */
	public void Share(View v){
		// Sharing needs loaded detail; before the reply arrives only a toast is shown.
		if(discountRestaurant!=null){
			RestaurantName=discountRestaurant.getRestaurantName();
			OnekeyShare oks = new OnekeyShare();
			//分享通知显示的图标及文字
			oks.setNotification(R.drawable.launcher, getString(R.string.app_name));
			//分享页面显示的文字
			oks.setText("我刚刚在 @示例商城 推荐了 " +RestaurantName+"超市,值得一去哦 ~>_<~ http://api.shop.example:80/shophotel.jsp?resturantId="+RestaurantId+"&resturantName="+RestaurantName);
			//分享内容自定义回调，根据不同的平台做不同的自定义内容设置
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
			useAnimation = false;
			// 启动分享GUI
			oks.show(this);
		}else{
			showToast("无法获取餐厅信息，请稍后重试");
		}
	}

	/**
	 * 收藏事件
	 * @param v
	 */
	public void collect(View v){
		// A user counts as logged out when the name is blank, equals the Stringnull resource, or
		// is the literal "null"; such users are sent to the login screen.
		if((phone.getUsers() .getUserName().trim().length()==0) || phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull)) || "null".equals(phone.getUsers().getUserName())){
			startActivity(new Intent(this,OperationLoginActivity.class));
		}else{
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("restaurantId", RestaurantId);
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			// isCollection 1 means already saved, so the tap asks to cancel. Any other value sends
			// SAVECOLLECT, and update's case 212 then sets the flag to 1 and swaps the icon.
			if(discountRestaurant.getIsCollection()==1){
				showDialogConfirm();
			}else{
				doTask(RequestFactory.SAVECOLLECT, params, true);
			}
		}
	}
	
	
	/**
	 * 提交取消收藏 弹框提醒
	 */
	public JoinUsDialog dialog=null;
	/**
	 * The dialog is built and wired once and kept in the field; later calls only show the same
	 * instance again.
	 */
	public void showDialogConfirm() {
		if(dialog == null){
			dialog = new JoinUsDialog(RestaurantDetail.this, R.style.transparentFrameWindowStyle,"确定","取消","取消收藏后，将不能方便找到该超市。");
			Window window = dialog.getWindow();
			// 设置显示动画
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// Setting y to the screen height pushes the window down to the bottom edge, where the
			// slide animation places it.
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			// 以下这两句是为了保证按钮可以水平满屏
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			// 设置显示位置
			dialog.onWindowAttributesChanged(wl);
			// 设置点击外围解散
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			// The width is set again after show so the window spans the full screen width;
			// multiplying by 1 keeps it as is.
			dialog.getWindow().setLayout((int) (d.getWidth() * 1), WindowManager.LayoutParams.WRAP_CONTENT);
			dialog.setUpdateOnClickListener(new JoinUsDialog.UpdateOnclickListener() {
				@Override
				public void dismiss() {
				}
				
				// Only the request is sent here; the flag and icon change later, in update's case
				// 434.
				@Override
				public void BtnYesOnClickListener(View view) {
					//取消收藏
					MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
					params.add("restaurantId", RestaurantId);
					params.add("userId", String.valueOf(phone.getUsers().getUserId()));
					doTask(RequestFactory.CANCLECOLLECT, params, true);
					dialog.dismiss();
				}
				
				@Override
				public void BtnCancleOnClickListener(View view) {
					dialog.dismiss();
				}
			});
		}else{
			dialog.show();
		}
	}
	
	
	
	/**
	 * 进入 餐厅点餐
	 * @param view
	 */
	public void order(View view){
		// The dish list gets the saved coordinates and the score as text; for example a score of
		// 4.5 is passed as "4.5".
		Intent intent = new Intent();
		phone.setOrderType(1);
		intent.putExtra("restrantId", String.valueOf(RestaurantId));
		intent.putExtra("RestaurantName",
				discountRestaurant.getRestaurantName());
		intent.putExtra("lat", String.valueOf(Lats));
		intent.putExtra("lng", String.valueOf(Lots));
		intent.putExtra("RestaurantAddress",
				discountRestaurant.getRestaurantAddr());
		intent.putExtra("tel", discountRestaurant.getTel());
		intent.putExtra("Score", String.valueOf(discountRestaurant.getScore()));
		intent.setClass(RestaurantDetail.this,
				OperationDishlistActivity.class);
		RestaurantDetail.this.startActivity(intent);
	}
	
	
	/**
	 * 预约模块
	 * @param view
	 */
	public void appointment(View view){
		Intent intent = new Intent(this,PreordainActivity.class);
		intent.putExtra("restaurantId", RestaurantId);
		intent.putExtra("restaurantName",discountRestaurant.getRestaurantName());
		intent.putExtra("restaurantAdd", discountRestaurant.getRestaurantAddr());
		intent.putExtra("restaurantTel", discountRestaurant.getTel());
		// Unlike order(), booking passes the shop's own lat/lng plus the whole DiscountRestaurant
		// object, which Intent can only carry if it is Serializable or Parcelable.
		intent.putExtra("lat", discountRestaurant.getLat());
		intent.putExtra("lng", discountRestaurant.getLng());
		intent.putExtra("restaurant", discountRestaurant);
        startActivity(intent);
	}

	/**
	 * 招牌菜
	 * @param v
	 */
	public void recommends_more(View v) {
		Intent intent = new Intent(this, RecommendActivity.class);
		intent.putExtra("restaurantId", RestaurantId);
		startActivity(intent);
	}

	/**
	 * 拨号弹框
	 */
	private void CallPhone() {
		View v = LayoutInflater.from(this).inflate(R.layout.phone_dialog, null);
		Button call = (Button) v.findViewById(R.id.call);
		call.setText(discountRestaurant.getTel());
		// The dialog sits at the top with a 200 px offset and takes 80% of the screen width; on a
		// 1080 px display that is 864 px.
		final Dialog dialogs = new Dialog(this, R.style.transparentFrameWindowStyle);
		int[] location = new int[2];
		order.getLocationInWindow(location);
		Window window = dialogs.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.TOP);
		lp.y = 200;
		window.setAttributes(lp);
		int w = getWindowManager().getDefaultDisplay().getWidth();
		dialogs.setContentView(v, new ViewGroup.LayoutParams((int) (w * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
		dialogs.setCanceledOnTouchOutside(true);
		call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Opens the dialer before dismissing the dialog.
				call();
				dialogs.dismiss();
			}
		});
		dialogs.show();
	}

	/**
	 * 打开拨号界面
	 */
	private void call() {
		// ACTION_DIAL only fills in the number in the dialer and does not place the call; NEW_TASK
		// starts it in its own task.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + discountRestaurant.getTel()));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 查看更多评论
	 * @param v
	 */
	public void comment_more(View v) {
		Intent intent = new Intent();
		intent.setClass(this, BusinessEvalActivity.class);
		// Integer.valueOf needs a numeric id and passes it as an Integer under the capitalised key
		// "RestaurantId", unlike the String extras elsewhere.
		intent.putExtra("RestaurantId", Integer.valueOf(RestaurantId));
		startActivity(intent);
	}
	@Override
	public void update(Object id, int requestState) {
		// The base class runs first, then the request state picks the branch: 12 loads the detail,
		// 21 and 100001 switch to the error view, 212/434 update the favourite flag and icon,
		// 213/435 show a toast, and any other code is ignored.
		super.update(id, requestState);
		switch (requestState) {
		case 12:
			this.discountRestaurant=(DiscountRestaurant) id;
			loadInformation();
			break;
		case 21:
			ShowError("获取失败,请重新刷新");
			break;
		case 212://收藏成功
			discountRestaurant.setIsCollection(1);
			collect.setImageResource(R.drawable.collected);
			break;
		case 213://收藏失败
			showToast("收藏失败");
			break;
		case 434://取消收藏成功
			discountRestaurant.setIsCollection(0); 
			collect.setImageResource(R.drawable.collect);
			break;
		case 435://取消收藏失败
			showToast("取消收藏失败");
			break;
		case 100001:
			ShowError("网络错误");
			break;
		default:
			break;
		}
	}

	/**
	 * Stays null until update receives state 12; it is replaced on each successful reload.
	 */
	private DiscountRestaurant discountRestaurant;
	public DiscountRestaurant getRestaurant(){
		return discountRestaurant;
	}
	/**
	 * Every section is filled before showContent swaps the loading view for the content, so the
	 * content never appears half-filled.
	 */
	private void loadInformation() {
		setRestaurant();
		setdiscount();
		setRecommend();
		setcomment();
		showContent();
	}


	/**
	 * 在地图上查看地址
	 */
	private View.OnClickListener goAddress = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The shop counts as having no address only when both lat and lng equal the Stringnull
			// resource; if only one does, the map still opens.
			if (discountRestaurant.getLat().equals(
					getResources().getString(R.string.Stringnull))
					&& discountRestaurant.getLng().equals(
							getResources().getString(R.string.Stringnull))) {
				showToast("该超市没有上传地址");
			} else {
				Intent intents = new Intent(RestaurantDetail.this,
						RestaurantMapActivity.class);
				intents.putExtra("LocationOverlay.xkey",
						discountRestaurant.getLat());
				intents.putExtra("LocationOverlay.ykey",
						discountRestaurant.getLng());
				intents.putExtra("restaurantName",
						discountRestaurant.getRestaurantName());
				RestaurantDetail.this.startActivity(intents);
			}
		}
	};
	/**
	 * Fills the header from the loaded shop: an avgPay of 35 shows "35元/人", an imgCount of 8 shows
	 * "共8张", and an isCollection of 0 shows the empty icon while any other value shows the filled
	 * one.
	 */
	private void setRestaurant(){
		fb.display(iv_restrantdetail_bg,discountRestaurant.getLogoSmallImg());
		res_name.setText(discountRestaurant.getRestaurantName());
		restaurant_imgcount.setText("共"+discountRestaurant.getImgCount()+"张");
		open_time.setText("营业时间："+discountRestaurant.getOpenTime());
		if(discountRestaurant.getIsCollection()==0){
			collect.setImageResource(R.drawable.collect);
		}else{
			collect.setImageResource(R.drawable.collected);
		}
		avgPay.setText(discountRestaurant.getAvgPay()+"元/人");
		rb_restrant_evn.setRating(discountRestaurant.getScore());
		res_add.setText(discountRestaurant.getRestaurantAddr());
		res_phone.setText(discountRestaurant.getTel());
		// An empty introduction hides the whole basic-info block rather than showing an empty box.
		if(!discountRestaurant.getIntroduction().equals("")){
			resbasic_layout.setVisibility(View.VISIBLE);
			resbasicinformation.setText(discountRestaurant.getIntroduction());
		}else{
			resbasic_layout.setVisibility(View.GONE);
		}
		tv_tasteevns.setText(String.valueOf(discountRestaurant.getFlavorScore()));
		Log.d("test", "商品质量得分"+discountRestaurant.getFlavorScore());
		tv_speedevn.setText(String.valueOf(discountRestaurant.getSpeedScore()));
		
		tv_serviceevn.setText(String.valueOf(discountRestaurant.getServiceScore()));
	}
	private void setdiscount(){
		// Clearing first keeps a retry or reload from adding the discount rows a second time.
		discounts.removeAllViews();
		List<Discount> dList=discountRestaurant.getDiscountList();
		if(dList !=null&&dList.size()>0){
			for (Discount d: dList) {
				// One TextView per discount, inflated from recommend_item, showing its title.
				TextView tv=(TextView) LayoutInflater.from(this).inflate(R.layout.recommend_item, null);
				tv.setText(d.getDiscountTitle());
				discounts.addView(tv);
			}
			discount_layout.setVisibility(View.VISIBLE);
		}else{
			discount_layout.setVisibility(View.GONE);
		}
	}
	
	private void setRecommend(){
		List<Recommend> recommends=discountRestaurant.getRecommendList();
		if(recommends != null && recommends.size()>0){
			// Joins each Recommend's toString with a full-width semicolon and none after the last,
			// so three items A, B, C give "A；B；C".
			StringBuffer ss=new StringBuffer();
			for (int i = 0; i < recommends.size(); i++) {
				ss.append(recommends.get(i).toString());
				if(i< recommends.size()-1){
					ss.append("；");
				}
			}
			recommend_layout.setVisibility(View.VISIBLE);
			recommends_text.setText(ss.toString());
		}else{
			recommend_layout.setVisibility(View.GONE);
		}
	}
	private void setcomment(){
		// Only the first comment is shown as a preview; comment_more opens the full list.
		comments.removeAllViews();
		
		List<Comments> cList=discountRestaurant.getCommentList();
		if(cList !=null&&cList.size()>0){
			Comments comment=cList.get(0);
			View v=LayoutInflater.from(this).inflate(R.layout.comment_item, null);
			TextView name=(TextView) v.findViewById(R.id.userName);
			TextView commentDate=(TextView) v.findViewById(R.id.commentDate);
			RatingBar rat_listeva=(RatingBar) v.findViewById(R.id.rat_listeva);
			TextView tv_eva=(TextView) v.findViewById(R.id.tv_eva);
			TextView comment_content=(TextView) v.findViewById(R.id.comment_content);
			name.setText(comment.getUserName());
			commentDate.setText(comment.getCommentDate());
			rat_listeva.setRating(comment.getAverage());
			// The average appears twice, as stars and as a number, for example 4.0 next to four
			// stars.
			tv_eva.setText(String.valueOf(comment.getAverage()));
			comment_content.setText(comment.getContent());
			comments.addView(v);
			comment_layout.setVisibility(View.VISIBLE);
		}else{
			comment_layout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Needs showLoading to have run first, since it hides the loading view along with the content.
	 */
	public  void ShowError(String msg) {
		tv_wlan.setText(msg);
		loading.setVisibility(View.GONE);
		content.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * The loading view is inflated and added on the first call only; later calls just switch
	 * visibility.
	 */
	private void showLoading() {
		if (loading == null) {
			loading = LayoutInflater.from(this).inflate(R.layout.loading, null);
			root.addView(loading);
		}
		loading.setVisibility(View.VISIBLE);
		content.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showContent() {
		// getDetail always runs showLoading before a reply can arrive, so loading exists by the
		// time this runs.
		loading.setVisibility(View.GONE);
		content.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}
	/**
	 * 拨号监听
	 */
	private View.OnClickListener CallPhoneListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Hands the shop's phone number to the inherited showDialog.
			showDialog(discountRestaurant.getTel());
		}
	};
	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void onback(View v) {
		// From "MyRestrantListAdapter" the on-screen back button reopens that list first; in every
		// case this screen then finishes.
		if("MyRestrantListAdapter".equals(type)){
			startActivity(new Intent(RestaurantDetail.this,MyOperationRestrantActivity.class));
		}
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// With type "MyRestrantListAdapter" the back key reopens that list and closes this screen;
		// for any other type it closes the screen as usual.
		if("MyRestrantListAdapter".equals(type)){
			startActivity(new Intent(RestaurantDetail.this,MyOperationRestrantActivity.class));
			finish();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from the shared activity list that onCreate joined unless the "istab" extra
		// was set.
		phone.removeActivity(this);
	}
}
