/*
 * Shows a pull-to-refresh, paged list of takeaway orders and switches the screen among a loading
 * view, an empty or error panel, and the list. Subclasses supply the actual fetch in get_outorder
 * and item clicks in listlistener. Results come back through update, keyed by request code, which
 * rebuilds outOrderList, sets the pull mode and picks the view to show. Paging state is page and
 * isTotal, and flag_status records the last empty or error case so the panel button knows whether
 * to navigate or retry.
 */
package com.lordator.cat.opview.ld.my.outorder.active;

import android.content.Intent;
import android.os.Bundle;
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
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.outorder.entity.OutOrder;
import com.lordator.cat.opview.ld.my.outorder.entity.OutOrderResponse;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen meant to be subclassed; the empty hook methods mooOnCreate, listlistener and
 * get_outorder carry the screen-specific behaviour.
 */
public class MyOutOrderBaseActivity extends BaseActivity {
	/** 获得订单消息成功 **/
	protected static final int GET_OUTORDER_SUCCEED = 1;
	/** 获得订单信息失败 **/
	protected static final int OUTORDER_GETMESSAGE_FALSE = 2;
	/** 订单history删除成功 **/
	protected static final int DELETE_OK = 6;
	/** 可未支付的订单信息失败 **/
	protected static final int GETPAY_FALSE = 7;
	/** 可未支付的订单信息成功 **/
	protected static final int GETPAY_SUCCED = 8;
	/**
	 * Private request code that moreList posts through sendCommend; update handles it only by
	 * ending the refresh indicator.
	 */
	private static final int CLOSEREFRESH = 9;
	protected PullToRefreshListView lv_myoutorder_list;
	/**
	 * One-based page number: refreshList resets it to 1 and moreList increments it before each
	 * further fetch.
	 */
	protected int page = 1;
	/**
	 * Set true when a fetch returns no items, which stops moreList from asking for more pages
	 * until refreshList clears it.
	 */
	protected boolean isTotal = false; // 获得全部的列表
	/**
	 * Accumulates orders across pages; update clears it only when a page-1 result arrives, so a
	 * refresh replaces the list and a load-more appends to it.
	 */
	protected List<OutOrder> outOrderList = new ArrayList<OutOrder>();
	private MyOtOrderListAdapter myOtOrderListAdapter;
	private PullToRefreshBase.Mode mCurrentMode;
	/**
	 * This id, together with v and position below, is recorded by deleteOrder and read when the
	 * delete-success code reaches update.
	 */
	protected int outorderId;
	private int flag = 0;
	/**
	 * 1 means the list is empty, 2 a failed fetch, 3 no network; btn_wlan opens the restaurant
	 * list only for 1 and retries otherwise.
	 */
	private int flag_status = 2;
	/**
	 * Must be non-null before jumpToPay runs, since every pay extra is read from it.
	 */
	protected OutOrder outOrderPay;
	private RelativeLayout rela_layout_empty;
	private Button btn_wlan;
	private FrameLayout tv_jiazai;
	private ImageView iv_empty;
	private Button quickOutOrder;
	private View v;
	private int position;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_myoutorder);
		phone.certiFiedBroadCast(this);
		// With the flag cleared here, the first onStart triggers no fetch; onStart fetches only if
		// the flag is true at that point.
		outorderNeedRefresh = false;
		// Views are bound before mooOnCreate so the subclass hook can use them.
		findview();
		mooOnCreate(arg0);
	}

	public void onBack(View v) {
		finish();
	}

	/**
	 * 找到对应页面的视图
	 */
	private void findview() {
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		tv_jiazai = (FrameLayout) findViewById(R.id.tv_jiazai);
		quickOutOrder = (Button) findViewById(R.id.btn_quickoutorder);
		quickOutOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MyOutOrderBaseActivity.this,
						BusinessOutOrderReatrantActivity.class);
				// The city id is turned into a String by concatenation with an empty string.
				intent.putExtra("CityId", ""
						+ phone.getCityBean().getCityId());
				startActivity(intent);
				finish();
			}
		});
		btn_wlan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Case 1 is set when no orders exist, so the panel button becomes a shortcut to
				// ordering instead of a retry.
				if (flag_status == 1) {
					Intent intent = new Intent(MyOutOrderBaseActivity.this,
							BusinessOutOrderReatrantActivity.class);
					intent.putExtra("CityId", ""
							+ phone.getCityBean().getCityId());
					startActivity(intent);
					finish();
				} else {
					get_outorder(false);
					showLoading();
				}
			}
		});
		lv_myoutorder_list = (PullToRefreshListView) findViewById(R.id.lv_myoutorder_list);
		myOtOrderListAdapter = new MyOtOrderListAdapter(MyOutOrderBaseActivity.this);
		lv_myoutorder_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The pull direction decides the action: pulling from the end loads the next page,
				// pulling from the start reloads page 1.
				mCurrentMode = refreshView.getCurrentMode();
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END) {
					moreList();
				} else if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					refreshList();
				}
			}
		});
		lv_myoutorder_list
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
					}
				});
		/**** listView ****/
		ListView actualListView = lv_myoutorder_list.getRefreshableView();
		registerForContextMenu(actualListView);
		// Both pull directions start enabled; update narrows this to PULL_FROM_START whenever a
		// page comes back with fewer than 10 items.
		lv_myoutorder_list.setMode(PullToRefreshBase.Mode.BOTH);
		// Flips whatever the library's current scrolling-while-refreshing setting is rather than
		// setting a fixed value.
		lv_myoutorder_list
				.setScrollingWhileRefreshingEnabled(!lv_myoutorder_list
						.isScrollingWhileRefreshingEnabled());
		lv_myoutorder_list.setAdapter(myOtOrderListAdapter);
		setPullList(lv_myoutorder_list);
		lv_myoutorder_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				listlistener(parent, view, position, id);
			}
		});
	}

	/**
	 * 创建加载,可以被改写
	 * 
	 * @param arg0
	 */
	protected void mooOnCreate(Bundle arg0) {
	}

	/**
	 * 列表中item的监听事件,需要重写
	 * 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	protected void listlistener(AdapterView<?> parent, View view,
			int position, long id) {
	}

	/**
	 * 更新列表
	 * 
	 */
	protected void refreshList() {
		// Page and isTotal are reset before the fetch so the page-1 result clears the old rows in
		// update.
		page = 1;
		setPullList(lv_myoutorder_list);
		isTotal = false;
		get_outorder(false);
	}

	/**
	 * 获取更多的列表
	 * 
	 */
	protected void moreList() {
		if (!isTotal) {
			page += 1;
			get_outorder(false);
		} else {
			// When every page is loaded, the indicator is still closed by posting CLOSEREFRESH
			// after a 200 ms pause.
			try {
				Thread.sleep(200);
				sendCommend(null, 13, CLOSEREFRESH);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取订单列表,需要重写
	 * 
	 */
	protected void get_outorder(boolean isShow) {
	}

	/** 编辑一个条目的监听器 **/
	public void onEdit(View v) {
		TextView tv = (TextView) v;
		// The mode is chosen by comparing the button label with the edit string, and the label is
		// swapped afterwards to track the state.
		if (tv.getText().equals(getResources().getString(R.string.my_edit))) {
			myOtOrderListAdapter.setAnimSwitch(true);
			myOtOrderListAdapter.setCome(true);
			myOtOrderListAdapter.setIsdisplay(false);
			myOtOrderListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit_cancel));
		} else {
			myOtOrderListAdapter.setAnimSwitch(true);
			myOtOrderListAdapter.setCome(false);
			myOtOrderListAdapter.setIsdisplay(true);
			myOtOrderListAdapter.notifyDataSetChanged();
			tv.setText(getResources().getString(R.string.my_edit));
			// After a 500 ms background wait, isdisplay is set back to false on the UI thread
			// without calling notifyDataSetChanged.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MyOutOrderBaseActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							myOtOrderListAdapter.setIsdisplay(false);
						}
					});
				}
			}).start();
		}
	}

	/**
	 * <p>
	 * 记录要删除的条目
	 * </p>
	 * 
	 */
	public void deleteOrder(View v, int position, int outorderId) {
		// Only records the row; update's delete-success case later passes v and position to
		// deleteAnim.
		this.v = v;
		this.position = position;
		this.outorderId = outorderId;
	};

	@Override
	protected void onDestroy() {
		// The adapter is recycled before the base class tears down.
		myOtOrderListAdapter.recycle();
		super.onDestroy();
		phone.unCertiFiedBroadCast(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A pending refresh is fetched with isShow true.
		if (outorderNeedRefresh) {
			get_outorder(true);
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
	 * 跳转到支付页面
	 */
	protected void jumpToPay() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("PayDetailBaseActivity.mode.key",
				GoPayBaseActivity.PayDetailEnum.OUTORDERLIST.name());
		// Concatenation with an empty string turns each id and name into text, so a null name
		// becomes the string "null".
		bundle.putString("restaurantId", "" + outOrderPay.getRestaurantId());
		bundle.putString("restaurantName", ""
				+ outOrderPay.getRestaurantName());
		bundle.putString("takeawayPayType", "");
		bundle.putString("payMoneyType", "1");
		bundle.putString("time", outOrderPay.getBookTime() + "");
		bundle.putInt("comefrom", 3);
		bundle.putString("orderId", "");
		bundle.putString("preordainId", "");
		bundle.putString("takeawayId", "" + outOrderPay.getTakeawayId());
		intent.putExtras(bundle);
		intent.setClass(this, GoPayBusinessActivity.class);
		startActivity(intent);
	}

	@Override
	public void pushActivityFlash(Object obj) {
		super.pushActivityFlash(obj);
		try {
			// Only a Boolean payload acts, passed straight on as isShow; any other payload is
			// ignored and any exception is swallowed.
			if (obj instanceof Boolean) {
				boolean isShow = (Boolean) obj;
				get_outorder(isShow);
			}
		} catch (Exception e) {
		}
	};

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		/**** 删除订单成功 ****/
		case 3332:
			RelativeLayout layout=(RelativeLayout) findViewById(R.id.rela_layout_empty);
			sendCommend("\u5220\u9664\u6210\u529f", 8);
			// Relies on deleteOrder having recorded the row's view and position first.
			myOtOrderListAdapter.deleteAnim(v, position);
			// The size is checked after the delete so the last removal switches to the empty panel
			// with flag_status 1.
			if(myOtOrderListAdapter.list.size()==0){
				flag_status=1;
				showError("sorry \u60a8\u76ee\u524d\u8fd8\u6ca1\u6709\u8ba2\u5355", "\u53eb\u5916\u5356",R.drawable.nohas);
			}
			break;
		/**** 重新加载列表 ****/
		case 10000:
			get_outorder(false);
			showLoading();
			break;
		/**** 获取订单列表 ****/
		case 25212:
			OutOrderResponse response = (OutOrderResponse) bean;
			if (page == 1 && outOrderList.size() > 0) {
				outOrderList.clear();
			}
			if (response.getTakeawayOrderList().size() > 0) {
				for (OutOrder orderitem : response.getTakeawayOrderList()) {
					// Each item is passed through ObjectUtils.isEmpty with the OutOrder class, and
					// the returned object is cast and appended.
					OutOrder orderitem1 = (OutOrder) ObjectUtils.isEmpty(orderitem,OutOrder.class);
					outOrderList.add(orderitem1);
				}
			} else {
				// An empty page marks the end of the data for moreList.
				setPullListNoLabel(lv_myoutorder_list);
				isTotal = true;
			}
			outorderNeedRefresh = false;
			lv_myoutorder_list.onRefreshComplete();
			// Ten items is treated as a full page: 10 returned keeps both pulls so another page
			// can load, while 7 returned leaves only pull-from-start.
			if (response != null
					&& response.getTakeawayOrderList().size() >= 10) {
				lv_myoutorder_list.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				lv_myoutorder_list
						.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
			myOtOrderListAdapter.setData_list(outOrderList);
			myOtOrderListAdapter.notifyDataSetChanged();
			// The emptiness check uses the merged list, so an empty later page still shows the
			// earlier rows.
			if(outOrderList.size()<=0){
				flag_status=1;
				showError("sorry \u60a8\u76ee\u524d\u8fd8\u6ca1\u6709\u8ba2\u5355", "\u53eb\u5916\u5356",R.drawable.nohas);
			}else{
				showContent();
			}
			break;
		/**** 获取列表失败 ****/
		case 10001:
			NetBean net = (NetBean) bean;
			flag_status=2;
			// Error code 50001 opens the login screen and shows the error panel, then returns
			// before the toast and the refresh completion.
			if (net.getError_code() == 50001) {
				goLogin();
				showError("\u54ce\u5440,\u7f51\u7edc\u51fa\u73b0\u95ee\u9898\u4e86","\u5237\u65b0\u4e0b\u8bd5\u8bd5",R.drawable.wlanfalse);
				return;
			}
			showError("\u54ce\u5440,\u7f51\u7edc\u51fa\u73b0\u95ee\u9898\u4e86","\u5237\u65b0\u4e0b\u8bd5\u8bd5",R.drawable.wlanfalse);
			showToast(getString(R.string.message_error_net_disable));
			lv_myoutorder_list.onRefreshComplete();
			break;
		/**** 没有网络 ****/
		case 100001:
			// With flag_status 3 the panel button retries the fetch.
			flag_status=3;
			showError("\u54ce\u5440,\u7f51\u7edc\u51fa\u73b0\u95ee\u9898\u4e86","\u5237\u65b0\u4e0b\u8bd5\u8bd5",R.drawable.wlanfalse);
			lv_myoutorder_list.onRefreshComplete();
			break;
		case CLOSEREFRESH:
			lv_myoutorder_list.onRefreshComplete();
			break ;

		case 36356:
			NetBean netBean = (NetBean) bean;
			// Error code 9 routes through isLogin and shows the loading view instead of the error
			// panel.
			if (netBean != null && netBean.getError_code() == 9) {
				isLogin();
				showLoading();
				return;
			}
			flag_status=2;
			showError("\u54ce\u5440,\u7f51\u7edc\u51fa\u73b0\u95ee\u9898\u4e86","\u5237\u65b0\u4e0b\u8bd5\u8bd5",R.drawable.wlanfalse);
			lv_myoutorder_list.onRefreshComplete();
			break;
		default:
			break;
		}
	}

	private void isLogin() {
		// A username counts as present only if it is non-blank and equals neither the Stringnull
		// resource nor the literal "null"; then relogin is called, otherwise the login screen
		// opens.
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			relogin();
		} else {
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}
	private void goLogin() {
		startActivity(new Intent(this, OperationLoginActivity.class));
	}
	/**
	 * Each of the three view methods shows exactly one of the loading frame, the empty panel and
	 * the list, hiding the other two.
	 */
	protected void showLoading() {
		tv_jiazai.setVisibility(View.VISIBLE);
		rela_layout_empty.setVisibility(View.GONE);
		lv_myoutorder_list.setVisibility(View.GONE);
	}

	/**
	 *自定义异常提示
	 *@param tv_message 提示文字
	 *@param btn_message 需要跳转的按钮
	 *@param drawable 提示图片
	 */
	private void showError(String tv_message, String btn_message,int drawable) {
		tv_jiazai.setVisibility(View.GONE);
		rela_layout_empty.setVisibility(View.VISIBLE);
		// The message, the image and the button label are all replaced on each call, so the panel
		// always matches the latest case.
		TextView tv=(TextView) findViewById(R.id.tv_wlan);
		tv.setText(tv_message);
		iv_empty.setImageResource(drawable);
		btn_wlan.setText(btn_message);
		lv_myoutorder_list.setVisibility(View.GONE);
	}
	private void showContent() {
		tv_jiazai.setVisibility(View.GONE);
		rela_layout_empty.setVisibility(View.GONE);
		lv_myoutorder_list.setVisibility(View.VISIBLE);
	}
}
