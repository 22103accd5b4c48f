/*
 * Shows a user's payment records as either an unpaid list or a paid list in one pull-to-refresh
 * list, with switchList choosing which list, title and pull modes apply. Subclasses supply the
 * loading hooks getNopayMessage and addPage_pay. Results come back through the two update
 * callbacks, which store them in list_nopay or list_pay, hand the selected list to the adapter and
 * toggle the loading, empty and network-error panels. The paid list is paged by the static
 * pay_page counter, while the unpaid list is reloaded whole, including when a REFRESH_LIST_ACTION
 * broadcast arrives. Deleting needs deletePay to record the row before the success result arrives,
 * and jumpToPay packs payInfomation into the extras for the pay screen.
 */
package com.lordator.cat.opview.ld.pay.tbpaid.active;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.active.MainTabHostActivity;
import com.lordator.cat.opview.ld.my.noeval.business.PayInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.pay.tbpaid.entity.GetPayMessageGlobalResponese;
import com.lordator.cat.tools.activity.PayBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckBaseActivity extends PayBaseActivity implements
		View.OnClickListener {

	/**
	 * RefreshReceiver listens for this action string. A broadcast with it reloads the unpaid list,
	 * but only while that list is showing.
	 */
	public static final String REFRESHACTION = "REFRESH_LIST_ACTION";
	/**
	 * Integer codes that subclasses pass to update(Object). Only ORDER_GETMESSAGE_SUCCED,
	 * ORDER_GETMESSAGE_FALSE and DELETE_SUCCED are handled there.
	 */
	protected static final int ORDER_GETMESSAGE_SUCCED = 1;
	protected static final int ORDER_GETMESSAGE_FALSE = 2;
	protected static final int SCAN_SUCCESS = 4;
	protected static final int SCAN_FAILE = 5;
	protected static final int DELETE_SUCCED = 6;
	protected static final int NOPAY_SUCCED = 7;
	public static final int NO_PAY = 1;
	public static final int ALREADY_PAY = 2;
	protected CheckAdapter adapter;
	protected PullToRefreshListView listview;
	protected List<PayInfo> list_pay;
	protected List<PayInfo> list_nopay;
	protected List<PayInfo> current_nopaylist = new ArrayList<PayInfo>();
	/**
	 * NO_PAY (1) or ALREADY_PAY (2). It must be set before initView runs, because the title, the
	 * hidden button and the pull mode all branch on it.
	 */
	protected int switchList = NO_PAY;
	private RelativeLayout rela, rela_check;
	private TextView noInfor_tv, notice;
	/**
	 * On the first tap of the paid tab the paid list is loaded; later taps only show the cached
	 * list_pay again.
	 */
	private boolean firstClick = true;
	private RelativeLayout rela_layout_loading;
	private ImageView img;
	private View view;
	private PullToRefreshBase.Mode mCurrentMode;
	/**
	 * Together with img and view, this is set by deletePay and later used by adapter.deletePay
	 * when the delete success arrives.
	 */
	private int position;
	protected PayInfo payInfomation;
	public RefreshReceiver refreshReceiver;

	/**
	 * These are static, so every instance of this class and its subclasses shares them, and
	 * onCreate resets both to 1. pay_page is the next paid page to request.
	 */
	protected static int pay_page = 1;
	protected static int nopay_page = 1;
	public static final int REQUESTCODE = 11111;
	private ImageButton back, already_pay, back_no;
	private TextView edit,title;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check);
		// This must come before initView, since initDiffrent and initPullMode read switchList.
		getIntents();
		pay_page = 1;
		nopay_page = 1;
		initView();
		cbOnCreate(savedInstanceState);
	}

	/** 子类继承实现 */
	protected void cbOnCreate(Bundle savedInstanceState) {

	}

	/** 初始化接收赢买记录页面对应的是哪一项 */
	private void getIntents() {
		Intent intent = getIntent();
		if (intent != null) {
			// If the caller passed no switchStatus extra, the unpaid list is shown.
			switchList = intent.getIntExtra("switchStatus", NO_PAY);
		} else {
			switchList = NO_PAY;
		}
	}

	private void initView() {
		initDiffrent();
		rela_check = (RelativeLayout) findViewById(R.id.rela_check);
		noInfor_tv = (TextView) findViewById(R.id.textView1);
		adapter = new CheckAdapter(this);
		rela_layout_loading = (RelativeLayout) findViewById(R.id.rela_layout_loading);
		notice = (TextView) findViewById(R.id.rela_layout_empty_tv);
		rela = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		listview = (PullToRefreshListView) findViewById(R.id.pay_listview);
		listview.setAdapter(adapter);
		setPullList(listview);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pulling from the start reloads whichever list is shown. Pulling from the end
				// only pages the paid list, because the unpaid list is set to PULL_FROM_START
				// alone.
				mCurrentMode = refreshView.getCurrentMode();
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_START) {
					if (switchList == NO_PAY) {
						refreshNopay(false);
					} else {
						refreshPay(false);
					}
				}
				if (mCurrentMode == PullToRefreshBase.Mode.PULL_FROM_END && switchList == 2) {
					// pay_page is not reset here, so the response adds the next page to list_pay
					// instead of replacing it.
					addPage_pay(false);
				}
			}
		});
		// 注册长按列表的弹窗事件
		ListView actualListView = listview.getRefreshableView();
		registerForContextMenu(actualListView);
		initPullMode();
		// This flips the current setting, so the result depends on the list's previous value.
		listview.setScrollingWhileRefreshingEnabled(!listview
				.isScrollingWhileRefreshingEnabled());
	}

	/** 初始化上拉或下拉 */
	private void initPullMode() {
		// The unpaid list only allows pull-down refresh and registers the broadcast receiver. The
		// paid list allows both directions so that pulling up loads more pages.
		if (switchList == NO_PAY) {
			listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			register();
		} else {
			listview.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	private void initDiffrent() {
		title = (TextView) findViewById(R.id.activity_back_title);
		back_no = (ImageButton) findViewById(R.id.ib_checkback);
		already_pay = (ImageButton) findViewById(R.id.ib_checkalready);
		// The title and the button that is hidden depend on which list this screen opens with.
		if (switchList == NO_PAY) {
			title.setText(getResources().getString(
					R.string.pay_no));
			back_no.setVisibility(View.GONE);
		} else {
			already_pay.setVisibility(View.GONE);
			title.setText(getResources().getString(
					R.string.pay_jilu));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/** 获取数据的接口 需要子类重写 */
	@Override
	protected void getPayMessage(boolean isShowing) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_paylist:
			switchList = ALREADY_PAY;
			rela_check.setVisibility(View.GONE);
			rela.setVisibility(View.GONE);
			// Only the first tap starts a network load. Later taps reuse list_pay and choose
			// between the empty message and the list by its size.
			if (firstClick) {
				rela_layout_loading.setVisibility(View.VISIBLE);
				addPage_pay(false);
				firstClick = false;
			} else {
				if (list_pay != null && adapter != null) {
					if (list_pay.size() <= 0) {
						rela_check.setVisibility(View.VISIBLE);
						noInfor_tv.setText("还没有已付的订单，赶快去点餐吧!");
					} else {
						rela_check.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);
					}
					adapter.setData(list_pay);
					adapter.notifyDataSetChanged();
				}
			}
			initPullMode();
			break;
		case R.id.btn_nopaylist:
			switchList = NO_PAY;
			rela_check.setVisibility(View.GONE);
			rela.setVisibility(View.GONE);
			// If nothing is cached yet, a load starts and the adapter is then cleared with the
			// null list until the result arrives.
			if (list_nopay == null || adapter == null) {
				rela_layout_loading.setVisibility(View.VISIBLE);
				getNopayMessage(false);
			} else {
				if (list_nopay.size() <= 0) {
					rela_check.setVisibility(View.VISIBLE);
					noInfor_tv.setText("还没有要付的订单，赶快去点餐吧!");
				} else {
					rela_check.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				}
			}

			adapter.setData(list_nopay);
			adapter.notifyDataSetChanged();
			initPullMode();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// The lists are dropped and the receiver, if one was ever registered, is unregistered
		// before the superclass tears down.
		recycle();
		if (refreshReceiver != null)
			unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	public void recycle() {
		list_pay = null;
		list_nopay = null;
		System.gc();
	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		case 12122:
		case 21213:
			GetPayMessageGlobalResponese respay = (GetPayMessageGlobalResponese) bean;
			if (requestState == 21213) {
				try {
					if (list_pay != null && pay_page == 1) {
						list_pay.clear();
					}
					if (pay_page == 1) {
						list_pay = respay.getPayList();
					} else {
						list_pay.addAll(respay.getPayList());
					}
					pay_page++;
				} catch (Exception e) {}
			}
			if (requestState == 12122) {
				if (list_nopay != null) {
					list_nopay.clear();
				}
				// A missing list becomes an empty one, so the empty-unpaid message shows instead
				// of leaving the data null.
				list_nopay = respay.getPayList();
				if (list_nopay == null) {
					list_nopay = new ArrayList<PayInfo>();
				}
			}
			// The list is hidden first and only made visible again when the selected list has at
			// least one row.
			listview.setVisibility(View.INVISIBLE);
			if (switchList == NO_PAY) {
				if (list_nopay != null) {
					if (list_nopay.size() <= 0) {
						rela_check.setVisibility(View.VISIBLE);
						noInfor_tv.setText("还没有要付的订单，赶快去点餐吧!");
					} else {
						rela.setVisibility(View.GONE);
						rela_check.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);
					}
				} else {
					rela_check.setVisibility(View.VISIBLE);
					noInfor_tv.setText("还没有要付的订单，赶快去点餐吧!");
				}
				adapter.setData(list_nopay);
			} else if (switchList == 2) {
				if (list_pay != null) {
					if (list_pay.size() <= 0) {
						rela_check.setVisibility(View.VISIBLE);
						noInfor_tv.setText("您还没有支付过，在线支付方便快捷，多多尝试哦！");
					} else {
						rela.setVisibility(View.GONE);
						rela_check.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);
					}
					adapter.setData(list_pay);
				} else {
					rela.setVisibility(View.GONE);
					rela_check.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
				}
			}

			adapter.notifyDataSetChanged();
			rela_layout_loading.setVisibility(View.GONE);
			// Ends the pull gesture's refreshing state, so the next pull can trigger again.
			listview.onRefreshComplete();
			break;
		case 3332:
			// Removes the row that deletePay recorded. The empty panel is shown when the adapter's
			// list size equals 1 after the call.
			adapter.deletePay(img, view, position);
			sendCommend("删除成功", DELETE_SUCCED);
			if (adapter.list.size() == 1) {
				noInfor_tv.setText("您还没有支付过，在线支付方便快捷，多多尝试哦！");
				rela_check.setVisibility(View.VISIBLE);
			}
			break;
		case 12121:
		case 21214:
			// 第一次获取时，第一页网络连接错误时，不隐藏错误界面
			if (switchList != 2 || pay_page != 1) {
				rela.setVisibility(View.VISIBLE);
			}
			rela_check.setVisibility(View.GONE);
			// The error text is set even when the error panel is left hidden.
			notice.setText(getResources().getString(R.string.nonet));
			rela_layout_loading.setVisibility(View.GONE);
			break;
		case 100001:
			// 第一次获取时，第一页网络连接错误时，不隐藏错误界面
			if (switchList != 2 || pay_page != 1) {
				rela.setVisibility(View.VISIBLE);
			}
			notice.setText(getResources().getString(R.string.nonet));
			showToast(getString(R.string.message_error_net_disable));
			rela_layout_loading.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void update(Object msg) {
		super.update(msg);
		if(msg instanceof Integer){
			Integer code = (Integer) msg;
			switch (code) {
			case ORDER_GETMESSAGE_SUCCED:
				listview.setVisibility(View.INVISIBLE);
				if (switchList == NO_PAY) {
					if (list_nopay != null) {
						if (list_nopay.size() <= 0) {
							rela_check.setVisibility(View.VISIBLE);
							noInfor_tv.setText("还没有要付的订单，赶快去点餐吧!");
						} else {
							rela.setVisibility(View.GONE);
							rela_check.setVisibility(View.GONE);
							listview.setVisibility(View.VISIBLE);
						}
					} else {
						rela_check.setVisibility(View.VISIBLE);
						noInfor_tv.setText("还没有要付的订单，赶快去点餐吧!");
					}
					adapter.setData(list_nopay);
				} else if (switchList == ALREADY_PAY) {
					if (list_pay.size() <= 0) {
						rela_check.setVisibility(View.VISIBLE);
						noInfor_tv.setText("您还没有支付过，在线支付方便快捷，多多尝试哦！");
					} else {
						rela.setVisibility(View.GONE);
						rela_check.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);
					}
					adapter.setData(list_pay);
				}

				adapter.notifyDataSetChanged();
				rela_layout_loading.setVisibility(View.GONE);
				listview.onRefreshComplete();
				break;
			case ORDER_GETMESSAGE_FALSE:
				// 第一次获取时，第一页网络连接错误时，不隐藏错误界面
				if (switchList != 2 || pay_page != 1) {
					rela.setVisibility(View.VISIBLE);
				}
				rela_check.setVisibility(View.GONE);
				notice.setText(getResources().getString(R.string.nonet));
				rela_layout_loading.setVisibility(View.GONE);
				break;
			case DELETE_SUCCED:
				adapter.deletePay(img, view, position);
				sendCommend("删除成功", DELETE_SUCCED);
				if (adapter.list.size() == 1) {
					noInfor_tv.setText("您还没有支付过，在线支付方便快捷，多多尝试哦！");
					rela_check.setVisibility(View.VISIBLE);
				}
				break;
			case 100001:
				// 第一次获取时，第一页网络连接错误时，不隐藏错误界面
				if (switchList != 2 || pay_page != 1) {
					rela.setVisibility(View.VISIBLE);
				}
				notice.setText(getResources().getString(R.string.nonet));
				showToast(getString(R.string.message_error_net_disable));
				rela_layout_loading.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}

	/** 按下back */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is consumed here. On the unpaid screen it switches the host to
		// its home tab, and on the paid screen it closes the activity. Other keys and repeated
		// presses go to the superclass.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (switchList == 1) {// 如果点的是未付金额按钮，，按返回键的点击事件应该是返回主页
				MainTabHostActivity.group.returnHomeTab();
			} else {
				finish();
			}
		} else
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}

	/**
	 * Takes a View so it matches the android:onClick signature. It hides both panels, shows the
	 * loader and reloads the current list.
	 */
	public void getList(View v) {
		rela.setVisibility(View.GONE);
		rela_check.setVisibility(View.GONE);
		rela_layout_loading.setVisibility(View.VISIBLE);
		if (switchList == NO_PAY) {
			getNopayMessage(false);
		} else {
			// The paid list restarts at page 1 through refreshPay, so the retry replaces rather
			// than appends.
			refreshPay(false);
		}
	}

	public void goRestaurant(View v) {
		Intent intent = new Intent(this, BusinessOrderReatrantActivity.class);
		// The current city's id is passed as a string extra.
		intent.putExtra("CityId", phone.getCityBean().getCityId() + "");
		startActivity(intent);
	}

	public void back(View v) {
		finish();
	}

	public void gotoAlready(View v) {
		Intent intent = new Intent(this, BusinessChectActivity.class);
		// Opens the paid screen through the switchStatus extra, which getIntents reads as
		// ALREADY_PAY.
		intent.putExtra("switchStatus", ALREADY_PAY);
		startActivity(intent);
	}

	/**
	 * Remembers the item to be deleted.
	 * 
	 * @param img
	 * @param view
	 * @param position
	 * @param payId
	 */
	protected void deletePay(ImageView img, View view, int position, int payId) {
		// This only stores the row to delete. The stored values are used when update receives 3332
		// or DELETE_SUCCED.
		this.img = img;
		this.view = view;
		this.position = position;
		this.payId = payId;
	}

	/** 子类实现获取未付金额页面数据 */
	protected void getNopayMessage(boolean showLoading) {

	}

	/** 子类实现获取已付金额页面数据 */
	protected void addPage_pay(boolean showLoading) {

	}

	protected void refreshPay(boolean showLoading) {
		// Resetting to 1 makes the next paid response replace list_pay instead of appending to it.
		pay_page = 1;
		this.addPage_pay(showLoading);
	}

	protected void refreshNopay(boolean showLoading) {
		this.getNopayMessage(showLoading);
	}

	public void register() {
		// Registered once, on the first switch to the unpaid list; onDestroy unregisters it.
		if (refreshReceiver != null)
			return;
		// The receiver is registered dynamically, so it only receives broadcasts while this
		// activity is registered.
		IntentFilter refreshFilter = new IntentFilter();
		refreshFilter.addAction(REFRESHACTION);
		refreshReceiver = new RefreshReceiver();
		registerReceiver(refreshReceiver, refreshFilter);
	}

	/** 未支付金额广播接收者 */
	class RefreshReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// If a refresh broadcast arrives while the paid list is showing, nothing happens.
			if (REFRESHACTION.equals(action) && switchList == NO_PAY) {
				getNopayMessage(false);
			}
		}
	}

	/** 跳转至支付页面 */
	protected void jumpToPay() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The pay screen is opened in NOPAY mode, and the extras describe the single selected
		// unpaid record.
		bundle.putString("PayDetailBaseActivity.mode.key",
				GoPayBaseActivity.PayDetailEnum.NOPAY.name());
		bundle.putString("restaurantId", "" + payInfomation.getRestaurantId());
		bundle.putString("restaurantName", ""
				+ payInfomation.getRestaurantName());
		bundle.putString("payMoneyType", "" + payInfomation.getPayType());
		bundle.putString("time", "" + payInfomation.getTime());
		bundle.putInt("comefrom", payInfomation.getComeFrom());
		bundle.putString("takeawayPayType", "");
		// comeFrom decides which id extra holds getBusinessId(): 1 or 4 go to orderId, 2 to
		// preordainId and 3 to takeawayId, and the other two are blank. For example, comeFrom 3
		// with business id 57 gives takeawayId "57". Any other value leaves all three extras
		// unset.
		switch (payInfomation.getComeFrom()) {
		case 1:
		case 4:
			bundle.putString("orderId", "" + payInfomation.getBusinessId());
			bundle.putString("preordainId", "");
			bundle.putString("takeawayId", "");
			break;
		case 2:
			bundle.putString("orderId", "");
			bundle.putString("takeawayId", "");
			bundle.putString("preordainId", "" + payInfomation.getBusinessId());

			break;
		case 3:
			bundle.putString("takeawayId", "" + payInfomation.getBusinessId());
			bundle.putString("orderId", "");
			bundle.putString("preordainId", "");

			break;
		default:
			break;
		}
		intent.putExtras(bundle);
		intent.setClass(CheckBaseActivity.this, GoPayBusinessActivity.class);
		startActivity(intent);
	}
}
