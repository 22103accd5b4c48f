/*
 * Response body for the home request, which HomeTask parses. It carries restaurant, activity and
 * discount lists and a city id, on top of the status fields inherited from NetBean.
 */
package com.lordator.cat.opview.ld.newhome.home.entity;

import com.lordator.cat.opview.ld.home.home.entity.Actives;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class HomeResponse extends NetBean{
	
	/**
	 * The list fields stay null until they are set, so their getters can return null.
	 */
	private List<OrderRestaurantInfo> restaurantList;//餐厅列表
	private List<Actives> activesList;//活动列表
	private List<Discount> discountList;//折扣列表
	/**
	 * Stays 0 unless it is set.
	 */
	private int cityId;

	public List<OrderRestaurantInfo> getRestaurantList() {
		return restaurantList;
	}

	public void setRestaurantList(List<OrderRestaurantInfo> restaurantList) {
		this.restaurantList = restaurantList;
	}

	public List<Actives> getActivesList() {
		return activesList;
	}

	public void setActivesList(List<Actives> activesList) {
		this.activesList = activesList;
	}

	public List<Discount> getDiscountList() {
		return discountList;
	}

	public void setDiscountList(List<Discount> discountList) {
		this.discountList = discountList;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	
	
	

	
}
