/*
 * Describes one entry of the appraise list carried by CommentingOrderResponse, as plain fields
 * with getters and setters and no logic.
 */
package com.lordator.cat.opview.ld.taborder.entity;

public class CommentingOrder {
	private String doingTime;
	/**
	 * comeFrom is a raw int with no named values in these files, so it passes through unchecked
	 * and reads 0 when absent.
	 */
	private int comeFrom;
	private String takeawayId;

	public String getTakeawayId() {
		return takeawayId;
	}

	public void setTakeawayId(String takeawayId) {
		this.takeawayId = takeawayId;
	}

	/**
	 * These fields are declared after the takeawayId accessors but are ordinary private fields,
	 * and the order of declaration has no effect on behavior.
	 */
	private float payCash;
	/**
	 * preordainId is an int while orderId and restaurantId are strings, so a missing preordainId
	 * shows up as 0 rather than null.
	 */
	private int preordainId;
	private String orderId;
	private String restaurantName;
	private String restaurantId;

	public String getRestaurantName() {
		return restaurantName;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	public String getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(String restaurantId) {
		this.restaurantId = restaurantId;
	}

	public int getPreordainId() {
		return preordainId;
	}

	public void setPreordainId(int preordainId) {
		this.preordainId = preordainId;
	}

	public float getPayCash() {
		return payCash;
	}

	public void setPayCash(float payCash) {
		this.payCash = payCash;
	}

	public String getDoingTime() {
		return doingTime;
	}

	public void setDoingTime(String doingTime) {
		this.doingTime = doingTime;
	}

	public int getComeFrom() {
		return comeFrom;
	}

	public void setComeFrom(int comeFrom) {
		this.comeFrom = comeFrom;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
