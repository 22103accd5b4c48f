package com.lordator.cat.opview.ld.discount.list.entity;

import com.lordator.cat.opview.ld.discount.details.entity.TicketDetail;

/**
 * A coupon as the coupon lists show it: the detail's fields plus the area and the short text.
 */
public class Tickets extends TicketDetail {
	private String areaName;
	private String introduction;

	public String getAreaName() {
		return areaName;
	}

	public String getIntroduction() {
		return introduction;
	}
}
