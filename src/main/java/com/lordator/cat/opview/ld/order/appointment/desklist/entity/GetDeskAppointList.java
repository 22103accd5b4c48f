/*
 * Carries a desk-list reply, the restaurant and its DeskSort entries, on top of the NetBean fields
 * that GetDeskListTask reads through isVaild and getMsg.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.entity;

import com.lordator.cat.opview.ld.order.appointment.businessdata.DeskSort;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.DishRestaurant;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class GetDeskAppointList extends NetBean {

	private DishRestaurant restaurant;

	private List<DeskSort> deskSortList;

	public List<DeskSort> getDeskSortList() {
		return deskSortList;
	}

	public void setDeskSortList(List<DeskSort> deskSortList) {
		this.deskSortList = deskSortList;
	}

	public DishRestaurant getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(DishRestaurant restaurant) {
		this.restaurant = restaurant;
	}

}
