/*
 * Drives the restaurant list for a business district: each user action sets the shared paging and
 * filter state from AppointRestrantBaseActivity (shangla, xiala, isClear, isScreen, scArea,
 * tasteCategory, defaultOrder), then builds a parameter map and sends it through doTask.
 * Unfiltered loads go through getRestaurantList, and any area, taste or sort choice switches
 * isScreen on, which routes later paging through getScreenGetRestaurantList. The area and taste
 * lists are parsed from cached "id:name" preference strings when present, and are otherwise
 * requested from the server. Name search uses a reused params map rebuilt on each call.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.appoint.active;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * @ClassName: BusinessAppointReatrantActivity
 * @Description: 商圈预订餐厅
 */
public class BusinessAppointReatrantActivity extends
		AppointRestrantBaseActivity {
	private SharedPreferences shared;
	/**
	 * Reused for every search request; setParams clears it first, because add appends values
	 * rather than replacing them.
	 */
	private MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();

	@Override
	protected void omOnCreate(Bundle arg0) {
		super.omOnCreate(arg0);

		// The preferences must be assigned before getRestaurantTasteList, which reads them
		// immediately.
		shared = new SharedConfig(this).GetConfig();

		getRestaurantTasteList();
	}

	/*
	 * 搜索店名
	 */
	@Override
	public void start_serarch(View v) {
		super.start_serarch(v);
		getSearchRestaurantList();
	}

	/* 上拉加载更多 */
	@Override
	public void upListLast() {

		super.upListLast();
		// Setting xiala to 0 makes the request send the current count as showType instead of "1",
		// so the next page is fetched.
		shangla = 1;
		xiala = 0;
		if (!isScreen) {
			getRestaurantList(false);
		} else {
			getScreenGetRestaurantList(false);
		}

	}

	/*
	 * 下拉刷新
	 */
	@Override
	public void upListFirst() {
		super.upListFirst();
		shangla = 0;
		xiala = 1;
		// A pull-down refresh reloads the areas, the restaurants and the tastes, with showType "1"
		// and isClear set.
		isClear = true;
		getArealist();
		if (!isScreen) {
			getRestaurantList(false);

		} else {

			getScreenGetRestaurantList(false);
		}
		getRestaurantTasteList();
	}

	/*
	 * 区域选择
	 */
	@Override
	protected void seletcAreaItemListtener(AdapterView<?> parent, View view,
			int position, long id) {

		super.seletcAreaItemListtener(parent, view, position, id);
		// Position 0 sends the current city. Later positions are offset by one, so position 3
		// maps to aresLists.get(2).
		if (position == 0) {
			scArea = String.valueOf(phone.getCityBean().getCityId());
		} else {
			scArea = String.valueOf(aresLists.get(position - 1).getAreaId());
		}
		// Once any filter is chosen, isScreen stays true, so later paging uses the filtered
		// request.
		isScreen = true;
		isClear = true;
		xiala = 1;

		getScreenGetRestaurantList(true);
	}

	/*
	 * 烹饪方式选择
	 */

	@Override
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view,
			int position, long id) {
		super.seletcTasteItemListtener(parent, view, position, id);
		// Position 0 is the "all" entry and sends an empty tasteCategory. Other positions are
		// offset by one into restaurantTasteList.
		if (position == 0) {
			tasteCategory = "";
		} else {
			tasteCategory = String.valueOf(restaurantTasteList
					.get(position - 1).getTasteId());// 烹饪方式id
		}
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	/*
	 * 默认
	 */
	@Override
	public void restrant_list_defal(View v) {
		super.restrant_list_defal(v);
		// The default sort sends an empty defaultOrder. The sort buttons below send "1" to "5".
		defaultOrder = "";
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	/*
	 * 确定
	 */
	@Override
	public void getList(View v) {
		super.getList(v);
		getRestaurantList(true);
	}

	/*
	 * 销量
	 */
	@Override
	public void restrant_list_salesvolume(View v) {
		super.restrant_list_salesvolume(v);
		defaultOrder = "1";
		isScreen = true;
		xiala = 1;
		isClear = true;
		getMessage();
	}

	/*
	 * 起送费
	 */
	@Override
	public void restrant_list_moneylow(View v) {

		super.restrant_list_moneylow(v);
		defaultOrder = "2";
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();

	}

	/*
	 * 按时达
	 */
	@Override
	public void restrant_list_ontime(View v) {
		super.restrant_list_ontime(v);
		defaultOrder = "3";
		xiala = 1;
		isClear = true;
		isScreen = true;
		getMessage();

	}

	/*
	 * 三无
	 */
	@Override
	public void restrant_list_san(View v) {

		super.restrant_list_san(v);
		defaultOrder = "4";
		xiala = 1;
		isScreen = true;
		isClear = true;
		getMessage();
	}

	/*
	 * 高评分
	 */
	@Override
	public void restrant_list_room(View v) {
		super.restrant_list_room(v);
		defaultOrder = "5";
		xiala = 1;
		isClear = true;
		isScreen = true;
		getMessage();
	}

	/**
	 * Shared by the filter and sort handlers: it hides the load-more label, then sends the
	 * filtered request with isShowing true.
	 */
	private void getMessage() {
		tv_jiazai.setVisibility(View.GONE);
		getScreenGetRestaurantList(true);
	}

	/*
	 * 获取餐厅列表(商圈ID)
	 */
	@Override
	protected void getRestaurantList(boolean isShowing) {

		super.getRestaurantList(isShowing);

		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("cityId", phone.getCityBean().getCityId() + "");// 商圈id
		postParams.add("userId", "");// 用户ID
		// If either stored user coordinate is null, both fall back to the Lats and Lots fields, so
		// lat and lng always come from the same source.
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));// 纬度
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));// 经度
		} else {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		}
		// A refresh (xiala 1) sends showType "1". Otherwise getRestaurantcount is sent.
		if (xiala == 1) {

			postParams.add("showType", String.valueOf(xiala));// 显示类型
		} else {
			postParams.add("showType", String.valueOf(getRestaurantcount));// 显示类型
		}
		doTask(RequestFactory.GETAPPRESLIST, postParams, false);
	}

	/*
	 * 获取区域
	 */
	@Override
	protected void getArealist() {
		super.getArealist();

		// Entries are comma-separated "id:name" pairs, and a malformed entry is skipped while the
		// rest are kept. For example, "3:A,x,5:B" yields two areas, because "x" has no ":" and
		// indexing [1] throws.
		String cityList = shared.getString("cityList", "");

		if (!"".equals(cityList)) {
			String tasteArray[] = cityList.split(",");
			if (aresLists == null) {
				aresLists = new ArrayList<City>();
			} else {
				aresLists.clear();
			}

			for (String taste : tasteArray) {
				try {
					City ta = new City();
					ta.setAreaId(Integer.valueOf(taste.split(":")[0]));
					ta.setAreaName(taste.split(":")[1]);

					aresLists.add(ta);

				} catch (Exception e) {
					e.printStackTrace();
					// 拆分报错
					System.out.println(cityList);
				}

			}
			initAreaAdapter();
		} else {

			// No cached list exists, so the areas are requested for the current city instead.
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("areaId", phone.getCityBean().getCityId() + "");
			doTask(RequestFactory.GETAREALIST, postParams, false);
		}
	}

	/*
	 * 获取餐厅烹饪方式
	 */

	void getRestaurantTasteList() {

		// Parsed the same way as the area list. A missing or empty preference triggers a
		// GETRESTASTE request with no parameters.
		String tasteList = shared.getString("tasteList", "");

		if (!"".equals(tasteList)) {
			String tasteArray[] = tasteList.split(",");
			if (restaurantTasteList == null) {
				restaurantTasteList = new ArrayList<RestaurantTaste>();
			} else {
				restaurantTasteList.clear();
			}

			for (String taste : tasteArray) {
				try {
					RestaurantTaste ta = new RestaurantTaste();
					ta.setTasteId(Integer.valueOf(taste.split(":")[0]));
					ta.setTasteName(taste.split(":")[1]);
					restaurantTasteList.add(ta);

				} catch (Exception e) {
					e.printStackTrace();
					// 拆分报错
					System.out.println(tasteList);
				}

			}
			initTasteAdapter();
		} else {

			doTask(RequestFactory.GETRESTASTE,
					new LinkedMultiValueMap<String, String>(), false);

		}

	}

	/*
	 * 筛选餐厅列表
	 */

	void getScreenGetRestaurantList(boolean isShowing) {
		// scArea must not be null here. An empty scArea falls back to the current city id.
		// showType is "1" on refresh, and otherwise getScreenRestaurantcount, which is kept apart
		// from the unfiltered count.
		isScreen = true;
		tv_jiazai.setVisibility(View.GONE);// 加载更多隐藏
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		if (!scArea.equals("")) {
			postParams.add("cityId", scArea);// 商圈id
		} else {
			postParams.add("cityId", phone.getCityBean().getCityId() + "");// 商圈id
		}

		postParams.add("tasteCategory", tasteCategory);// 烹饪方式
		postParams.add("defaultOrder", defaultOrder);// 排序

		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));// 纬度
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));// 经度
		} else {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		}
		if (xiala == 1) {

			postParams.add("showType", String.valueOf(xiala));// 显示类型
		} else {
			postParams.add("showType",
					String.valueOf(getScreenRestaurantcount));// 显示类型
		}

		doTask(RequestFactory.GETAPPRESLIST, postParams, false);

	}

	/*
	 * 搜索
	 */

	void getSearchRestaurantList() {
		setParams();
		doTask(RequestFactory.RESTAURANTSEARCH, params, true);
	}

	/**
	 * 参数
	 */
	private void setParams() {
		params.clear();
		params.add("cityId", String.valueOf(phone.getCityBean().getCityId())); // 城市ID
		params.add("type", "2");
		params.add("restaurantName", edt_dis_search.getText().toString().trim()); // 餐厅名称
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		} else {
			params.add("lat", String.valueOf(Lats));
			params.add("lng", String.valueOf(Lots));
		}
	}
}
