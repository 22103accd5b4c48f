/*
 * Runs a pull-to-refresh list of favourite restaurants whose actual request comes from a
 * subclass's getmYRestaurantList. onCreate wires the views, runs the mrOnCreate hook, then loads
 * the first page with a dialog. A pull from the top resets page to 1 and reloads, and a pull from
 * the bottom loads the next page unless isTotal marks the end. Results return through update by
 * state code, which merges pages into mRestaurantInfoList, refreshes the adapter and shows exactly
 * one of the loading, error or content panels.
 */
package com.lordator.cat.opview.ld.my.restrant.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.Mode;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营版超市收藏界面
 */
public class MyRestrantBaseActivity extends BaseActivity {
	// 上拉加载更多和下拉刷新的listview的页面

	protected static final int GETRESTAURANT_SUCCED = 0;

	protected static final int GETRESTAURANT_FALSE = 1;

	/**
	 * Posted to this activity through sendCommend when no more pages exist, so update stops the
	 * refresh animation.
	 */
	protected static final int CLOSEREFRESH = 9;

	protected PullToRefreshListView lv_myrestrant_list;

	/**
	 * Collects every loaded page; emptied when a page-1 result arrives.
	 */
	protected List<OrderRestaurantInfo> mRestaurantInfoList = new ArrayList<OrderRestaurantInfo>();
	
	private ImageView iv_empty;
	private RelativeLayout rela_layout_empty;
	private Button btn_wlan;
	private FrameLayout tv_jiazai;

	/**
	 * 1-based page number: refreshList sets it back to 1 and moreList adds 1.
	 */
	protected int page = 1;

	protected boolean isTotal = false;//是否到底
	private Mode mCurrentMode;
	private MyRestrantListAdapter mListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myrestrant);
		findview();
		
		// Runs after findview and before the first load, so subclasses can prepare request state
		// such as a stored position.
		mrOnCreate(savedInstanceState);
		getmYRestaurantList(true);

	}

	protected void mrOnCreate(Bundle savedInstanceState) {

	}

	/** 返回键 */
	public void onBack(View v) {
		// 返回跳转操作
		NewTabActivity.group.finish();

		Intent mIntent = new Intent(this, NewTabActivity.class);
		mIntent.putExtra("TYPE", "3");
		this.startActivity(mIntent);

		this.finish();

	}

	@Override
	public void onBackPressed() {
		// 返回跳转操作
		onBack(null);
	}
    
	private void findview() {
		
	    iv_empty = (ImageView) findViewById(R.id.iv_empty);
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
	    btn_wlan = (Button) findViewById(R.id.btn_wlan);
		
	    tv_jiazai=(FrameLayout)findViewById(R.id.tv_jiazai);
	    // Retry reloads without a dialog and switches to the loading panel until update responds.
	    btn_wlan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getmYRestaurantList(false);
				showLoading();
			}
		});
		
		
		// 下拉刷新上拉加载更多程序
		lv_myrestrant_list = (PullToRefreshListView) this
				.findViewById(R.id.lv_myrestrant_list);
		lv_myrestrant_list.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			        
					@Override
					public void onLastItemVisible() {
				
					}
				});
		ListView actualListView = lv_myrestrant_list.getRefreshableView();
		this.registerForContextMenu(actualListView);
		/**
		 * 设置listView两端下拉刷新
		 */
		lv_myrestrant_list.setMode(Mode.BOTH);
		// 切换刷新时是否允许滚动
		lv_myrestrant_list.setScrollingWhileRefreshingEnabled(!lv_myrestrant_list
				.isScrollingWhileRefreshingEnabled());
		/**给listeView关联适配器*/
		mListAdapter = new MyRestrantListAdapter(getApplicationContext(),
				this);
		mListAdapter.setPhone(phone);
		lv_myrestrant_list.setAdapter(mListAdapter);

		// 设置添加和刷新标志模式,默认是下拉 加载更多
		setPullList(lv_myrestrant_list);

		lv_myrestrant_list
				.setOnRefreshListener(new OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// 这里是实现追加list
						mCurrentMode = refreshView.getCurrentMode();// 获取是顶部还是底部刷新
						if (mCurrentMode == Mode.PULL_FROM_END) {// 底部刷新
							moreList();

						} else if (mCurrentMode == Mode.PULL_FROM_START) {// 顶部刷新
							refreshList();
						}
					}
				});

	}

	/**
	 * Resetting page and isTotal together makes the page-1 branch in update replace the old list
	 * rather than append to it.
	 */
	protected void refreshList() {
		// 刷新列表

		page = 1;// 把页数设置为1
		setPullList(lv_myrestrant_list);
		isTotal=false;
		getmYRestaurantList(false);

	}

	/**
	 * When the end was reached no request is sent; after a 200 ms pause CLOSEREFRESH is posted so
	 * the bottom indicator closes.
	 */
	protected void moreList() {
		if (!isTotal) {
			// For example page goes from 1 to 2; if page 2 comes back empty, isTotal is set and
			// later bottom pulls send nothing.
			page += 1;// 页数自动加1
			getmYRestaurantList(false);
		} else {
			try {
				Thread.sleep(200);
				sendCommend(null, 13,
						CLOSEREFRESH);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	protected void getmYRestaurantList(boolean isShowing) {
		

	}

	/**
	 * 请求结果回调
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);

		switch (requestState) {
		case 100001:
			// 数据获取出错
			showError("哎呀,网络出现问题了","刷新下试试",R.drawable.wlanfalse);
			 lv_myrestrant_list
			 .onRefreshComplete();
			break;
		// On timeout the list is requested again straight away and the loading panel is shown.
		case 10000:
			// 数据请求超时

			getmYRestaurantList(false);
			showLoading();
		
			break;

		// Error code 50001 opens the login screen and shows the network error; other codes also
		// show a toast and end the refresh.
		case 10001:
			// 数据获取失败

			 NetBean net = (NetBean) bean;

			if (net.getError_code() == 50001) {
				goLogin();
				showError("哎呀,网络出现问题了","刷新下试试",R.drawable.wlanfalse);
			} else {
				showError("哎呀,网络出现问题了","刷新下试试",R.drawable.wlanfalse);
				showToast(getString(R.string.message_error_net_disable));
				 lv_myrestrant_list
				 .onRefreshComplete();
			}

			break;
		case CLOSEREFRESH:

			lv_myrestrant_list.onRefreshComplete();// 关闭刷新动画
			break;
		// Success for the favourites list; a page-1 result replaces the list and later pages
		// append to it.
		case 252122:
			GetRestaurantGlobalResponse response = (GetRestaurantGlobalResponse) bean;
			// 获取收藏超市列表成功
			if (page == 1) {
				if (mRestaurantInfoList != null) {
					mRestaurantInfoList.clear();
				} else {
					mRestaurantInfoList = new ArrayList<OrderRestaurantInfo>();
				}

			}

			// A null or empty page marks the end of the list and swaps the footer label.
			if (response.getRestaurantList() != null) {
				if (response.getRestaurantList().size() > 0) {
					mRestaurantInfoList.addAll(response.getRestaurantList());
				} else {
					setPullListNoLabel(lv_myrestrant_list);
					isTotal = true;// 滚动到底部
				}
			} else {
				setPullListNoLabel(lv_myrestrant_list);
				isTotal = true;// 滚动到底部
			}

			// 分配数据
			mListAdapter.setData(mRestaurantInfoList);
			mListAdapter.notifyDataSetChanged();
			lv_myrestrant_list
			.onRefreshComplete();
		
			// Fewer than 10 items, or a null list, turns off pulling from the end; for example a
			// page of 7 leaves only the top refresh.
			if(response!=null&&response.getRestaurantList()!=null&&response.getRestaurantList().size()>=10){
				lv_myrestrant_list.setMode(Mode.BOTH);
			}else{
				lv_myrestrant_list.setMode(Mode.PULL_FROM_START);
			}

			if (mRestaurantInfoList.size() > 0) {
				showContent();
			} else {
				// This empty state uses a drawable other than wlanfalse, so showError hides the
				// retry button.
				showError("你还没有收藏的超市，快去收藏吧","叫外卖",R.drawable.nohas);
			}

			break;

		case 363561:
			// 用户未登录

			NetBean netBean = (NetBean) bean;
			// Only error code 9 leads to the login check; a null bean or any other code shows the
			// network error.
			if (netBean != null && netBean.getError_code() == 9) {
				isLogin();
				showLoading();

			} else {
				
				showError("哎呀,网络出现问题了","刷新下试试",R.drawable.wlanfalse);
				 lv_myrestrant_list
				 .onRefreshComplete();
			}
			break;
		}

	}

	/**
	 * Uses the same not-logged-in test as MyBusinessRestrantActivity; a user who passes it is sent
	 * through relogin.
	 */
	private void isLogin() {

	
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			// 用户没有登陆
			Intent intent = new Intent(MyRestrantBaseActivity.this,
					OperationLoginActivity.class);
			this.startActivity(intent);
		}
		else{//用户已经登录，重新登录
			
			relogin();
		}

	}

	private void goLogin() {
		Intent intent = new Intent(MyRestrantBaseActivity.this,
				OperationLoginActivity.class);
		this.startActivity(intent);

	}
	
	// 加载
	protected void showLoading() {
		// Each of the three panel methods leaves exactly one of loading, error and list visible.
		tv_jiazai.setVisibility(View.VISIBLE);		
		rela_layout_empty.setVisibility(View.GONE);
		lv_myrestrant_list.setVisibility(View.GONE);
	}

	// 状态失败

	private void showError(String tv_message,String btn_message,int drawable) {
		tv_jiazai.setVisibility(View.GONE);		
		rela_layout_empty.setVisibility(View.VISIBLE);		
		// tv_wlan is looked up on each call instead of being cached in findview.
		TextView tv=(TextView)findViewById(R.id.tv_wlan);
		tv.setText(tv_message);
		iv_empty.setImageResource(drawable);
		btn_wlan.setText(btn_message);
		// The button, which reloads the list, is shown only for a network error.
		btn_wlan.setVisibility(drawable == R.drawable.wlanfalse ? View.VISIBLE : View.GONE);
		lv_myrestrant_list.setVisibility(View.GONE);
	}

	// 显示列表内容

	private void showContent() {
		tv_jiazai.setVisibility(View.GONE);
		rela_layout_empty.setVisibility(View.GONE);		
		lv_myrestrant_list.setVisibility(View.VISIBLE);
	}



	
}
