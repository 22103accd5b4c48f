package com.lordator.cat.opview.ld.home.home.entity;

/**
 * A dine-in order of the user. orderState 6 is "not ordered yet"; restaurantType 1 is a counter
 * restaurant.
 */
public class Order {
	private int orderId;
	private String dateTime;
	private int orderState;
	private String dishesString;
	private float totalCash;
	private String restaurantName;
	private int restaurantType;
	private int restaurantId;

	public int getOrderId() {
		return orderId;
	}

	public String getDateTime() {
		return dateTime;
	}

	public int getOrderState() {
		return orderState;
	}

	public String getDishesString() {
		return dishesString;
	}

	public float getTotalCash() {
		return totalCash;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public int getRestaurantType() {
		return restaurantType;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	/**
	 * True when this order's restaurant is the one the user has arrived at (its code is scanned).
	 */
	public boolean isScanCode(int arrivedRestaurantId) {
		return restaurantId == arrivedRestaurantId;
	}
}
