/*
 * Wraps the takeaway order list for TakeOveringOrderTask. On success the task forwards this whole
 * object, so receivers read the list from here and must allow for it being null.
 */
package com.lordator.cat.opview.ld.taborder.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class TakeOveringOrderResponse extends NetBean {
	private List<TakeOveringOrder> takeawayOrderList;

	public List<TakeOveringOrder> getTakeawayOrderList() {
		return takeawayOrderList;
	}

	public void setTakeawayOrderList(List<TakeOveringOrder> takeawayOrderList) {
		this.takeawayOrderList = takeawayOrderList;
	}

}
