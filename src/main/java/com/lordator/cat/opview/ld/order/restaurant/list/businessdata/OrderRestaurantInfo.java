/*
 * Serializable data holder for one restaurant row in the order list: name, contact, logo, prices,
 * rating, distance and three int mode fields. Beyond getters and setters it only passes toString
 * to ObjectAnalyzer. The price types are mixed: sendPrice and minPrice are strings, while
 * sendFreePrice, originalPrice and discountPrice are floats.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.businessdata;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

import java.io.Serializable;

public class OrderRestaurantInfo implements Serializable {
	/**
	 * Fixed at 1, so adding or removing fields keeps older serialized forms loadable, but changing
	 * a field's type does not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept as strings, unlike sendFreePrice, so callers must parse them before doing arithmetic or
	 * comparing them as numbers.
	 */
	private String sendPrice;
	private String minPrice;
	private float sendFreePrice;
	private String discountTitle;
	private String tel;
	private String restaurantAddr;
	private String logoPath;
	private String restaurantName;
	private int restaurantId;
	private String range;
	private float avgPay;
	private float score;
	/**
	 * The only double here; avgPay and score are float, so mixing them with distance widens the
	 * result to double.
	 */
	private double distance;
	/**
	 * isOrder, isPreordain and isTakeaway are plain ints with no range checks; any value set is
	 * stored as given.
	 */
	private int isOrder;
	private int isPreordain;
	private int isTakeaway;
	private String packageName;

	/**
	 * Float prices carry float rounding in sums, e.g. 0.1f + 0.2f is not exactly 0.3f, so compare
	 * totals with a tolerance.
	 */
	private float originalPrice;
	private float discountPrice;

	public String getSendPrice() {
		return sendPrice;
	}

	public void setSendPrice(String sendPrice) {
		this.sendPrice = sendPrice;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public float getSendFreePrice() {
		return sendFreePrice;
	}

	public void setSendFreePrice(float sendFreePrice) {
		this.sendFreePrice = sendFreePrice;
	}

	public String getDiscountTitle() {
		return discountTitle;
	}

	public void setDiscountTitle(String discountTitle) {
		this.discountTitle = discountTitle;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getRestaurantAddr() {
		return restaurantAddr;
	}

	public void setRestaurantAddr(String restaurantAddr) {
		this.restaurantAddr = restaurantAddr;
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

	public float getAvgPay() {
		return avgPay;
	}

	public void setAvgPay(float avgPay) {
		this.avgPay = avgPay;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public int getIsOrder() {
		return isOrder;
	}

	public void setIsOrder(int isOrder) {
		this.isOrder = isOrder;
	}

	public int getIsPreordain() {
		return isPreordain;
	}

	public void setIsPreordain(int isPreordain) {
		this.isPreordain = isPreordain;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public float getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(float originalPrice) {
		this.originalPrice = originalPrice;
	}

	public float getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(float discountPrice) {
		this.discountPrice = discountPrice;
	}

	@Override
	public String toString() {
		// The text format is whatever ObjectAnalyzer produces for this object, so changing fields
		// changes the output.
		return ObjectAnalyzer.toString(this);
	}

	public int getIsTakeaway() {
		return isTakeaway;
	}

	public void setIsTakeaway(int isTakeaway) {
		this.isTakeaway = isTakeaway;
	}

}
