/*
 * Describes one order from the orderList of UsingOrderResponse, covering amounts, desk, preordain
 * time and restaurant. It is made of plain fields with getters and setters, and no values are
 * derived. Both id and orderId are kept as separate strings, and nothing here links them.
 */
package com.lordator.cat.opview.ld.taborder.entity;

public class UsingOrder {
	private String createTime;
	private String id;
	/**
	 * comeFrom and status are raw ints with no named values in these files, and both read 0 when
	 * never set.
	 */
	private int comeFrom;
	private int status;
	/**
	 * totalCash, hasPayCash and deposit are independent floats. No balance or total is computed
	 * from them in this class, and each defaults to 0.
	 */
	private float totalCash;
	private float hasPayCash;
	private String dishesString;
	/**
	 * deskSortName and deskName are separate strings, and neither is checked against the other.
	 */
	private String deskSortName;
	private String deskName;
	private float deposit;
	/**
	 * preordainTime and createTime are strings, so sorting or comparing by time needs the caller
	 * to parse them.
	 */
	private String preordainTime;
	private String orderId;
	private String restaurantName;
	private String restaurantId;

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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getComeFrom() {
		return comeFrom;
	}

	public void setComeFrom(int comeFrom) {
		this.comeFrom = comeFrom;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public float getTotalCash() {
		return totalCash;
	}

	public void setTotalCash(float totalCash) {
		this.totalCash = totalCash;
	}

	public float getHasPayCash() {
		return hasPayCash;
	}

	public void setHasPayCash(float hasPayCash) {
		this.hasPayCash = hasPayCash;
	}

	public String getDishesString() {
		return dishesString;
	}

	public void setDishesString(String dishesString) {
		this.dishesString = dishesString;
	}

	public String getDeskSortName() {
		return deskSortName;
	}

	public void setDeskSortName(String deskSortName) {
		this.deskSortName = deskSortName;
	}

	public String getDeskName() {
		return deskName;
	}

	public void setDeskName(String deskName) {
		this.deskName = deskName;
	}

	public float getDeposit() {
		return deposit;
	}

	public void setDeposit(float deposit) {
		this.deposit = deposit;
	}

	public String getPreordainTime() {
		return preordainTime;
	}

	public void setPreordainTime(String preordainTime) {
		this.preordainTime = preordainTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
