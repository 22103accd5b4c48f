/*
 * Holds one order's id, amounts, booking time, remark, state, desk and dish list behind getters;
 * being Serializable lets it travel in an Intent or Bundle.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.business;

import java.io.Serializable;
import java.util.List;

/**
 * An order with its dishes. orderState 4 is closed, 6 prepaid, 7 finished.
 */
public class GetOrderInfo implements Serializable {
	private int orderId;
	private float totalCash;
	private float hasPayCash;
	private String bookTime;
	private String remark;
	private int orderState;
	private String deskName;
	/**
	 * Can be null; the order detail screen checks it before handing it to its adapter.
	 */
	private List<Dishlists> dishlist;

	public int getOrderId() {
		return orderId;
	}

	public float getTotalCash() {
		return totalCash;
	}

	public float getHasPayCash() {
		return hasPayCash;
	}

	public String getBookTime() {
		return bookTime;
	}

	public String getRemark() {
		return remark;
	}

	public int getOrderState() {
		return orderState;
	}

	public String getDeskName() {
		return deskName;
	}

	public List<Dishlists> getDishlist() {
		return dishlist;
	}
}
