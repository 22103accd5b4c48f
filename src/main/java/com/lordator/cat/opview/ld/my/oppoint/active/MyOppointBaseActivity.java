/*
 * Shows the user's appointment list in a pull-to-refresh list with loading, empty/error and
 * content states, leaving the fetch (get_oppint) and the scan follow-up (doTaskScanCodes) to
 * subclasses. onCreate inflates the layout, wires the views in findview and then calls the
 * mbOnCreate hook. Pulling from the top resets page to 1 and refetches, and pulling from the
 * bottom asks for the next page. Every result comes back through update, which switches on integer
 * request codes to fill the shared list, choose the pull mode and set flag_status for the retry
 * button. Scan results arriving in onActivityResult either open a screen via scanCodeToAction or
 * are parsed into restaurantId and tableId.
 */
package com.lordator.cat.opview.ld.my.oppoint.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.oppoint.entity.MyOppintResponse;
import com.lordator.cat.opview.ld.my.oppoint.entity.Oppint;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的预约列表Activity
 * 
 */
public class MyOppointBaseActivity extends BaseActivity {

	protected static final int DELETE_OK = 6;
	protected static final int GETPAY_FALSE = 7;
	protected static final int GETPAY_SUCCED = 8;
	private static final int CLOSEREFRESH = 9;

	// 基础参数
	protected int page = 1;// 页数
	/**
	 * Set once a page comes back empty; moreList then stops asking for further pages until
	 * refreshList clears it.
	 */
	protected boolean isTotal = false;
	/**
	 * Accumulates appointments across pages; update empties it only when a page-1 result arrives.
	 */
	protected List<Oppint> list = new ArrayList<Oppint>();
	private FrameLayout tv_jiazai;
	private RelativeLayout rela_layout_empty;
	private ImageView iv_empty;
	private Button btn_wlan;
	private int flag = 0;// 标记等于1,则提示UI没有预约,去预约的提示
	/**
	 * Position of the row awaiting deletion, set by deleteOrder and used by the delete-success
	 * branch of update.
	 */
	private int position;
	protected Oppint oppintPay;

	/**
	 * Row view passed to deleteOrder, animated out once the delete succeeds.
	 */
	private View v;

	protected int oppintId;
	protected int preordainId;
	protected int orderId;
	protected String restaurantId;
	protected int couponsId = 0;// 饭店优惠卷id
	protected String tableId;
	protected OrderRestaurant restaurant;
	/**
	 * Scan action code matched in scanCodeToAction against ORDER, ORDERDETAILS, DISCOUNTDETAILS
	 * and ABOUTME; -1 means nothing to open.
	 */
	protected int actiontype = -1;
	private static final int ABOUTME = 4;
	private static final int DISCOUNTDETAILS = 3;
	private static final int ORDERDETAILS = 2;
	private static final int ORDER = 1;
	/**
	 * Chooses what the empty-state button does: 1 (no appointments) opens the restaurant list,
	 * while any other value retries the fetch.
	 */
	protected int flag_status = 2;

	protected SharedPreferences shared;

	// 快速点餐
	private Button quickBook;

	// 跳转页面请求的code
	public static final int REQUESTCODE = 22222;

	protected PullToRefreshListView lv_myappoint_list;
	private PullToRefreshBase.Mode mCurrentMode;
	private MyAppointListAdapter mListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myoppoint);
		shared = new SharedConfig(this).GetConfig();
		// Cleared here so the onStart that follows creation does not trigger a second fetch.
		appointNeedRefresh = false;
		findview();

		// Runs after findview so a subclass can use the wired views.
		mbOnCreate(savedInstanceState);
	}

	/**
	 * @Description: 继承类可能需要扩展的方法
	 * @param savedInstanceState
	 */
	protected void mbOnCreate(Bundle savedInstanceState) {

	}

	/**
	 * @Description: 返回键
	 */
	public void onBack(View v) {
		finish();
	}

	/**
	 * @Description: 初始化控件
	 */

	private void findview() {
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		tv_jiazai = (FrameLayout) findViewById(R.id.tv_jiazai);
		lv_myappoint_list = (PullToRefreshListView) findViewById(R.id.lv_myappoint_list);

		lv_myappoint_list.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {

			}
		});

		ListView actualListView = lv_myappoint_list.getRefreshableView();

		// Need to use the Actual ListView when registering for Context Menu
		registerForContextMenu(actualListView);

		// Set-up PullToRefresh
		lv_myappoint_list.setMode(PullToRefreshBase.Mode.BOTH);
		// Set-up ListView
		lv_myappoint_list.setScrollingWhileRefreshingEnabled(!lv_myappoint_list.isScrollingWhileRefreshingEnabled());

		mListAdapter = new MyAppointListAdapter(this);
		lv_myappoint_list.setAdapter(mListAdapter);
		setPullList(lv_myappoint_list);
		/**
		 * 设置刷新反馈
		 */
		lv_myappoint_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				mCurrentMode = refreshView.getCurrentMode();
				// A bottom pull loads the next page; a top pull reloads from page 1.
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END) {
					moreList();
				} else if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					refreshList();
				}
			}
		});

		quickBook = (Button) findViewById(R.id.btn_quickbook);

		quickBook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the appointment restaurant list for the current city and closes this
				// screen.
				Intent intent = new Intent(MyOppointBaseActivity.this, BusinessAppointReatrantActivity.class);
				intent.putExtra("CityId", phone.getCityBean().getCityId() + "");
				startActivity(intent);
				finish();
			}
		});
		btn_wlan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// flag_status 1 means the list is empty, so the button leads to the order
				// restaurant list; after a network failure (2 or 3) it retries the fetch and shows
				// the spinner.
				if (flag_status == 1) {
					Intent intent = new Intent(MyOppointBaseActivity.this, BusinessOrderReatrantActivity.class);
					intent.putExtra("CityId", phone.getCityBean().getCityId() + "");
					intent.putExtra("isback", true);
					startActivity(intent);
					finish();
				} else {
					get_oppint(false);
					showLoading();
				}
			}
		});
	}

	/**
	 * 刷新列表
	 */
	protected void refreshList() {
		// Resetting page and isTotal together makes update clear the old rows and re-enables
		// paging.
		page = 1;
		setPullList(lv_myappoint_list);
		isTotal = false;
		get_oppint(false);
	}

	/**
	 * 向下滚动页面
	 */
	protected void moreList() {
		// Once isTotal is set the page counter stays put; update's CLOSEREFRESH branch only ends
		// the pull animation.
		if (!isTotal) {
			page++;
			get_oppint(false);
		} else {
			try {
				Thread.sleep(200);
				sendCommend(null, 13, CLOSEREFRESH);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param bean
	 * @param requestState
	 * @Description:更新赋值
	 */
	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);

		// Each case is a request code: 2236 is the appointment-list result, 100001, 10001 and 9696
		// are failure or login codes, 3332 is a delete success, and 111 and 222 are scan outcomes.
		switch (requestState) {
		case 2236:
			MyOppintResponse appoint = (MyOppintResponse) bean;
			// A page-1 result replaces the list; later pages append to it.
			if (page == 1 && list.size() > 0) {
				list.clear();
			}
			if (appoint.getPreordainOrderList() != null && appoint.getPreordainOrderList().size() > 0) {
				if (appoint.getPreordainOrderList() != null) {
					for (Oppint orderitem : appoint.getPreordainOrderList()) {
						Oppint orderitem1 = (Oppint) ObjectUtils.isEmpty(orderitem, Oppint.class);
						list.add(orderitem1);
					}
				}
			} else {
				// An empty page marks the end of the data.
				setPullListNoLabel(lv_myappoint_list);
				isTotal = true;
			}
			appointNeedRefresh = false;
			lv_myappoint_list.onRefreshComplete();
			// A full page of 10 or more keeps loading-more enabled; a short page, say 7 items,
			// leaves only pull-to-refresh, since no further page is expected.
			if (appoint != null && appoint.getPreordainOrderList() != null
					&& appoint.getPreordainOrderList().size() >= 10) {
				lv_myappoint_list.setMode(PullToRefreshBase.Mode.BOTH);

			} else {
				lv_myappoint_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			mListAdapter.setData_list(list);
			mListAdapter.notifyDataSetChanged();
			// The empty prompt checks the whole accumulated list, so an empty later page still
			// leaves the existing rows visible.
			if (list.size() <= 0) {
				flag_status = 1;
				showError("sorry 您目前还没有订单", "去预约", R.drawable.nohas);
			} else {
				showContent();
			}

			break;
		case 100001:
			flag_status = 3;
			showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);
			lv_myappoint_list.onRefreshComplete();
			break;
		case 10001:

			NetBean net = (NetBean) bean;
			// Error code 50001 opens the login screen while also showing the error state behind
			// it.
			if (net.getError_code() == 50001) {
				goLogin();
				showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);
			} else {

				showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);

				showToast(getString(R.string.message_error_net_disable));
				lv_myappoint_list.onRefreshComplete();
			}
			break;
		case CLOSEREFRESH:
			lv_myappoint_list.onRefreshComplete();
			break;
		case 3332:
			// Relies on v and position having been stored by deleteOrder before the delete request
			// was sent.
			sendCommend("删除成功", 8);
			mListAdapter.deleteAnim(v, position);
			// Removing the last row switches to the empty state with flag_status 1.
			if (mListAdapter.list.size() == 0) {
				flag_status = 1;
				showError("sorry 您目前还没有订单", "去预约", R.drawable.nohas);
			}
			break;
		case 10000:
			get_oppint(false);
			showLoading();
			break;
		case 9696:
			NetBean netBean = (NetBean) bean;
			// Error code 9 triggers a login check; other codes show the network error with
			// flag_status 2.
			if (netBean != null && netBean.getError_code() == 9) {
				isLogin();
				showLoading();
			} else {
				flag_status = 2;
				showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);
				lv_myappoint_list.onRefreshComplete();
			}
			break;
		case 111:
			ScanGlobalResponse response = (ScanGlobalResponse) bean;
			restaurant = response.getRestaurant();
			orderId = response.getOrderId();
			couponsId = response.getCouponsId();
			actiontype = response.getActiontype();
			// Set so that onStart refetches the list when the user returns from the screen opened
			// below.
			appointNeedRefresh = true;
			scanCodeToAction(actiontype);
			get_oppint(true);
			break;
		case 222:
			showToast("请重新扫描桌台");
			break;

		}
	}

	/**
	 * @Description: 重新登录
	 */
	private void isLogin() {

		// A user name that is blank, equal to the Stringnull resource or the literal text "null"
		// counts as logged out and opens the login screen; otherwise relogin is attempted.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {
			relogin();
		}

	}

	private void goLogin() {
		startActivity(new Intent(this, OperationLoginActivity.class));
	}

	/**
	 * The three show methods keep exactly one of the spinner, the empty/error panel and the list
	 * visible.
	 */
	protected void showLoading() {
		tv_jiazai.setVisibility(View.VISIBLE);
		rela_layout_empty.setVisibility(View.GONE);
		lv_myappoint_list.setVisibility(View.GONE);
	}

	private void showError(String tv_message, String btn_message, int drawable) {
		tv_jiazai.setVisibility(View.GONE);
		rela_layout_empty.setVisibility(View.VISIBLE);
		TextView tv = (TextView) findViewById(R.id.tv_wlan);
		tv.setText(tv_message);
		iv_empty.setImageResource(drawable);
		btn_wlan.setText(btn_message);
		lv_myappoint_list.setVisibility(View.GONE);
	}

	private void showContent() {
		tv_jiazai.setVisibility(View.GONE);
		rela_layout_empty.setVisibility(View.GONE);
		lv_myappoint_list.setVisibility(View.VISIBLE);
	}

	/**
	 * Empty here; subclasses perform the request and deliver its result to update. The flag is
	 * passed as true after a scan and on the onStart refresh, and as false for ordinary loads.
	 */
	protected void get_oppint(boolean b) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE: // 跳转页面
			// Only resultCode 111 from the REQUESTCODE launch is handled; other results are
			// ignored.
			if (resultCode == 111) {
				String name = data.getStringExtra("result");
				// "Scan_Hand" means the extras already carry the resolved order, coupon, action
				// and restaurant, so the matching screen opens directly.
				if (name.equals("Scan_Hand")) {
					orderId = data.getIntExtra("orderId", 0);
					couponsId = data.getIntExtra("couponsId", 0);
					actiontype = data.getIntExtra("actiontype", -1);
					restaurant = (OrderRestaurant) data.getSerializableExtra("restaurant");
					restaurantId = data.getStringExtra("restaurantId");
					tableId = data.getStringExtra("tableId");
					scanCodeToAction(actiontype);
					get_oppint(true);
				} else {
					// Otherwise the result is treated as a URL: the text after the first '?' is
					// split on '&'. Without a '?', indexOf gives -1 and the whole string is
					// parsed. For "x?restaurantId=12&tableId=5" this yields restaurantId "12" and
					// tableId "5".
					int res = name.indexOf("?");
					String substring = name.substring(res + 1);
					String[] date = substring.split("&");
					for (String names : date) {
						if (names.startsWith("restaurantId")) {
							// The limit of -1 keeps a trailing empty value, so "tableId=" gives an
							// empty string that the check below catches. A key that is absent
							// leaves the previous field value unchanged. Matching is by prefix, so
							// any pair starting with the key name counts.
							restaurantId = names.split("=", -1)[1];
						}
						if (names.startsWith("tableId")) {
							tableId = names.split("=", -1)[1];
						}
					}
					// Both IDs are saved to preferences before the emptiness check, so empty
					// values are stored too.
					SharedPreferences shared = new SharedConfig(this).GetConfig();
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("restaurantId", restaurantId);
					editor.putString("tableId", tableId);
					editor.commit();
					if ("".equals(restaurantId) || "".equals(tableId)) {
						showToast("请扫面桌台上的二维码...");
					} else {
						doTaskScanCodes();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * @param actiontype
	 * @Description: 根据扫码之后, 跳转到制定的UI
	 */
	private void scanCodeToAction(int actiontype) {
		// Values other than the four codes open nothing.
		if (actiontype != -1) {
			switch (actiontype) {
			case ABOUTME:
				Intent intent_scan = new Intent(this, BusinessScanCodeActivity.class);
				intent_scan.putExtra("restaurantId", restaurantId);
				intent_scan.putExtra("deskId", tableId);
				startActivity(intent_scan);

				break;
			case DISCOUNTDETAILS:

				// A coupon ID of 0 means no coupon, so nothing opens. This branch and ORDER read
				// restaurant, which must already be set.
				if (couponsId != 0) {
					Intent intent = new Intent();
					intent.putExtra("packageId", couponsId);// 检验套餐id
					intent.putExtra("restaurantId", restaurant.getRestaurantId());// 饭店id
					intent.setClass(this, OpearDisDetailsActivity.class);
					startActivity(intent);
				}

				break;
			case ORDERDETAILS:

				Intent intent_orderdeta = new Intent(this, BusinessOrderDetailsActivity.class);

				intent_orderdeta.putExtra("orderId", String.valueOf(orderId));
				intent_orderdeta.putExtra("OrderDetailsBaseActivity.mode.key",
						OrderDetailsBaseActivity.OrderActionMode.ORDER.name());

				intent_orderdeta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent_orderdeta);

				break;
			case ORDER:
				Intent intent_order = new Intent();
				intent_order.setClass(this, OperationDishlistActivity.class);
				intent_order.putExtra("RestaurantName", restaurant.getRestaurantName());
				intent_order.putExtra("restrantId", String.valueOf(restaurant.getRestaurantId()));
				intent_order.putExtra("RestaurantAddress", restaurant.getRestaurantAddr());
				intent_order.putExtra("tel", restaurant.getTel());
				startActivity(intent_order);
				break;
			}
		}
	}

	/**
	 * @Description: 跳转到不同界面之后的 数据处理 交给继承类处理
	 */
	protected void doTaskScanCodes() {
	}

	/**
	 * @param v
	 * @Description: 编辑
	 */
	public void onEdit(View v) {
		TextView tv = (TextView) v;
		// The button label tells which mode is active: the edit label switches to editing, and
		// anything else ends it.
		if (tv.getText().equals(getResources().getString(R.string.my_edit))) {
			mListAdapter.setAnimSwitch(true);
			mListAdapter.setCome(true);
			mListAdapter.setIsdisplay(false);
			mListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit_cancel));
		} else {
			mListAdapter.setAnimSwitch(true);
			mListAdapter.setCome(false);
			mListAdapter.setIsdisplay(true);
			mListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit));
			// After leaving edit mode, the display flag is cleared again after 500 ms on the UI
			// thread, without a further notifyDataSetChanged.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MyOppointBaseActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mListAdapter.setIsdisplay(false);
						}
					});
				}
			}).start();
		}
	}

	/**
	 * @Description: 记录待删除的条目
	 */
	public void deleteOrder(View v, int position, int oppintId) {
		// Must be called before the delete request so update's delete-success branch knows which
		// row to animate out.
		this.v = v;
		this.position = position;
		this.oppintId = oppintId;
	}

	public void scan_Code(int preordainId) {
		this.preordainId = preordainId;
	}

	@Override
	protected void onDestroy() {
		// Adapter resources are released before the base class tears down.
		mListAdapter.recycle();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Refetches when a scan result has marked the list as stale.
		if (appointNeedRefresh) {
			get_oppint(true);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Requires oppintPay to be set first. Concatenating with "" turns each value into a string for
	 * the pay screen; comefrom 2 and the APPOINTLIST mode identify this list as the caller, and
	 * only preordainId is filled while orderId and takeawayId stay empty.
	 */
	protected void jumpToPay() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("PayDetailBaseActivity.mode.key", GoPayBaseActivity.PayDetailEnum.APPOINTLIST.name());
		bundle.putString("restaurantId", oppintPay.getRestaurantId() + "");
		bundle.putString("restaurantName", oppintPay.getRestaurantName() + "");
		bundle.putString("takeawayPayType", "");
		bundle.putString("payMoneyType", oppintPay.getActionType() + "");
		bundle.putString("time", oppintPay.getBookTime() + "");// 时间

		bundle.putInt("comefrom", 2);// 从预约列表支付为2
		bundle.putString("orderId", "");// 订单id
		bundle.putString("preordainId", oppintPay.getPreordainId() + "");// 预约id
		bundle.putString("takeawayId", "");// 外卖id

		intent.putExtras(bundle);
		intent.setClass(this, GoPayBusinessActivity.class);
		startActivity(intent);

	}
}
