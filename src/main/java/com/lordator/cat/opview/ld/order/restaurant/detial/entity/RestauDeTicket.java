/*
 * Plain data holder for a ticket offer: an introduction text, an original and a discounted price,
 * an obtained count, a coupon id and a small image reference, each read and written only through
 * its own getter and setter.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.entity;

public class RestauDeTicket {
	private String  introduction;
	private double  originalPrice;
	private double  discountPrice;
	private int   obtainNum;
	/**
	 * No setter validates its value, so prices and counts keep whatever the caller sets, including
	 * negatives; couponsId stays 0 until set.
	 */
	private int couponsId;
	private String smallImg;
	
	
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public double getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}
	public double getDiscountPrice() {
		return discountPrice;
	}
	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public int getObtainNum() {
		return obtainNum;
	}
	public void setObtainNum(int obtainNum) {
		this.obtainNum = obtainNum;
	}
	public int getCouponsId() {
		return couponsId;
	}
	public void setCouponsId(int couponsId) {
		this.couponsId = couponsId;
	}
	public String getSmallImg() {
		return smallImg;
	}
	public void setSmallImg(String smallImg) {
		this.smallImg = smallImg;
	}
	
}
