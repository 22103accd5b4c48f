package com.lordator.cat.opview.ld.order.orderdetails.order.business;

import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;

/**
 * The restaurant of an order: a restaurant list entry plus its text, its place, its type
 * (restaurantType 1 is a counter restaurant) and whether it takes payment online.
 */
public class OrderRestaurant extends OrderRestaurantInfo {
	private String introduction;
	private String lat;
	private String lng;
	private int restaurantType;
	private int isPayOnline;

	public String getIntroduction() {
		return introduction;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public int getRestaurantType() {
		return restaurantType;
	}

	public int getIsPayOnline() {
		return isPayOnline;
	}
}
