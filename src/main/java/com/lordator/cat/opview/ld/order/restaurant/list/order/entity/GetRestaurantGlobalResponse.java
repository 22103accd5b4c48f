/*
 * Data holder for the restaurant-list reply. On top of what NetBean carries, it keeps the
 * restaurant list, an order id and a restaurant name, which are filled through the setters and
 * read by whoever receives the parsed reply.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.order.entity;

import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class GetRestaurantGlobalResponse extends NetBean {

	/**
	 * Null until set; nothing here creates or copies the list.
	 */
	private List<OrderRestaurantInfo> restaurantList;
	private int orderId;// 订单id
	private String arriveRestaurantName;// 进店餐厅名称
	
	
	
	
	public List<OrderRestaurantInfo> getRestaurantList() {
		return restaurantList;
	}

	public void setRestaurantList(List<OrderRestaurantInfo> restaurantList) {
		this.restaurantList = restaurantList;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getArriveRestaurantName() {
		return arriveRestaurantName;
	}

	public void setArriveRestaurantName(String arriveRestaurantName) {
		this.arriveRestaurantName = arriveRestaurantName;
	}

	
	
}
