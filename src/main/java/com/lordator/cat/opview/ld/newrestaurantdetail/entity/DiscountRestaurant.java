/*
 * Data holder filled from the restaurant detail reply. Fields have getters only, except startTime
 * and endTime. Those two also have setters, so they are the only fields that code can replace
 * after parsing.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

import com.lordator.cat.opview.ld.order.restaurant.detial.entity.RestaurantInfo;

import java.util.List;

/**
 * The restaurant of restaurantDetail.json: what the restaurant pages read, on top of RestaurantInfo.
 * startTime and endTime are the booking hours ("HH:mm").
 */
public class DiscountRestaurant extends RestaurantInfo {
	private int imgCount;
	private String openTime;
	private float speedScore;
	private float sendFreePrice;
	/**
	 * Discount is not imported, so here it means the Discount class of this same package, not the
	 * home page's Discount.
	 */
	private List<Discount> discountList;
	/**
	 * Recommend elements print as their dish name through toString.
	 */
	private List<Recommend> recommendList;
	private String startTime;
	private String endTime;

	public int getImgCount() {
		return imgCount;
	}

	public String getOpenTime() {
		return openTime;
	}

	public float getSpeedScore() {
		return speedScore;
	}

	public float getSendFreePrice() {
		return sendFreePrice;
	}

	public List<Discount> getDiscountList() {
		return discountList;
	}

	public List<Recommend> getRecommendList() {
		return recommendList;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
