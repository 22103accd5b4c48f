/*
 * Holds one takeaway order entry from TakeOveringOrderResponse. It uses the same field names as
 * AllOrder, but orderState is typed as int. It is a plain holder with a getter and a setter per
 * field, and it does no checks.
 */
package com.lordator.cat.opview.ld.taborder.entity;

public class TakeOveringOrder {
	private String bookTime;
	/**
	 * As in AllOrder, the dishes are kept as one string that nothing here parses.
	 */
	private String dishesString;
	private String logoPath;
	private String orderId;
	/**
	 * Because this is an int, an unset state reads 0, whereas AllOrder would give null for the
	 * same field.
	 */
	private int orderState;
	private String restaurantId;
	private String restaurantName;
	/**
	 * sendPrice is a string while totalCash is a float, so any arithmetic between them needs
	 * sendPrice parsed first.
	 */
	private String sendPrice;
	private String takeawayId;
	private String takeawayStatus;
	private float totalCash;

	public String getBookTime() {
		return bookTime;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	public String getDishesString() {
		return dishesString;
	}

	public void setDishesString(String dishesString) {
		this.dishesString = dishesString;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public String getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(String restaurantId) {
		this.restaurantId = restaurantId;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	public String getSendPrice() {
		return sendPrice;
	}

	public void setSendPrice(String sendPrice) {
		this.sendPrice = sendPrice;
	}

	public String getTakeawayId() {
		return takeawayId;
	}

	public void setTakeawayId(String takeawayId) {
		this.takeawayId = takeawayId;
	}

	public String getTakeawayStatus() {
		return takeawayStatus;
	}

	public void setTakeawayStatus(String takeawayStatus) {
		this.takeawayStatus = takeawayStatus;
	}

	public float getTotalCash() {
		return totalCash;
	}

	public void setTotalCash(float totalCash) {
		this.totalCash = totalCash;
	}

}
