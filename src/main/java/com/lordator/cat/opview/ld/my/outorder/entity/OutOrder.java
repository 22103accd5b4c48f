/*
 * Holds one takeaway order as a serializable bean with a getter and setter per field, and builds
 * its toString text through ObjectAnalyzer.
 */
package com.lordator.cat.opview.ld.my.outorder.entity;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

import java.io.Serializable;

public class OutOrder implements Serializable {
	private int orderId ;
	private int restaurantId ;
	private String restaurantName ;
	private String dishsName ;
	/**
	 * The order total is kept as text, unlike the float delivery fee, so any arithmetic on it
	 * needs the string parsed first.
	 */
	private String totalCash ;
	private int takeawayId ;
	/**
	 * Plain int status; no status values are defined or checked in this class.
	 */
	private int takeawayStatus ;
	/** 点餐时间 */
	private String bookTime;
	/** 配送费 */
	private float sendPrice;
	/** 菜名+数量 */
	private String dishesString;
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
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
	public String getDishsName() {
		return dishsName;
	}
	public void setDishsName(String dishsName) {
		this.dishsName = dishsName;
	}
	public String getTotalCash() {
		return totalCash;
	}
	public void setTotalCash(String totalCash) {
		this.totalCash = totalCash;
	}
	public int getTakeawayId() {
		return takeawayId;
	}
	public void setTakeawayId(int takeawayId) {
		this.takeawayId = takeawayId;
	}
	public int getTakeawayStatus() {
		return takeawayStatus;
	}
	public void setTakeawayStatus(int takeawayStatus) {
		this.takeawayStatus = takeawayStatus;
	}
	public String getBookTime() {
		return bookTime;
	}
	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}
	public float getSendPrice() {
		return sendPrice;
	}
	public void setSendPrice(float sendPrice) {
		this.sendPrice = sendPrice;
	}
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this);
	}
	public String getDishesString() {
		return dishesString;
	}
	public void setDishesString(String dishesString) {
		this.dishesString = dishesString;
	}
}
