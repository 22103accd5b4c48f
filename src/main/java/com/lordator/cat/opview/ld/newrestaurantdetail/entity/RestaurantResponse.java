/*
 * NetBean response wrapping one DiscountRestaurant, exposed through a getter and setter and null
 * until set.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class RestaurantResponse extends NetBean {
	private DiscountRestaurant restaurant;

	public DiscountRestaurant getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(DiscountRestaurant restaurant) {
		this.restaurant = restaurant;
	}
	

}
