/*
 * Shows the detail of one takeaway order and the actions allowed for its status. onCreate reads
 * the mode and order from the launching Intent and binds the views. It then either draws an order
 * that came with the Intent, or shows the loading pane and calls getInfomation. Results come back
 * through update, keyed by request code; code 2350 stores the order, and initView redraws its
 * fields, dish list and status-specific buttons and hints. Fetching, confirming receipt and
 * payment lookup are protected hooks with empty bodies here, and toHome decides whether leaving
 * also opens the home tab screen.
 */
package com.lordator.cat.opview.ld.order.orderdetails.takeaway.active;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.lordator.android.view.pulltorefresh.MyScrollView;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.Mode;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshScrollView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.noeval.active.adapter.PayDetailAdapter;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.view.TakeoutStateView;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.view.TakeoutStateView.TakeoutStateMode;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.entity.MyOutOrderDetailResponse;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.pay.paydetails.entity.RefundApllyResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.Utility;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Base screen whose empty protected methods (onNBCreate, getInfomation, getOutorder,
 * returnPayInfo) are called from onCreate, the refresh and retry listeners, the confirm dialog and
 * update, so a subclass fills in the network side without touching the view logic.
 */
public class NoPayBaseActivity extends BaseActivity {

	private TextView resturant, tel, date;
	private TextView totalPrice, givePrice, cust_name, cust_tel, orderid,
			cust_address, cust_paymethod, cust_getdate, memo;

	// from 代表是从哪里进入的
	private String from;
	// 代表是否返回主界面
	private int toHome = 0;

	/**
	 * Intent extra key whose value must be the exact name of an OutOrderMode constant; initIntent
	 * passes it to valueOf, so any other non-empty text throws IllegalArgumentException during
	 * onCreate.
	 */
	public static final String MODE_KEY = "NoPayBaseActivity.mode.key";
	/**
	 * Stays null when the extra is missing, in which case initMode changes nothing and the layout
	 * defaults stay.
	 */
	private OutOrderMode mMode;

	private ListView menu_lv;
	private PayDetailAdapter adapter;

	private RelativeLayout nopay_top;

	// 跳转过来的传递参数
	protected int restaurantId, orderId, userId, takeawayId;

	/**
	 * Current order, set from the Intent or from request code 2350; the click handlers and
	 * jumpToPay read it without a null check.
	 */
	protected MyOutOrderDetailResponse get_response;
	protected RefundApllyResponse get_refund_apllyresponse;

	/**
	 * Request code for onActivityResult; only a RESULT_OK return under this code triggers a
	 * reload.
	 */
	protected static final int CalCleOrder = 1;

	public static final int GET_MYOUTORDERDETAIL_SUCCED = 1;
	public static final int GET_MYOUTORDERDETAIL_FALSE = 2;

	public static final int GETPAY_SUCCED = 8;

	public static final int GETPAY_FALSE = 7;
	private TextView title;
	public static final String Tag = "NoPayBaseActivity";
	private TakeoutStateView lil_state;
	private ImageView share;
	private Button btn_goevn;
	private Button btn_wlan;
	private Button btn_outorder_reding;
	private LinearLayout invisible_layout;

	private Button cancel, submit, submit_getoutorder;

	private TextView tv_nopay_tuicontent, tv_nopay_tuicontent2;
	private FrameLayout fl_nopay_yuan;
	private TextView tv_nopay_yuan;

	private PullToRefreshScrollView resview;

	// 是否显示 默认不显示
	private boolean isVisible = false;

	/**
	 * All three modes set the same title; DETAIL also hides and disables share, NOPAY hides share,
	 * and PAY additionally hides the bottom button bar and the top block.
	 */
	public enum OutOrderMode {
		DETAIL, NOPAY, PAY
	}

	/**
	 * The three panes switched by showLoading, showError and showContent; after each of those
	 * calls exactly one of them is visible.
	 */
	private View content, empty, error;

	/**
	 * Copied from the order in initView and forwarded to the payment screen by jumpToPay, so it is
	 * 0 until an order has been drawn.
	 */
	private int isPayTip = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_nopay);

		// Registration with the application object; onDestroy undoes both calls, so the two sites
		// must stay paired.
		phone.addActivity(this);
		phone.certiFiedBroadCast(this);

		// Order matters: initIntent fills mMode and get_response, findView binds the fields that
		// initMode and initViews use, and onNBCreate runs once views exist but before the mode is
		// applied.
		initIntent();
		findView();
		onNBCreate(savedInstanceState);
		initMode();

		// With no order in the Intent, the loading pane stays up until update receives code 2350;
		// otherwise the passed order is drawn at once and no fetch is made here.
		if (get_response == null) {
			isVisible = true;
			getInfomation(false);
			showLoading();
		} else {
			isVisible = false;
			initViews();
			showContent();
		}

	}

	/**
	 * Draws an order handed over in the Intent. The closing status check runs after initMode, so
	 * for statuses 3, 6 and 8 it re-shows the bottom bar and the confirm-receipt button even in
	 * PAY mode, where initMode hid the bar.
	 */
	private void initViews() {
		// Local lookup of the same view held by the empty field; it is hidden here and showContent
		// hides it again right after.
		FrameLayout empty = (FrameLayout) findViewById(R.id.tv_jiazai);
		RelativeLayout rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);

		if (null != get_response) {
			share.setEnabled(true);
			rela_layout_empty.setVisibility(View.GONE);
			initView();
		} else {
			rela_layout_empty.setVisibility(View.VISIBLE);
		}

		empty.setVisibility(View.GONE);

		if (get_response.getTakeawayStatus() == 3
				|| get_response.getTakeawayStatus() == 6
				|| get_response.getTakeawayStatus() == 8) {
			invisible_layout.setVisibility(View.VISIBLE);
			submit_getoutorder.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化intent
	 */
	private void initIntent() {
		Intent intent = getIntent();
		if (null != intent) {
			from = intent.getStringExtra("from");
			Log.d("test", "from = " + from);
			// Only the values save_order and pay_online set toHome to 1; any other value, or none,
			// leaves it 0 so leaving just finishes.
			if (!TextUtils.isEmpty(from)) {
				if (from.equals("save_order")) {
					// 生成订单页面
					toHome = 1;
					Log.d("test", "intent来自生成订单界面");
				} else if (from.equals("pay_online")) {
					toHome = 1;
					Log.d("test", "intent来自在线支付成功界面");
				}
			}

			String value = intent.getStringExtra(MODE_KEY);
			if (!TextUtils.isEmpty(value)) {
				// valueOf is case-sensitive, so the extra must match DETAIL, NOPAY or PAY exactly.
				mMode = OutOrderMode.valueOf(value);
			}

			// Missing extras default to 0; the share texts build their order URL from these
			// fields, not from get_response.
			restaurantId = intent.getIntExtra("restaurantId", 0);
			takeawayId = intent.getIntExtra("takeawayId", 0);
			orderId = intent.getIntExtra("orderId", 0);
			// Null when the extra is absent, which sends onCreate down the fetch path.
			get_response = (MyOutOrderDetailResponse) intent
					.getSerializableExtra("get_response");
		}
	}

	/**
	 * Hook with an empty body, called after findView and before initMode.
	 */
	protected void onNBCreate(Bundle savedInstanceState) {

	}

	/**
	 * Mode changes run after findView, since they touch title, share, invisible_layout and
	 * nopay_top.
	 */
	private void initMode() {
		if (mMode == OutOrderMode.DETAIL) {
			title.setText(getResources().getString(
					R.string.my_outorder_detail_title));
			share.setVisibility(View.GONE);
			share.setEnabled(false);
		} else if (mMode == OutOrderMode.NOPAY) {
			title.setText(getResources().getString(
					R.string.my_outorder_detail_title));
			share.setVisibility(View.GONE);

		} else if (mMode == OutOrderMode.PAY) {
			title.setText(getResources().getString(
					R.string.my_outorder_detail_title));
			invisible_layout.setVisibility(View.GONE);
			nopay_top.setVisibility(View.GONE);
			share.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds every view and wires the click listeners; everything else in the class depends on
	 * these fields being set first.
	 */
	private void findView() {

		empty = findViewById(R.id.tv_jiazai);
		error = findViewById(R.id.rela_layout_empty);
		content = findViewById(R.id.content);

		fl_nopay_yuan = (FrameLayout) findViewById(R.id.fl_nopay_yuan);

		tv_nopay_yuan = (TextView) findViewById(R.id.tv_nopay_yuan);

		tv_nopay_tuicontent = (TextView) findViewById(R.id.tv_nopay_tuicontent);
		tv_nopay_tuicontent2 = (TextView) findViewById(R.id.tv_nopay_tuicontent2);

		// Pulling calls getInfomation(false); update calls onRefreshComplete on every result,
		// which is what ends the refresh animation.
		resview = (PullToRefreshScrollView) findViewById(R.id.resview);
		// 下拉刷新监听器
		resview.setOnRefreshListener(new OnRefreshListener<MyScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<MyScrollView> refreshView) {
				getInfomation(false);
			}
		});

		// Sets labels for both pull directions, end and start.
		initResViews();

		lil_state = (TakeoutStateView) findViewById(R.id.lil_state);

		share = (ImageView) findViewById(R.id.btn_restrantdetail_evn);
		btn_goevn = (Button) findViewById(R.id.btn_goevn);
		btn_outorder_reding = (Button) findViewById(R.id.btn_outorder_reding);

		nopay_top = (RelativeLayout) findViewById(R.id.nopay_top);

		title = (TextView) findViewById(R.id.nopay_outorder_title);

		resturant = (TextView) findViewById(R.id.tv_nopay_restrant);
		tel = (TextView) findViewById(R.id.tv_nopay_phone);
		date = (TextView) findViewById(R.id.tv_nopay_time);
		totalPrice = (TextView) findViewById(R.id.tv_nopay_totalprice);
		givePrice = (TextView) findViewById(R.id.tv_nopay_giveprice);
		cust_name = (TextView) findViewById(R.id.nopay_cust_name);
		cust_tel = (TextView) findViewById(R.id.nopay_cust_tel);
		cust_address = (TextView) findViewById(R.id.nopay_cust_address);
		cust_paymethod = (TextView) findViewById(R.id.nopay_cust_paymethod);
		cust_getdate = (TextView) findViewById(R.id.nopay_cust_getdate);
		orderid = (TextView) findViewById(R.id.nopay_cust_orderid);
		memo = (TextView) findViewById(R.id.nopay_cust_memo);
		cancel = (Button) findViewById(R.id.nopay_cancel);
		submit = (Button) findViewById(R.id.nopay_submit);
		menu_lv = (ListView) findViewById(R.id.nopay_listview);

		submit_getoutorder = (Button) findViewById(R.id.btn_outorder_submit);

		// The adapter starts with no data; initView sets the dish list and repeats the height call
		// after notifyDataSetChanged.
		adapter = new PayDetailAdapter(this);
		menu_lv.setAdapter(adapter);

		Utility.setListViewHeightBasedOnChildren(menu_lv);

		invisible_layout = (LinearLayout) findViewById(R.id.nopay_bottom);

		tel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Uses the order's phone number; tapping before an order is loaded passes through
				// get_response while it is null.
				showDialog(get_response.getTel());
			}
		});

		btn_goevn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// IDs are passed as strings, with payType "1" and comefrom 3; any exception while
				// building or starting the intent is printed and logged instead of crashing the
				// screen.
				try {
					Intent intent = new Intent(NoPayBaseActivity.this,
							CommentOpearActivity.class);
					intent.putExtra(
							"restaurantId",
							get_response.getRestaurantId() + "");
					intent.putExtra("takeawayId", takeawayId + "");
					intent.putExtra("payType", "1");
					intent.putExtra("comefrom", 3);
					intent.putExtra("create_time",
							get_response.getDinnerTime());
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.paintD("goEvn error:NoPayBaseActivity",
							NoPayBaseActivity.this);
				}
			}
		});

		btn_outorder_reding.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Sets the order type to 3 on the application object before opening the dish list;
				// the extra key is spelled restrantId as shown.
				phone.setOrderType(3);
				Intent intent = new Intent();
				intent.putExtra("restrantId",
						String.valueOf(get_response.getRestaurantId()));
				intent.setClass(NoPayBaseActivity.this,
						OperationDishlistActivity.class);
				startActivity(intent);
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Only reachable when initView made submit visible, which happens for status 2
				// alone.
				jumpToPay();
			}
		});

		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		btn_wlan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Retry button on the error pane: fetch again with false and show the loading
				// pane.
				getInfomation(false);
				showLoading();
			}
		});

		submit_getoutorder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Confirming receipt goes through a yes/no dialog first; only its right button
				// calls getOutorder.
				showCommitDialog();
			}
		});

	}

	private void initResViews() {
		resview.setReleaseLabel(getString(R.string.releaselabel_end),
				Mode.PULL_FROM_END);
		resview.setRefreshingLabel(getString(R.string.refreshinglabel_end),
				Mode.PULL_FROM_END);
		resview.setPullLabel(getString(R.string.pulllabel_end),
				Mode.PULL_FROM_END);

		resview.setReleaseLabel(getString(R.string.releaselabel_start),
				Mode.PULL_FROM_START);
		resview.setRefreshingLabel(getString(R.string.refreshinglabel_start),
				Mode.PULL_FROM_START);
		resview.setPullLabel(getString(R.string.pulllabel_start),
				Mode.PULL_FROM_START);

		// An empty last-updated label, so the refresh header carries no timestamp text.
		resview.setLastUpdatedLabel("");
	}

	/**
	 * Fetch hook with an empty body. Callers pass false from onCreate, pull-to-refresh, the retry
	 * button and code 10000, and true from codes 101 and 1011, pushes and RESULT_OK; the flag's
	 * meaning is left to an override.
	 */
	protected void getInfomation(boolean isShowing) {

	}

	/**
	 * Hook for the confirm-receipt request, run only from the dialog's right button.
	 */
	protected void getOutorder() {
	}

	public void showCommitDialog() {

		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
		View dialog_view = LayoutInflater.from(this).inflate(
				R.layout.dialog_alerts, null);

		TextView message = new TextView(this);
		TextView dialog_message = (TextView) dialog_view
				.findViewById(R.id.dialog_message);
		dialog_message.setText("您确定要进行确认收货操作吗？");

		Button cancel = new Button(this);
		Button submit = (Button) dialog_view.findViewById(R.id.right_button);

		Button ok = new Button(this);
		// The dialog is created before the listeners so both buttons can dismiss it through the
		// final local.
		final AlertDialog dialog = dialogbuilder.create();
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getOutorder();
				dialog.dismiss();
			}
		});

		Button left = (Button) dialog_view.findViewById(R.id.left_button);
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		// Zero spacing lets the custom layout fill the dialog frame.
		dialog.setView(dialog_view, 0, 0, 0, 0);
		dialog.show();
	}

	/**
	 * Takes a View parameter like a layout onClick handler; the body is empty here.
	 */
	public void cancleOutOrder(View v) {

	}

	/**
	 * Copies each order field into its view, refreshes the dish list, then picks the
	 * status-specific set of views.
	 */
	private void initView() {
		isPayTip = get_response.getIsPayTip();

		resturant.setText(get_response.getRestaurantName());
		tel.setText("商家配送电话：" + get_response.getTel());
		date.setText(get_response.getDinnerTime());
		String totalFormat = getResources().getString(R.string.pay_price);
		totalPrice.setText(String.format(totalFormat,
				get_response.getAccount()));
		String format = getResources().getString(
				R.string.my_outorder_detail_givemoney);
		// A send price of 0 shows the nogivemoney text; any other value is formatted through
		// my_outorder_detail_givemoney.
		if (get_response.getSendPrice() == 0) {
			givePrice.setText(getString(R.string.nogivemoney));

		} else {
			givePrice.setText(String.format(format,
					get_response.getSendPrice()));

		}
		cust_name.setText(get_response.getLogonName());
		cust_tel.setText(get_response.getMobileNo());

		orderid.setText(get_response.getOrderId() + "");
		cust_address.setText(get_response.getAddress());
		cust_paymethod.setText(get_response.getBillingMode());
		cust_getdate.setText(get_response.getScheduleArriveTime());
		// A comment equal to the Stringnull resource text is shown as blank, so that placeholder
		// never appears as a memo.
		if (getResources().getString(R.string.Stringnull)
				.equals(get_response.getComment())) {
			memo.setText("");
		} else {
			memo.setText(get_response.getComment());
		}

		// Data is set, the list notified, then its height recomputed, in that order, so the height
		// reflects the new rows.
		adapter.setData_List(get_response.getDishList());
		adapter.notifyDataSetChanged();
		Utility.setListViewHeightBasedOnChildren(menu_lv);
		// These views are reset to GONE before every switch, so each redraw starts from the same
		// baseline. fl_nopay_yuan is not reset here, so it keeps whatever an earlier status or
		// the layout gave it. A status with no case keeps the
		// progress view visible and every reset button hidden.
		int state = get_response.getTakeawayStatus();// 订单状态
		lil_state.setVisibility(View.VISIBLE);
		cancel.setVisibility(View.GONE);
		btn_goevn.setVisibility(View.GONE);
		btn_outorder_reding.setVisibility(View.GONE);
		submit_getoutorder.setVisibility(View.GONE);
		tv_nopay_yuan.setVisibility(View.GONE);
		tv_nopay_tuicontent.setVisibility(View.GONE);
		submit.setVisibility(View.GONE);
		tv_nopay_tuicontent2.setVisibility(View.GONE);
		switch (state) {
		// Status 0: the progress view is hidden and tv_nopay_tuicontent2 shows an expired-order
		// hint; no action button is shown.
		case 0:

			lil_state.setVisibility(View.GONE);
			tv_nopay_yuan.setVisibility(View.GONE);
			tv_nopay_tuicontent.setVisibility(View.GONE);

			tv_nopay_tuicontent2.setVisibility(View.VISIBLE);
			tv_nopay_tuicontent2.setText("超时未支付，订单已失效");

			submit.setVisibility(View.GONE);

			cancel.setVisibility(View.GONE);

			btn_outorder_reding.setVisibility(View.GONE);
			
			
			
			submit_getoutorder.setVisibility(View.GONE);

			break;
		case 1:
			// Statuses 1 and 7 share the waiting-for-orders progress state and show cancel only.
			case 7:
			lil_state.toDoChangeState(TakeoutStateMode.WAIT_ORDERS);

			submit.setVisibility(View.GONE);
			cancel.setVisibility(View.VISIBLE);
			btn_outorder_reding.setVisibility(View.GONE);

			
			
			submit_getoutorder.setVisibility(View.GONE);
			break;
		// Status 2 is the only case that shows the pay button, with cancel and a pay-within-time
		// hint in place of the progress view.
		case 2:
			lil_state.setVisibility(View.GONE);
			tv_nopay_yuan.setVisibility(View.GONE);
			tv_nopay_tuicontent.setVisibility(View.GONE);

			tv_nopay_tuicontent2.setVisibility(View.VISIBLE);
			tv_nopay_tuicontent2.setText("请及时付款，订单为您保留十分钟");

			submit.setVisibility(View.VISIBLE);
			btn_outorder_reding.setVisibility(View.GONE);
			submit_getoutorder.setVisibility(View.GONE);

			cancel.setVisibility(View.VISIBLE);
			break;
		// Statuses 3, 6 and 8 differ only in progress state; each shows cancel and the
		// confirm-receipt button.
		case 3:
			fl_nopay_yuan.setVisibility(View.GONE);
			lil_state.toDoChangeState(TakeoutStateMode.DONE);
			submit.setVisibility(View.GONE);

			btn_outorder_reding.setVisibility(View.GONE);
			cancel.setVisibility(View.VISIBLE);

			
			
			submit_getoutorder.setVisibility(View.VISIBLE);
			break;
		// Status 4 shows the evaluate button, the only case that does.
		case 4:
			cancel.setVisibility(View.GONE);
			fl_nopay_yuan.setVisibility(View.GONE);
			lil_state.toDoChangeState(TakeoutStateMode.WAIT_EVALUATION);

			btn_goevn.setVisibility(View.VISIBLE);

			break;
		// Status 5 hides the whole bottom bar. invisible_layout is not reset at the top of
		// initView, so it stays hidden on later redraws unless a 3, 6 or 8 status reaches the
		// check in update or initViews.
		case 5:
			cancel.setVisibility(View.GONE);
			fl_nopay_yuan.setVisibility(View.GONE);
			lil_state.toDoChangeState(TakeoutStateMode.ORDER_STOP);

			invisible_layout.setVisibility(View.GONE);
			break;
		case 6:
			fl_nopay_yuan.setVisibility(View.GONE);
			lil_state.toDoChangeState(TakeoutStateMode.WAIT_GETRECEIPT);

			submit.setVisibility(View.GONE);
			btn_outorder_reding.setVisibility(View.GONE);
			cancel.setVisibility(View.VISIBLE);

			submit_getoutorder.setVisibility(View.VISIBLE);
			break;

		case 8:
			fl_nopay_yuan.setVisibility(View.GONE);
			lil_state.toDoChangeState(TakeoutStateMode.SAVE_APPLY);

			submit.setVisibility(View.GONE);
			btn_outorder_reding.setVisibility(View.GONE);
			cancel.setVisibility(View.VISIBLE);

			submit_getoutorder.setVisibility(View.VISIBLE);
			break;

		case 9:
			// "拒绝用户订单";
			tv_nopay_yuan.setVisibility(View.VISIBLE);

			// The reason views are shown only when a cancel reason is present; with an empty
			// reason, tv_nopay_yuan appears alone.
			if (!TextUtils.isEmpty(get_response.getCancelReason())) {
				tv_nopay_tuicontent.setVisibility(View.VISIBLE);
				tv_nopay_tuicontent.setText(get_response.getCancelReason());
			}

			cancel.setVisibility(View.VISIBLE);

			lil_state.toDoChangeState(TakeoutStateMode.REFUSE_ORDERS);
			submit.setVisibility(View.GONE);
			btn_outorder_reding.setVisibility(View.GONE);

			
			
			submit_getoutorder.setVisibility(View.GONE);
			break;

		// Status 10 replaces the progress hint with the refund-sent message in
		// tv_nopay_tuicontent2.
		case 10:
			/** "用户退订，款项已退，已结束";10/ */
			cancel.setVisibility(View.GONE);
			tv_nopay_tuicontent2.setVisibility(View.VISIBLE);
			tv_nopay_tuicontent2.setText("退款成功，我们会在三个工作日内将金额退回您的支付账户中！");
			lil_state.setVisibility(View.VISIBLE);
			lil_state.toDoChangeState(TakeoutStateMode.ORDER_CANCLE_QUIT);
			tv_nopay_yuan.setVisibility(View.GONE);
			tv_nopay_tuicontent.setVisibility(View.GONE);
			break;
		// Status 11 shows both reason views without setting their text, so they display whatever
		// text they already hold.
		case 11:
			/** "用户退订，款项未退，等待处理";11/ */
			cancel.setVisibility(View.GONE);
			lil_state.setVisibility(View.VISIBLE);
			lil_state.toDoChangeState(TakeoutStateMode.ORDER_UNQUIT);

			tv_nopay_tuicontent.setVisibility(View.VISIBLE);
			tv_nopay_yuan.setVisibility(View.VISIBLE);

			break;
		case 12:
			/** "已完成，已退款";12/ */
			cancel.setVisibility(View.GONE);
			lil_state.toDoChangeState(TakeoutStateMode.ORDER_QUIT);

			submit.setVisibility(View.GONE);
			btn_outorder_reding.setVisibility(View.GONE);
			submit_getoutorder.setVisibility(View.GONE);

			break;
		// Status 13 falls back to a placeholder text when the cancel reason is empty, for example
		// a null or "" reason.
		case 13:
			/** "用户取消";13/ */
			lil_state.setVisibility(View.VISIBLE);
			cancel.setVisibility(View.GONE);
			lil_state.toDoChangeState(TakeoutStateMode.ORDER_CANCLE_USER);
			tv_nopay_tuicontent.setVisibility(View.VISIBLE);

			tv_nopay_tuicontent2.setVisibility(View.GONE);

			submit.setVisibility(View.GONE);
			tv_nopay_yuan.setVisibility(View.VISIBLE);
			String canreson_user = get_response.getCancelReason();
			if (TextUtils.isEmpty(canreson_user)) {
				tv_nopay_tuicontent.setText("暂无数据");
			} else {
				tv_nopay_tuicontent.setText(canreson_user);
			}
			break;
		// tv_nopay_yuan's text is set only in this case, so after status 14 the label keeps this
		// text if a later redraw shows it for status 9, 11 or 13.
		case 14:
			/** "商家取消";14/ */

			lil_state.setVisibility(View.VISIBLE);
			lil_state.toDoChangeState(TakeoutStateMode.ORDER_CANCLE);
			tv_nopay_tuicontent.setVisibility(View.VISIBLE);
			tv_nopay_yuan.setVisibility(View.VISIBLE);
			tv_nopay_yuan.setText("商家取消");
			cancel.setVisibility(View.GONE);
			String canreson = get_response.getCancelReason();
			if (TextUtils.isEmpty(canreson)) {
				tv_nopay_tuicontent.setText("暂无数据");
			} else {
				tv_nopay_tuicontent.setText(canreson);
			}
			break;
		}

	}

	// 结果处理
	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		if (resview != null) {
			resview.onRefreshComplete();
		}

		switch (requestState) {

		// Code 101 reloads the order and tells the application object to push tasks.
		case 101:
			getInfomation(true);
			phone.doTaskPush(true);
			break;
		// Refund success: toast, open the home tabs only when toHome is 1, then always close this
		// screen.
		case 122:
			// 退款申请成功
			get_refund_apllyresponse = (RefundApllyResponse) bean;
			Toast.makeText(this, "退款成功，我们会在三个工作日内将金额退回您的支付账户中！",
					Toast.LENGTH_LONG).show();

			if (1 == toHome) {
				Log.d("test", "来自生成订单界面");
				Intent intent = new Intent(this, NewTabActivity.class);
				startActivity(intent);
			}

			this.finish();

			break;

		case 123:
			// 退款申请失败
			get_refund_apllyresponse = (RefundApllyResponse) bean;
			Toast.makeText(this, "申请退款信息发送失败！", Toast.LENGTH_LONG).show();
			break;

		// Sets the inherited outorderNeedRefresh flag before reloading.
		case 1011:
			outorderNeedRefresh = true;
			getInfomation(true);
			break;
		// Order result: a non-null bean is stored and drawn; null shows the error pane and leaves
		// get_response null.
		case 2350:

			get_response = (MyOutOrderDetailResponse) bean;// 返回的结果数据
			if (null != get_response) {
				share.setEnabled(true);
				// view状态转数据
				initView();
				// 显示主view
				showContent();
			} else {

				showError();
			}
			// Same status check as initViews, needed because initView does not touch
			// invisible_layout for 3, 6 or 8 and PAY mode or status 5 may have hidden it.
			if (null != get_response
					&& (get_response.getTakeawayStatus() == 3
					|| get_response.getTakeawayStatus() == 6
					|| get_response.getTakeawayStatus() == 8)) {
				invisible_layout.setVisibility(View.VISIBLE);
				submit_getoutorder.setVisibility(View.VISIBLE);

			}

			break;

		// Only error_code 9 triggers relogin; any other code or a null bean shows the error pane.
		case 2560:
			// 鉴权发现 账户被迫下线
			NetBean netbean = (NetBean) bean;

			if (null != netbean) {

				if (9 == netbean.getError_code()) {
					relogin();
				} else {
					showError();
				}
			} else {
				showError();
			}
			break;

		case 10000:
			/**
			 * 重试，刷新数据
			 */
			getInfomation(false);
			showLoading();

			break;

		// Error code 50001 opens the login screen and also leaves the error pane showing
		// underneath.
		case 10001:
			NetBean net = (NetBean) bean;
			if (net.getError_code() == 50001) {
				goLogin();
				showError();
			} else {
				showError();
			}
			break;

		case 100001:
			showError();
			break;

		default:
			break;
		}
	}

	/**
	 * Starts the login screen without finishing this one, so returning lands back here.
	 */
	private void goLogin() {
		Intent intent = new Intent(NoPayBaseActivity.this,
				OperationLoginActivity.class);
		startActivity(intent);
	}

	protected void showLoading() {
		empty.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		content.setVisibility(View.GONE);
	}

	private void showError() {
		empty.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
		content.setVisibility(View.GONE);
	}

	private void showContent() {
		empty.setVisibility(View.GONE);
		error.setVisibility(View.GONE);
		content.setVisibility(View.VISIBLE);
	}

	/**
	 * Only CalCleOrder with RESULT_OK reloads; cancelled results and other codes are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {

		case CalCleOrder:
			if (Activity.RESULT_OK == resultCode) {
				getInfomation(true);
			}

			break;

		}

	}

	/**
	 * Same exit rule as onBackPressed: home tabs first when toHome is 1, then finish.
	 */
	public void onBack(View v) {
		if (1 == toHome) {
			Log.d("test", "来自生成订单界面");
			Intent intent = new Intent(this, NewTabActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		if (1 == toHome) {
			Intent intent = new Intent(this, NewTabActivity.class);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * Hooks with empty bodies here, not called anywhere in this class.
	 */
	public void get_payId() {

	}

	protected void returnPayInfo() {

	}

	/**
	 * Pairs with onCreate's registration and with initSDK in Share; stopSDK runs even if sharing
	 * was never opened.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK();
		phone.removeActivity(this);
		phone.unCertiFiedBroadCast(this);
	}

	/**
	 * The share SDK is started only on demand, right before the share UI is built.
	 */
	public void Share(View v) {
		ShareSDK.initSDK(this);
		showShare();
	}

	/**
	 * Fills platform-specific share fields each time a platform is picked. Texts use the
	 * restaurant name as displayed, so before an order is drawn the name part is empty. Platforms
	 * that get a separate URL and share type 4 receive the text without the order URL; the others
	 * get it appended.
	 */
	public class ShareContentCustomizeDemo implements
			ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, ShareParams paramsToShare) {

			String text_nourl = "我刚刚通过  "
					+ "@点餐平台"
					+ " 在 "
					+ resturant.getText().toString().trim()
					+ "饭店点了以下外卖商品，小伙伴们觉得怎么样~";
			String text = "我刚刚通过  "
					+ "@点餐平台"
					+ " 在 "
					+ resturant.getText().toString().trim()
					+ "饭店点了以下外卖商品，小伙伴们觉得怎么样~http://api.takeout.example:80/outorderDetail.jsp?resturantId="
					+ restaurantId + "&orderId=" + orderId;

			String url = "http://api.takeout.example:80/outorderDetail.jsp?resturantId="
					+ restaurantId + "&orderId=" + orderId;
			String imgUrl = "http://www.restaurant.example/image/logo48.png";

			String title = "叫外卖";
			String titleUrl = "http://api.takeout.example:80/discount.jsp?resturantId="
					+ restaurantId + "&orderId=" + orderId;
			String site = getString(R.string.app_name);
			String siteUrl = "http://www.restaurant.example/repastmanange/home/home.html";
			String comment = "这个真的很不错！值得推荐哦~";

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
				paramsToShare.setShareType(4);
				paramsToShare.setTitle(title);
				paramsToShare.setText(text_nourl);
				paramsToShare.setImageUrl(imgUrl);
				paramsToShare.setUrl(url);

			}

			if (WechatMoments.NAME.equals(platform.getName())) {
				paramsToShare.setShareType(4);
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
	 * Sets a default text that the callback replaces per platform; useAnimation is an inherited
	 * flag cleared before the share UI opens.
	 */
	private void showShare() {
		final OnekeyShare oks = new OnekeyShare();

		oks.setNotification(R.drawable.launcher, getString(R.string.app_name));

		String text = "我刚刚通过  "
				+ "@点餐平台"
				+ " 在 "
				+ resturant.getText().toString().trim()
				+ "饭店点了以下外卖商品，小伙伴们觉得怎么样~http://api.takeout.example:80/outorderDetail.jsp?resturantId="
				+ restaurantId + "&orderId=" + orderId;

		oks.setText(text);

		// 启动分享GUI
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		useAnimation = false;
		oks.show(this);
	}

	/**
	 * Sends the OUTORDER pay mode with payMoneyType and takeawayPayType "1", comefrom 3, empty
	 * orderId and preordainId, and takeawayId as a string; restaurant fields come from
	 * get_response.
	 */
	protected void jumpToPay() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("PayDetailBaseActivity.mode.key",
				GoPayBaseActivity.PayDetailEnum.OUTORDER.name());

		bundle.putString("restaurantId", get_response.getRestaurantId() + "");
		bundle.putString("restaurantName", get_response.getRestaurantName()
				+ "");

		bundle.putString("time", get_response.getScheduleArriveTime() + "");
		bundle.putString("payMoneyType", "1");
		bundle.putString("takeawayPayType", "1");
		bundle.putInt("comefrom", 3);

		bundle.putString("orderId", "");
		bundle.putString("preordainId", "");
		bundle.putInt("isPayTip", isPayTip);
		bundle.putString("takeawayId", takeawayId + "");
		intent.putExtras(bundle);
		intent.setClass(this, GoPayBusinessActivity.class);
		startActivity(intent);
	}

	/**
	 * A Map push reloads only when its takeawayId string equals this order's, e.g. takeawayId 57
	 * matches "57"; a Boolean is passed through as the reload flag; any other object reloads with
	 * true. Any exception from the cast or the reload is caught and dropped.
	 */
	@Override
	public void pushActivityFlash(Object obj) {
		super.pushActivityFlash(obj);

		try {
			if (obj instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<String, String> pushMap = (HashMap<String, String>) obj;
				if (String.valueOf(takeawayId).equals(
						pushMap.get("takeawayId"))) {
					getInfomation(true);
				}
			} else if (obj instanceof Boolean) {

				boolean isS = (Boolean) obj;
				getInfomation(isS);

			} else {
				getInfomation(true);
			}
		} catch (Exception e) {

		}

	}
}
