/*
 * Carries the takeaway order list inside a NetBean, so the inherited validity check applies to the
 * whole list response.
 */
package com.lordator.cat.opview.ld.my.outorder.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class OutOrderResponse extends NetBean{

	private List<OutOrder> takeawayOrderList;

	public List<OutOrder> getTakeawayOrderList() {
		return takeawayOrderList;
	}

	public void setTakeawayOrderList(List<OutOrder> takeawayOrderList) {
		this.takeawayOrderList = takeawayOrderList;
	}

	
}
