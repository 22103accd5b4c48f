package com.lordator.cat.opview.ld.order.restaurant.list.businessdata;

/**
 * A hit of the restaurant search: only the id and the name.
 */
public class SearchRestaurant {
	private int restaurantId;
	private String restaurantName;

	public int getRestaurantId() {
		return restaurantId;
	}

	public String getRestaurantName() {
		return restaurantName;
	}
}
