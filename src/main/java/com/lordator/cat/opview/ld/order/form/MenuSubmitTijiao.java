package com.lordator.cat.opview.ld.order.form;

/**
 * The body of saveOrder.json (orderAttributeMap): the dishes and comment, who orders, for which
 * restaurant, order and booking, and the order type (comefrom).
 */
public class MenuSubmitTijiao extends MenuSubmit {
	private int comefrom;
	private int orderId;
	private String phone;
	private int userId;
	private int restaurantId;
	private int preordainId;

	public void setComefrom(int comefrom) {
		this.comefrom = comefrom;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setRestaurantId(int restaurantId) {
		this.restaurantId = restaurantId;
	}

	public void setPreordainId(int preordainId) {
		this.preordainId = preordainId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
