/*
 * Takeout restaurant list screen built on OutOrderRestrantBaseActivity. Each user action sets
 * inherited state and then builds a request that doTask sends. Plain loads use getRestaurantList.
 * Any sort, price or taste choice sets isScreen, so later refreshes go through
 * getScreenGetOutRestaurantList. Name search uses getSearchRestaurantList with the reused params
 * map. Every request sends coordinates, taken from the user record when it has them and they are
 * non-zero, otherwise from the inherited Lats and Lots.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.outorder.active;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessOutOrderReatrantActivity extends
		OutOrderRestrantBaseActivity {
	private SharedPreferences shared;
	/** 搜索参数 */
	private MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();

	@Override
	protected void omOnCreate(Bundle arg0) {
		super.omOnCreate(arg0);
		// Must run before getRestaurantTasteList, which reads shared.
		shared = new SharedConfig(this).GetConfig();
		getRestaurantTasteList();
	}

	@Override
	public void start_serarch(View v) {
		super.start_serarch(v);
		getSearchRestaurantList();
	}

	/**
	 * 上拉刷新
	 */
	public void upListLast() {
		super.upListLast();
		// upListLast leaves isClear unchanged, and with xiala 0 the next request sends the running
		// count as showType instead of 1.
		shangla = 1;
		xiala = 0;
		if (!isScreen) {
			getRestaurantList(false);
		} else {
			getScreenGetOutRestaurantList(false);
		}

	}

	public void upListFirst() {
		super.upListFirst();
		shangla = 0;
		xiala = 1;
		isClear = true;
		if (!isScreen) {
			getRestaurantList(false);
		} else {
			getScreenGetOutRestaurantList(false);
		}
		// Both upListFirst variants also reload the taste list from preferences, unlike
		// upListLast.
		getRestaurantTasteList();
	};

	@Override
	public void upListFirst(boolean isLoad) {
		super.upListFirst();
		shangla = 0;
		xiala = 1;
		isClear = true;
		if (!isScreen) {
			getRestaurantList(isLoad);
		} else {
			getScreenGetOutRestaurantList(isLoad);
		}
		getRestaurantTasteList();
	}

	/**
	 * 返回键交给父页面处理
	 */
	public void onBackPressed() {
		// Requires this activity to run embedded in a parent activity, since getParent() is null
		// otherwise.
		getParent().onBackPressed();
	};

	/**
	 * 口味选择事件
	 */
	protected void seletcTasteItemListtener(AdapterView<?> parent, View view,
			int position, long id) {
		super.seletcTasteItemListtener(parent, view, position, id);
		// Position 0 means no taste filter. Other positions are shifted by one, so position 2
		// reads restaurantTasteList.get(1).
		if (position == 0) {
			tasteCategory = "";
		} else {
			tasteCategory = String
					.valueOf(restaurantTasteList.get(position - 1).getTasteId());
		}
		// Each filter handler sets isScreen, isClear and xiala before getMessage, so the filtered
		// request sends showType 1 and later refreshes keep using the filtered path.
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	/**
	 * 默认排序
	 */
	@Override
	public void restrant_list_defal(View v) {
		super.restrant_list_defal(v);

		defaultOrder = "";
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	/**
	 * 附近
	 */
	@Override
	public void getList(View v) {
		super.getList(v);

		// Unlike the filter handlers, this leaves isScreen, isClear and xiala as they are.
		getRestaurantList(true);

	}

	/**
	 * 销量高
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

	/**
	 * 起送价低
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

	/**
	 * 送达时间快
	 */
	@Override
	public void restrant_list_ontime(View v) {
		super.restrant_list_ontime(v);
		defaultOrder = "3";
		xiala = 1;
		isScreen = true;
		isClear = true;
		getMessage();
	}

	/**
	 * 无限制
	 */
	@Override
	public void unlimited(View v) {
		super.unlimited(v);
		sendPrice = "1";
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	/**
	 * 免费送
	 */
	@Override
	public void free(View v) {
		super.free(v);
		sendPrice = "2";
		xiala = 1;
		isScreen = true;
		isClear = true;
		getMessage();
	}

	/**
	 * 起送价
	 */
	@Override
	public void noney(View v) {
		super.noney(v);
		sendPrice = "3";
		isScreen = true;
		isClear = true;
		xiala = 1;
		getMessage();
	}

	private void getMessage() {
		tv_jiazai.setVisibility(View.GONE);
		getScreenGetOutRestaurantList(true);
	}

	/**
	 * 获取外卖商家列表
	 */
	protected void getRestaurantList(boolean isdoTask) {
		super.getRestaurantList(isdoTask);
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("cityId", phone.getCityBean().getCityId() + "");
		// The null check must come before any 0.0 comparison, because comparing a null coordinate
		// with 0.0 unboxes it and throws NullPointerException.
		if (phone.getUsers().getLats() == null
				|| phone.getUsers().getLots() == null) {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
			System.out.println("lat" + String.valueOf(Lats));
			System.out.println("lng" + String.valueOf(Lots));
		} else {
			if (0.0 == phone.getUsers().getLats()
					|| 0.0 == phone.getUsers().getLots()) {
				postParams.add("lat", String.valueOf(Lats));
				postParams.add("lng", String.valueOf(Lots));
			} else {
				postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
				postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
			}
		}
		// With xiala 1, showType is "1". Otherwise it is getRestaurantcount; for example, after
		// upListLast with a count of 3 it sends "3".
		if (xiala == 1) {
			postParams.add("showType", String.valueOf(xiala));
		} else {
			postParams.add("showType", String.valueOf(getRestaurantcount));
		}
		doTask(RequestFactory.GETOUTRESLIST, postParams, isdoTask);

	}

	/**
	 * 获取口味偏好
	 */
	void getRestaurantTasteList() {
		// Stored as comma-separated id:name pairs, so "2:a,5:b" becomes tastes with ids 2 and 5.
		// An empty value leaves the current list and adapter untouched.
		String list = shared.getString("tasteList", "");
		if (!"".equals(list)) {
			String[] strList = list.split(",");
			if (restaurantTasteList == null) {
				restaurantTasteList = new ArrayList<RestaurantTaste>();
			} else {
				restaurantTasteList.clear();
			}
			for (String strItem : strList) {
				// An entry without a colon or with a non-numeric id throws here and is skipped
				// after its stack trace prints, so one bad entry does not drop the rest.
				try {
					RestaurantTaste tasteBean = new RestaurantTaste();
					tasteBean.setTasteId(Integer.valueOf(strItem.split(":")[0]));
					tasteBean.setTasteName(strItem.split(":")[1]);
					restaurantTasteList.add(tasteBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			initTasteAdapter();
		}
	}

	/**
	 * 筛选外卖商家列表
	 */
	void getScreenGetOutRestaurantList(boolean isdoTask) {
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();

		// scArea must be non-null. When set, it overrides the city id for this request only,
		// because it is reset right after.
		if (!scArea.equals("")) {
			postParams.add("cityId", scArea);
		} else {
			postParams.add("cityId", phone.getCityBean().getCityId() + "");
		}
		System.out.println(scArea + "区域id");
		scArea = "";
		postParams.add("tasteCategory", tasteCategory);
		postParams.add("defaultOrder", defaultOrder);
		postParams.add("sendPrice", sendPrice);
		if (phone.getUsers().getLats() == null
				|| phone.getUsers().getLots() == null
				|| 0.0 == phone.getUsers().getLats()
				|| 0.0 == phone.getUsers().getLots()) {
			postParams.add("lat", String.valueOf(Lats));
			postParams.add("lng", String.valueOf(Lots));
		} else {
			postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
			postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
		}
		// Same showType rule as getRestaurantList, but using getScreenRestaurantcount.
		if (xiala == 1) {
			postParams.add("showType", String.valueOf(xiala));
		} else {
			postParams.add("showType", String.valueOf(getScreenRestaurantcount));
		}

		doTask(RequestFactory.GETOUTRESLIST, postParams, isdoTask);
	}

	/**
	 * 按名称搜索外卖商家
	 */
	void getSearchRestaurantList() {
		setParams();
		doTask(RequestFactory.RESTAURANTSEARCH, params, true);
	}

	/**
	 * 设置查询参数
	 */
	private void setParams() {
		// params is a field reused across searches. Clearing it first stops add from appending a
		// second value to each key.
		params.clear();
		params.add("cityId", phone.getCityBean().getCityId() + "");
		params.add("type", "1");
		params.add("restaurantName", edt_dis_search.getText().toString().trim());
		edt_dis_search.getText().toString().trim();
		if (phone.getUsers().getLats() == null
				|| phone.getUsers().getLots() == null
				|| 0.0 == phone.getUsers().getLats()
				|| 0.0 == phone.getUsers().getLots()) {
			params.add("lat", String.valueOf(Lats));
			params.add("lng", String.valueOf(Lots));
		} else {
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		}

	}

}
