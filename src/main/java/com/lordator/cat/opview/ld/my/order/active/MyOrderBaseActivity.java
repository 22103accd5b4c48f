/*
 * Shows the user's orders as a paged list with pull-to-refresh at both ends and swaps between
 * loading, error and content views. Subclasses fill in the empty hooks startTask, doTaskScanCodes
 * and mobOnCreate. Responses come back through update, keyed by integer request states; list
 * responses build up list page by page and drive the adapter and the refresh mode. Scan results
 * arrive either in onActivityResult or as update state 111, and scanCodeToAction opens a screen
 * chosen by their action type. The page, isTotal, flag and orderNeedRefresh fields carry state
 * between these paths.
 */
package com.lordator.cat.opview.ld.my.order.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.lordator.cat.opview.ld.home.home.entity.Order;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.order.entity.MyOrderResponse;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

public class MyOrderBaseActivity extends BaseActivity {

	protected PullToRefreshListView lv_myorder_list;
	/** 我的订单 */
	private MyOrderListAdapter myOrderListAdapter;
	/**
	 * Holds every page loaded so far; a response for page 1 clears it before adding, so a reload
	 * replaces rather than appends.
	 */
	protected List<Order> list = new ArrayList<Order>();
	/**
	 * Starts at 1; refreshList resets it and moreList increments it before the subclass request
	 * runs.
	 */
	protected int page = 1;
	/**
	 * Set true when a response has no orders; after that moreList no longer requests and only ends
	 * the pull gesture.
	 */
	protected boolean isTotal = false;
	// 当前刷新方式
	private PullToRefreshBase.Mode mCurrentMode;
	protected SharedPreferences shared;
    protected int orderId;
	protected String restaurantId;
	protected String tableId;
	/** 参数 */
	protected int actiontype = -1;
	protected int couponsId = 0;
	/**
	 * Taken from the first list response whose value is read while this is still 0, then kept.
	 */
	protected int arriveRestaurantId = 0;
	protected OrderRestaurant restaurant;

	public static final int REQUESTCODE = 22222;

	/** 当类型为 1(去点餐) */
	private static final int ORDER = 1;
	/** 当类型为 2(查看订单) */
	private static final int ORDERDETAILS = 2;
	/** 当类型为 3(查看优惠券) */
	private static final int DISCOUNTDETAILS = 3;
	/** 当类型为 4 */
	private static final int ABOUTME = 4;

	// 各种加载状态的布局
	private RelativeLayout rela_layout_empty;
	private ImageView iv_empty;
	private Button btn_wlan;
	private FrameLayout tv_jiazai;
	private Button quickOrder;
	/** 加载失败状态标识 flag==1 没有订单时去点餐 flag==2 获取数据失败状态下的刷新 flag==3 网络失败状态下的刷新 */
	protected int flag = 2;
	/** 刷新成功 */
	protected static final int ORDER_GETMESSAGE_SUCCED = 1;
	/** 刷新失败 */
	protected static final int ORDER_GETMESSAGE_FALSE = 2;
	/** 删除成功 */
	protected static final int DELETE_OK = 6;
	/** 关闭刷新 */
	private static final int CLOSEREFRESH = 9;
	/** 扫描返回成功 */
	protected static final int SCAN_SUCCED = 4;
	/** 扫描返回失败 */
	protected static final int SCAN_FALSE = 3;
	/** 删除子条目的位置 */
	private int position;
	/**
	 * Row view saved by deleteOrder together with position, so that state 3332 can animate that
	 * row away.
	 */
	private View v;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared so that the onStart following creation does not fire a second startTask.
		orderNeedRefresh = false;
		shared = new SharedConfig(this).GetConfig();
		setContentView(R.layout.activity_myorder);

		View v = LayoutInflater.from(this).inflate(R.layout.activity_myorder,
				null);
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// Must run after setContentView, since it looks up views in that layout; the subclass hook
		// then runs with views already bound.
		findview();
		mobOnCreate(savedInstanceState);
	}

	public int getArrivedRestaurant() {
		return arriveRestaurantId;
	}

	protected void mobOnCreate(Bundle savedInstanceState) {
	}

	public void onBack(View v) {
		finish();
	}

	private void findview() {
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		tv_jiazai = (FrameLayout) findViewById(R.id.tv_jiazai);
		lv_myorder_list = (PullToRefreshListView) findViewById(R.id.lv_myorder_list);
		lv_myorder_list
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {

					}
				});
		ListView actualListView = lv_myorder_list.getRefreshableView();
		registerForContextMenu(actualListView);
		// BOTH lets the user pull down to reload and pull up for the next page; update later
		// narrows this to start-only when a page is short.
		lv_myorder_list.setMode(PullToRefreshBase.Mode.BOTH);
		lv_myorder_list
				.setScrollingWhileRefreshingEnabled(!lv_myorder_list
						.isScrollingWhileRefreshingEnabled());
		myOrderListAdapter = new MyOrderListAdapter(this);
		lv_myorder_list.setAdapter(myOrderListAdapter);
		setPullList(lv_myorder_list);

		lv_myorder_list
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					public void onRefresh(PullToRefreshBase<ListView> refreshView) {

						// The mode of this gesture picks the action: pulling from the end loads
						// the next page, pulling from the start reloads from page 1.
						mCurrentMode = refreshView.getCurrentMode();
						if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END) {
							moreList();
						} else if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
							refreshList();
						}
					}
				});

		quickOrder = (Button) findViewById(R.id.btn_quickorder);
		quickOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyOrderBaseActivity.this,
						BusinessOrderReatrantActivity.class);
				intent.putExtra("CityId",
						String.valueOf(phone.getCityBean().getCityId()));
				MyOrderBaseActivity.this.startActivity(intent);
				MyOrderBaseActivity.this.finish();
			}
		});

		btn_wlan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                // With flag 1 the list is empty, so the button opens the restaurant list and
                // closes this screen; with 2 or 3 it retries the request and shows the spinner.
                if(flag==1){
    				Intent intent = new Intent(MyOrderBaseActivity.this,
    						BusinessOrderReatrantActivity.class);
    				intent.putExtra("CityId",
    						String.valueOf(phone.getCityBean().getCityId()));
    				intent.putExtra("isback", true);
    				MyOrderBaseActivity.this.startActivity(intent);
    				MyOrderBaseActivity.this.finish();
                }else{
				    startTask(false);
				    showLoading();
                }
			}
		});
	}

	/**
	 * Only the paging state is reset here; the old rows stay until the page-1 response clears
	 * them.
	 */
	protected void refreshList() {
		page = 1;
		setPullList(lv_myorder_list);
		isTotal = false;
		startTask(false);
	}

	/**
	 * Once every page is in, this waits 200 ms on the calling thread and then sends CLOSEREFRESH,
	 * the state whose update case ends the refresh.
	 */
	protected void moreList() {
		if (!isTotal) {
			page++;
			startTask(false);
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
	 * Empty here; subclasses send the list request for the current page. onStart passes true.
	 */
	protected void startTask(boolean isShow) {

	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		// List response. For example, on page 1 with 7 orders: old rows are cleared, 7 are added,
		// and because 7 is under 10 the mode becomes pull-from-start only, so no further page is
		// offered.
		case 21236:
			MyOrderResponse order = (MyOrderResponse) bean;
			if(arriveRestaurantId==0){
		    	arriveRestaurantId = order.getArriveRestaurantId();
			}
			if (page == 1 && list.size() > 0)
				list.clear();
			if (order != null && order.getOrderList().size() > 0)
				for (Order orderitem : order.getOrderList()) {
					Order orderitem1 = (Order) ObjectUtils.isEmpty(orderitem,
							Order.class);
					list.add(orderitem1);
				}
			else {
				// An empty page marks the end of the data; rows already in list remain.
				setPullListNoLabel(lv_myorder_list);
				isTotal = true;
			}
			orderNeedRefresh = false;
			lv_myorder_list.onRefreshComplete();
			if (order != null && order.getOrderList().size() >= 10)
				lv_myorder_list.setMode(PullToRefreshBase.Mode.BOTH);
			else
				lv_myorder_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

			myOrderListAdapter.setData(list);
			myOrderListAdapter.notifyDataSetChanged();
			// When no orders are held at all, flag 1 makes the error view's button lead to
			// ordering.
			if (list.size() <= 0) {
				flag = 1;
				showError("sorry 您目前还没有订单", "去点餐", R.drawable.nohas);
			} else {
				showContent();
			}
			break;
		// 关闭刷新
		case CLOSEREFRESH:
			lv_myorder_list.onRefreshComplete();
			break;
		// 请求执行的错误响应
		case 10001:
			NetBean net = (NetBean) bean;
			// 需要登录
			if (net.getError_code() == 50001) {
				goLogin();
				showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);
			}
			// 获取数据失败
			else {
				showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);
				showToast(getString(R.string.message_error_net_disable));
				lv_myorder_list.onRefreshComplete();
			}
			break;

		// 获取数据失败
		case 92696:
			NetBean netBean = (NetBean) bean;
			// 登录失效时重新登录
			if (netBean != null && netBean.getError_code() == 9) {
				isLogin();
				showLoading();
				break;
			}
			flag = 2;
			showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);
			lv_myorder_list.onRefreshComplete();
			break;

		// 获取网络失败
		case 100001:
			// Flag 3 marks a network failure; the retry button reloads just as for flag 2.
			flag = 3;
			showError("哎呀,网络出现问题了", "刷新下试试", R.drawable.wlanfalse);
			showToast(getString(R.string.message_error_net_disable));
			lv_myorder_list.onRefreshComplete();
			break;

		// 扫描成功后需处理的事情
		case 111:
			// 根据扫描结果跳转
			ScanGlobalResponse response = (ScanGlobalResponse) bean;
			restaurant = response.getRestaurant();
			orderId = response.getOrderId();
			couponsId = response.getCouponsId();
			actiontype = response.getActiontype();
			orderNeedRefresh = true;
			scanCodeToAction(actiontype);
			refreshList();
			break;

		// 提示重新扫描
		case 222:
			showToast("请重新扫描桌台");
			break;

		// 刷新重新拉取新的数据
		case 10000:
			startTask(false);
			showLoading();
			break;

		// 删除成功
		case 3332:
			// Delete confirmed: the row saved by deleteOrder is animated out, and if the adapter
			// then holds no orders the empty state with the ordering button is shown.
			sendCommend("删除成功", 8);
			myOrderListAdapter.deleteAnim(v, position);
			if(myOrderListAdapter.list.size()==0){
				flag = 1;
				showError("sorry 您目前还没有订单", "去点餐", R.drawable.nohas);
			}
			break;
		}

	}

	private void goLogin() {
		startActivity(new Intent(this, OperationLoginActivity.class));
	}

	private void isLogin() {
		// A blank user name, the Stringnull resource text or the literal "null" counts as logged
		// out and opens the login screen; any other name calls relogin.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName()))
			startActivity(new Intent(this, OperationLoginActivity.class));
		else
			relogin();
	}

	/**
	 * 加载中状态
	 * */
	protected void showLoading() {
		// Each of the three state methods makes one of the spinner, the empty/error panel and the
		// list visible and hides the other two.
		tv_jiazai.setVisibility(View.VISIBLE);
		rela_layout_empty.setVisibility(View.GONE);
		lv_myorder_list.setVisibility(View.GONE);
	}

	/**
	 * 失败后的返回的状态
	 * */
	private void showError(String tv_message, String btn_message, int drawable) {
		tv_jiazai.setVisibility(View.GONE);
		rela_layout_empty.setVisibility(View.VISIBLE);
		// The message view is looked up on each call because findview does not keep it in a field.
		TextView tv = (TextView) findViewById(R.id.tv_wlan);
		tv.setText(tv_message);
		iv_empty.setImageResource(drawable);
		btn_wlan.setText(btn_message);
		lv_myorder_list.setVisibility(View.GONE);
	}

	/**
	 * 获取成功出现内容的状态
	 * */
	private void showContent() {
		tv_jiazai.setVisibility(View.GONE);
		rela_layout_empty.setVisibility(View.GONE);
		lv_myorder_list.setVisibility(View.VISIBLE);

	}

	/**
	 * 条目事件监听
	 * 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	protected void listlistener(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE:
			// Only result code 111 is handled. A "Scan_Hand" result carries its fields as extras;
			// any other result is treated as a scanned URL.
			if (resultCode == 111) {
				String name = data.getStringExtra("result");
				if (name.equals("Scan_Hand")) {

					actiontype = data.getIntExtra("actiontype", -1);
					orderId = data.getIntExtra("orderId", 0);
					restaurantId = data.getStringExtra("restaurantId");
					tableId = data.getStringExtra("tableId");

					restaurant = (OrderRestaurant) data
							.getSerializableExtra("restaurant");
					couponsId = data.getIntExtra("couponsId", 0);
					scanCodeToAction(actiontype);
					refreshList();

				} else {
					// 得到id
					// 截取
					int res = name.indexOf("?");
					name = name.substring(res + 1);
					String[] date = name.split("&");
					for (String names : date) {
						if (names.startsWith("restaurantId")) {
							// The limit of -1 keeps a trailing empty part, so "tableId=" yields ""
							// rather than an out-of-bounds index.
							restaurantId = names.split("=", -1)[1];
						}
						if (names.startsWith("tableId")) {
							tableId = names.split("=", -1)[1];
						}
					}
					// 保存数据
					SharedPreferences shared = new SharedConfig(this)
							.GetConfig();
					// The ids are saved before they are checked, so an empty id is stored too.
					SharedPreferences.Editor editor = shared.edit();
					editor.putString("restaurantId", restaurantId);
					editor.putString("tableId", tableId);
					editor.commit();

					// An empty id stops here with a prompt; otherwise the subclass sends the scan
					// request.
					if (("").equals(restaurantId) || ("").equals(tableId)) {
						showToast("请扫面桌台上的二维码...");
						return;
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
	 * Type 1 opens the dish list and type 3 the coupon details, both reading restaurant, so
	 * restaurant must be set first. Type 2 opens order details in ORDER mode, type 4 opens the
	 * scan screen with the table as deskId, and any other type does nothing.
	 */
	private void scanCodeToAction(int actiontype) {
		Intent intent = null;

		switch (actiontype) {
		// 当类型为 1(去点餐)
		case ORDER:
			Intent intent_order = new Intent();
			intent_order.setClass(this, OperationDishlistActivity.class);
			intent_order.putExtra("RestaurantName",
					restaurant.getRestaurantName());
			intent_order.putExtra("restrantId",
					String.valueOf(restaurant.getRestaurantId()));
			intent_order.putExtra("RestaurantAddress",
					restaurant.getRestaurantAddr());
			intent_order.putExtra("tel", restaurant.getTel());
			startActivity(intent_order);
			break;
		// 当类型为 2(查看订单)
		case ORDERDETAILS:
			Intent intent_orderdeta = new Intent(this,
					BusinessOrderDetailsActivity.class);
			intent_orderdeta.putExtra("orderId", String.valueOf(orderId));
			intent_orderdeta.putExtra("OrderDetailsBaseActivity.mode.key",
					OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
			intent_orderdeta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent_orderdeta);
			break;
		// 当类型为 3(查看优惠券)
		case DISCOUNTDETAILS:
			// A couponsId of 0 means no coupon, so nothing opens.
			if (couponsId != 0) {
				intent = new Intent();
				intent.putExtra("packageId", couponsId);
				intent.putExtra("restaurantId", restaurant.getRestaurantId());
				intent.setClass(this, OpearDisDetailsActivity.class);
				startActivity(intent);
			}
			break;
		// 当类型为 4
		case ABOUTME:
			intent = new Intent(this,BusinessScanCodeActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("deskId", tableId);
			startActivity(intent);
			break;
		}
	}

	protected void doTaskScanCodes() {
	}

	/**
	 * The button's own label tells which mode is active: the edit text switches the adapter into
	 * edit mode, and any other label switches it back and restores the edit text.
	 */
	public void onEdit(View v) throws InterruptedException {
		TextView tv = (TextView) v;
		if (tv.getText().equals(getResources().getString(R.string.my_edit))) {
			myOrderListAdapter.setAnimSwitch(true);
			myOrderListAdapter.setCome(true);
			myOrderListAdapter.setIsdisplay(false);
			myOrderListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit_cancel));
		} else {
			myOrderListAdapter.setAnimSwitch(true);
			myOrderListAdapter.setCome(false);
			myOrderListAdapter.setIsdisplay(true);
			myOrderListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit));
			// Leaving edit mode sets isdisplay true first and clears it 500 ms later on the UI
			// thread, since adapter state must only change on that thread.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MyOrderBaseActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							myOrderListAdapter.setIsdisplay(false);
						}
					});
				}
			}).start();
		}
	}

	/**
	 * Only records which row to remove; the delete request goes elsewhere, and state 3332 then
	 * uses v and position.
	 */
	public void deleteOrder(View v, int position, int orderId) {
		this.v = v;
		this.position = position;
		this.orderId = orderId;
	}
	
	public void setOrder(int orderId){
		this.orderId = orderId;
	}

	@Override
	protected void onDestroy() {
		// The adapter is released before the superclass tears the activity down.
		myOrderListAdapter.recycle();
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Set by scan state 111 and cleared by each list response, so returning from a screen
		// opened by a scan reloads the orders.
		if (orderNeedRefresh) {
			startTask(true);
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
}
