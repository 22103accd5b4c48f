package com.lordator.cat.opview.ld.order.dish.businessdata.dish;

import com.lordator.cat.opview.ld.newrestaurantdetail.entity.DiscountRestaurant;

/**
 * The restaurant of the menu reply: the restaurant detail plus its closing time and whether the
 * tip page is offered after paying (isPayTip).
 */
public class DishRestaurant extends DiscountRestaurant {
	private String closeTime;
	private int isPayTip;

	public String getCloseTime() {
		return closeTime;
	}

	public int getIsPayTip() {
		return isPayTip;
	}
}
