/*
 * Shows a restaurant list screen with a pull-to-refresh list plus area and taste filter lists, and
 * builds the request parameters for fetching restaurants, areas and tastes. onCreate inflates the
 * layout and wires the list. It then loads fallback coordinates and the preferences handle from
 * SharedConfig. The area and taste loaders first look for a comma-separated cache in those
 * preferences and fill their list views from it; only when the cache string is empty do they hand
 * a request to doTask. They read the shared field, so they must run after onCreate.
 */
package com.lordator.cat.opview.ld.retaurant.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.AllCityAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.adapter.SearchAdapter;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.restaurant_search.active.ResSearchActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 类描述： 餐厅列表Activity
 */
public class RestaurantsActivity extends BaseActivity {
	private PullToRefreshListView pullToRefreshListView;
	private ListView lv_res_as, lv_res_area, lv_res_type;
	private AllCityAdapter typeAdapter, areaAdapter,allCityAdapter;
	private LinearLayout lil_city, lil_lsipop;
	protected List<City> aresLists;
	/**
	 * Fallback latitude and longitude read from preferences, 0 when never stored;
	 * getRestaurantList uses them only when the user object lacks coordinates.
	 */
	protected float Lats, Lots;
	protected SharedPreferences shared;
	private ProgressBar tv_jiazai;
	private SearchAdapter searchAdapter;
	protected List<RestaurantTaste> restaurantTasteList;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.restaurants_activity);
		initView();
		// Assigns shared, which getArealist and getRestaurantTasteList read, so those must not run
		// before this call.
		getLocation();
	}

	private void initView() {
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.restaurant_list);
		// BOTH makes the list report pull-down and pull-up gestures, each routed to its own
		// callback below.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		tv_jiazai = (ProgressBar) findViewById(R.id.tv_jiazai);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> arg0) {

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> arg0) {

					}
				});
	}

	private void getLocation() {
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
	}

	/**
	 * 点击搜索框的响应事件
	 *
	 * @param v
	 */
	public void search(View v) {
		 Intent intent = new Intent(RestaurantsActivity.this, ResSearchActivity.class);
		 intent.putExtra("type", 1);
		 startActivity(intent);
	}

	/**
	 * 获取列表的方法
	 *
	 * @param isShowing
	 */
	protected void getRestaurantList(boolean isShowing) {
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("cityId", phone.getCityBean().getCityId() + "");// 城市id
		// A userId of -1 is sent as an empty string rather than the number, so the userId key is
		// present either way.
		if (phone.getUsers().getUserId() != -1) {
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));// 用户id
		} else {
			postParams.add("userId", "");
		}
		// Both coordinates must be non-null to use the user's values; otherwise both come from the
		// stored Lats/Lots, so lat and lng never mix sources, e.g. a null longitude alone sends
		// 0.0 and 0.0 if nothing was stored.
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
		} else {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		}
		doTask(RequestFactory.GETRESLIST, postParams, false);
	}

	protected void getArealist() {
		// The cache holds id:name pairs joined by commas, e.g. 3:Downtown,5:Harbor gives two City
		// entries with ids 3 and 5; an empty string means nothing is cached.
		String cityList = shared.getString("cityList", "");
		if (!"".equals(cityList)) {
			String[] list = cityList.split(",");
			// Reusing the list keeps the reference an earlier adapter already holds, and clearing
			// drops entries from a previous load.
			if (aresLists == null) {
				aresLists = new ArrayList<City>();
			} else {
				aresLists.clear();
			}
			for (String taste : list) {
				// A malformed entry such as 7 (no colon) or x:Old Town (non-numeric id) throws and
				// is skipped, while the remaining entries still load.
				try {
					City ta = new City();
					ta.setAreaId(Integer.valueOf(taste.split(":")[0]));
					ta.setAreaName(taste.split(":")[1]);
					aresLists.add(ta);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(cityList);
				}
			}
			// The adapter is rebuilt even if every entry failed, and the early return means no
			// request is made whenever a cache string exists.
			initAreaAdapter();
			return;
		}

		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		// The city id is sent under the key areaId.
		postParams.add("areaId", phone.getCityBean().getCityId() + "");// 城市id
		doTask(RequestFactory.GETAREALIST, postParams, false);
	}

	void getRestaurantTasteList() {
		// Uses the same comma-joined id:name format and skip-on-error parsing as the area cache
		// above.
		String tasteList = shared.getString("tasteList", "");
		if (!"".equals(tasteList)) {
			String[] list = tasteList.split(",");
			if (restaurantTasteList == null) {
				restaurantTasteList = new ArrayList<RestaurantTaste>();
			} else {
				restaurantTasteList.clear();
			}

			for (String taste : list) {
				try {
					RestaurantTaste ta = new RestaurantTaste();
					ta.setTasteId(Integer.valueOf(taste.split(":")[0]));
					ta.setTasteName(taste.split(":")[1]);
					restaurantTasteList.add(ta);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println(tasteList);
				}
			}
			initTasteAdapter();
			return;
		}
		// With no cache, tastes are requested with an empty parameter map.
		doTask(RequestFactory.GETRESTASTE, new LinkedMultiValueMap<String, String>(),
				false);
	}

	/**
	 * 初始化餐厅口味适配器
	 */
	protected void initTasteAdapter() {
		// Each call makes a fresh adapter and rebinds it, so a repeated load replaces the old list
		// contents instead of appending.
		lv_res_type = (ListView) findViewById(R.id.lv_res_type);
		typeAdapter = new AllCityAdapter(this);
		typeAdapter.setData_type(restaurantTasteList);
		typeAdapter.notifyDataSetChanged();
		lv_res_type.setAdapter(typeAdapter);
		lv_res_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

	}

	public void restrant_list_defal(View v) {

	}

	/**
	 * 区域初始化
	 */
	protected void initAreaAdapter() {
		lv_res_area = (ListView) findViewById(R.id.lv_res_area);
		// Here the adapter is attached before its data is set; the notifyDataSetChanged call
		// afterward makes the list redraw with the areas.
		allCityAdapter = new AllCityAdapter(this);
		lv_res_area.setAdapter(allCityAdapter);
		allCityAdapter.setData_allcity(aresLists);
		allCityAdapter.notifyDataSetChanged();
		lv_res_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});
	}

	/**
	 * 销量
	 *
	 * @param v
	 */
	public void restrant_list_salesvolume(View v) {
	}

	/**
	 * 金额由低到高
	 *
	 * @param v
	 */
	public void restrant_list_moneylow(View v) {
	}

	/**
	 * 送餐时间最短
	 *
	 * @param v
	 */
	public void restrant_list_ontime(View v) {

	}
}
