/*
 * Holds one takeaway order from the list in AllOrderResponse. Each value is a plain private field
 * with a getter and a setter, and nothing is checked or converted. Times, prices and states are
 * all kept as strings, and only totalCash is a float, so callers parse or format the values
 * themselves.
 */
package com.lordator.cat.opview.ld.taborder.entity;

public class AllOrder {
	private String bookTime;// 下单时间
	/**
	 * The dishes stay in one unparsed string rather than a list, and nothing in this class splits
	 * it.
	 */
	private String dishesString;// 下单菜品json
	private String logoPath;
	private String orderId;// 订单id
	private String restaurantId;// 商家
	private String restaurantName;// 商家
	private String takeawayId;
	private String takeawayStatus;
	private String sendPrice;
	/**
	 * This orderState is a String, while TakeOveringOrder keeps the same-named field as an int, so
	 * copying between the two types needs a conversion.
	 */
	private String orderState;// 点餐状态
	/**
	 * As a float this reads 0 when never set, which cannot be told apart from a real zero total.
	 */
	private float totalCash;// 总金额

	public String getTakeawayStatus() {
		return takeawayStatus;
	}

	public void setTakeawayStatus(String takeawayStatus) {
		this.takeawayStatus = takeawayStatus;
	}

	public String getTakeawayId() {
		return takeawayId;
	}

	public void setTakeawayId(String takeawayId) {
		this.takeawayId = takeawayId;
	}

	public String getSendPrice() {
		return sendPrice;
	}

	public void setSendPrice(String sendPrice) {
		this.sendPrice = sendPrice;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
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

	public float getTotalCash() {
		return totalCash;
	}

	public void setTotalCash(float totalCash) {
		this.totalCash = totalCash;
	}

	public String getDishesString() {
		return dishesString;
	}

	public void setDishesString(String dishesString) {
		this.dishesString = dishesString;
	}

	public String getBookTime() {
		return bookTime;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
