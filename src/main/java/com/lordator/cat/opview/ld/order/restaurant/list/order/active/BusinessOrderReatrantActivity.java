/*
 * Restaurant list screen that turns user actions into list requests on top of
 * OrderRestrantBaseActivity. Each override calls the base handler, updates the shared paging and
 * filter state (xiala, shangla, isClear, isScreen, scArea, tasteCategory, defaultOrder) and then
 * sends a request through doTask. Two request shapes go out under RequestFactory.GETRESLIST: an
 * unfiltered one keyed by city and user, and a filtered one used once isScreen is set. Area and
 * taste lists come from the SharedConfig cache as comma-separated id:name pairs, or from the
 * server when the cache is empty. Search and scan both reuse the params field.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.order.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 类描述:商家预订餐厅列表页
 */
public class BusinessOrderReatrantActivity extends OrderRestrantBaseActivity {

	/**
	 * Shared by the search and scan requests; each clears it before filling it, and doTask
	 * receives this same object.
	 */
	private MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();

	@Override
	protected void omOnCreate(Bundle arg0) {
		super.omOnCreate(arg0);
		// Must be set before getRestaurantTasteList below, which reads the cached taste list from
		// it.
		shared = new SharedConfig(this).GetConfig();
		getRestaurantTasteList();
	};

	/*******************************************************************************************************************
	 * 搜索 设置参数，请求网络，获取数据
	 */
	@Override
	public void start_serarch(View v) {
		super.start_serarch(v);
		getSearchRestaurantList();
	}

	/*******************************************************************************************************************
	 * 上拉加载更多
	 */

	@Override
	public void upListLast() {
		super.upListLast();
		// shangla=1 with xiala=0 marks a load-more page, so the request sends the running count as
		// showType instead of 1.
		shangla = 1;
		xiala = 0;
		// Every filter handler here sets isScreen to true; while it is true, paging continues with
		// the filtered request rather than the unfiltered one.
		if (!isScreen) {
			getRestaurantList(false);
		} else {
			getScreenGetRestaurantList(false);
		}

	}

	/*******************************************************************************************************************
	 * 下拉刷新
	 */
	@Override
	public void upListFirst() {
		super.upListFirst();
		shangla = 0;
		// isClear with xiala=1 marks a fresh first page; the area and taste lists are reloaded
		// alongside the restaurant list.
		isClear = true;
		xiala = 1;
		getArealist();

		if (!isScreen) {
			getRestaurantList(false);
		} else {
			getScreenGetRestaurantList(false);
		}

		getRestaurantTasteList();
	}

	/*******************************************************************************************************************
	 * 选择地区（第一项为全部地区）
	 * 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	protected void seletcAreaItemListtener(AdapterView<?> parent, View view, int position, long id) {
		super.seletcAreaItemListtener(parent, view, position, id);

		// Position 0 is the "all areas" item and sends the current city. Other positions are
		// offset by one into aresLists.
		if (position == 0)
			scArea = String.valueOf(phone.getCityBean().getCityId());
		else
			scArea = String.valueOf(aresLists.get(position - 1).getAreaId());
		// Choosing an area turns on filtering, so the request goes through
		// getScreenGetRestaurantList with the area id or city id as cityId.
		isScreen = true;
		isClear = true;
		xiala = 1;
		getScreenGetRestaurantList(true);

	}

	/*******************************************************************************************************************
	 * 选择口味
	 * 
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view, int position, long id) {
		super.seletcTasteItemListtener(parent, view, position, id);

		// Position 0 clears the taste filter with an empty tasteCategory; other positions are
		// offset by one into restaurantTasteList, e.g. position 3 uses the third taste's id.
		if (position == 0)
			tasteCategory = "";
		else
			tasteCategory = String.valueOf(restaurantTasteList.get(position - 1).getTasteId());

		isClear = true;
		isScreen = true;
		xiala = 1;
		getMessage();
	}

	/*******************************************************************************************************************
	 * 默认
	 */
	@Override
	public void restrant_list_defal(View v) {
		super.restrant_list_defal(v);

		// An empty defaultOrder requests the default ordering; the other sort handlers set "1",
		// "2" or "3".
		defaultOrder = "";

		isClear = true;
		isScreen = true;
		xiala = 1;
		getMessage();
	}

	/*******************************************************************************************************************
	 * 获取列表
	 */
	@Override
	public void getList(View v) {
		super.getList(v);
		getRestaurantList(true);
	}

	/*******************************************************************************************************************
	 * 销量
	 */
	@Override
	public void restrant_list_salesvolume(View v) {
		super.restrant_list_salesvolume(v);
		defaultOrder = "1";
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	/*******************************************************************************************************************
	 * 起送价最低
	 */
	@Override
	public void restrant_list_moneylow(View v) {
		super.restrant_list_moneylow(v);
		defaultOrder = "2";
		isScreen = true;
		xiala = 1;
		isClear = true;
		getMessage();
	}

	/*******************************************************************************************************************
	 * 准时送达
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

	/*******************************************************************************************************************
	 * 不限（免费送货）
	 */
	@Override
	public void unlimited(View v) {
		super.unlimited(v);
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	/*******************************************************************************************************************
	 * 免费送货
	 */
	@Override
	public void free(View v) {
		super.free(v);
		xiala = 1;
		isScreen = true;
		isClear = true;
		getMessage();
	}

	/*******************************************************************************************************************
	 * 起送价
	 */
	@Override
	public void noney(View v) {
		super.noney(v);
		isScreen = true;
		xiala = 1;
		isClear = true;
		getMessage();
	}

	/*******************************************************************************************************************
	 * 根据筛选条件，刷新数据
	 */
	private void getMessage() {
		// Hides tv_jiazai and then requests the filtered first page with isShowing true;
		// getScreenGetRestaurantList also hides it.
		tv_jiazai.setVisibility(View.GONE);
		getScreenGetRestaurantList(true);
	}

	// ---------------------------------------------------------> 网络请求

	/*******************************************************************************************************************
	 * 获取餐厅列表（全部餐厅列表）
	 */
	@Override
	protected void getRestaurantList(boolean isShowing) {
		super.getRestaurantList(isShowing);
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("cityId", phone.getCityBean().getCityId() + "");
		// A userId of -1 is sent as an empty userId parameter.
		if (phone.getUsers().getUserId() != -1) {
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
		} else {
			postParams.add("userId", "");
		}
		// If either stored coordinate is null, both come from the Lats and Lots fields instead, so
		// lat and lng always form a pair from one source.
		if (phone.getUsers().getLats() == null || phone.getUsers().getLots() == null) {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		} else {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
		}

		// showType is "1" for a first page (xiala==1); otherwise it is getRestaurantcount, e.g. a
		// count of 20 is sent as "20".
		if (xiala == 1) {
			postParams.add("showType", String.valueOf(xiala));
		} else {
			postParams.add("showType", String.valueOf(getRestaurantcount));
		}
		doTask(RequestFactory.GETRESLIST, postParams, false);
	}

	/*******************************************************************************************************************
	 * 获取商圈列表，有缓存则用缓存，无缓存则请求网络
	 */
	@Override
	protected void getArealist() {
		super.getArealist();
		String cityList = shared.getString("cityList", "");
		// The cache holds comma-separated id:name pairs. For example, "12:North,15:South" gives
		// two City entries with areaId 12 and 15. An entry without a colon or with a non-numeric
		// id throws and is skipped.
		if (!"".equals(cityList)) {
			String[] list = cityList.split(",");
			// Reuses the existing list when it is present, clearing it so cached entries are not
			// appended twice on refresh.
			if (aresLists == null) {
				aresLists = new ArrayList<City>();
			} else {
				aresLists.clear();
			}
			for (String taste : list) {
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
			initAreaAdapter();

		} else {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			// With no cache, the city id is posted under the areaId key.
			postParams.add("areaId", phone.getCityBean().getCityId() + "");
			doTask(RequestFactory.GETAREALIST, postParams, false);
		}
	}

	/*******************************************************************************************************************
	 * 获取餐厅口味列表
	 */
	void getRestaurantTasteList() {

		// 获取缓存，若有缓存则获取缓存，无缓存则请求网络
		String tasteList = shared.getString("tasteList", "");
		// Uses the same id:name cache format as the area list; malformed entries are printed and
		// skipped, so the taste list can be shorter than the cached string.
		if (!"".equals(tasteList)) {
			String[] llist = tasteList.split(",");
			if (restaurantTasteList == null) {
				restaurantTasteList = new ArrayList<RestaurantTaste>();
			} else {
				restaurantTasteList.clear();
			}
			for (String taste : llist) {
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
		} else {
			// With no cache, the taste request is sent with an empty parameter map.
			doTask(RequestFactory.GETRESTASTE, new LinkedMultiValueMap<String, String>(), false);
		}
	}

	/*******************************************************************************************************************
	 * 筛选数据，获取筛选后的数据
	 */
	void getScreenGetRestaurantList(boolean isShowing) {
		isScreen = true;
		tv_jiazai.setVisibility(View.GONE);
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		// scArea must be non-null; an empty value falls back to the current city id.
		if (!scArea.equals("")) {
			postParams.add("cityId", scArea);
		} else {
			postParams.add("cityId", phone.getCityBean().getCityId() + "");
		}
		// tasteCategory and defaultOrder are always sent, even when empty, which means no taste
		// filter and the default order.
		postParams.add("tasteCategory", tasteCategory);
		postParams.add("defaultOrder", defaultOrder);
		if (phone.getUsers().getLats() == null || phone.getUsers().getLots() == null) {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		} else {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
		}

		if (xiala == 1) {
			postParams.add("showType", String.valueOf(xiala));
		} else {
			// Paged filter requests send getScreenRestaurantcount, a count kept apart from the
			// unfiltered list's getRestaurantcount.
			postParams.add("showType", String.valueOf(getScreenRestaurantcount));
		}

		doTask(RequestFactory.GETRESLIST, postParams, false);
	}

	/*******************************************************************************************************************
	 * 获取搜索后的餐厅列表（条件查询单页面餐厅列表 ）
	 */
	void getSearchRestaurantList() {
		setParams();

		// Search passes isShowing true, unlike the list refreshes.
		doTask(RequestFactory.RESTAURANTSEARCH, params, true);
	}

	private void setParams() {
		params.clear();
		params.add("cityId", phone.getCityBean().getCityId() + "");
		params.add("type", "1");
		// The search text is trimmed, so a blank entry is sent as an empty restaurantName.
		params.add("restaurantName", edt_dis_search.getText().toString().trim());
		if (phone.getUsers().getLats() == null || phone.getUsers().getLots() == null) {
			params.add("lat", String.valueOf(Lats));
			params.add("lng", String.valueOf(Lots));
		} else {
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		}
	}

	/*******************************************************************************************************************
	 * 扫码
	 */
	@Override
	protected void doTaskScanCodes() {
		super.doTaskScanCodes();
		// A user name that is blank, equals the Stringnull resource text, or is the literal "null"
		// counts as logged out and opens the login screen instead of sending the scan.
		if (phone.getUsers().getUserName().trim().length() == 0 || phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			params.clear();
			params.add("userId", phone.getUsers().getUserId() + "");
			// restaurantId and tableId are read from fields and posted as restaurantId and deskId.
			params.add("restaurantId", restaurantId);
			params.add("deskId", tableId);
			doTask(RequestFactory.SCANCODE, params, true);
		}
	}
	
}
