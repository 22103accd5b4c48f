/*
 * Network response carrying one RestaurantInfo on top of the fields inherited from NetBean,
 * exposed through a getter and setter.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.entity;

import com.lordator.cat.opview.ld.order.restaurant.detial.entity.RestaurantInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

/*
 * 餐厅详情bean
 */
public class GetRestaurantDetailGlobalResponse extends NetBean {

	/**
	 * 餐厅信息
	 */
	private RestaurantInfo restaurant;
	
	
	
	public RestaurantInfo getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(RestaurantInfo restaurant) {
		this.restaurant = restaurant;
	}

}
