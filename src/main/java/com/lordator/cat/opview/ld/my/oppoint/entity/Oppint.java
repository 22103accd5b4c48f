/*
 * Holds one reservation record as plain fields, each with a getter and setter, and prints itself
 * through ObjectAnalyzer. MyOppintResponse keeps a list of these records.
 */
package com.lordator.cat.opview.ld.my.oppoint.entity;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

/**
 * 我的预约 
 * */
public class Oppint {

	/**
	 * Kept as a string, while preordainId is an int, so the two identifiers are not
	 * interchangeable.
	 */
	private String orderId;
	private int actionType;
	/**
	 * Times stay as raw strings; nothing here parses or checks their format, so callers must do
	 * that themselves.
	 */
	private String bookTime;
	/**
	 * Money amounts are floats and are stored exactly as set, with no rounding or range checks.
	 */
	private float deposit;
	private int deskSortId;
	private String deskSortName;
	/**
	 * orderState and preordainStatus are separate codes, and this class gives no meaning to either
	 * value.
	 */
	private int orderState;
	private int preordainId;
	private int preordainStatus;
	private String preordainTime;
	private int restaurantId;
	private String restaurantName;
	private float totalCash;
	/**
	 * An int flag passed through as received; any field that is never set keeps its Java default
	 * (0, 0.0 or null).
	 */
	private int isDishes;
	private String deskName;
	
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getIsDishes() {
		return isDishes;
	}

	public void setIsDishes(int isDishes) {
		this.isDishes = isDishes;
	}
	public int getActionType() {
		return actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public String getBookTime() {
		return bookTime;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	public float getDeposit() {
		return deposit;
	}

	public void setDeposit(float deposit) {
		this.deposit = deposit;
	}

	public int getDeskSortId() {
		return deskSortId;
	}

	public void setDeskSortId(int deskSortId) {
		this.deskSortId = deskSortId;
	}

	public String getDeskSortName() {
		return deskSortName;
	}

	public void setDeskSortName(String deskSortName) {
		this.deskSortName = deskSortName;
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public int getPreordainId() {
		return preordainId;
	}

	public void setPreordainId(int preordainId) {
		this.preordainId = preordainId;
	}

	public int getPreordainStatus() {
		return preordainStatus;
	}

	public void setPreordainStatus(int preordainStatus) {
		this.preordainStatus = preordainStatus;
	}

	public String getPreordainTime() {
		return preordainTime;
	}

	public void setPreordainTime(String preordainTime) {
		this.preordainTime = preordainTime;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(int restaurantId) {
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

	@Override
	public String toString() {
		// The text is built by passing this instance to ObjectAnalyzer, so it is not written out
		// field by field here.
		return ObjectAnalyzer.toString(this);
	}

	public String getDeskName() {
		return deskName;
	}

	public void setDeskName(String deskName) {
		this.deskName = deskName;
	}
}
