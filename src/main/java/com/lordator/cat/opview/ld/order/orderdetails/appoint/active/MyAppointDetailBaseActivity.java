/*
 * Shows the details of one reservation and the actions it allows. onCreate reads the mode,
 * preordainId and isGoEvn extras, binds the views, registers the refresh receiver and applies the
 * mode's visibility. The detail itself arrives later through update(bean, requestState), which
 * stores it in detail and list; init() then fills the views and picks which controls to show from
 * the preordain status, and listener() wires the address and phone clicks. The submit button opens
 * either the comment screen or the pay screen depending on isGoEvn, and a matching push triggers a
 * reload behind a sync dialog.
 */
package com.lordator.cat.opview.ld.order.orderdetails.appoint.active;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.home.home.active.HomeMainActivity;
import com.lordator.cat.opview.ld.my.account.PayDetailAdapterCommon;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OperationAppointActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.entity.MyOppintDetailResponse;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.entity.OppintDetail;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.OrderSplashDialog;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约详情
 */
public class MyAppointDetailBaseActivity extends BaseActivity {
	protected final static String Tag = "MyAppointDetailBaseActivity";

	/**
	 * Starts as an empty object so click handlers that read it before any response still have an
	 * instance; each successful response in update(bean, requestState) replaces it, and init()
	 * reads the displayed fields from it.
	 */
	protected OppintDetail detail = new OppintDetail();

	/** 是本订单的详情界面的时候预约订单号 */
	protected int preordainId = 0;
	/** 纬度 */
	protected String lat = "";
	/** 经度 */
	protected String lng = "";
	/** 点过的菜列表 */
	protected List<Dishlists> list = new ArrayList<Dishlists>();
	/** 马上点菜 */
	private Button myoppint_detail_godish;
	/** 顶部的显示和下面的预定失败和订单关闭的提示 */
	private LinearLayout appoint_myoppint_detail_bottom;
	/**
	 * Hidden in PAY mode and reset by init(); it is shown again only for statuses 0, 1, 2, 3, 5,
	 * 8, 9 and 10.
	 */
	private RelativeLayout appoint_myoppint_detail_top;
	/** 重新预约 */
	private Button myoppint_detail_reding;
	/** 分享按钮 和 状态提示 */
	private ImageView share;
	/**
	 * init() sets its text only for statuses 0, 1, 3, 5, 8, 9 and 10; any other status leaves
	 * whatever text it already had.
	 */
	private TextView notice;
	/** 规则说明 */
	private TextView tv_ruls;
	/** 饭店 名字 */
	private TextView resturant_name;
	/** 饭店地址 */
	private TextView resturant_address;
	/** 饭店电话 */
	private TextView resturant_tel;
	/** 饭店距离 */
	private TextView resturant_distance;

	/**
	 * In PAY mode its label is switched to the pay-time string.
	 */
	private TextView tv_apptime;
	/** 支付或评价按钮 */
	private Button submit;
	/** 重新加载 */
	private Button btn_wlan;
	/** 预定桌台信息 */
	private TextView house_name;
	/** 客户预定时间 */
	private TextView book_time;

	/** 生成预定单的日期 */
	private TextView create_time;

	/** 总价格或定金 */
	private TextView orderPrice;
	/**
	 * Label beside orderPrice; both branches of init() set it to the same string.
	 */
	private TextView price_display;
	/**
	 * Lists the ordered dishes; init() hides it when actionType is 0.
	 */
	private ListView listview;

	/** 用户姓名 */
	private TextView cust_name;
	/** 用户联系电话 */
	private TextView cust_tel;
	/** 用户备注 */
	private TextView memo;
	/** 用户订单号 */
	private TextView orderId;
	/**
	 * Receives list in init(), after which setListViewHeightBasedOnChildren is rerun on listview
	 * so its height follows the new rows.
	 */
	private PayDetailAdapterCommon adapter;

	/**
	 * 该页面打开模式
	 */
	public static AppointActionMode mMode;
	/** 传递跳转的模式 */
	public static final String MODE_KEY = MyAppointDetailBaseActivity.class.getSimpleName() + ".mode.key";

	/**
	 * 提供了几种打开模式选择
	 */
	public static enum AppointActionMode {
		/** 支付模式 */
		PAY,
		/** 预约模式 */
		APPOINT
	};

	/**
	 * Codes checked by update(Object): 1 and 2 are matched there, together with the literal
	 * 100001.
	 */
	protected static final int GET_MYOPPINT_DETAIL_SUCCED = 1;
	protected static final int GET_MYOPPINT_DETAIL_FALSE = 2;
	protected static final int GETPAY_SUCCED = 4;
	protected static final int GETPAY_FALSE = 5;
	/** 是否显示详情评价和预约评价 页面 */
	private boolean isGoEvn = false;

	/**
	 * Clicking it opens the map screen; the handler is attached in listener().
	 */
	protected RelativeLayout address_RelativeLayout;

	/**
	 * The order matters: findView() must bind the fields before initModeSelection() touches them,
	 * and onABCreate runs last so a subclass sees bound views and the parsed extras.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myoppint_detail);
		// Paired with removeActivity and unCertiFiedBroadCast in onDestroy.
		phone.addActivity(this);
		phone.certiFiedBroadCast(this);
		Intent intent = getIntent();
		String value = intent.getStringExtra(MODE_KEY);
		if (!TextUtils.isEmpty(value)) {
			// valueOf throws IllegalArgumentException for any name other than PAY or APPOINT;
			// mMode is static, so when the extra is absent it keeps the value from an earlier
			// launch, or stays null.
			mMode = AppointActionMode.valueOf(value);
		}
		// Defaults to 0 when the extra is absent; this id feeds the share text, the pay bundle,
		// the dish screen and the push matching.
		this.preordainId = intent.getIntExtra("preordainId", 0);// 预约单号
		this.isGoEvn = intent.getBooleanExtra("isGoEvn", false);
		findView();
		register();
		initModeSelection();
		onABCreate(savedInstanceState);
	}

	/** 供子类在创建完成后扩展 */
	protected void onABCreate(Bundle savedInstanceState){};

	/**
	 * 设置显示模式
	 */
	public void initModeSelection() {
		// With a null mode nothing changes. PAY hides share and the top area and relabels the
		// time; its bottom area stays only when isGoEvn is set, with submit relabelled for
		// commenting. APPOINT shows share but disabled until a load succeeds. init() later resets
		// the top, bottom and submit visibility by status, overriding these choices.
		if (mMode != null) {
			if (mMode == AppointActionMode.PAY) {
				share.setVisibility(View.GONE);
				tv_apptime.setText(getString(R.string.pay_time));
				if (isGoEvn) {
					submit.setText(getString(R.string.my_gospeak));
				} else {
					appoint_myoppint_detail_bottom.setVisibility(View.GONE);
				}
				appoint_myoppint_detail_top.setVisibility(View.GONE);
			} else {
				share.setVisibility(View.VISIBLE);
				share.setEnabled(false);
			}
		}
	}

	/**
	 * 查找控件并设置点击事件
	 */
	private void findView() {
		tv_ruls = (TextView) findViewById(R.id.tv_ruls);
		// The rules text is fixed here and not taken from the response.
		tv_ruls.setText("*请准时到店消费，使用好食买单时预订定金可直接抵扣消费金额 \n*预订定金不找零，不退款 \n*如未准时到店消费，预订定金可以在30天内作为等值普通现金券使用，但所预订商品和座位信息无效，请和商家协商后使用 \n*如存在商家优惠活动，具体规则请参照商家说明");
		myoppint_detail_godish = (Button) findViewById(R.id.myoppint_detail_godish);// 马上点菜
		share = (ImageView) findViewById(R.id.btn_restrantdetail_evn);
		notice = (TextView) findViewById(R.id.tv_confirmation_name);
		appoint_myoppint_detail_bottom = (LinearLayout) findViewById(R.id.appoint_myoppint_detail_bottom);
		appoint_myoppint_detail_top = (RelativeLayout) findViewById(R.id.appoint_myoppint_detail_top);
		tv_apptime = (TextView) findViewById(R.id.tv_apptime);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		submit = (Button) findViewById(R.id.myoppint_detail_submit);
		myoppint_detail_reding = (Button) findViewById(R.id.myoppint_detail_reding);
		resturant_name = (TextView) findViewById(R.id.tv_myoppint_detail_restrant);// 饭店名字

		resturant_address = (TextView) findViewById(R.id.tv_myoppint_detail_locatname);// 地址
		resturant_tel = (TextView) findViewById(R.id.tv_myoppint_detail_phone);// 饭店电话
		resturant_distance = (TextView) findViewById(R.id.tv_myoppint_detail_locat);// 距离
		house_name = (TextView) findViewById(R.id.tv_myoppint_detail_house);// 桌类型
		book_time = (TextView) findViewById(R.id.tv_myoppint_detail_booktime);// 预订时间
		create_time = (TextView) findViewById(R.id.myoppint_detail_createtime);// 下单时间
		orderPrice = (TextView) findViewById(R.id.tv_myoppint_detail_totalprice);
		price_display = (TextView) findViewById(R.id.tv_myoppint_detail_pricedisplay);
		listview = (ListView) findViewById(R.id.myoppint_detail_listview);
		cust_name = (TextView) findViewById(R.id.myoppint_detail_cust_name);
		cust_tel = (TextView) findViewById(R.id.myoppint_detail_cust_tel);
		orderId = (TextView) findViewById(R.id.myoppint_detail_cust_orderid);
		memo = (TextView) findViewById(R.id.myoppint_detail_cust_memo);
		adapter = new PayDetailAdapterCommon(this);
		listview.setAdapter(adapter);
		// Run once on the still-empty adapter; init() repeats it after data arrives.
		HomeMainActivity.Utility.setListViewHeightBasedOnChildren(listview);
		address_RelativeLayout = (RelativeLayout) findViewById(R.id.appoint_nopay_shopaddress);
		// The rebook action sets order type 2 and opens the appointment screen for the same
		// restaurant; the restaurant id is read from detail at click time, so it follows the
		// latest load.
		myoppint_detail_reding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phone.setOrderType(2);
				Intent intent = new Intent();
				intent.putExtra("restrantId", String.valueOf(detail.getRestaurantId()));
				intent.setClass(MyAppointDetailBaseActivity.this, OperationAppointActivity.class);
				startActivity(intent);
			}
		});
		// Retry button: reloads with the prompt shown.
		btn_wlan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMyOppintDetail(true);
			}
		});
		// With isGoEvn the comment screen gets restaurantId, orderId and payType "1", and any
		// exception is caught and logged; otherwise jumpToPay() builds the pay request.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isGoEvn) {
					try {
						Intent intent = new Intent(MyAppointDetailBaseActivity.this, CommentOpearActivity.class);
						intent.putExtra("restaurantId", detail.getRestaurantId());// 餐厅ID
						intent.putExtra("orderId", detail.getOrderId());// 订单id
						intent.putExtra("payType", "1");
						MyAppointDetailBaseActivity.this.startActivity(intent);

					} catch (Exception e) {
						e.printStackTrace();
						LogUtils.paintD("goEvn error:MyAppointDetailBaseActivity", MyAppointDetailBaseActivity.this);
					}
				} else {
					jumpToPay();
				}

			}
		});
	}

	/**
	 * Fills the views from detail. actionType 0 shows the deposit and hides the dish list, for
	 * example a deposit of 50 gives "50元"; any other value shows the total cash and the list.
	 */
	private void init() {
		lat = detail.getLat();
		lng = detail.getLng();
		if (detail.getActionType() == 0) {// actiontype支付类型0或者1
			price_display.setText(getResources().getString(R.string.appoint_nopay_price));
			orderPrice.setText(detail.getDeposit() + "元");
			submit.setText(getResources().getString(R.string.my_appoint_detail_price_submit));
			listview.setVisibility(View.GONE);// 点过的菜的列表
		} else {
			price_display.setText(getResources().getString(R.string.appoint_nopay_price));
			orderPrice.setText(detail.getTotalCash() + "元");
			submit.setText(getResources().getString(R.string.my_appoint_detail_totalcash_submit));
			listview.setVisibility(View.VISIBLE);// 点过的菜的列表
		}
		adapter.setData_List(list);
		adapter.notifyDataSetChanged();
		HomeMainActivity.Utility.setListViewHeightBasedOnChildren(listview);
		/** 饭店名字 */
		resturant_name.setText(detail.getRestaurantName());
		resturant_distance.setText(detail.getDistance());
		resturant_address.setText(detail.getRestaurantAddr());
		resturant_tel.setText(detail.getTel());// 饭店电话
		// The desk name is appended only when it is neither null nor the placeholder "暂无数据";
		// otherwise only the desk sort name is shown.
		if (detail.getDeskName() != null) {
			if (!detail.getDeskName().equals("暂无数据")) {
				house_name.setText("预约桌台： " + " " + detail.getDeskSortName() + "  " + detail.getDeskName());
			} else {
				house_name.setText("预约桌台： " + " " + detail.getDeskSortName());
			}
		} else {
			house_name.setText("预约桌台： " + " " + detail.getDeskSortName());
		}
		book_time.setText(detail.getBookTime());// 预订时间
		create_time.setText(detail.getCreateTime());// 下单时间

		cust_name.setText(detail.getUserName());// 用户姓名
		cust_tel.setText(detail.getTelephone());// 用户联系电话
		// The same placeholder in the comment is shown as "无备注".
		if (detail.getComment().equals("暂无数据")) {
			memo.setText("无备注");
		} else {
			memo.setText(detail.getComment());
		}
		orderId.setText(detail.getOrderId());
		int orderStatus = detail.getPreordainStatus();
		// All five controlled views are first set to GONE so each case only switches on what it
		// needs; a status outside 0–12 leaves them all hidden and notice unchanged.
		myoppint_detail_godish.setVisibility(View.GONE);// 马上点菜
		appoint_myoppint_detail_bottom.setVisibility(View.GONE);
		myoppint_detail_reding.setVisibility(View.GONE);
		submit.setVisibility(View.GONE);
		appoint_myoppint_detail_top.setVisibility(View.GONE);
		System.out.println(orderStatus + "-------------------------------------------------");
		// For example, statuses 0 and 8 show the rebook button, 1 and 2 show submit, 3 and 9 show
		// the order-dishes button, 10 shows only the top notice, and 4, 6, 7, 11 and 12 hide both
		// areas.
		switch (orderStatus) {
		case 0:// 预约失败
			appoint_myoppint_detail_bottom.setVisibility(View.VISIBLE);
			myoppint_detail_reding.setVisibility(View.VISIBLE);
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			notice.setText("预约失败");
			break;
		case 1:
			notice.setText("预约成功");
			appoint_myoppint_detail_bottom.setVisibility(View.VISIBLE);
			submit.setVisibility(View.VISIBLE);
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			break;
		case 2:
			appoint_myoppint_detail_bottom.setVisibility(View.VISIBLE);
			submit.setVisibility(View.VISIBLE);
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			break;
		case 3:// 预约成功
			myoppint_detail_godish.setVisibility(View.VISIBLE);// 马上点菜
			appoint_myoppint_detail_bottom.setVisibility(View.VISIBLE);
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			notice.setText("预约成功");
			break;
		case 4:
			appoint_myoppint_detail_bottom.setVisibility(View.GONE);
			appoint_myoppint_detail_top.setVisibility(View.GONE);
			break;
		case 5:
			appoint_myoppint_detail_bottom.setVisibility(View.GONE);
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			notice.setText("订单关闭");
			break;
		case 6:
			appoint_myoppint_detail_top.setVisibility(View.GONE);
			appoint_myoppint_detail_bottom.setVisibility(View.GONE);
			break;
		case 7:
			appoint_myoppint_detail_top.setVisibility(View.GONE);
			appoint_myoppint_detail_bottom.setVisibility(View.GONE);
			break;
		case 8:// 订单已经过期
			appoint_myoppint_detail_bottom.setVisibility(View.VISIBLE);
			myoppint_detail_reding.setVisibility(View.VISIBLE);
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			notice.setText("订单已经过期");
			break;
		case 9:// 预约成功
			notice.setText("预约成功");
			myoppint_detail_godish.setVisibility(View.VISIBLE);// 马上点菜
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			appoint_myoppint_detail_bottom.setVisibility(View.VISIBLE);
			break;
		case 10:// 商家拒绝接单
			notice.setText("商家拒绝接单");
			appoint_myoppint_detail_top.setVisibility(View.VISIBLE);
			appoint_myoppint_detail_bottom.setVisibility(View.GONE);
			break;
		case 11:
			appoint_myoppint_detail_top.setVisibility(View.GONE);
			appoint_myoppint_detail_bottom.setVisibility(View.GONE);
			break;
		case 12:
			appoint_myoppint_detail_top.setVisibility(View.GONE);
			appoint_myoppint_detail_bottom.setVisibility(View.GONE);
			break;

		}
	}

	/**
	 * Runs after every successful load; setOnClickListener replaces the previous handlers, so
	 * repeated loads do not stack them.
	 */
	protected void listener() {

		resturant_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		address_RelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// lat and lng are read at click time from the values init() copied; if either is
				// the placeholder, a message goes through sendCommend with code 6 instead of
				// opening the map.
				if (lat.equals("暂无数据") || lng.equals("暂无数据")) {
					sendCommend("该饭店没有上传地址", 6);
				} else {
					Intent intent = new Intent(MyAppointDetailBaseActivity.this, RestaurantMapActivity.class);
					intent.putExtra("LocationOverlay.xkey", lat);
					intent.putExtra("LocationOverlay.ykey", lng);
					intent.putExtra("restaurantName", detail.getRestaurantName());
					startActivity(intent);
				}
			}
		});
		resturant_tel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls the inherited showDialog(String) overload with the trimmed phone text, not
				// the private no-argument sync dialog below.
				MyAppointDetailBaseActivity.this.showDialog(resturant_tel.getText().toString().trim());

			}
		});

	}

	/**
	 * Click target that closes the screen.
	 */
	public void onBack(View v) {
		this.finish();
	}

	/**
	 * Code 1 dismisses the sync dialog, enables share and renders when detail is non-null, or
	 * shows the empty layout when it is null. Codes 2 and 100001 hide the frame with id tv_jiazai
	 * and show the empty layout. Every call then goes on to super.update.
	 */
	@Override
	public void update(Object id) {

		FrameLayout empty = (FrameLayout) findViewById(R.id.tv_jiazai);
		RelativeLayout rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		if (id instanceof Integer) {
			int code = (Integer) id;
			switch (code) {
			case GET_MYOPPINT_DETAIL_SUCCED:
				if (mDialog != null) {
					mDialog.dismiss();
				}
				if (detail != null) {
					share.setEnabled(true);
					rela_layout_empty.setVisibility(View.GONE);
					init();
					listener();
				} else {
					rela_layout_empty.setVisibility(View.VISIBLE);
				}
				empty.setVisibility(View.GONE);
				break;
			case GET_MYOPPINT_DETAIL_FALSE:
				empty.setVisibility(View.GONE);
				rela_layout_empty.setVisibility(View.VISIBLE);
				break;
			case 100001:
				empty.setVisibility(View.GONE);
				rela_layout_empty.setVisibility(View.VISIBLE);
				break;

			}
		}
		super.update(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Undoes what onCreate and Share set up: stops ShareSDK, removes this activity from phone and
	 * unregisters the receiver created in register().
	 */
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK();
		phone.removeActivity(this);
		phone.unCertiFiedBroadCast(this);
		unregisterReceiver(refreshReceiver);
		System.gc();
		super.onDestroy();
	}

	/**
	 * 获取我预约详情
	 * 
	 * @param isShowing
	 *            是否显示提示框
	 */
	protected void getMyOppintDetail(boolean isShowing) {

	}

	/**
	 * The SDK is initialised on every share click and stopped only in onDestroy.
	 */
	public void Share(View view) {
		ShareSDK.initSDK(this);
		showShare();
	}

	/**
	 * The default text is built from the restaurant name as currently shown in its TextView, so it
	 * is empty until init() has run, plus preordainId; the callback then overrides the content per
	 * platform.
	 */
	private void showShare() {
		final OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.launcher, getString(R.string.app_name));

		oks.setText("我刚刚通过  @好食 预定了 " + resturant_name.getText().toString().trim() + "饭店，小伙伴们觉得怎么样~" + "http://api.diningapp.example:80/orderDetail.jsp?preordainId=" + preordainId);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		useAnimation = false;
		// 去掉动画
		oks.show(this);
	}

	// 回调方法，按平台设置分享内容
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		/**
		 * Wechat and WechatMoments get a webpage share with the link-free text and a separate url.
		 * SinaWeibo, QZone, QQ, Renren and ShortMessage get the text with the link appended, and
		 * QZone, QQ and Renren also get a title link. A platform matching none of these keeps the
		 * defaults set on oks.
		 */
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			String text_nourl = "我刚刚通过  @好食 在 " + resturant_name.getText().toString().trim() + "饭店点了如下商品，小伙伴们觉得怎么样~";
			String text = "我刚刚通过  @好食 在 " + resturant_name.getText().toString().trim() + "饭店点了如下商品，小伙伴们觉得怎么样~" + "http://api.diningapp.example:80/outorderDetail.jsp?preordainId=" + preordainId;
			String url = "http://api.diningapp.example:80/outorderDetail.jsp?preordainId=" + preordainId;
			String imgUrl = "http://www.diningsite.example/image/logo48.png";
			String title = "预约信息";
			String titleUrl = "http://api.diningapp.example:80/discount.jsp?preordainId=" + preordainId;
			String site = getString(R.string.app_name);
			String siteUrl = "http://www.diningsite.example/repastmanange/home/home.html";
			String comment = "这个真的很不错！值得推荐哦~";
			if (SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(text);
			}
			if (QZone.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl); // 标题的超链接
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setSite(site);
				paramsToShare.setSiteUrl(siteUrl);
			}
			if (Wechat.NAME.equals(platform.getName())) {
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
				paramsToShare.setTitleUrl(titleUrl); // 标题的超链接
				paramsToShare.setText(text);
				paramsToShare.setImageUrl(imgUrl);
			}
			if (Renren.NAME.equals(platform.getName())) {
				paramsToShare.setTitle(title);
				paramsToShare.setTitleUrl(titleUrl); // 标题的超链接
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
	 * 进入支付页面
	 */
	private void jumpToPay() {
		// Each value is turned into a string with "" +, so a null name or time arrives as "null".
		// comefrom is 2, the order and takeaway fields are empty strings, and preordainId travels
		// as a string.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("PayDetailBaseActivity.mode.key", GoPayBaseActivity.PayDetailEnum.APPOINTDETAIL.name());
		bundle.putString("restaurantId", "" + detail.getRestaurantId());
		bundle.putString("restaurantName", "" + detail.getRestaurantName());
		bundle.putString("payMoneyType", "" + detail.getActionType());
		bundle.putString("time", "" + detail.getBookTime());
		bundle.putInt("comefrom", 2);
		bundle.putString("takeawayPayType", "");
		bundle.putString("orderId", "");
		bundle.putString("preordainId", "" + preordainId);
		bundle.putString("takeawayId", "");
		intent.putExtras(bundle);
		// 跳转到支付页面
		intent.setClass(this, GoPayBusinessActivity.class);
		startActivity(intent);
	}

	/**
	 * Created in register() and unregistered in onDestroy.
	 */
	public RefreshReceiver refreshReceiver;
	public static final String REFRESHACTION = "REFRESH_LIST_ACTION";

	/**
	 * On REFRESHACTION it only hides the top and bottom areas; it does not reload the detail.
	 */
	class RefreshReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (REFRESHACTION.equals(action)) {
				refreshView();
			}
		}
	}

	/**
	 * Called once from onCreate; each call creates and registers a new receiver, and onDestroy
	 * unregisters only the last one.
	 */
	public void register() {
		final IntentFilter refreshFilter = new IntentFilter();
		refreshFilter.addAction(REFRESHACTION);
		refreshReceiver = new RefreshReceiver();
		this.registerReceiver(refreshReceiver, refreshFilter);
	}

	private void refreshView() {
		appoint_myoppint_detail_top.setVisibility(View.GONE);
		appoint_myoppint_detail_bottom.setVisibility(View.GONE);
	}

	/*******************************************
	 * 进入点菜界面
	 ********************************************/

	public void goDish(View v) {
		// The order id is passed as an int only when it is all digits: "12345" gives 12345, while
		// "" or "A1" give 0. An all-digit string beyond int range makes parseInt throw
		// NumberFormatException.
		phone.setOrderType(2);
		Intent intent = new Intent();
		intent.putExtra("restrantId", String.valueOf(detail.getRestaurantId()));
		intent.putExtra("RestaurantName", detail.getRestaurantName());
		intent.putExtra("preordainId", preordainId);
		intent.putExtra("orderId", detail.getOrderId().matches("\\d+") ? Integer.parseInt(detail.getOrderId()) : 0);
		intent.putExtra("isPreordain", true);
		intent.setClass(this, OperationDishlistActivity.class);
		startActivity(intent);
	}

	/**
	 * A Map push reloads only when its preordainId string equals this screen's id, for example
	 * "37" against 37. Any other object reloads with the prompt. The cast is to HashMap, so any
	 * other Map type throws, and that exception, like every other one here, is swallowed by the
	 * return.
	 */
	@Override
	public void pushActivityFlash(Object obj) {
		super.pushActivityFlash(obj);
		try {
			if (obj instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<String, String> pushMap = (HashMap<String, String>) obj;
				if (String.valueOf(preordainId).equals(pushMap.get("preordainId"))) {
					// The sync dialog opens first; the reload's answer, success or failure,
					// dismisses it.
					showDialog();
					getMyOppintDetail(false);
				}
			} else {
				getMyOppintDetail(true);
			}
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Created on first use and reused after that; both update methods dismiss it.
	 */
	private OrderSplashDialog mDialog = null;

	/**
	 * The dialog is built once and cannot be cancelled by touching outside it.
	 */
	private void showDialog() {
		if (mDialog == null) {
			mDialog = new OrderSplashDialog(this, R.style.transparentFrameWindowStyle, "订单同步中");
			mDialog.show();
			mDialog.setCanceledOnTouchOutside(false);
		} else {
			mDialog.show();
		}
	}

	/**
	 * super.update runs first. 23221 and 100001 dismiss the dialog and show the empty layout.
	 * 23322 stores the response: list is read from the raw detail before it passes through
	 * ObjectUtils.isEmpty, and when detail is null, list keeps its previous contents.
	 */
	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		FrameLayout empty = (FrameLayout) findViewById(R.id.tv_jiazai);
		RelativeLayout rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		switch (requestState) {
		case 23221:
			if (mDialog != null) {
				mDialog.dismiss();
			}
			empty.setVisibility(View.GONE);
			rela_layout_empty.setVisibility(View.VISIBLE);
			break;
		case 23322:
			// A bean of any other type throws ClassCastException here.
			MyOppintDetailResponse response = (MyOppintDetailResponse) bean;
			detail = response.getPreordainDetail();
			if (detail != null) {
				list = detail.getDishesList();
			}
			if (detail != null) {
				detail = (OppintDetail) ObjectUtils.isEmpty(detail, OppintDetail.class);
			}
			if (mDialog != null) {
				mDialog.dismiss();
			}
			if (detail != null) {
				share.setEnabled(true);
				rela_layout_empty.setVisibility(View.GONE);
				init();
				listener();
			} else {
				rela_layout_empty.setVisibility(View.VISIBLE);
			}
			empty.setVisibility(View.GONE);
			break;
		case 100001:
			if (mDialog != null) {
				mDialog.dismiss();
			}
			empty.setVisibility(View.GONE);
			rela_layout_empty.setVisibility(View.VISIBLE);
			break;
		}
	}

}
