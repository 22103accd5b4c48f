/*
 * Network response that adds one YaoRestaurant, held in restaurant, to the fields inherited from
 * NetBean.
 */
package com.lordator.cat.opview.ld.games.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class YaoRestaurantResponse extends NetBean {

	private YaoRestaurant restaurant;

	public YaoRestaurant getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(YaoRestaurant restaurant) {
		this.restaurant = restaurant;

	}
}
