/*
 * Holds the four parts of the reply behind getters: the restaurant, plain orders, bookings as
 * Oppint items and coupons as Ticket items. Each getter returns its field as stored, with no copy,
 * so changes to a returned list show in the response.
 */
package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.entity;

import com.lordator.cat.opview.ld.home.home.entity.Order;
import com.lordator.cat.opview.ld.my.discount.entity.Ticket;
import com.lordator.cat.opview.ld.my.oppoint.entity.Oppint;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of aboutMe.json: the scanned restaurant and the user's orders, bookings and coupons there.
 */
public class AboutMeResponse extends NetBean {
	private OrderRestaurant restaurant;
	private List<Order> orderList;
	private List<Oppint> preordainOrderList;
	private List<Ticket> ticketList;

	public OrderRestaurant getRestaurant() {
		return restaurant;
	}

	public List<Order> getOrderList() {
		return orderList;
	}

	public List<Oppint> getPreordainOrderList() {
		return preordainOrderList;
	}

	public List<Ticket> getTicketList() {
		return ticketList;
	}
}
