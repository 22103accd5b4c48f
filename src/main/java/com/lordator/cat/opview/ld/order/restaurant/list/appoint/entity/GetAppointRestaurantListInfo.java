/*
 * Response bean for the appointment restaurant list call; the isVaild and getMsg checks used on it
 * come from NetBean, and this class adds only the parsed list of AppointRestaurantInfo entries.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.appoint.entity;

import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.AppointRestaurantInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class GetAppointRestaurantListInfo extends NetBean {
	
	private List<AppointRestaurantInfo> restaurantList;

	public List<AppointRestaurantInfo> getRestaurantList() {
		return restaurantList;
	}

	public void setRestaurantList(List<AppointRestaurantInfo> restaurantList) {
		this.restaurantList = restaurantList;
	}
	

}
