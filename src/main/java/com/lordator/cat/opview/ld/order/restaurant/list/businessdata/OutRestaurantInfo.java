/*
 * Serializable data holder for one takeaway restaurant row: identity, contact, logo, range,
 * takeaway hours and count, price thresholds, score and two int switches. Beyond getters and
 * setters it only passes toString to ObjectAnalyzer. Unlike OrderRestaurantInfo, sendPrice and
 * minPrice are floats here, so values moved between the two types need converting.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.businessdata;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so any change to
 * its members changes that id and makes older serialized instances unreadable.
 */
public class OutRestaurantInfo implements Serializable{
	/**
	 * Start and end times are plain strings; nothing here parses or validates them, so a caller
	 * that compares them with a clock must parse them first.
	 */
	private String takeawayEndTime;
	private String tel;
	private String restaurantAddr;
	private String logoPath;
	private String restaurantName;
	private int restaurantId;
	private String range;
	private int takeAwayCount;
	private float sendPrice;
	private float minPrice;
	private float sendFreePrice;
	private float score;
	private String takeawayStartTime;
	/**
	 * takeawaySwitch and isPayOnline are ints stored as given, with no range checks.
	 */
	private int takeawaySwitch;
	private int isPayOnline;
	

	public int getTakeawaySwitch() {
		return takeawaySwitch;
	}

	public void setTakeawaySwitch(int takeawaySwitch) {
		this.takeawaySwitch = takeawaySwitch;
	}

	public String getRestaurantAddr() {
		return restaurantAddr;
	}

	public void setRestaurantAddr(String restaurantAddr) {
		this.restaurantAddr = restaurantAddr;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTakeawayEndTime() {
		return takeawayEndTime;
	}

	public void setTakeawayEndTime(String takeawayEndTime) {
		this.takeawayEndTime = takeawayEndTime;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(int restaurantId) {
		this.restaurantId = restaurantId;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public int getTakeAwayCount() {
		return takeAwayCount;
	}

	public void setTakeAwayCount(int takeAwayCount) {
		this.takeAwayCount = takeAwayCount;
	}

	public float getSendPrice() {
		return sendPrice;
	}

	public void setSendPrice(float sendPrice) {
		this.sendPrice = sendPrice;
	}

	public float getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(float minPrice) {
		this.minPrice = minPrice;
	}

	public String getTakeawayStartTime() {
		return takeawayStartTime;
	}

	public void setTakeawayStartTime(String takeawayStartTime) {
		this.takeawayStartTime = takeawayStartTime;
	}

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this);
	}

	public float getSendFreePrice() {
		return sendFreePrice;
	}

	public void setSendFreePrice(float sendFreePrice) {
		this.sendFreePrice = sendFreePrice;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public int getIsPayOnline() {
		return isPayOnline;
	}

	public void setIsPayOnline(int isPayOnline) {
		this.isPayOnline = isPayOnline;
	}

}
