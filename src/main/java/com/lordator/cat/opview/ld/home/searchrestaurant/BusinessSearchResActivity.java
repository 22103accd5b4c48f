/*
 * Turns refresh, load-more and new-search events from the inherited search screen into a rebuilt
 * HOMERESTAURANTSEARCH request for doTask. Only a new search passes true.
 */
package com.lordator.cat.opview.ld.home.searchrestaurant;

import com.lordator.cat.netfactory.RequestFactory;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessSearchResActivity extends SearRestaurantActivity {
	@Override
	protected void mainOnCreate() {
		super.mainOnCreate();
	}

	@Override
	public void upListLast() {
		super.upListLast();
		shangla = 1;
		getSearchRestaurantList(false);
	}

	@Override
	public void upListFirst() {
		super.upListFirst();
		shangla = 0;
		xiala = 1;
		getSearchRestaurantList(false);
	}

	@Override
	public void start_serarch(String str) {
		super.start_serarch(str);
		shangla = 0;
		xiala = 1;
		restaurant_Name = str;
		getSearchRestaurantList(true);
	}

	void getSearchRestaurantList(boolean is) {
		MultiValueMap<String, String> paramsMap = new LinkedMultiValueMap<String, String>();
		paramsMap.add("cityId", new StringBuilder().append(
				phone.getCityBean().getCityId()).toString());
		paramsMap.add("type", "1");
		paramsMap.add("tasteCategory", tasteCategory);
		paramsMap.add("restaurantName", restaurant_Name);
		// Clearing the taste filter after adding it means a category applies to one request only.
		// The next refresh or load sends an empty value unless it is set again.
		tasteCategory = "";
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			paramsMap.add("lat", String.valueOf(phone.getUsers().getLats()));
			paramsMap.add("lng", String.valueOf(phone.getUsers().getLots()));
		} else {
			paramsMap.add("lat", String.valueOf(Lats));
			paramsMap.add("lng", String.valueOf(Lots));
		}

		// With xiala at 1 the server gets showType "1". Otherwise it gets the current
		// getRestaurantcount, so a count of 20 sends "20".
		if (xiala == 1) {
			paramsMap.add("showType", String.valueOf(xiala));
		} else {
			paramsMap.add("showType", String.valueOf(getRestaurantcount));
		}
		doTask(RequestFactory.HOMERESTAURANTSEARCH, paramsMap, is);
	}

}
