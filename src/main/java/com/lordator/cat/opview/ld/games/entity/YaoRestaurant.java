/*
 * Data holder for one randomly picked restaurant, read by the shake screen to fill its restaurant
 * dialog and to open the detail screen by restaurantId.
 */
package com.lordator.cat.opview.ld.games.entity;

public class YaoRestaurant {
	/**
	 * Every value shown in the dialog is kept as a String, including range and praiseNum, and goes
	 * straight into text views without formatting.
	 */
	private String restaurantName, restaurantAddr, range, imgPath, praiseNum,
			restaurantEvent, restaurantId;
	/**
	 * Passed directly to the dialog's RatingBar.
	 */
	private float score;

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

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}

	public String getRestaurantEvent() {
		return restaurantEvent;
	}

	public void setRestaurantEvent(String restaurantEvent) {
		this.restaurantEvent = restaurantEvent;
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

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}
}
