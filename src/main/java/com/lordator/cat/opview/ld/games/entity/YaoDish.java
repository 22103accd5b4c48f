package com.lordator.cat.opview.ld.games.entity;

/**
 * Result of a dish shake. All fields are Strings shown as they are in the dialog;
 * restaurantId is passed on to the restaurant detail screen.
 */
public class YaoDish {
	private String dishName;
	private String price;
	private String praiseNum;
	private String restaurantName;
	private String range;
	private String restaurantId;

	public String getDishName() {
		return dishName;
	}

	public String getPrice() {
		return price;
	}

	public String getPraiseNum() {
		return praiseNum;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getRange() {
		return range;
	}

	public String getRestaurantId() {
		return restaurantId;
	}
}
