/*
 * Carries the orderList for UsingOrderTask, which sends the whole object on when isVaild passes.
 * The list is null until it is set.
 */
package com.lordator.cat.opview.ld.taborder.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class UsingOrderResponse extends NetBean {
	private List<UsingOrder> orderList;

	public List<UsingOrder> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<UsingOrder> orderList) {
		this.orderList = orderList;
	}

}
