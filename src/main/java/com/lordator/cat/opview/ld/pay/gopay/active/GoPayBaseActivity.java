/*
 * Drives a payment screen. onCreate reads the mode, ids and flags from the launching Intent, binds
 * the views, and leaves the submit button disabled until update receives the pay-info response
 * (state 22126), which fills payId and the amounts. Submitting either sends a tip request first
 * through payTip, whose success state 1232 continues into payDing, or goes straight to payDing,
 * which dispatches on payType to the scene hook, payAppoint or GetPrepayId. WeChat outcomes arrive
 * as broadcasts on WxPayResultReceiver, which passes result codes to sendCommend, and update
 * routes each mode to its follow-up screen. A per-order flag in shared preferences, keyed by the
 * order, preordain or takeaway id that comefrom selects, decides whether the tip rows are shown.
 */
package com.lordator.cat.opview.ld.pay.gopay.active;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainSuccessed;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.pay.gopay.entity.GetPayInfoGlobalResponse;
import com.lordator.cat.tools.activity.PayBaseActivity;
import com.lordator.cat.tools.ldtools.ObjectAnalyzer;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/*
 * 新的支付界面
 */
public class GoPayBaseActivity extends PayBaseActivity {
	/**
	 * getIntents passes this extra's value to PayDetailEnum.valueOf, so any non-empty text that is
	 * not a constant name throws IllegalArgumentException.
	 */
	public static final String MODE_KEY = "PayDetailBaseActivity.mode.key";
	private TextView tv_invoicecompany;
	private  IWXAPI api;
	/** 广播接收器 **/
	private WxPayResultReceiver receiver;
	/**
	 * Set in initView from the WeChat client's reported API level; setView reads it to choose the
	 * WeChat label text.
	 */
	private boolean isPaySupported = false;
	private TextView total_pay;
	/**
	 * Read from the extras; when true the scene-payment row is shown and its radio gets a
	 * listener.
	 */
	private boolean isGetResturant = false;

	protected String restaurantId;
	protected String payMoneyType;
	protected String time;
	protected String preordainId;
	protected String takeawayId;
	private TextView tv_orderMoneyLabel;
	private EditText edt_name,edt_money;
	/**
	 * Loaded by getisPayTiprecord at the end of onCreate, where an id never saved reads as true;
	 * it chooses the submit path and, in ORDERDETAIL, whether the tip rows are visible.
	 */
	private boolean isTip  = false;
	/**
	 * Only an isPayTip extra equal to 1 sets this; a missing or other value clears it.
	 */
	private boolean isCanPayTip = false;//判断商家是否支持付小费的
	private CheckBox cb_addmoney;
	protected float waitPayMoney;
	protected float totalMoney, haspayMoney;
	private TextView tv_orderMoney;
	private TextView tv_waitPayMoney;
	private TextView tv_weixinpay;
	private TextView tv_paidMoney;
	private String pushText;
	protected final static int PUSH_SUCCED = 1;
	protected final static int PUSH_FALSE = 2;
	/**
	 * Both formats are loaded in initView, so setView must run after initView or String.format
	 * receives a null format.
	 */
	String formatweixin;
	String format;
	private CheckBox ck_invoice;
	protected EditText invoice;
	
	List<Dishlists>dishlist;//餐点
	protected String thirdPaySort;
	
	/**
	 * Stays 0 when the extra is missing; then setPay adds no subject or body prefix, and the
	 * tip-record helpers neither read nor write preferences.
	 */
	private int comefrom;//餐点来源   1：席上下单  ，2：预约，3：外卖申请
	protected String userId;
	private RadioButton scenepay;
	private Button submit;
	private RelativeLayout rel_scene;
	private TextView scenetip;
	private RelativeLayout rela_choose;
	private RelativeLayout rela_money;
	private RadioButton weixinpay;
	private RelativeLayout rela_name;
	private View view_relaone;
	private View view_relatwo;
	private RadioButton alipay;

	/**
	 * 支付详情界面模式
	 */
	public enum PayDetailEnum {
		/**
		 * Chosen by the caller; initView uses it for the money label and tip rows, and update uses
		 * it to pick the navigation after payment.
		 */
		APPOINTFROMORDER, APPOINTDISH, OUTORDERCONFIRM, APPOINT, ORDERDETAIL, OUTORDER, NOPAY, APPOINTDETAIL,APPOINTLIST,OUTORDERLIST
	}

	protected PayDetailEnum mMode;

	/**
	 * getIntents must run before initView, which reads mMode, preordainId, restaurantName and the
	 * tip flags. isTip is loaded last, so the tip-row visibility is decided again in update when
	 * the pay info arrives.
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.pay_detail);
		receiver = new WxPayResultReceiver();
		api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
		getIntents();
		initView();
		onPBCreate(arg0);
		setView();
		isTip = getisPayTiprecord();
	}
	/**
	 * Empty hook for subclasses; it runs after the views are bound and before the amounts are
	 * rendered.
	 */
	protected void onPBCreate(Bundle bundle) {
		
	}
	/**
	 * Called once from onCreate and again after the 22126 response. total_pay is built by
	 * concatenation, so a payMoney of 30f shows "共30.0元".
	 */
	private void setView() {
		tv_orderMoney.setText(String.format(format, "" + totalMoney));
		tv_waitPayMoney.setText(String.format(format, "" + payMoney));
		total_pay.setText("共"+String.valueOf(payMoney)+"元");
		tv_paidMoney.setText(String.format(format, "" + haspayMoney));
		if (isPaySupported) {
			tv_weixinpay.setText(getString(R.string.weixinpaynoloading));
		}else {
			tv_weixinpay.setText(String.format(formatweixin,
					getString(R.string.nosupportweixinpay)));
		}
	}

	private void initView() {
		 tv_orderMoneyLabel = (TextView) findViewById(R.id.tv_orderMoneylabel);
		// && binds tighter than ||, so NOPAY gets the prepayment label only when preordainId is
		// non-blank, while the five appoint modes always get it; NOPAY with "  " shows the
		// order-money label.
		if (mMode == PayDetailEnum.NOPAY&&preordainId.trim().length()>0||mMode == PayDetailEnum.APPOINTFROMORDER||mMode == PayDetailEnum.APPOINT||mMode == PayDetailEnum.APPOINTDETAIL||mMode == PayDetailEnum.APPOINTDISH||mMode == PayDetailEnum.APPOINTLIST) {
			tv_orderMoneyLabel.setText(getString(R.string.paydetail_premoney));
		}else {
			tv_orderMoneyLabel.setText(getString(R.string.paydetail_ordermoney));	
		}
			
			edt_money = (EditText) findViewById(R.id.edt_money);
		edt_name = (EditText) findViewById(R.id.edt_name);
		view_relaone = findViewById(R.id.view_relone);
		view_relatwo = findViewById(R.id.view_reltwo);
		rela_money = (RelativeLayout) findViewById(R.id.rela_money);
		rela_choose = (RelativeLayout) findViewById(R.id.rela_choose);
		rela_name = (RelativeLayout) findViewById(R.id.rela_name);
		// The tip rows show only in ORDERDETAIL with isTip true; every other case hides all five
		// views.
		if (mMode == PayDetailEnum.ORDERDETAIL) {
			if (isTip) {
				view_relaone.setVisibility(View.VISIBLE);
				view_relatwo.setVisibility(View.VISIBLE);
				rela_money.setVisibility(View.VISIBLE);
				rela_choose.setVisibility(View.VISIBLE);
				rela_name.setVisibility(View.VISIBLE);	
			}else {
				view_relaone.setVisibility(View.GONE);
				view_relatwo.setVisibility(View.GONE);
				rela_money.setVisibility(View.GONE);
				rela_choose.setVisibility(View.GONE);
				rela_name.setVisibility(View.GONE);
			}
		}else {
			view_relaone.setVisibility(View.GONE);
			view_relatwo.setVisibility(View.GONE);
			rela_money.setVisibility(View.GONE);
			rela_choose.setVisibility(View.GONE);
			rela_name.setVisibility(View.GONE);
		}
		
			
		format = getString(R.string.pay_price);
		formatweixin = getString(R.string.weixinpay);
		tv_weixinpay = (TextView) findViewById(R.id.tv_weixinpay);
		tv_orderMoney = (TextView) findViewById(R.id.tv_paydetail_ordermoney);
		tv_waitPayMoney = (TextView) findViewById(R.id.tv_paydetail_waitmoney);
		tv_paidMoney = (TextView) findViewById(R.id.tv_paydetail_paiedmoney);
		tv_invoicecompany = (TextView) findViewById(R.id.tv_invoicecompany);
		total_pay = (TextView) findViewById(R.id.total_pay);
		tv_invoicecompany.setText("本发票由"+restaurantName+"提供");
		alipay = (RadioButton) findViewById(R.id.rb_paydetail_ali);
		rel_scene = (RelativeLayout) findViewById(R.id.rel_scene);
		scenetip = (TextView) findViewById(R.id.tv_scenetip);
		// The three payment radios are kept exclusive by these listeners: each checked radio sets
		// payType (1 here, 2 for WeChat, 3 for scene) and unchecks the other two.
		alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				checkAli(isChecked);
			}
		});
		weixinpay = (RadioButton) findViewById(R.id.rb_paydetail_weixin);
		weixinpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				checkWeixin(isChecked);
			}
		});
		if (isGetResturant) {
			rel_scene.setVisibility(View.VISIBLE);
			scenetip.setVisibility(View.VISIBLE);
			scenepay = (RadioButton) findViewById(R.id.rb_paydetail_scene);
			scenepay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					checkScene(isChecked);
				}
			});			
		}else {
			// scenepay is bound even when hidden, because checkAli and checkWeixin call setChecked
			// on it.
			scenepay = (RadioButton) findViewById(R.id.rb_paydetail_scene);
			rel_scene.setVisibility(View.GONE);
			scenetip.setVisibility(View.GONE);
		}
		submit = (Button) findViewById(R.id.btn_paydetail_nextstep);
		// With isTip true, a checked tip box needs both fields filled before payTip, and an
		// unchecked box goes straight to payDing; with isTip false, payTip runs without that
		// check.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isTip) {
				if (cb_addmoney.isChecked()) {
					if (getCheckIsTrue()) {
						payTip();
			}	
				}else {
					payDing();	
				}
				}else {
					payTip();
				}
			
			}
		});
		// Stays disabled until the 22126 response supplies payId and the amount due.
		submit.setEnabled(false);
		invoice = (EditText) findViewById(R.id.et_invoice);
		ck_invoice = (CheckBox) findViewById(R.id.cb_paydetail_invoice);
		// Checking the invoice box shows a message and unchecks it at once, so it never stays
		// checked.
		ck_invoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					sendCommend("该餐厅目前不支持在线开发票",6);
					ck_invoice.setChecked(false);
				}
			}
		});
		// 微信客户端支持支付的最低 API 版本
		isPaySupported = api.getWXAppSupportAPI() >= 570425345;	
		cb_addmoney = (CheckBox) findViewById(R.id.cb_addmoney);
		// Without tip support any check is reverted and both fields become unclickable; otherwise
		// the fields follow the box's state.
		cb_addmoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!isCanPayTip) {
					if (isChecked) sendCommend("该餐厅目前不支持付小费",6);
					cb_addmoney.setChecked(false);
					edt_name.setClickable(false);
					edt_money.setClickable(false);
				}else {
					cb_addmoney.setChecked(isChecked);
					edt_name.setClickable(isChecked);
					edt_money.setClickable(isChecked);
				}
			}
		});
		// Sets the unclickable state before the user first touches the tip box.
		if (!isCanPayTip) {
			edt_name.setClickable(false);
			edt_money.setClickable(false);
		}
	}
	/** 判断填写对没 */
	private Boolean getCheckIsTrue() {
		if (TextUtils.isEmpty(edt_money.getText())) {
			 showToast("请填写具体金额");
			 return false;
		}
		if (TextUtils.isEmpty(edt_name.getText())) {
			 showToast("请填写服务员姓名");
			 return false;
		}
		return true;
	}
	/*
	 * 接收传递过来的数据
	 */
	private void getIntents() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (intent != null && bundle != null) {
			String value = bundle.getString(MODE_KEY);
			if (!TextUtils.isEmpty(value)) {
				mMode = PayDetailEnum.valueOf(value);
				restaurantId = bundle.getString("restaurantId");
				restaurantName = bundle.getString("restaurantName");
				payMoneyType = bundle.getString("payMoneyType");
				thirdPaySort = bundle.getString("thirdPaySort");
				time = bundle.getString("time");
				orderId = bundle.getString("orderId");
				preordainId = bundle.getString("preordainId");
				takeawayId = bundle.getString("takeawayId");
				comefrom = bundle.getInt("comefrom",0);
				dishlist = (List<Dishlists>) bundle.getSerializable("dishlist");
				isGetResturant = bundle.getBoolean("isGetResturant",false);
				if (bundle.getInt("isPayTip",0)==1) {
					isCanPayTip = true;
				}else {
					isCanPayTip = false;
				}
			}
		}
	}
	/*
	 * 预约来源于订单的，跳到订单详情
	 */
	private void appointfromorder() {
		try {
			phone.exit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(this, OderdetailActivity.class);
		intent.putExtra("orderId", String.valueOf(orderId));
		intent.putExtra("preordainId", preordainId);

		startActivity(intent);
		finish();
	}

	/**
	 * Sends REFRESH_LIST_ACTION with no extras; update calls it after success (16002) and after
	 * failure or cancel (16887, 16999).
	 */
	private void refreshNopay() {
		Intent intent = new Intent();
		intent.setAction("REFRESH_LIST_ACTION");
		sendBroadcast(intent);
	}

	/**
	 * 支付定
	 */
	@Override
	protected void payDing() {
		super.payDing();		
		if (payType==3) {
			scenePay();
		}else {
		payStatus = 0;
		if (payType == 1) {
			setPay();
		} else {
			setPay();
		}

		// money comes from the last 22126 response, and payTip never changes it. With money 0 in
		// OUTORDER, the user is told to wait for the seller and the outorder refresh flag is set.
		if (money == 0) {
			needPay = false;
			payStatus = 1;
			if (mMode == PayDetailEnum.OUTORDER) {
				sendCommend("提交订单成功,请等待卖家接单",6);
				outorderNeedRefresh = true;
			}
			returnPayInfo();
		} else {
			needPay = true;
			if (payType == 1) {
				payAppoint();
				Log.d("test", "支付宝支付");
			} else if (payType == 2) {// 微信支付
				GetPrepayId();
				Log.d("test", "微信支付");
			}
		}
	  }
	}
	/**
	 * Empty hook for subclasses, reached when payType is 3.
	 */
	protected void scenePay() {
		
	}
	private void weixinPay() {
		
	}
	
	
	/**
	 * comefrom picks the subject suffix and body label. For comefrom 3 with time "12:00", the
	 * subject is restaurantName + "外卖" and the body is "外卖时间：12:00". The price uses payMoney, so a
	 * tip added by payTip is included.
	 */
	private void setPay() {
		String str = "";
		String time = "";
		switch (comefrom) {
		
		case 1:
		str = "订单";
		 time = "点餐时间:";
			break;
		case 2:
		str = "订单";
		time = "预定时间:";
			break;
		case 3:
		str = "外卖";
		time = "外卖时间：";
			break;

		default:
			break;
		}
		
		pay.setSubject(restaurantName + str);
		pay.setBody( time + this.time);
		pay.setPrice(String.valueOf(payMoney));
		pay.setOrderId(String.valueOf(payId));
	}

	
	/**
	 * 是否单选微信
	 */
	private void checkWeixin(boolean ischecked) {
		if (ischecked) {
			payType = 2;
			scenepay.setChecked(false);
			alipay.setChecked(false);
		}
	}
	/**
	 * 是否单选支付宝
	 */
	private void checkAli(boolean ischecked) {
		if (ischecked) {
			payType = 1;
			scenepay.setChecked(false);
			weixinpay.setChecked(false);
		}
	}
	/**
	 * 是否单选
	 */
	private void checkScene(boolean ischecked) {
		if (ischecked) {
			payType = 3;
			alipay.setChecked(false);
			weixinpay.setChecked(false);
		}
	}

	/**
	 * 提交外卖确认订单成功
	 */
	protected void pay_Succed() {
		Intent intent = new Intent(this, NoPayOpearActivity.class);
		try {
			intent.putExtra("NoPayBaseActivity.mode.key",
					NoPayBaseActivity.OutOrderMode.DETAIL.name());
			intent.putExtra("takeawayId", Integer.parseInt(takeawayId));
			intent.putExtra("restaurantId", Integer.parseInt(restaurantId));
			intent.putExtra("from", "pay_online");
		} catch (Exception e) {
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		try {
			phone.exit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	/*
	 * 成功了清理点餐界面的缓存
	 */
	protected void clearOrderLog() {
		Context context = getApplicationContext();
		SharedConfig mShared = new SharedConfig(context);
		SharedPreferences shared = mShared.GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		int type = 1;
		String time = String.valueOf(type) + String.valueOf(restaurantId)+ String.valueOf(phone.getUsers().getUserId());
		String dishcount = "dishcount" + time;
		String dishtaste = "dishtaste" + time;
		String dishdiet = "dishdiet" + time;
		String dishprace = "dishprace" + time;
		String dishpackage = "dishpackage" + time;
		String total = "total" + time;
		String id = "id" + time;
		editor.putString(dishcount, "");
		editor.putString(dishdiet, "");
		editor.putString(dishpackage, "");
		editor.putString(dishprace, "");
		editor.putString(dishtaste, "");
		editor.putString(total, "");
		editor.putString("order" + id, "");
		editor.commit();
	}

	/*
	 * 跳转到预约成功界面
	 */
	private void appointpay_SuccedBase() {
		try {
			phone.exit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(this, PreordainSuccessed.class);
		intent.putExtra("restrantId", restaurantId);
		intent.putExtra("restaurant", getIntent().getSerializableExtra("restaurant"));
		intent.putExtra("preordainId", preordainId);
		intent.putExtra("preordainTime", time);
		intent.putExtra("isorder", getIntent().getBooleanExtra("isorder",false));
		intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
		startActivity(intent);
		finish();
	}
	/*
	 * 判断是否来源于点餐的预约订单，是的话跳到订单详情
	 */
	protected void appointpay_Succed() {
		if (dishlist!=null) {
			if (dishlist.size()>0) {
				clearOrderLog();
				try {
					phone.exit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(this, OderdetailActivity.class);
				intent.putExtra("orderId", String.valueOf(orderId));
				intent.putExtra("preordainId", preordainId);
				startActivity(intent);
				finish();
			}else {
				appointpay_SuccedBase();
			}
		}else {
			appointpay_SuccedBase();	
		}	
	}


	/**
	 * Switches the static group back to the home tab, then starts NewTabActivity and closes this
	 * screen.
	 */
	public void onBack(View v) {
		NewTabActivity.group.returnHomeTab();
		startActivity(new Intent(this, NewTabActivity.class));
		finish();

	}

	

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this);
	}

	/**
	 * Created in onCreate and unregistered in onDestroy. The constructor registers this receiver
	 * once per action; unregisterReceiver removes all of its registrations.
	 */
	class WxPayResultReceiver extends BroadcastReceiver {
		public WxPayResultReceiver() {
			super();
			IntentFilter succedMessageFilter = new IntentFilter();
			succedMessageFilter.addAction(WXPAY_SUCCED);
			registerReceiver(this, succedMessageFilter);
			IntentFilter falseMessageFilter = new IntentFilter();
			falseMessageFilter.addAction(WXPAY_FALSE);
			registerReceiver(this, falseMessageFilter);
			IntentFilter cancelMessageFilter = new IntentFilter();
			cancelMessageFilter.addAction(WXPAY_CANCEL);
			registerReceiver(this, cancelMessageFilter);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (WXPAY_SUCCED.equals(action)) {
				sendCommend(null, 13 ,16888);
			}else if (WXPAY_FALSE.equals(action)) {
				sendCommend(null, 13 ,16887);
			}else {
				sendCommend(null, 13 ,16999);
			}
			
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	/** 微信支付到服务器查询结果 广播标志 **/
	public static final String WXPAY_SUCCED = "WXPAYSUCCED";
	public static final String WXPAY_FALSE = "WXPAYFALSE";
	/**
	 * The amount due from the pay-info response; 0 lets payDing finish without a third-party
	 * payment.
	 */
	private float money = 0;
	/** 主动取消 **/
	public static final String WXPAY_CANCEL = "WXPAYCANCEL";
	
	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		case 34236:
			payStatus = 0;
			break;
		case 1234://支付小费失败
			showToast("支付小费失败，请重新支付...");
			break;
		case 16002:
			
			Log.d("test", "case PAYSUCCED:");
			refreshNopay();
			savePayTiprecord(true);
			// OUTORDERCONFIRM and APPOINT leave through their own success screens; every other
			// mode falls through to the general branch, which ends with finish.
			if (mMode == PayDetailEnum.OUTORDERCONFIRM) {
				outorderNeedRefresh = true;
				pay_Succed();
				Log.d("test", "pay_Succed();");
			} else if (mMode == PayDetailEnum.APPOINT) {//预约详情
				sendCommend("预约成功,请等待商家受理",6);
				appointpay_Succed();
			}
			else{
			// The generic success message appears only when no third-party payment was needed and
			// the scene option was not used.
			if (payType!=3&&!needPay) {
				sendCommend("111操作成功", 11);
			}
			// ORDERDETAIL leaves through appointfromorder, which finishes the activity, so the
			// break skips the finish below.
			if (mMode == PayDetailEnum.ORDERDETAIL) {//订单详情
				orderNeedRefresh = true;
				phone.doTaskPush(true);
				appointfromorder();
				break;
			} else if (mMode == PayDetailEnum.APPOINTDETAIL) {
				appointNeedRefresh = true;
			}
			if (mMode == PayDetailEnum.APPOINTLIST) {
				appointNeedRefresh = true;
			}
			if (mMode == PayDetailEnum.OUTORDERLIST) {
				outorderNeedRefresh = true;
				try {
					phone.exit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (mMode == PayDetailEnum.OUTORDER) {
				try {
					phone.exit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			finish();
		  }
			break;
		// Reached with the code the receiver sends on WXPAY_SUCCED. APPOINTFROMORDER also clears
		// the cart cache and opens order detail.
		case 16888://微信支付服务器查询第三方支付成功
			payStatus = 1;
			if (mMode == PayDetailEnum.OUTORDERCONFIRM) {
				sendCommend("提交订单成功,请等待卖家接单",6);
				outorderNeedRefresh = true;
			}
			if (mMode == PayDetailEnum.ORDERDETAIL) {
				clearOrderLog();
			}
			if (mMode == PayDetailEnum.APPOINTFROMORDER) {
				sendCommend("预约申请已提交,请等待商家受理",6);
				clearOrderLog();
				appointfromorder();
			}
			returnPayInfo();
			getPayMessage(false);
			break;
		case 16887:
		case 16999:
			refreshNopay();
			payStatus = 0;
			returnPayInfo();
			break;
		case 22126:
			// Example: money 30, total 50 and paid 20 render as 50, 30 and 20. The rows made
			// visible here are then set again by the mode and isTip block below.
			GetPayInfoGlobalResponse respone = (GetPayInfoGlobalResponse) bean;
			payId = respone.getPayRecordVo().getPayId();
			rela_money.setVisibility(View.VISIBLE);
			rela_choose.setVisibility(View.VISIBLE);
			rela_name.setVisibility(View.VISIBLE);
			money = respone.getPayRecordVo().getMoney();
			payMoney = money;
			Log.d("test", "money = " +money);
			totalMoney = respone.getTotalCash();
			haspayMoney = respone.getHasPayCash();
			setView();
			submit.setEnabled(true);
			if (mMode == PayDetailEnum.ORDERDETAIL) {//订单详情
				if (isTip) {
					view_relaone.setVisibility(View.VISIBLE);
					view_relatwo.setVisibility(View.VISIBLE);
					rela_money.setVisibility(View.VISIBLE);
					rela_choose.setVisibility(View.VISIBLE);
					rela_name.setVisibility(View.VISIBLE);
				}else {
					view_relaone.setVisibility(View.GONE);
					view_relatwo.setVisibility(View.GONE);
					rela_money.setVisibility(View.GONE);
					rela_choose.setVisibility(View.GONE);
					rela_name.setVisibility(View.GONE);
				}
			}else {
				view_relaone.setVisibility(View.GONE);
				view_relatwo.setVisibility(View.GONE);
				rela_money.setVisibility(View.GONE);
				rela_choose.setVisibility(View.GONE);
				rela_name.setVisibility(View.GONE);
			}
			
			break;
		// Records false for this order id so later visits hide the tip rows, then pays the order;
		// payMoney already includes the tip.
		case 1232://小费支付成功，继续支付订单
			savePayTiprecord(false);
			payDing();
			break;
		case 2133:// 呼叫服务员成功
			String message = "亲，您的呼叫成功送达给服务员，请耐心等待...";
			sendCommend(message, 6);
			
			break;
		case 2144: // 呼叫服务员失败
			String message2 = "呼叫服务员失败了,请重试...";
			sendCommend(message2, 6);
			break;
		default:
			break;
		}
	}
/**
 * 发起小费支付
 */
	private void payTip() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("payId", new StringBuilder(payId + "").toString());
		if (edt_money.getText().toString().trim().equals("")) {
			params.add("tipFee", "0");
		}else {
			params.add("tipFee", edt_money.getText().toString().trim());
		}
		try {
			String tipText = edt_money.getText().toString().trim();
			payMoney = money + Float.valueOf(tipText.equals("") ? "0" : tipText);	
		} catch (Exception e) {
			showToast("请填写正确的小费数");
			return;
		}
		
		if (edt_name.getText().toString().trim().equals("")) {
			params.add("waiter","");
			if (!edt_money.getText().toString().trim().equals("")) {
				showToast("请填写服务员姓名");
				return;
			}
		}else {
			params.add("waiter", edt_name.getText().toString().trim());
		}
		doTask(RequestFactory.PAYTIP, params, false);
	}
	
	/**
	 * The key is the id string itself, chosen by comefrom; for any other comefrom nothing is
	 * written, though commit still runs.
	 */
	private void savePayTiprecord(boolean isTip) {
		Context context = getApplicationContext();
		SharedConfig mShared = new SharedConfig(context);
		SharedPreferences shared = mShared.GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		switch (comefrom) {
		
		case 1:
			editor.putBoolean(orderId, isTip);
			break;
		case 2:
			editor.putBoolean(preordainId, isTip);
			break;
		case 3:
			editor.putBoolean(takeawayId, isTip);
			break;

		default:
			break;
		}
		editor.commit();
	}
	/**
	 * An id never saved reads as true, so the tip rows show on first visit; a comefrom outside 1
	 * to 3 returns false.
	 */
	private Boolean getisPayTiprecord() {
		Boolean isTip = false;
		Context context = getApplicationContext();
		SharedConfig mShared = new SharedConfig(context);
		SharedPreferences shared = mShared.GetConfig();
		switch (comefrom) {
		
		case 1:
			isTip = shared.getBoolean(orderId, true);
			
			break;
		case 2:
			isTip = shared.getBoolean(preordainId, true);
			break;
		case 3:
			isTip = shared.getBoolean(takeawayId, true);
			break;

		default:
			break;
		}
		return isTip;
	}
}
