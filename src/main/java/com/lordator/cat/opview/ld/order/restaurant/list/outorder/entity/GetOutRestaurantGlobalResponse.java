/*
 * Parsed reply for the takeout restaurant list. It holds NetBean's fields plus a list of
 * OutRestaurantInfo, which stays null until setRestaurantList is called.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.outorder.entity;

import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OutRestaurantInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class GetOutRestaurantGlobalResponse extends NetBean {

	private List<OutRestaurantInfo> restaurantList;

	public List<OutRestaurantInfo> getRestaurantList() {
		return restaurantList;
	}

	public void setRestaurantList(List<OutRestaurantInfo> restaurantList) {
		this.restaurantList = restaurantList;
	}

}
