/*
 * Shows one dine-in order and passes each state of it to overridable hooks that subclasses fill
 * in. onCreate reads the intent, binds the views and buttons, then calls OnArrivedCreate, where a
 * subclass starts its requests; the replies come back through update. A successful fetch runs
 * showOrder, which stores the reply in shared protected fields, picks hooks by arrival, booking
 * and kitchen state, then refreshes the screen. Scan results arrive in onActivityResult, and the
 * add-dish and pay buttons do nothing until an order has been fetched.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.view.CallView;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.GetOrderInfo;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.PreordainInfo;
import com.lordator.cat.opview.ld.order.orderdetails.order.entity.GetOrderInfoGloabalResponse;
import com.lordator.cat.opview.ld.order.orderdetails.order.task.GetArrivedOrderTask;
import com.lordator.cat.opview.ld.order.orderdetails.order.task.GetOrderInfoTask;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.opview.publicld.task.ScanCodeTask;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.io.Serializable;

/**
 * 堂食订单详情: 取单、按到店/预约/结账状态分发给子类的钩子, 子类发请求
 */
public class OrderDetailsBaseActivity extends BaseActivity {

	/** 该页面打开模式 */
	public static OrderActionMode mMode;
	/** 传递跳转的模式 */
	public static final String MODE_KEY = OrderDetailsBaseActivity.class.getSimpleName() + ".mode.key";

	/** 打开模式: 支付(已付订单的查看) 或 点菜订单 */
	public static enum OrderActionMode {
		PAY, ORDER
	};

	/** 扫描桌台的请求码 */
	public static final int REQUESTCODE = 22222;

	/**
	 * Set from the intent's string extra and replaced by the fetched order's id in showOrder; 0
	 * means no id was passed.
	 */
	protected int orderId = 0;
	/**
	 * Stays empty unless the intent carries it; goPay sends this value, not the fetched booking's
	 * id, when settling an order.
	 */
	protected String preordainId = "";
	protected boolean isGoEvn = false;
	protected boolean isScanCode = false;
	/** 扫码得到的饭店和桌台 */
	protected String restaurantId = "";
	/**
	 * Empty until a scan or the shared config supplies it; onActivityResult will not confirm a
	 * table while this or restaurantId is empty.
	 */
	protected String tableId = "";
	/** 呼叫类型和文字 */
	protected PushType pust_type = PushType.CALLWAITER;
	protected String pushMsg = "";

	/** 1 已到店(确认桌台) */
	protected int isArrived = 0;
	protected int isPreordain = 0;
	protected int appraiseAble = 0;
	/** 1 还有未下单的菜可以发给厨房 */
	protected int orderRequestAble = 0;
	protected OrderRestaurant restaurant;
	protected GetOrderInfo orderInfo;
	/**
	 * Booking of the order, or null; isNoPay and the booking branches of showOrder and goDish test
	 * it for null, and goPay reaches it only through isNoPay.
	 */
	protected PreordainInfo preordainInfo;

	protected TextView tv_titles;
	protected RelativeLayout nopay_top;
	protected Button order_scan;
	protected TextView tv_confirmation_name;
	protected TextView tv_order_restaurant;
	protected TextView tv_order_num;
	protected TextView tv_order_time;
	protected TextView tv_user_phone;
	protected TextView tv_oppoint_time;
	protected TextView tv_order_deskname;
	protected View cutline_desk;
	protected View cutline3;
	protected TextView tv_order_remark;
	protected TextView tv_money;
	protected TextView tv_order_total;
	protected Button btn_goDish;
	protected ListView lv_order;
	protected OrderDetailAdapter adapter;
	protected LinearLayout f_bottom;
	protected LinearLayout nopay_bottom;
	protected Button order_edit;
	protected Button order_cook;
	protected Button order_submit;
	protected Button btn_goevn;
	protected RelativeLayout rela_layout_empty;
	/** 呼叫服务栏和面板 */
	protected LinearLayout lil_send;
	protected CallView call_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras must be read before initModeSelection can use the mode, and the views must
		// exist before any hook touches them; OnArrivedCreate comes last so subclass requests
		// start on a ready screen.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderdetails);
		phone.addActivity(this);
		getIntents(getIntent());
		findview();
		initModeSelection();
		OnArrivedCreate(savedInstanceState);
	}

	private void getIntents(Intent intent) {
		// mMode is static, so every instance shares it and it changes only when this extra is
		// non-empty; an intent without it keeps the last mode. A name other than PAY or ORDER
		// makes valueOf throw IllegalArgumentException.
		String value = intent.getStringExtra(MODE_KEY);
		if (!TextUtils.isEmpty(value)) {
			mMode = OrderActionMode.valueOf(value);
		}
		String id = intent.getStringExtra("orderId");
		if (!TextUtils.isEmpty(id)) {
			// Integer.parseInt throws NumberFormatException on a non-numeric id such as "12a".
			orderId = Integer.parseInt(id);
		}
		if (intent.getStringExtra("preordainId") != null) {
			preordainId = intent.getStringExtra("preordainId");
		}
		isGoEvn = intent.getBooleanExtra("isGoEvn", false);
		isScanCode = intent.getBooleanExtra("isScanCode", false);
		// 扫码下的单: 桌台是扫描界面存下的
		if (isScanCode) {
			// Both keys default to empty, which onActivityResult treats as no table yet.
			SharedPreferences shared = new SharedConfig(this).GetConfig();
			restaurantId = shared.getString("restaurantId", "");
			tableId = shared.getString("tableId", "");
		}
	}

	/** 子类的创建链从这里开始 */
	protected void OnArrivedCreate(Bundle savedInstanceState) {
	}

	protected void findview() {
		tv_titles = (TextView) findViewById(R.id.tv_titles);
		nopay_top = (RelativeLayout) findViewById(R.id.nopay_top);
		order_scan = (Button) findViewById(R.id.order_scan);
		tv_confirmation_name = (TextView) findViewById(R.id.tv_confirmation_name);
		tv_order_restaurant = (TextView) findViewById(R.id.tv_order_restaurant);
		tv_order_num = (TextView) findViewById(R.id.tv_order_num);
		tv_order_time = (TextView) findViewById(R.id.tv_order_time);
		tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
		tv_oppoint_time = (TextView) findViewById(R.id.tv_oppoint_time);
		tv_order_deskname = (TextView) findViewById(R.id.tv_order_deskname);
		cutline_desk = findViewById(R.id.cutline_desk);
		cutline3 = findViewById(R.id.cutline3);
		tv_order_remark = (TextView) findViewById(R.id.tv_order_remark);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_order_total = (TextView) findViewById(R.id.tv_order_total);
		btn_goDish = (Button) findViewById(R.id.btn_goDish);
		lv_order = (ListView) findViewById(R.id.lv_order);
		f_bottom = (LinearLayout) findViewById(R.id.f_bottom);
		nopay_bottom = (LinearLayout) findViewById(R.id.nopay_bottom);
		order_edit = (Button) findViewById(R.id.order_edit);
		order_cook = (Button) findViewById(R.id.order_cook);
		order_submit = (Button) findViewById(R.id.order_submit);
		btn_goevn = (Button) findViewById(R.id.btn_goevn);
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		adapter = new OrderDetailAdapter(this);
		lv_order.setAdapter(adapter);

		// Adding dishes and editing the order open the same dish list, so one listener serves both
		// buttons.
		View.OnClickListener goDish = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goDish();
			}
		};
		btn_goDish.setOnClickListener(goDish);
		order_edit.setOnClickListener(goDish);
		order_cook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				arrivedOrder();
			}
		});
		order_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goPay();
			}
		});
		btn_goevn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike goDish this does not wait for an order: restaurantId and orderId go as
				// they stand, orderId as a string that reads "0" before any fetch.
				Intent intent = new Intent(OrderDetailsBaseActivity.this, CommentOpearActivity.class);
				intent.putExtra("restaurantId", restaurantId);
				intent.putExtra("orderId", String.valueOf(orderId));
				intent.putExtra("payType", "1");
				startActivity(intent);
			}
		});
		findViewById(R.id.btn_wlan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getInfo(true);
			}
		});
	}

	/** 设置显示模式 */
	public void initModeSelection() {
	}

	/** 每次取单成功后按订单填写界面 */
	protected void initViews() {
		// Called only from showOrder, after orderInfo has been set, so orderInfo is read without a
		// null check; restaurant may still be null.
		if (restaurant != null) {
			tv_order_restaurant.setText(restaurant.getRestaurantName());
		}
		tv_order_num.setText("订单编号:" + orderInfo.getOrderId());
		tv_order_time.setText("点餐时间:" + orderInfo.getBookTime());
		tv_user_phone.setText("联系电话:" + phone.getUsers().getMobileNo());
		tv_order_remark.setText("备注:" + (TextUtils.isEmpty(orderInfo.getRemark()) ? "暂无" : orderInfo.getRemark()));
		tv_order_total.setText(orderInfo.getTotalCash() + "元");
		if (orderInfo.getDishlist() != null) {
			adapter.setData_List(orderInfo.getDishlist());
		}
		adapter.setIsArrived(isArrived);
		adapter.notifyDataSetChanged();
	}

	/** 取订单详情; 子类发请求 */
	protected void getInfo(boolean isWait) {
		// Overrides that call super hide the empty-state layout before their request.
		rela_layout_empty.setVisibility(View.GONE);
	}

	/** 扫描桌台后确认桌台; 子类发请求 */
	protected void doTaskScanCodes() {
	}

	/** 呼叫服务; 子类发请求 */
	protected void start_PustText() {
	}

	/** 向饭店发送做菜请求; 子类发请求 */
	protected void start_ArrivedOrder() {
	}

	public void sCanCode(View v) {
	}

	protected void arrivedOrder() {
	}

	protected void arriviedRestaurant() {
	}

	protected void noArriviedRestaurant() {
		tv_confirmation_name.setText("到店后扫描桌台二维码确认桌台");
	}

	/** 有预约还没到店: 先走这个, 再按预约状态走下面三个之一 */
	protected void notArrivedAndOpp() {
	}

	protected void noArrivedAndOpp() {
	}

	/** 预约待商家审核 */
	protected void noArrivedAndOpp_noSee() {
	}

	/** 预约定金未付 */
	protected void noArrivedAndOpp_noPay() {
	}

	/** 菜都已发给厨房 */
	protected void ConfirmationOrder() {
	}

	/** 还有菜未发给厨房 */
	protected void noConfirmationOrder() {
	}

	protected void arrived_Succed() {
	}

	protected void arrived_False() {
	}

	protected void getOrder_Succed() {
	}

	protected void getOrder_False() {
	}

	/** 预约定金还没有付 */
	private boolean isNoPay() {
		// True only before arrival with a booking in status 1 or 2: isArrived 0 with status 2
		// gives true, while isArrived 1 gives false whatever the status.
		return isArrived == 0 && preordainInfo != null
				&& (preordainInfo.getPreordainStatus() == 1 || preordainInfo.getPreordainStatus() == 2);
	}

	private void showOrder(GetOrderInfoGloabalResponse response) {
		// Every flag is overwritten from the reply, so hooks and later clicks see the latest
		// fetch.
		restaurant = response.getRestaurant();
		orderInfo = response.getOrderInfo();
		isArrived = response.getIsArrived();
		isPreordain = response.getIsPreordain();
		appraiseAble = response.getAppraiseAble();
		orderRequestAble = response.getOrderRequestAble();
		preordainInfo = response.getPreordainInfo();
		if (preordainInfo != null) {
			preordainInfo = (PreordainInfo) ObjectUtils.isEmpty(preordainInfo, PreordainInfo.class);
		}
		// The order's restaurant replaces any id taken from the shared config or a scan.
		if (restaurant != null) {
			restaurantId = String.valueOf(restaurant.getRestaurantId());
		}
		// orderInfo is dereferenced here, so a successful reply must carry an order.
		orderId = orderInfo.getOrderId();
		// The arrival hook runs first, then the kitchen or booking hooks. For example isArrived 0,
		// isPreordain 1 and status 9 runs noArriviedRestaurant, notArrivedAndOpp, then
		// noArrivedAndOpp_noSee; isArrived 1 with orderRequestAble 1 runs arriviedRestaurant then
		// noConfirmationOrder.
		if (isArrived == 1) {
			arriviedRestaurant();
			if (orderRequestAble == 1) {
				noConfirmationOrder();
			} else {
				ConfirmationOrder();
			}
		} else {
			noArriviedRestaurant();
			if (isPreordain == 1 && preordainInfo != null) {
				notArrivedAndOpp();
				// Any booking status other than 1, 2 or 9 falls through to noArrivedAndOpp.
				if (isNoPay()) {
					noArrivedAndOpp_noPay();
				} else if (preordainInfo.getPreordainStatus() == 9) {
					noArrivedAndOpp_noSee();
				} else {
					noArrivedAndOpp();
				}
			}
		}
		// initModeSelection runs again after the hooks, so the mode's layout is applied over what
		// they set, and initViews fills the text last.
		initModeSelection();
		initViews();
	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		// The hook runs after showOrder, so subclasses see the filled fields and views.
		case GetOrderInfoTask.GETORDER_SUCCED:
			rela_layout_empty.setVisibility(View.GONE);
			showOrder((GetOrderInfoGloabalResponse) bean);
			getOrder_Succed();
			break;
		case GetOrderInfoTask.GETORDER_FALSE:
			// The failure hook runs before the error is handled, for every failure including an
			// expired login.
			getOrder_False();
			// 登录过期
			if (((NetBean) bean).getError_code() == 9) {
				relogin();
			} else if (orderInfo == null) {
				rela_layout_empty.setVisibility(View.VISIBLE);
			} else {
				showToast(((NetBean) bean).getMsg());
			}
			break;
		// Handled like a failed fetch but without relogin, with a fixed network message.
		case 100001:
			getOrder_False();
			if (orderInfo == null) {
				rela_layout_empty.setVisibility(View.VISIBLE);
			} else {
				showToast("网络连接失败");
			}
			break;
		case ReLoginSuccess:
			getInfo(true);
			break;
		case ReLoginFailure:
			startActivity(new Intent(this, OperationLoginActivity.class));
			break;
		case GetArrivedOrderTask.AVVID_SUCCED:
			arrived_Succed();
			break;
		case GetArrivedOrderTask.AVVID_FALSE:
			arrived_False();
			break;
		case ScanCodeTask.SCAN_SUCCED:
			restaurant = ((ScanGlobalResponse) bean).getRestaurant();
			showToast("已呼叫服务员,请耐心等待...");
			getInfo(true);
			break;
		case ScanCodeTask.SCAN_FALSE:
			if (bean != null && !TextUtils.isEmpty(((ScanGlobalResponse) bean).getMsg())) {
				showToast(((ScanGlobalResponse) bean).getMsg());
			} else {
				showToast("请重新扫描桌台");
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the table-scan request with result code 111 and non-null data is handled; anything
		// else is ignored.
		if (requestCode != REQUESTCODE || resultCode != 111 || data == null) {
			return;
		}
		String name = data.getStringExtra("result");
		if ("Scan_Hand".equals(name)) {
			// 扫描界面已经确认了桌台
			restaurantId = data.getStringExtra("restaurantId");
			tableId = data.getStringExtra("tableId");
			showToast("已呼叫服务员,请耐心等待...");
			getInfo(true);
		} else if (name != null) {
			// The result is read as a query string: text after the first '?' is split on '&' and
			// pairs are matched by key prefix. With no '?', indexOf gives -1 and the whole string
			// is split. For example "scan?restaurantId=5&tableId=12" sets restaurantId "5" and
			// tableId "12".
			for (String names : name.substring(name.indexOf("?") + 1).split("&")) {
				if (names.startsWith("restaurantId")) {
					// The limit -1 keeps trailing empty strings, so "restaurantId=" yields an
					// empty value.
					restaurantId = names.split("=", -1)[1];
				}
				if (names.startsWith("tableId")) {
					tableId = names.split("=", -1)[1];
				}
			}
			// A missing key leaves the earlier value, so restaurantId from the fetched order can
			// pass this check when the code carries only a table.
			if ("".equals(restaurantId) || "".equals(tableId)) {
				showToast("请扫面桌台上的二维码...");
			} else {
				doTaskScanCodes();
			}
		}
	}

	/** 加菜或修改订单 */
	private void goDish() {
		// Nothing happens until an order and its restaurant are loaded.
		if (restaurant == null || orderInfo == null) {
			return;
		}
		Intent intent = new Intent(this, OperationDishlistActivity.class);
		intent.putExtra("isOrderDetails", true);
		// The key is spelled restrantId, and orderId goes as an int here, while the comment button
		// sends a string.
		intent.putExtra("restrantId", String.valueOf(restaurant.getRestaurantId()));
		intent.putExtra("RestaurantName", restaurant.getRestaurantName());
		intent.putExtra("RestaurantAddress", restaurant.getRestaurantAddr());
		intent.putExtra("tel", restaurant.getTel());
		intent.putExtra("orderId", orderInfo.getOrderId());
		// Order type 2 is set for an order with a booking and 1 otherwise, before the dish list
		// opens.
		if (isPreordain == 1 && preordainInfo != null) {
			intent.putExtra("preordainId", preordainInfo.getPreordainId());
			phone.setOrderType(2);
		} else {
			phone.setOrderType(1);
		}
		startActivity(intent);
	}

	/** 结账, 或预约未付时付定金 */
	private void goPay() {
		if (restaurant == null || orderInfo == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("restaurantId", String.valueOf(restaurant.getRestaurantId()));
		bundle.putString("restaurantName", restaurant.getRestaurantName());
		bundle.putString("takeawayPayType", "");
		bundle.putString("takeawayId", "");
		// A booking with its deposit unpaid pays the deposit, with comefrom 2, no orderId and the
		// booking's own id; otherwise the order is settled with comefrom 1, its dishes and the
		// preordainId from the intent.
		if (isNoPay()) {
			bundle.putString("PayDetailBaseActivity.mode.key", GoPayBaseActivity.PayDetailEnum.APPOINTDETAIL.name());
			bundle.putString("payMoneyType", "" + preordainInfo.getActionType());
			bundle.putString("time", preordainInfo.getBookTime());
			bundle.putInt("comefrom", 2);
			bundle.putString("orderId", "");
			bundle.putString("preordainId", String.valueOf(preordainInfo.getPreordainId()));
		} else {
			bundle.putString("PayDetailBaseActivity.mode.key", GoPayBaseActivity.PayDetailEnum.ORDERDETAIL.name());
			bundle.putString("payMoneyType", "1");
			bundle.putString("time", orderInfo.getBookTime());
			bundle.putInt("comefrom", 1);
			bundle.putString("orderId", String.valueOf(orderInfo.getOrderId()));
			bundle.putString("preordainId", preordainId);
			bundle.putSerializable("dishlist", (Serializable) orderInfo.getDishlist());
		}
		Intent intent = new Intent(this, GoPayBusinessActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/** 清掉本饭店本地存的点菜记录(堂食) */
	protected void clearOrderLog() {
		SharedPreferences.Editor editor = new SharedConfig(getApplicationContext()).GetConfig().edit();
		// Keys join "1", the restaurant id and the user id with no separator: restaurantId "12"
		// and user 34 give "11234", so the count key becomes "dishcount11234".
		String all_key = "1" + restaurantId + phone.getUsers().getUserId();
		for (String name : new String[] { "dishcount", "dishtaste", "dishdiet", "dishprace", "dishpackage", "total" }) {
			// Values are overwritten with empty strings, not removed.
			editor.putString(name + all_key, "");
		}
		editor.putString("orderid" + all_key, "");
		editor.commit();
	}

	public void onBack(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		phone.removeActivity(this);
		super.onDestroy();
	}
}
