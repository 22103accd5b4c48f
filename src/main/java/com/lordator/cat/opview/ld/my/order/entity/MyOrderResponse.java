package com.lordator.cat.opview.ld.my.order.entity;

import com.lordator.cat.opview.ld.home.home.entity.Order;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of getOrder.json: one page of the user's dine-in orders, and the restaurant the user
 * has arrived at.
 */
public class MyOrderResponse extends NetBean {
	private int arriveRestaurantId;
	private List<Order> orderList;

	public int getArriveRestaurantId() {
		return arriveRestaurantId;
	}

	public List<Order> getOrderList() {
		return orderList;
	}
}
