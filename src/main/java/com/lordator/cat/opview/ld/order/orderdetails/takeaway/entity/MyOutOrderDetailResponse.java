/*
 * Holds the takeaway detail fields behind getters only, on top of the reply status and message
 * that NetBean carries. Amounts are floats, times stay strings, and the dish list reuses the
 * dine-in Dishlists type.
 */
package com.lordator.cat.opview.ld.order.orderdetails.takeaway.entity;

import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of getTakeawayDetail.json: a takeaway order with its dishes.
 */
public class MyOutOrderDetailResponse extends NetBean {
	private int takeawayStatus;
	private String tel;
	/**
	 * account and sendPrice are floats, so sums of them can show rounding.
	 */
	private float account;
	private int isPayTip;
	/**
	 * An int here, while the dine-in detail screen keeps restaurant ids as strings.
	 */
	private int restaurantId;
	private String restaurantName;
	private String dinnerTime;
	private float sendPrice;
	private String logonName;
	private String mobileNo;
	private int orderId;
	private String address;
	/**
	 * billingMode is a string, not a number, so compare it as text.
	 */
	private String billingMode;
	private String scheduleArriveTime;
	private String comment;
	/**
	 * Can be null, so test it before iterating.
	 */
	private List<Dishlists> dishList;
	private String cancelReason;

	public int getTakeawayStatus() {
		return takeawayStatus;
	}

	public String getTel() {
		return tel;
	}

	public float getAccount() {
		return account;
	}

	public int getIsPayTip() {
		return isPayTip;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getDinnerTime() {
		return dinnerTime;
	}

	public float getSendPrice() {
		return sendPrice;
	}

	public String getLogonName() {
		return logonName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public int getOrderId() {
		return orderId;
	}

	public String getAddress() {
		return address;
	}

	public String getBillingMode() {
		return billingMode;
	}

	public String getScheduleArriveTime() {
		return scheduleArriveTime;
	}

	public String getComment() {
		return comment;
	}

	public List<Dishlists> getDishList() {
		return dishList;
	}

	public String getCancelReason() {
		return cancelReason;
	}
}
