/*
 * Shows a pull-to-refresh list of discounted restaurants. loadDiscounts posts the city, user,
 * location and page number through doTask, and update receives the result: the success code stores
 * the response and addMessage either replaces the adapter's rows after a pull down or appends them
 * after a pull up. Error codes show a toast, or the error view when the list is empty.
 * currentState records which gesture started the request, and the loading, list and error views in
 * root are toggled so one is visible at a time.
 */
package com.lordator.cat.opview.ld.newhome.home.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.OrderRestrantListAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class DiscountActivity extends BaseActivity {
	public PullToRefreshListView refreshListView;
	private FrameLayout root;
	private View errorView;
	private View loading;
	private static final int LoadMore = 1;
	private static final int Updata = 0;
	/**
	 * Set by each pull gesture before loading; addMessage reads it to choose between replace and
	 * append.
	 */
	private int currentState = Updata;
	private OrderRestrantListAdapter omlist;
	/**
	 * Page size for pull-up paging; addMessage compares against the same value written as a
	 * literal 10.
	 */
	private static final int Count = 10;
	/**
	 * Saved coordinates read in onCreate, defaulting to 0 when none are stored; sent only when the
	 * user object has no location.
	 */
	protected float Lats;
	protected float Lots;
	private GetRestaurantGlobalResponse response;
	protected SharedPreferences shared;
	private Button reload;
	private static final int CloseFresh = 100;

	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.discount_activity);
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0f);
		Lots = shared.getFloat("Lots", 0f);
		initView();
		// The first load passes true so the loading overlay replaces the list; this also creates
		// the loading view that showContent and showError later toggle.
		loadDiscounts(1, true);
	}

	/**
	 * The loading parameter shadows the field of the same name and only decides whether to show
	 * the overlay.
	 */
	private void loadDiscounts(int pageno, boolean loading) {
		if (loading)
			showLoad();
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("cityId", new StringBuilder().append(
				phone.getCityBean().getCityId()).toString());
		postParams.add("isDiscount", "1");
		// A userId of -1 is sent as an empty string.
		if (phone.getUsers().getUserId() != -1) {
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
		} else {
			postParams.add("userId", "");
		}
		if (phone.getUsers().getLats() == null
				|| phone.getUsers().getLots() == null) {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		} else {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
		}
		// The page number travels in the showType parameter.
		postParams.add("showType", new StringBuilder(String.valueOf(pageno))
				.toString());
		doTask(RequestFactory.GETRESLIST, postParams, false);
	}

	private void initView() {
		root = (FrameLayout) findViewById(R.id.root);
		errorView = LayoutInflater.from(this)
				.inflate(R.layout.network_error, null);
		root.addView(errorView);
		refreshListView = (PullToRefreshListView) findViewById(R.id.discount_list);
		omlist = new OrderRestrantListAdapter(getApplicationContext());
		refreshListView.setAdapter(omlist);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
						currentState = Updata;
						loadDiscounts(1, false);
					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
						currentState = LoadMore;
						int count = omlist.getCount();
						// A full multiple of Count means more pages may exist: 20 rows request
						// page 3, while 15 rows skip the request and post CloseFresh to end the
						// refresh animation.
						if (count % Count == 0)
							loadDiscounts(count / Count + 1, false);
						else
							sendCommend(null, 13, CloseFresh);
					}
				});
		ListView lv = refreshListView.getRefreshableView();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position is one ahead of the adapter index, so position 1 opens
				// adapter item 0.
				OrderRestaurantInfo orderRestaurantInfo = omlist.getOrderItem(arg2 - 1);
				Intent intent = new Intent(DiscountActivity.this,RestaurantDetail.class);
				intent.putExtra("resturantId", new StringBuilder().append(orderRestaurantInfo.getRestaurantId()).toString());
				DiscountActivity.this.startActivity(intent);
			}
		});
	}

	private void showLoad() {
		if (loading == null) {
			loading = LayoutInflater.from(this)
					.inflate(R.layout.loading, null);
			root.addView(loading);
		}
		loading.setVisibility(View.VISIBLE);
		refreshListView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void showContent() {
		// Assumes showLoad has already created loading, which the first load in onCreate ensures.
		loading.setVisibility(View.GONE);
		refreshListView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	private void showError() {
		reload = (Button) errorView.findViewById(R.id.btn_wlan);
		reload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
		loading.setVisibility(View.GONE);
		refreshListView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		// Any result ends a running refresh, so the spinner stops on errors too.
		if (refreshListView.isRefreshing())
			refreshListView.onRefreshComplete();
		switch (requestState) {
		case 100:
			refreshListView.onRefreshComplete();
			break;
		// Only this code carries a GetRestaurantGlobalResponse; the cast depends on it.
		case 36956:
			response = (GetRestaurantGlobalResponse) id;
			addMessage();
			break;
		case 56868:
			// With rows already shown, an error keeps them and only shows a toast; with none, the
			// full error view replaces the list.
			if (omlist.getCount()>0)
				showToast("网络错误");
			else
				showError();
			break;
		case 100001:
			if (omlist.getCount()>0)
				showToast("网络错误");
			else
				showError();
			break;
		default:
			break;
		}
	}

	private void addMessage() {
		if (currentState == Updata)
			omlist.setData_order(response.getRestaurantList());
		else
			omlist.add(response.getRestaurantList());
		omlist.notifyDataSetChanged();
		showContent();
		// A page of 10 or more rows keeps pull-up enabled; a shorter or null list drops to
		// pull-from-start, which stops paging until a later load returns a full page.
		if (response.getRestaurantList() != null
				&& response.getRestaurantList().size() >= 10)
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		else
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}
	
	public void onback(View v){
		finish();
	}
}
