/*
 * Shows one order's details by requesting it from the server and rebuilding the list's header and
 * footer views around the reply. A load starts in onCreate, from a pull-down, from the retry
 * button and from code 10000 in update. The reply comes back through update, which stores it in
 * getOrderInfoGloabalResponse and calls loadMessage; restaurant type 1 gets a compact head and
 * footer, and every other type gets a state head, an optional booking head, a title head and a
 * remark footer. Navigation handlers such as goOrder, goRefund and gotopay read that stored reply
 * directly, so they assume a load has already succeeded. Table scanning and evaluation run as
 * separate screens whose results return through onActivityResult. A small settings dialog leads to
 * sharing, where each platform's content is set in ShareContentCustomizeDemo.
 */
package com.lordator.cat.opview.ld.order.neworderdetail.active;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.adapter.OrderInfoAdapter;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.GetOrderInfo;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.PreordainInfo;
import com.lordator.cat.opview.ld.order.orderdetails.order.entity.GetOrderInfoGloabalResponse;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.pay.refundpay.active.RefundBusinessActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.FormatUtil;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.onekeyshare.OnekeyShare;
import com.lordator.cat.tools.onekeyshare.ShareContentCustomizeCallback;

import java.io.Serializable;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Uses members inherited from BaseActivity: phone, doTask, showToast, relogin and useAnimation.
 * Outcomes are handled in the update override, which picks a branch by its requestState code.
 */
public class OderdetailActivity extends BaseActivity {
	private ListView listView;
	private FrameLayout content;
	private PullToRefreshListView pullToRefreshListView;
	private RelativeLayout pull;
	private View loading;
	private View network_error;
	private OrderInfoAdapter orderDetailAdapter;
	private RelativeLayout footer;
	private Button pay;

	private Button reset_order;
	/**
	 * These three constants are the state values that updateLayout switches on; loadOrder passes 0
	 * directly, and loadMessage passes 2 directly.
	 */
	private static final int NetWorkError = 1;
	private static final int Loading = 0;
	/**
	 * This is the request code for the scan screen; onActivityResult matches on it to handle the
	 * scan result.
	 */
	public static final int REQUESTCODE = 22222;
	private static final int List = 2;
	private Button btn_wlan;
	/**
	 * Holds the latest order reply and is replaced on each successful load. It stays null until
	 * the first load succeeds, so Share and Comment check it before use.
	 */
	private GetOrderInfoGloabalResponse getOrderInfoGloabalResponse;
	private View orderFooterView;
	private TextView order_remark;
	private TextView order_time;
	private TextView add_order;
	private TextView refund;
	private TextView has_pay;
	private TextView has_nopay;
	private TextView restaurant_info;
	private TextView deposit;
	private TextView orderId;
	private TextView totalCash;
	private TextView hasPayCash;
	TextView restaurantName;
	TextView tip;
	TextView tv_hasPayCash;
	private TextView preordainTime;
	private TextView preordainNum;
	private TextView preprdainState;
	private View orderStateView;
	private View orderPreordain;
	private View orderTitleView;
	private TextView restaurantName_footer;
	private TextView restaurantOrderTime_footer;
	private TextView restaurantRemark_footer;
	private View restaurantType_headView;
	private View restaurantType_footer;
	private TextView restauranttype_orderid;
	private TextView restauranttype_total;

	/**
	 * 订单列表
	 */
	public static final int MyOrderList = 1;
	private Button go_order;

	/**
	 * getIntentData overwrites both ids with getStringExtra, which returns null when the extra is
	 * absent. They are then sent as request parameters by loadOrder, and preordainId is also sent
	 * by getInfo and gotopay.
	 */
	private String orderid = "";
	private String preordainId = "";
	private int OrderFrom;
	/**
	 * Formats using %s expect text, and most callers pass FormatUtil output. Formats using %.1f
	 * take a float and round it to one decimal; for example, a total of 23.456 becomes 23.5.
	 */
	private String preordainPay_format = "已付%1$s元(包含定金%2$s元)";
	private String dishsPay_format = "已付%1$s元";

	private String preordain_desk = "%1$s人  |  %2$s";
	private String preordain_deposit = "已付订金%1$.1f元";
	private String totalformat = "点菜合计：%1$.1f元";
	private String hasPayCashformat = "已付订金：%1$.1f元";
	private String ordertimeformat = "点餐时间：%1$s";
	private String orderremarkformat = "备注：%1$s";
	private String nopay_format = "待付:%1$s元";
	ImageView order_state;
	LinearLayout price_layout;
	private RelativeLayout isrestaurantType;
	TextView gopreordain;
	TextView scan;
	/**
	 * The settings dialog and its view are created lazily on the first showSetting call and reused
	 * afterwards.
	 */
	private View SettingView;
	private Dialog settingDialog;

	private static final int SavaOrder = 0;

	/**
	 * Request code for the evaluation screen started by getEve; onActivityResult clears the
	 * appraise flag when that screen returns RESULT_OK.
	 */
	private static final int Comment = 11;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters here: init binds the views that updateLayout touches, and
		// getIntentData fills the ids that loadOrder sends.
		super.onCreate(savedInstanceState);
		phone.addActivity(this);
		setContentView(R.layout.orderdetail_activity);
		init();
		getIntentData();
		loadOrder(true);
	}

	/**
	 * Reads the order id, the booking id and the entry source. OrderFrom defaults to 0, and
	 * setOrderState picks a wording variant when it is 1.
	 */
	private void getIntentData() {
		if (getIntent() != null) {
			orderid = getIntent().getStringExtra("orderId");
			OrderFrom = getIntent().getIntExtra("orderFrom", 0);
			preordainId = getIntent().getStringExtra("preordainId");
		}
	}

	/**
	 * Sends the order-detail request with orderId, preordainId and the current user's id. The flag
	 * only controls whether the loading view is shown; a pull-to-refresh passes false so that the
	 * list stays on screen while it reloads.
	 */
	private void loadOrder(boolean loading) {
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("orderId", orderid);
		postParams.add("preordainId", preordainId);
		postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
		doTask(RequestFactory.ORDERDETAIL, postParams, false);
		if (loading) {
			updateLayout(0);
		}

	}

	/**
	 * Binds the views that live in the activity layout and sets up the list. The loading and error
	 * views are inflated separately and stacked in the content frame beside the pull container, so
	 * updateLayout only has to toggle the visibility of all three.
	 */
	private void init() {
		content = (FrameLayout) findViewById(R.id.content);
		pull = (RelativeLayout) findViewById(R.id.pull);
		loading = LayoutInflater.from(this).inflate(R.layout.loading, null);
		network_error = LayoutInflater.from(this).inflate(
				R.layout.network_error, null);
		orderDetailAdapter = new OrderInfoAdapter(this);
		footer = (RelativeLayout) findViewById(R.id.footer);
		pay = (Button) findViewById(R.id.pay);
		has_pay = (TextView) findViewById(R.id.has_pay);
		has_nopay = (TextView) findViewById(R.id.has_nopay);
		price_layout = (LinearLayout) findViewById(R.id.price);
		isrestaurantType = (RelativeLayout) findViewById(R.id.isrestaurantType);
		go_order = (Button) findViewById(R.id.go_order);
		go_order.setOnClickListener(goOrder);
		reset_order = (Button) findViewById(R.id.reset_order);
		reset_order.setOnClickListener(resetorder);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.order_list);
		// The inner ListView is the one that takes headers and footers; the pull wrapper only
		// forwards the adapter.
		listView = pullToRefreshListView.getRefreshableView();
		content.addView(loading);
		content.addView(network_error);
		btn_wlan = (Button) network_error.findViewById(R.id.btn_wlan);
		btn_wlan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadOrder(true);
			}
		});
		// Only pulling down from the top starts a refresh, and a refresh reloads without showing
		// the loading view.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						loadOrder(false);
					}
				});

	}

	/**
	 * 0 加载中 1 网络错误 2 列表
	 */
	private void updateLayout(int state) {
		// Every call stops the pull indicator first, whichever state is chosen, so a refresh that
		// ends in an error does not leave the spinner running. A state outside 0, 1 and 2 leaves
		// the visibility unchanged; for example, loadOrder(true) passes 0, which shows only the
		// loading view.
		pullToRefreshListView.onRefreshComplete();
		switch (state) {
		case Loading:
			loading.setVisibility(View.VISIBLE);
			pull.setVisibility(View.GONE);
			network_error.setVisibility(View.GONE);
			break;
		case NetWorkError:
			loading.setVisibility(View.GONE);
			pull.setVisibility(View.GONE);
			network_error.setVisibility(View.VISIBLE);
			break;
		case List:
			loading.setVisibility(View.GONE);
			pull.setVisibility(View.VISIBLE);
			network_error.setVisibility(View.GONE);
			break;
		}

	}

	@Override
	public void update(Object id, int requestState) {
		// Dispatches on the request code. Code 2131 carries the order reply and rebuilds the
		// screen. Code 2132 carries a NetBean: error 9 goes to the login check, and any other
		// failure keeps the list with a toast if it already has rows, or shows the error view if
		// it is empty. Codes 111 and 222 carry a ScanGlobalResponse.
		super.update(id, requestState);
		switch (requestState) {
		case 2131:
			getOrderInfoGloabalResponse = (GetOrderInfoGloabalResponse) id;
			loadMessage();
			break;
		case 2132:
			NetBean netBean = (NetBean) id;
			// Error code 9 leads to the login check, and the loading view is shown even when
			// relogin is chosen.
			if (netBean != null && netBean.getError_code() == 9) {
				isLogin();
				updateLayout(0);
			} else {
				if (orderDetailAdapter.getCount() > 0)
					showToast("获取数据失败");
				else
					updateLayout(NetWorkError);
			}
			break;
		case 111: // 扫描界面扫码返回
			ScanGlobalResponse scan = (ScanGlobalResponse) id;
			// Keeps the restaurant from the scan reply, then reloads the order through getInfo
			// using ScanorderId.
			restaurant = scan.getRestaurant();
			showToast("已呼叫服务员,请耐心等待...");
			getInfo(true);
			break;
		case 222: // 扫描界面扫码返回
			ScanGlobalResponse scanfalse = (ScanGlobalResponse) id;
			// Shows the server's message when one is given, otherwise a fallback prompt to scan
			// again.
			if (!TextUtils.isEmpty(scanfalse.getMsg()))
				showToast(scanfalse.getMsg());
			else
				showToast("请重新扫描桌台");
			break;
		case 100001: // 网络错误
			if (orderDetailAdapter.getCount() > 0)
				showToast("网络连接失败");
			else
				updateLayout(NetWorkError);
			break;
		case 10000:
			// Reloads the order with the loading view shown.
			loadOrder(true);
			break;
		case 10001:
			NetBean netTable = (NetBean) id;
			// Error 50001 opens the login screen; every other failure follows the same
			// keep-list-or-show-error rule as code 2132.
			if (netTable.getError_code() == 50001) {
				goLogin();
				showToast("获取数据失败");
			} else {
				if (orderDetailAdapter.getCount() > 0)
					showToast("获取数据失败");
				else
					updateLayout(NetWorkError);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Opens the login screen without checking any user state first.
	 */
	private void goLogin() {
		startActivity(new Intent(this, OperationLoginActivity.class));
	}

	/**
	 * A user name that is blank after trimming, equals the R.string.Stringnull text, or is the
	 * literal "null" counts as not logged in and opens the login screen; any other name calls
	 * relogin. doTaskScanCodes and getInfo repeat the same test.
	 */
	private void isLogin() {
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {
			relogin();
		}
	}

	/**
	 * Header and footer views are reused across loads, so removeAllView runs first and each
	 * rebuild starts without the views added last time. Restaurant type 1 uses the compact layout.
	 * Otherwise each header is added only when its part of the reply is present, in the order
	 * state, booking, title. The list is shown at the end.
	 */
	private void loadMessage() {
		removeAllView();

		if (getOrderInfoGloabalResponse.getRestaurant().getRestaurantType() == 1) {
			setRestaurantTypeHead();
			setRestaurantTypeFooter();
			setRestaurantTypeList();

		} else {
			if (getOrderInfoGloabalResponse.getRestaurant() != null) {
				setOrderState(getOrderInfoGloabalResponse.getRestaurant());
				listView.addHeaderView(orderStateView);
			}
			if (getOrderInfoGloabalResponse.getPreordainInfo() != null) {
				setPreordain(getOrderInfoGloabalResponse.getPreordainInfo());
				listView.addHeaderView(orderPreordain);
			}

			if (getOrderInfoGloabalResponse.getOrderInfo() != null) {
				setOrderTitle(getOrderInfoGloabalResponse.getOrderInfo());
				listView.addHeaderView(orderTitleView);
				listView.addFooterView(orderFooterView);

			}
		}
		updateLayout(2);
	}

	/**
	 * Inflates the compact head once and then fills it on every call. A total of 30 comes out as
	 * 30.0 through totalformat.
	 */
	private void setRestaurantTypeHead() {
		if (restaurantType_headView == null) {
			restaurantType_headView = LayoutInflater.from(this).inflate(
					R.layout.restauranttype_headview, null);
			restauranttype_orderid = (TextView) restaurantType_headView
			// 初始化订单编号
					.findViewById(R.id.restaurantType_orderid);
			restauranttype_total = (TextView) restaurantType_headView
			// 初始化合计
					.findViewById(R.id.restauranttype_total);

		}
		restauranttype_orderid.setText("订单编号:"
				+ getOrderInfoGloabalResponse.getOrderInfo().getOrderId());
		restauranttype_total.setText(String.format(totalformat,
				getOrderInfoGloabalResponse.getOrderInfo().getTotalCash()));
	}

	/**
	 * Inflates the compact footer once. The restaurant name opens the restaurant screen, and an
	 * empty remark shows a placeholder word instead of an empty value.
	 */
	private void setRestaurantTypeFooter() {
		if (restaurantType_footer == null) {
			restaurantType_footer = LayoutInflater.from(this).inflate(
					R.layout.restauranttype_footerview, null);
			restaurantName_footer = (TextView) restaurantType_footer
					.findViewById(R.id.restaurant_info);
			restaurantOrderTime_footer = (TextView) restaurantType_footer
					.findViewById(R.id.order_create);
			restaurantRemark_footer = (TextView) restaurantType_footer
					.findViewById(R.id.remark);
		}
		restaurantName_footer.setText(getOrderInfoGloabalResponse
				.getRestaurant().getRestaurantName());
		restaurantName_footer.setOnClickListener(goRestaurant);
		restaurantOrderTime_footer.setText("点餐时间："
				+ getOrderInfoGloabalResponse.getOrderInfo().getBookTime());
		String remark = getOrderInfoGloabalResponse.getOrderInfo().getRemark();
		if (remark.equals("")) {
			restaurantRemark_footer.setText(String.format(orderremarkformat,
					"暂无"));
		} else {
			restaurantRemark_footer.setText(String.format(orderremarkformat,
					remark));
		}
	}

	/**
	 * Headers and footers are added before the adapter is set, because ListView on older Android
	 * versions accepts header views only before setAdapter. Setting the adapter again after each
	 * rebuild keeps that order.
	 */
	private void setRestaurantTypeList() {
		orderDetailAdapter.setData(getOrderInfoGloabalResponse.getOrderInfo()
				.getDishlist());

		listView.addHeaderView(restaurantType_headView);
		listView.addFooterView(restaurantType_footer);
		pullToRefreshListView.setAdapter(orderDetailAdapter);
	}

	/**
	 * Inflates the state head once and binds its buttons to goPreordain and sCanCode. Note that
	 * the field restaurantName holds the view with id tip, and the field tip holds the view with
	 * id tip1.
	 */
	private void setOrderState(OrderRestaurant orderRestaurant) {

		if (orderStateView == null) {
			orderStateView = LayoutInflater.from(this).inflate(
					R.layout.order_state_head, null);
			restaurantName = (TextView) orderStateView.findViewById(R.id.tip);
			tip = (TextView) orderStateView.findViewById(R.id.tip1);
			order_state = (ImageView) orderStateView.findViewById(R.id.img);
			gopreordain = (TextView) orderStateView
					.findViewById(R.id.gopreordain);
			tv_hasPayCash = (TextView) orderStateView
					.findViewById(R.id.hasPayCash);
			gopreordain.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					goPreordain();
				}
			});
			scan = (TextView) orderStateView.findViewById(R.id.scan);
			scan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					sCanCode(v);
				}
			});
		}
		// The bottom pay bar is first made visible; states 4 and 7 below hide it again. In the
		// default branch, the visibility of tv_hasPayCash is left as it was.
		if (getOrderInfoGloabalResponse.getIsPreordain() == 1)// 是预约单
			gopreordain.setVisibility(View.GONE);// 预约按钮隐藏
		else
			gopreordain.setVisibility(View.VISIBLE);// 预约按钮显示

		footer.setVisibility(View.VISIBLE);
		switch (getOrderInfoGloabalResponse.getOrderInfo().getOrderState()) {
		case 4:
			// In state 4 the paid amounts go straight into the %s formats, so a float such as 50.0
			// prints as 50.0. With 50 paid and a 20 deposit on a booked order, the text reads paid
			// 50.0 including a deposit of 20.0.
			if (getOrderInfoGloabalResponse.getOrderInfo().getHasPayCash() > 0) {
				tv_hasPayCash.setVisibility(View.VISIBLE);
				if (getOrderInfoGloabalResponse.getIsPreordain() == 1
						&& getOrderInfoGloabalResponse.getPreordainInfo()
								.getDeposit() > 0) {
					tv_hasPayCash.setText(String.format(preordainPay_format,
							getOrderInfoGloabalResponse.getOrderInfo()
									.getHasPayCash(), getOrderInfoGloabalResponse
									.getPreordainInfo().getDeposit()));
				} else {
					tv_hasPayCash.setText(String.format(dishsPay_format,
							getOrderInfoGloabalResponse.getOrderInfo()
									.getHasPayCash()));
				}
			} else {
				tv_hasPayCash.setVisibility(View.GONE);
			}
			gopreordain.setVisibility(View.GONE);// 预约按钮隐藏
			footer.setVisibility(View.GONE);
			scan.setVisibility(View.GONE);
			restaurantName.setVisibility(View.VISIBLE);
			order_state.setImageResource(R.drawable.order_close);
			// The cancel reason is used only for booking status 13 or 10. Status 8 shows a deposit
			// note. Any other status leaves the name and tip texts from the earlier binding or the
			// layout.
			if (getOrderInfoGloabalResponse.getPreordainInfo() != null) {
				int status = getOrderInfoGloabalResponse.getPreordainInfo()
						.getPreordainStatus();
				String reason = getOrderInfoGloabalResponse.getPreordainInfo()
						.getCancelReason();
				if (status == 13) {// 用户取消
					restaurantName.setText(orderRestaurant.getRestaurantName());
					tip.setText("用户取消：" + reason);
				} else if (status == 10) {// 商家取消
					restaurantName.setText(orderRestaurant.getRestaurantName());
					tip.setText("商家取消：" + reason);
				} else if (status == 8) {// 过期
					OrderStateStr.ToCloseString(restaurantName,
							orderRestaurant.getRestaurantName());
					tip.setText("定金可做为等值代金券使用");
				}
			} else {
				OrderStateStr.ToCloseString(restaurantName,
						orderRestaurant.getRestaurantName());
				tip.setText("用户删除");
			}
			break;
		case 7:
			// Same rule as state 4, except that the amounts pass through
			// FormatUtil.FloatToFormatString before formatting.
			if (getOrderInfoGloabalResponse.getOrderInfo().getHasPayCash() > 0) {
				tv_hasPayCash.setVisibility(View.VISIBLE);
				if (getOrderInfoGloabalResponse.getIsPreordain() == 1
						&& getOrderInfoGloabalResponse.getPreordainInfo()
								.getDeposit() > 0) {
					tv_hasPayCash.setText(String.format(preordainPay_format,
							FormatUtil.FloatToFormatString(getOrderInfoGloabalResponse
									.getOrderInfo().getHasPayCash()),FormatUtil.FloatToFormatString( getOrderInfoGloabalResponse
									.getPreordainInfo().getDeposit())));
				} else {
					tv_hasPayCash.setText(String.format(dishsPay_format,
							FormatUtil.FloatToFormatString(getOrderInfoGloabalResponse
									.getOrderInfo().getHasPayCash())));
				}
			} else {
				tv_hasPayCash.setVisibility(View.GONE);
			}
			gopreordain.setVisibility(View.GONE);// 预约按钮隐藏
			footer.setVisibility(View.GONE);
			scan.setVisibility(View.GONE);
			order_state.setImageResource(R.drawable.order_success);
			restaurantName.setVisibility(View.GONE);
			OrderStateStr.ToSuccessString(tip, orderRestaurant.getRestaurantName());
			break;
		default:
			// An arrived order shows the in-use image and hides the scan button, since scanning
			// again is refused in sCanCode. Otherwise, OrderFrom equal to 1 selects the alternate
			// wording and passes 1 to ToUseString.
			if (getOrderInfoGloabalResponse.getIsArrived() == 1) {
				OrderStateStr.ToUsingString(tip, orderRestaurant.getRestaurantName());
				scan.setVisibility(View.GONE);
				restaurantName.setVisibility(View.GONE);
				order_state.setImageResource(R.drawable.order_using);
			} else {
				if (OrderFrom == 1) {
					OrderStateStr.ToUseString(restaurantName,orderRestaurant.getRestaurantName(),1);
					tip.setText("联系服务员或者扫码即可使用");
				} else {
					OrderStateStr.ToUseString(restaurantName,orderRestaurant.getRestaurantName(),0);
					tip.setText("到店联系服务员或扫码即可使用");

				}
				restaurantName.setVisibility(View.VISIBLE);
				scan.setVisibility(View.VISIBLE);
				order_state.setImageResource(R.drawable.order_used);
			}
			break;

		}
	}

	/**
	 * Inflates the booking head once and makes a tap on it open the booking detail. A non-empty
	 * desk sort name wins over the desk name; for example, 4 people at a desk sort named A give
	 * "4人  |  A".
	 */
	private void setPreordain(PreordainInfo preordainInfo) {
		if (orderPreordain == null) {
			orderPreordain = LayoutInflater.from(this).inflate(
					R.layout.order_preordain, null);
			preordainTime = (TextView) orderPreordain
					.findViewById(R.id.preordain_time);
			preordainNum = (TextView) orderPreordain
					.findViewById(R.id.preordain_desk);
			deposit = (TextView) orderPreordain
					.findViewById(R.id.preordain_deposit);
			preprdainState = (TextView) orderPreordain
					.findViewById(R.id.preordain_state);
			orderPreordain.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					goPreordainDetail();
				}
			});
		}
		if (!preordainInfo.getDeskSortName().equals(""))
			preordainNum.setText(String.format(preordain_desk,
					preordainInfo.getPeopleNum(),
					preordainInfo.getDeskSortName()));
		else
			preordainNum.setText(String.format(preordain_desk,
					preordainInfo.getPeopleNum(), preordainInfo.getDeskName()));
		// Statuses 3 and 5 share one label. A status not listed keeps whatever label the view had
		// before.
		switch (preordainInfo.getPreordainStatus()) {
		case 0:
			preprdainState.setText("预约失败");
			break;
		case 8:
			preprdainState.setText("预约过期");
			break;
		case 3:
		case 5:
			preprdainState.setText("预约成功");
			break;
		case 9:
			preprdainState.setText("待审核");
			break;
		case 13:
			preprdainState.setText("预约已取消");
			break;
		case 10:
			preprdainState.setText("商户已取消");
			break;
		default:
			break;
		}

	}

	/**
	 * The title head and the remark footer are inflated together, because loadMessage adds both
	 * whenever order info is present. The footer's refund, restaurant and add-dish entries are
	 * wired once here.
	 */
	private void setOrderTitle(GetOrderInfo orderinfo) {
		if (orderTitleView == null) {
			orderTitleView = LayoutInflater.from(this).inflate(
					R.layout.order_title, null);
			orderId = (TextView) orderTitleView.findViewById(R.id.orderid);
			totalCash = (TextView) orderTitleView.findViewById(R.id.totalCash);
			hasPayCash = (TextView) orderTitleView
					.findViewById(R.id.hasPayCash);
		}
		if (orderFooterView == null) {
			orderFooterView = LayoutInflater.from(this).inflate(
					R.layout.order_remark_footer, null);
			order_time = (TextView) orderFooterView
					.findViewById(R.id.order_bookTime);
			add_order = (TextView) orderFooterView.findViewById(R.id.add_order);
			order_remark = (TextView) orderFooterView
					.findViewById(R.id.order_remark);
			refund = (TextView) orderFooterView.findViewById(R.id.refund);
			refund.setOnClickListener(goRefund);
			restaurant_info = (TextView) orderFooterView
					.findViewById(R.id.order_restaurant);
			restaurant_info.setOnClickListener(goRestaurant);
			add_order.setOnClickListener(goOrder);

		}
		orderId.setText("订单编号：" + String.valueOf(orderinfo.getOrderId()));
		totalCash.setText(String.format(totalformat, orderinfo.getTotalCash()));
		// Orders in states 4 and 7 cannot add dishes or use the bottom bar; every other state
		// shows both.
		switch (getOrderInfoGloabalResponse.getOrderInfo().getOrderState()) {
		case 4:
		case 7:
			add_order.setVisibility(View.GONE);
			footer.setVisibility(View.GONE);
			break;
		default:
			add_order.setVisibility(View.VISIBLE);
			footer.setVisibility(View.VISIBLE);
			break;
		}
		// With a payment on record, the amount due is the total minus the amount paid. For
		// example, a total of 80 with 50 paid shows 30 due, and paying 80 or more hides the due
		// text.
		if (getOrderInfoGloabalResponse.getOrderInfo().getHasPayCash() > 0) {
			refund.setVisibility(View.VISIBLE);
			price_layout.setVisibility(View.VISIBLE);
			float price = orderinfo.getTotalCash() - orderinfo.getHasPayCash();
			if (price > 0) {
				has_nopay.setVisibility(View.VISIBLE);

				has_nopay.setText(String.format(nopay_format, 
						FormatUtil.FloatToFormatString(price)));
			} else {
				has_nopay.setVisibility(View.GONE);
			}
			if (getOrderInfoGloabalResponse.getIsPreordain() == 1
					&& getOrderInfoGloabalResponse.getPreordainInfo()
							.getDeposit() > 0) {
				has_pay.setText(String.format(preordainPay_format,
						FormatUtil.FloatToFormatString(getOrderInfoGloabalResponse
								.getOrderInfo().getHasPayCash()),FormatUtil.FloatToFormatString( getOrderInfoGloabalResponse
								.getPreordainInfo().getDeposit())));
			} else {
				has_pay.setText(String.format(dishsPay_format,
						FormatUtil.FloatToFormatString(getOrderInfoGloabalResponse
								.getOrderInfo().getHasPayCash())));
			}
		} else {
			refund.setVisibility(View.GONE);
			price_layout.setVisibility(View.GONE);
		}
		// State 4 hides refund even when money was paid, overriding the visibility set above.
		if (getOrderInfoGloabalResponse.getOrderInfo().getOrderState() == 4)
			refund.setVisibility(View.GONE);
		// When the restaurant has no online payment, the button is struck through and made
		// non-clickable.
		if (getOrderInfoGloabalResponse.getRestaurant().getIsPayOnline() == 0) {
			pay.setText("在线支付");
			pay.getPaint().setFlags(pay.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			pay.setClickable(false);
		} else {
			pay.setClickable(true);
			// States 1, 2, 3 and 5 show pay or top-up, state 6 shows prepay or top-up, and state 7
			// shows the evaluate label. Any other state keeps the previous text. pay() compares
			// the button text against the state-7 label.
			switch (getOrderInfoGloabalResponse.getOrderInfo().getOrderState()) {
			case 1:
			case 2:
			case 3:
			case 5:
				if (getOrderInfoGloabalResponse.getOrderInfo().getHasPayCash() > 0) {
					pay.setText("补差价");
				} else {
					pay.setText("付款");
				}
				break;
			case 6:
				if (getOrderInfoGloabalResponse.getOrderInfo().getHasPayCash() > 0) {
					pay.setText("补差价");
				} else {
					pay.setText("预付");
				}
				break;
			case 7:
				pay.setText("去评价");

				break;
			}
		}

		// An empty remark gets the placeholder word, the same as in the compact footer.
		order_time.setText(String.format(ordertimeformat, orderinfo
				.getBookTime()));
		if (orderinfo.getRemark().equals("")) {
			order_remark.setText(String.format(orderremarkformat, "暂无"));
		} else {
			order_remark.setText(String.format(orderremarkformat,
					orderinfo.getRemark()));
		}
		restaurant_info.setText(getOrderInfoGloabalResponse.getRestaurant()
				.getRestaurantName());
		// The dish rows are replaced on every load, and the adapter is set again after the headers
		// have been added.
		orderDetailAdapter.setData(orderinfo.getDishlist());

		pullToRefreshListView.setAdapter(orderDetailAdapter);
	}

	/**
	 * Removes every header and footer that either layout can add, so a rebuild works whichever
	 * branch ran last time.
	 */
	private void removeAllView() {
		listView.removeHeaderView(restaurantType_headView);
		listView.removeHeaderView(orderStateView);
		listView.removeHeaderView(orderPreordain);
		listView.removeHeaderView(orderTitleView);
		listView.removeFooterView(orderFooterView);
		listView.removeFooterView(restaurantType_footer);

	}

	/**
	 * Opens the evaluation only when the button shows the state-7 label and appraiseAble is 1. In
	 * every other case, including the state-7 label with appraiseAble 0, it goes to payment.
	 */
	public void pay(View v) {
		if (pay.getText().equals("去评价")
				&& getOrderInfoGloabalResponse.getAppraiseAble() == 1) {
			getEve();
		} else
			gotopay();
	}

	/**
	 * The receiving screen reads the key "resturantId" exactly as written here, and isdetail is
	 * set to true.
	 */
	public View.OnClickListener goRestaurant = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(OderdetailActivity.this,
					RestaurantDetail.class);
			intent.putExtra("resturantId", String
					.valueOf(getOrderInfoGloabalResponse.getRestaurant()
							.getRestaurantId()));
			intent.putExtra("isdetail", true);
			startActivity(intent);
		}
	};
	/**
	 * The booking id is added only for booked orders. The restaurant id is sent as text, while the
	 * order id keeps the type returned by the reply.
	 */
	public View.OnClickListener goRefund = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(OderdetailActivity.this,
					RefundBusinessActivity.class);
			intent.putExtra("orderId", getOrderInfoGloabalResponse
					.getOrderInfo().getOrderId());
			if (getOrderInfoGloabalResponse.getIsPreordain() == 1)
				intent.putExtra("preordainId", getOrderInfoGloabalResponse
						.getPreordainInfo().getPreordainId());
			intent.putExtra("restaurantId", String
					.valueOf(getOrderInfoGloabalResponse.getRestaurant()
							.getRestaurantId()));
			startActivity(intent);
		}
	};

	/**
	 * Passes the restaurant's name, address, phone and coordinates so the booking screen can show
	 * them; isorder marks that it was opened from an order.
	 */
	public void goPreordain() {
		Intent intent = new Intent(OderdetailActivity.this,
				PreordainActivity.class);
		intent.putExtra("orderId",
				String.valueOf(getOrderInfoGloabalResponse.getOrderInfo()
						.getOrderId()));
		intent.putExtra("restaurantId",
				String.valueOf(getOrderInfoGloabalResponse.getRestaurant()
						.getRestaurantId()));
		intent.putExtra("restaurantName",
				getOrderInfoGloabalResponse.getRestaurant().getRestaurantName());
		intent.putExtra("restaurantAdd",
				getOrderInfoGloabalResponse.getRestaurant().getRestaurantAddr());
		intent.putExtra("restaurantTel",
				getOrderInfoGloabalResponse.getRestaurant().getTel());
		intent.putExtra("lat",
				getOrderInfoGloabalResponse.getRestaurant().getLat());
		intent.putExtra("lng",
				getOrderInfoGloabalResponse.getRestaurant().getLng());
		intent.putExtra("isorder", true);
		startActivity(intent);
	}

	/**
	 * Started for a result under Comment so that onActivityResult can clear the appraise flag
	 * afterwards. Any exception is printed and logged instead of being passed up.
	 */
	private void getEve() {
		try {
			Intent intent = new Intent(this, CommentOpearActivity.class);
			intent.putExtra(
					"restaurantId",
					String.valueOf(getOrderInfoGloabalResponse.getRestaurant()
							.getRestaurantId()));
			intent.putExtra(
					"orderId",
					String.valueOf(getOrderInfoGloabalResponse.getOrderInfo()
							.getOrderId()));
			intent.putExtra("payType", "1");
			intent.putExtra("forResult", true);
			startActivityForResult(intent, Comment);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.paintD("goEvn error:orderdetail", this);
		}

	}

	/**
	 * Shared by the go_order button and the footer's add-dish entry. Before the dish list starts,
	 * the order type is set on phone: 2 for a booked order, 1 otherwise.
	 */
	public View.OnClickListener goOrder = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent();
			intent.putExtra("isOrderDetails", true);
			intent.putExtra("restrantId",
					String.valueOf(getOrderInfoGloabalResponse.getRestaurant()
							.getRestaurantId()));
			intent.putExtra("RestaurantName",
					getOrderInfoGloabalResponse.getRestaurant()
							.getRestaurantName());
			intent.putExtra("lat", String
					.valueOf(getOrderInfoGloabalResponse.getRestaurant()
							.getLat()));
			intent.putExtra("lng", String
					.valueOf(getOrderInfoGloabalResponse.getRestaurant()
							.getLng()));
			intent.putExtra("RestaurantAddress",
					getOrderInfoGloabalResponse.getRestaurant()
							.getRestaurantAddr());
			intent.putExtra("tel", getOrderInfoGloabalResponse.getRestaurant()
					.getTel());
			intent.putExtra("orderId", getOrderInfoGloabalResponse
					.getOrderInfo().getOrderId());
			if (getOrderInfoGloabalResponse.getIsPreordain() == 1) {
				intent.putExtra("preordainId", getOrderInfoGloabalResponse
						.getPreordainInfo().getPreordainId());
				phone.setOrderType(2);
			} else {
				phone.setOrderType(1);
			}
			intent.setClass(OderdetailActivity.this,
					OperationDishlistActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * Opens payment in ORDERDETAIL mode. The booking id comes from the intent field rather than
	 * from the reply, and the dish list is cast to Serializable, so its runtime type must
	 * implement Serializable or this throws.
	 */
	private void gotopay() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		bundle.putString("PayDetailBaseActivity.mode.key",
				GoPayBaseActivity.PayDetailEnum.ORDERDETAIL.name());
		bundle.putString(
				"restaurantId",
				String.valueOf(getOrderInfoGloabalResponse.getRestaurant()
						.getRestaurantId()));
		bundle.putString("restaurantName",
				getOrderInfoGloabalResponse.getRestaurant().getRestaurantName());
		bundle.putString("payMoneyType", "1");

		bundle.putString("time", getOrderInfoGloabalResponse.getOrderInfo()
				.getBookTime());
		bundle.putInt("comefrom", 1);
		bundle.putInt("isPayTip", getOrderInfoGloabalResponse.getIsPayTip());
		bundle.putString("takeawayPayType", "");
		bundle.putString(
				"orderId",
				String.valueOf(getOrderInfoGloabalResponse.getOrderInfo()
						.getOrderId()));
		bundle.putString("preordainId", preordainId);
		bundle.putString("takeawayId", "");

		bundle.putSerializable("dishlist",
				(Serializable) getOrderInfoGloabalResponse.getOrderInfo()
						.getDishlist());
		intent.putExtras(bundle);
		intent.setClass(this, GoPayBusinessActivity.class);
		startActivity(intent);
	}

	/**
	 * Both ids are sent as text, taken from the stored reply.
	 */
	private void goPreordainDetail() {
		Intent intent = new Intent(this, AppointmentDetailActivity.class);
		intent.putExtra("restaurantId", String
				.valueOf(getOrderInfoGloabalResponse.getRestaurant()
						.getRestaurantId()));
		intent.putExtra("preordainId", String
				.valueOf(getOrderInfoGloabalResponse.getPreordainInfo()
						.getPreordainId()));
		startActivity(intent);
	}

	public View.OnClickListener resetorder = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		}
	};

	/**
	 * 扫描桌台二维码
	 * 
	 * @param v
	 */
	public void sCanCode(View v) {
		// Scanning is offered only before arrival. ScanorderId is saved before launch so that the
		// later scan and reload requests carry this order, and the result comes back under
		// REQUESTCODE.
		if (getOrderInfoGloabalResponse.getIsArrived() == 0) {// 未到店
			Intent intent = new Intent();
			intent.setClass(this, MipcaActivityCapture.class);
			intent.putExtra(
					"restaurantName",
					getOrderInfoGloabalResponse.getRestaurant()
							.getRestaurantName());
			intent.putExtra("orderId", getOrderInfoGloabalResponse
					.getOrderInfo().getOrderId());
			ScanorderId = getOrderInfoGloabalResponse.getOrderInfo().getOrderId();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, REQUESTCODE);
		} else {
			showToast("已经到店,不用重复扫码");
		}
	}

	/**
	 * The scan target is kept across scans. The restaurant id and table id are set in
	 * onActivityResult, ScanorderId is set in sCanCode or from the scan result, and an id of 0
	 * makes getInfo send an empty order id.
	 */
	protected String restaurantId = "";
	protected String tableId = "";

	protected int ScanorderId;
	protected OrderRestaurant restaurant;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 111 from the scan screen is handled. Any other result from that screen
		// is ignored.
		super.onActivityResult(requestCode, resultCode, data);
		String name;
		String[] date;
		int res;
		switch (requestCode) {
		case REQUESTCODE:
			if (resultCode == 111) {
				name = data.getStringExtra("result");
				// The Scan_Hand result already carries the order id, the restaurant and the ids,
				// so the order is reloaded at once.
				if (name.equals("Scan_Hand")) {
					ScanorderId = data.getIntExtra("orderId", 0);
					restaurant = (OrderRestaurant) data
							.getSerializableExtra("restaurant");
					restaurantId = data.getStringExtra("restaurantId");
					tableId = data.getStringExtra("tableId");
					showToast("已呼叫服务员,请耐心等待...");
					getInfo(true);
				} else {
					// Any other result is read as a query: the text after the first question mark
					// is split on ampersands. For example, x?restaurantId=5&tableId=12 gives 5 and
					// 12. Without a question mark, indexOf returns -1 and the whole text is
					// parsed.
					res = name.indexOf("?");
					date = name.substring(res + 1).split("&");
					for (String names : date) {
						if (names.startsWith("restaurantId")) {
							restaurantId = names.split("=", -1)[1];
						}
						if (names.startsWith("tableId")) {
							tableId = names.split("=", -1)[1];
						}
					}
					// Both ids are stored in shared config before they are checked, so empty
					// values are saved too.
					SharedPreferences sp = new SharedConfig(OderdetailActivity.this).GetConfig();
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("restaurantId", restaurantId);
					editor.putString("tableId", tableId);
					editor.commit();

					// A missing restaurant id or table id asks the user to scan the table code
					// instead of sending the request.
					if ("".equals(restaurantId) || "".equals(tableId)) {
						showToast("请扫面桌台上的二维码...");
					} else {
						doTaskScanCodes();
					}
				}
			}
			break;
		case Comment:
			// Clears the local appraise flag after a successful evaluation so that pay and Comment
			// do not offer it again until the next load.
			if (resultCode == RESULT_OK && getOrderInfoGloabalResponse != null)
				getOrderInfoGloabalResponse.setAppraiseAble(0);
			break;
		default:
			break;
		}

	}

	protected void doTaskScanCodes() {
		// Uses the same not-logged-in test as isLogin. The table id is sent as deskId together
		// with the scanned order id.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			params.add("restaurantId", restaurantId);
			params.add("deskId", tableId);
			params.add("orderId", String.valueOf(ScanorderId));
			doTask(RequestFactory.SCANCODE, params, true);
		}

	}

	private void showShare() {
		// The share text embeds the restaurant name, the restaurant id and the order id from the
		// intent. ShareContentCustomizeDemo then replaces fields per platform.
		String name = getOrderInfoGloabalResponse.getRestaurant()
				.getRestaurantName();
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.launcher, getString(R.string.app_name));
		oks.setText("我刚刚通过  @示例商户 在 " + name
				+ "超市点了如下商品，小伙伴们觉得怎么样~"
				+ "http://api.orderapp.example:80/orderDetail.jsp?resturantId="
				+ getOrderInfoGloabalResponse.getRestaurant().getRestaurantId() + "&orderId=" + orderid);
		// 按平台自定义分享内容
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		useAnimation = false;
		oks.show(this);

	}

	protected void getInfo(boolean isShowing) {
		// Makes the same order-detail request as loadOrder, but with the scanned order id, an
		// empty takeaway id and a caller-chosen flag. A logged-out user is sent to login instead.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			if (ScanorderId == 0)
				params.add("orderId", "");
			else
				params.add("orderId", String.valueOf(ScanorderId));
			params.add("takeawayId", "");
			params.add("preordainId", preordainId);
			doTask(RequestFactory.ORDERDETAIL, params, isShowing);
		}
	}

	public void showSetting() {
		// Built once: the dialog sits at the top right, half the screen wide. Its y offset is 1.5
		// title heights minus the arrow image height, so a 96 px title and a 20 px arrow give y =
		// 124. Its x offset is 10 dp, which is 30 px at density 3.
		if (SettingView == null) {
			SettingView = LayoutInflater.from(this).inflate(
					R.layout.orderdetail_setting, null);
			int w = getResources().getDisplayMetrics().widthPixels;
			int titleheight = getResources().getDimensionPixelSize(
					R.dimen.title_heigh);
			int imgg = getResources().getDrawable(R.drawable.xiaojiantou)
					.getIntrinsicHeight();
			double y = 1.5 * titleheight - imgg;
			settingDialog = new Dialog(this, R.style.transDialog);
			settingDialog.setContentView(SettingView);

			settingDialog.setCanceledOnTouchOutside(true);
			Window window = settingDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			window.setGravity(Gravity.TOP | Gravity.RIGHT);
			// 设置x,y坐标
			int x = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
							.getDisplayMetrics());
			lp.y = (int) y;
			lp.x = x;// 新位置X坐标
			lp.width = w / 2; // 宽度
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
			window.setAttributes(lp);
		}
		settingDialog.show();
	}

	/**
	 * 更多信息
	 * 
	 * @param v
	 */
	public void Setting(View v) {
		// Opens the settings dialog, building it first if needed.
		showSetting();
	}

	/**
	 * 分享
	 * 
	 * @param v
	 */
	public void Share(View v) {
		// The dialog is closed before the reply is checked. Sharing runs only after an order has
		// loaded, and the share library is initialised right before showShare.
		settingDialog.dismiss();
		if (getOrderInfoGloabalResponse != null) {
			ShareSDK.initSDK(this);
			showShare();
		} else
			showToast("订单加载失败");
	}

	/**
	 * Opens the evaluation only when appraiseAble is 1, and closes the dialog in every case.
	 */
	public void Comment(View v) {// 去评价
		if (getOrderInfoGloabalResponse != null) {
			if (getOrderInfoGloabalResponse.getAppraiseAble() == 1) {
				getEve();
			} else {
				showToast("订单已完成，不能进行评价");
			}
		} else
			showToast("订单加载失败");
		settingDialog.dismiss();
	}

	/**
	 * Closes the screen without any result.
	 */
	public void onback(View v) {
		finish();
	}

	/**
	 * An inner class, so it reads the outer activity's current reply and order id at share time.
	 */
	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform,
				cn.sharesdk.framework.Platform.ShareParams paramsToShare) {
			// Both Wechat classes get a webpage share with the link passed separately and text
			// without the link. QZone, QQ and Renren get a title link and an image, and Renren
			// also gets a comment. SinaWeibo and ShortMessage get the text with the link, plus a
			// title for ShortMessage. Platforms not listed keep the content set in showShare.
			String name = getOrderInfoGloabalResponse.getRestaurant()
					.getRestaurantName();
			String restaurantId = String.valueOf(getOrderInfoGloabalResponse.getRestaurant().getRestaurantId());
			String text_nourl = "我刚刚通过  @示例商户 在 " + name + "超市点了如下商品，小伙伴们觉得怎么样~";
			String text = "我刚刚通过  @示例商户 在 " + name
					+ "超市点了如下商品，小伙伴们觉得怎么样~"
					+ "http://api.orderapp.example:80/outorderDetail.jsp?resturantId="
					+ restaurantId + "&orderId=" + String.valueOf(orderid);
			String url = "http://api.orderapp.example:80/outorderDetail.jsp?resturantId="
					+ restaurantId
					+ "&orderId="
					+ String.valueOf(orderid)
					+ "";
			String imgUrl = "http://www.shopsite.example/image/logo48.png";
			String title = "点餐了";
			String titleUrl = "http://api.orderapp.example:80/discount.jsp?resturantId="
					+ restaurantId + "&orderId=" + String.valueOf(orderid);
			String site = getString(R.string.app_name);
			String siteUrl = "http://www.shopsite.example/repastmanange/home/home.html";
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
}
