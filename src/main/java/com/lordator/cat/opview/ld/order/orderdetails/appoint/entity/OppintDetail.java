/*
 * Holds one booking together with its restaurant, contact number, total and dishes, on top of the
 * booking fields inherited from PreordainInfo. It has getters only and no setters, so every value
 * comes from how the object is built, and any string or list can be null.
 */
package com.lordator.cat.opview.ld.order.orderdetails.appoint.entity;

import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.PreordainInfo;

import java.util.List;

/**
 * A booking with its restaurant, as the booking detail screens read it.
 */
public class OppintDetail extends PreordainInfo {
	private String restaurantId;
	private String restaurantName;
	private String restaurantAddr;
	private String tel;
	/**
	 * Coordinates stay strings here; a caller that needs numbers must parse them.
	 */
	private String lat;
	private String lng;
	private String distance;
	private float totalCash;
	private String preordainTime;
	private String mobileNo;
	private String orderId;
	private List<Dishlists> dishesList;

	public String getRestaurantId() {
		return restaurantId;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getRestaurantAddr() {
		return restaurantAddr;
	}

	public String getTel() {
		return tel;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getDistance() {
		return distance;
	}

	public float getTotalCash() {
		return totalCash;
	}

	public String getPreordainTime() {
		return preordainTime;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getOrderId() {
		return orderId;
	}

	public List<Dishlists> getDishesList() {
		return dishesList;
	}
}
