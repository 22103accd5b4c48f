/*
 * Builds the request parameters for the discount list screen and hands them to doTask: the
 * unfiltered list, the filtered and sorted list, and the name search. The base class callbacks are
 * overridden to set shared paging flags before each request. xiala set to 1 marks a reload from
 * the top, which sends showType 1; otherwise showType carries a running count field. isScreen
 * decides whether loading more repeats the filtered or the unfiltered query. Area and taste
 * choices come from cached strings in shared preferences when present, and are requested from the
 * server otherwise.
 */
package com.lordator.cat.opview.ld.discount.list.active;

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
 * 网络:业务数据内容  (必须的内容)
 * 
 * */
public class BusinessDcActivity extends DiscountBaseActivity {

	private SharedPreferences shared;
	/**
	 * Taste id sent as tasteCategory in filtered requests; it is empty when the first taste row is
	 * chosen.
	 */
	private String tasteCategory = "";
	/**
	 * Sort value sent as defaultOrder in filtered requests; the sort buttons set it to "", "1",
	 * "2" or "3", and it starts at "1", the value refresh always sends.
	 */
	private String defaultOrder = "1";
	/**
	 * Area id chosen in the area list; while it is empty, filtered requests fall back to the
	 * current city id.
	 */
	private String scArea = "";

	@Override
	public void dconCreate(Bundle savedInstanceState) {
		super.dconCreate(savedInstanceState);
		// Subclass hook, run before the preferences are opened.
		bdconCreate(savedInstanceState);
		// shared must be set before getArealist and getRestaurantTasteList, because both read
		// their cached lists from it.
		shared = new SharedConfig(this).GetConfig();
		getArealist();
		getRestaurantTasteList();
	}

	protected void bdconCreate(Bundle savedInstanceState) {
	}

	@Override
	public void getList(View v) {
		super.getList(v);
	}

	@Override
	public void start_serarch(View v) {
		super.start_serarch(v);
		getSearchRestaurantList();
	}


	@Override
	public void upListLast() {
		super.upListLast();
		// Loading more repeats the filtered query while a filter is active, so later pages keep
		// the same area, taste and order.
		shangla = 1;
		xiala = 0;
		if (!isScreen) {
			refresh(false);
		} else {
			getScreenGetRestaurantList();
		}
	}

	@Override
	public void upListFirst() {
		super.upListFirst();
		// A pull-down reload drops any filter and reloads both choice lists before fetching the
		// unfiltered first page.
		isClear = true;
		xiala = 1;
		shangla = 0;
		isScreen = false;
		getArealist();
		getRestaurantTasteList();
		refresh(false);
	}

	@Override
	protected void btn_wlan() {
		getArealist();
		getRestaurantTasteList();
		// Passes true to refresh, which forwards it to doTask; the pull-down path passes false.
		refresh(true);
	}

	@Override
	protected void seletcAreaItemListtener(AdapterView<?> parent, View view,
			int position, long id) {
		super.seletcAreaItemListtener(parent, view, position, id);
		// Row 0 is an extra leading entry, so row n maps to index n-1; for example, row 3 takes
		// the id of aresLists.get(2).
		if (position == 0) {
			scArea = "";
		} else {
			scArea = String.valueOf(aresLists.get(position - 1).getAreaId());
		}
		isScreen = true;
		isClear = true;
		xiala = 1;
		shangla = 0;
		getScreenGetRestaurantList();
	}

	@Override
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view,
			int position, long id) {
		super.seletcTasteItemListtener(parent, view, position, id);
		if (position == 0) {
			tasteCategory = "";
		} else {
			tasteCategory = String.valueOf(restaurantTasteList.get(position - 1)
					.getTasteId());
		}
		isClear = true;
		isScreen = true;
		xiala = 1;
		shangla = 0;
		getMessage();
	}

	@Override
	public void restrant_list_defal(View v) {
		super.restrant_list_defal(v);
		// The default sort button sends an empty order, while refresh always sends "1".
		defaultOrder = "";
		isScreen = true;
		xiala = 1;
		isClear = true;
		shangla = 0;
		getMessage();
	}

	@Override
	public void restrant_list_salesvolume(View v) {
		super.restrant_list_salesvolume(v);
		defaultOrder = "1";
		isScreen = true;
		xiala = 1;
		isClear = true;
		shangla = 0;
		getMessage();
	}

	@Override
	public void restrant_list_moneylow(View v) {
		super.restrant_list_moneylow(v);
		defaultOrder = "2";
		isScreen = true;
		isClear = true;
		xiala = 1;
		shangla = 0;
		getMessage();
	}

	@Override
	public void restrant_list_ontime(View v) {
		super.restrant_list_ontime(v);
		defaultOrder = "3";
		isScreen = true;
		isClear = true;
		xiala = 1;
		shangla = 0;
		getMessage();
	}

	/*******
	 * 进行筛选以后的查询
	 **********/
	void getScreenGetRestaurantList() {
		isScreen = true;
		// isClear is true only when xiala is 1, so a load-more page (xiala 0) leaves it false.
		isClear = xiala == 1;
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		// A chosen area id replaces the city id in the cityId parameter.
		params.add("cityId", scArea.length() > 0 ? scArea : "" + phone.getCityBean().getCityId());
		params.add("userId", "");
		params.add("restaurantId", "");
		// Coordinates come from the user's stored location only when both values are present,
		// otherwise from the Lats and Lots fields.
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		} else {
			params.add("lat", String.valueOf(Lats));
			params.add("lng", String.valueOf(Lots));
		}
		params.add("tasteCategory", tasteCategory);
		params.add("defaultOrder", defaultOrder);
		// showType is 1 for a first page; later pages send getScreenRestaurantcount instead.
		if (xiala == 1) {
			params.add("showType", String.valueOf(xiala));
		} else {
			params.add("showType", String.valueOf(getScreenRestaurantcount));
		}
		doTask(RequestFactory.GETDISCOUNTLIST, params, true);
	}

	private void getMessage() {
		// tv_jiazai is hidden before every filter or sort request.
		tv_jiazai.setVisibility(View.GONE);

		getScreenGetRestaurantList();
	}

	protected void getArealist() {
		// The cache is a comma-separated list of id:name pairs; for example, "5:East,7:West"
		// yields two City entries with ids 5 and 7. A pair that fails to parse is printed and
		// skipped, and the rest still load.
		String areaList = shared.getString("cityList", "");
		if (!"".equals(areaList)) {
			String[] strs = areaList.split(",");
			// The list is cleared when it already exists, so repeated calls do not pile up
			// duplicate entries.
			if (aresLists == null)
				aresLists = new ArrayList<City>();
			else
				aresLists.clear();
			City city;
			for (String str : strs) {
				try {
					city = new City();
					city.setAreaId(Integer.valueOf(str.split(":")[0]));
					city.setAreaName(str.split(":")[1]);
					aresLists.add(city);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			initAreaAdapter();
		} else {
			// Without a cache, the area list is requested for the current city id, and no adapter
			// is built here.
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("areaId", "" + phone.getCityBean().getCityId());
			doTask(RequestFactory.GETAREALIST, params, false);
		}
	}

	void getRestaurantTasteList() {
		// Same id:name cache format as the area list, stored under tasteList.
		String restaurantList = shared.getString("tasteList", "");
		if (!"".equals(restaurantList)) {
			String[] strs = restaurantList.split(",");
			if (restaurantTasteList == null)
				restaurantTasteList = new ArrayList<RestaurantTaste>();
			else
				restaurantTasteList.clear();
			RestaurantTaste restaurantTaste;
			for (String str : strs) {
				try {
					restaurantTaste = new RestaurantTaste();
					restaurantTaste.setTasteId(Integer.valueOf(str.split(":")[0]));
					restaurantTaste.setTasteName(str.split(":")[1]);
					restaurantTasteList.add(restaurantTaste);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			initTasteAdapter();
		} else {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			doTask(RequestFactory.GETRESTASTE, params, false);
		}
	}

	@Override
	protected void refresh(boolean show) {
		super.refresh(show);
		// Unfiltered request: isScreen is cleared and taste and order are fixed to "" and "1",
		// ignoring tasteCategory and defaultOrder.
		isScreen = false;
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("cityId", "" + phone.getCityBean().getCityId());
		params.add("userId", "");
		params.add("restaurantId", "");
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		} else {
			params.add("lat", String.valueOf(Lats));
			params.add("lng", String.valueOf(Lots));
		}
		params.add("tasteCategory", "");
		params.add("defaultOrder", "1");
		if (xiala == 1) {
			params.add("showType", String.valueOf(xiala));
		} else {
			params.add("showType", String.valueOf(getRestaurantcount));
		}
		doTask(RequestFactory.GETDISCOUNTLIST, params, show);
	}


	/**
	 * Sends the trimmed search text with the city and coordinates, with no paging, taste or order
	 * parameters.
	 */
	void getSearchRestaurantList() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("cityId", "" + phone.getCityBean().getCityId());
		params.add("restaurantName", edt_dis_search.getText().toString().trim());
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		} else {
			params.add("lat", String.valueOf(Lats));
			params.add("lng", String.valueOf(Lots));

		}
		doTask(RequestFactory.RESTAURANTSEARCH, params, true);
	}

}
