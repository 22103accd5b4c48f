/*
 * Exposes restaurant detail fields through getters; restaurantName, restaurantAddr, tel and
 * isCollection are the only ones with setters, and so the only ones that can change after the
 * object is built. Scores and most prices are floats, while coordinates, range and sendPrice are
 * strings.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The restaurant of restaurantDetail.json as the dine-in and takeaway detail pages read it. The
 * reply's object is a DiscountRestaurant, which extends this class, so both detail screens read the one
 * reply.
 */
public class RestaurantInfo implements Serializable {
	/**
	 * Both lists can be null and are not copied: the getters hand back the stored list itself.
	 */
	private List<RestauDeTicket> ticketList;
	private List<Comments> commentList;
	/**
	 * commentAll is a separate count from the reply and need not equal commentList's size.
	 */
	private int commentAll;
	private float flavorScore;
	private float environmentScore;
	private float serviceScore;
	private String introduction;
	private String logoSmallImg;
	private float score;
	private String restaurantName;
	private float avgPay;
	private String restaurantAddr;
	private String tel;
	private String range;
	/**
	 * Kept as strings; parse them before any distance math.
	 */
	private String lat;
	private String lng;
	/**
	 * Flags held as ints; isCollection is the only one that a setter can change.
	 */
	private int isCollection;
	private int isPreordain;
	private int isTakeaway;
	private int isOrder;
	/**
	 * Per-grade comment counts, held apart from commentList.
	 */
	private int badNum;
	private int goodNum;
	private int niceNum;
	/**
	 * A string, unlike minPrice, so parse it before comparing it with the float minimum.
	 */
	private String sendPrice;
	private float minPrice;

	public List<RestauDeTicket> getTicketList() {
		return ticketList;
	}

	public List<Comments> getCommentList() {
		return commentList;
	}

	public int getCommentAll() {
		return commentAll;
	}

	public float getFlavorScore() {
		return flavorScore;
	}

	public float getEnvironmentScore() {
		return environmentScore;
	}

	public float getServiceScore() {
		return serviceScore;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLogoSmallImg() {
		return logoSmallImg;
	}

	public float getScore() {
		return score;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public void setRestaurantName(String restaurantName) {
		this.restaurantName = restaurantName;
	}

	public float getAvgPay() {
		return avgPay;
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

	public String getRange() {
		return range;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public int getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}

	public int getIsPreordain() {
		return isPreordain;
	}

	public int getIsTakeaway() {
		return isTakeaway;
	}

	public int getIsOrder() {
		return isOrder;
	}

	public int getBadNum() {
		return badNum;
	}

	public int getGoodNum() {
		return goodNum;
	}

	public int getNiceNum() {
		return niceNum;
	}

	public String getSendPrice() {
		return sendPrice;
	}

	public float getMinPrice() {
		return minPrice;
	}
}
