/*
 * Plain data holder for one coupon's detail, with no logic beyond getters and setters. It holds
 * prices, dates, location, restaurant data, score, comment count and a list of package menus.
 * toString is delegated to ObjectAnalyzer. No field is checked or converted: strings stay as
 * given, and numeric fields read 0 until set.
 */
package com.lordator.cat.opview.ld.discount.details.entity;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

import java.util.List;

public class TicketDetail {
	/**
	 * An int, so a detail that was never filled in reports coupon id 0.
	 */
	private int couponsId;
	private String couponsNote;
	private String description;
	/**
	 * Stored as a float, like originalPrice, so a price such as 19.9 may not be held exactly.
	 */
	private float discountPrice;
	/**
	 * Kept as raw text; no date parsing happens here, so comparing dates is left to callers.
	 */
	private String endDate;
	private String useDate;
	/**
	 * lat and lng are strings here, unlike the float coordinates the detail activity sends in its
	 * request.
	 */
	private String lat;
	private String lng;
	private int takeAwayCount;
	private float originalPrice;
	/**
	 * Null until set; nothing here replaces a missing list with an empty one.
	 */
	private List<PackMenu> packageList;
	private int restaurantId;
	private String restaurantName;
	private String ticketName;
	private String tel;
	private int ticketStatus;
	private float score;
	private int commentNum;
	private String instructions;
	private String range;
	private String restaurantAddr;
	private String midImg;
	private String smallImg;

	public String getSmallImg() {
		return smallImg;
	}

	public void setSmallImg(String smallImg) {
		this.smallImg = smallImg;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getCouponsId() {
		return couponsId;
	}

	public void setCouponsId(int couponsId) {
		this.couponsId = couponsId;
	}

	public String getCouponsNote() {
		return couponsNote;
	}

	public void setCouponsNote(String couponsNote) {
		this.couponsNote = couponsNote;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public float getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(float discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public int getTakeAwayCount() {
		return takeAwayCount;
	}

	public void setTakeAwayCount(int takeAwayCount) {
		this.takeAwayCount = takeAwayCount;
	}

	public float getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(float originalPrice) {
		this.originalPrice = originalPrice;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes this object.
	 */
	public List<PackMenu> getPackageList() {
		return packageList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setPackageList(List<PackMenu> packageList) {
		this.packageList = packageList;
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

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTicketName() {
		return ticketName;
	}

	public void setTicketName(String ticketName) {
		this.ticketName = ticketName;
	}

	public int getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketStatus(int ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getRestaurantAddr() {
		return restaurantAddr;
	}

	public void setRestaurantAddr(String restaurantAddr) {
		this.restaurantAddr = restaurantAddr;
	}

	public String getMidImg() {
		return midImg;
	}

	public void setMidImg(String midImg) {
		this.midImg = midImg;
	}

	/**
	 * Text form built by ObjectAnalyzer from this object, for logging and debugging.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this);
	}
}
