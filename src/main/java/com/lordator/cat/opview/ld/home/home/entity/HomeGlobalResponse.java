/*
 * Response body that extends NetBean with restaurant, activity and ticket-package lists plus a
 * city id. The restaurant and ticket lists use the same item types that the two row holders bind.
 * Each list stays null until its setter runs.
 */
package com.lordator.cat.opview.ld.home.home.entity;

import com.lordator.cat.opview.ld.discount.list.entity.Tickets;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class HomeGlobalResponse extends NetBean {

	private List<OrderRestaurantInfo> restaurantList;
	private List<Actives> activesList;
	private List<Tickets> packageList;

	/**
	 * Stays 0 unless setCityId is called.
	 */
	private int cityId;

	/**
	 * @return the cityId
	 */
	public int getCityId() {
		return cityId;
	}

	/**
	 * @param cityId
	 *            the cityId to set
	 */
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public List<OrderRestaurantInfo> getRestaurantList() {
		return restaurantList;
	}

	public void setRestaurantList(
			List<OrderRestaurantInfo> restaurantList) {
		this.restaurantList = restaurantList;
	}

	public List<Actives> getActivesList() {
		return activesList;
	}

	public void setActivesList(List<Actives> activesList) {
		this.activesList = activesList;
	}

	public List<Tickets> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<Tickets> packageList) {
		this.packageList = packageList;
	}
}
