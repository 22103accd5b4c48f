/*
 * Wraps the order list that AllOrderTask fetches. The task checks the inherited isVaild before
 * passing this whole object on, and the list stays null until it is set.
 */
package com.lordator.cat.opview.ld.taborder.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class AllOrderResponse extends NetBean {
	private List<AllOrder> takeawayOrderList;

	public List<AllOrder> getTakeawayOrderList() {
		return takeawayOrderList;
	}

	public void setTakeawayOrderList(List<AllOrder> takeawayOrderList) {
		this.takeawayOrderList = takeawayOrderList;
	}
}
