/*
 * Network response that carries a single TicketDetail, read and written through a plain getter and
 * setter.
 */
package com.lordator.cat.opview.ld.discount.details.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class DiscountDetailResponse extends NetBean {
	private TicketDetail ticketDetail;

	public TicketDetail getTicketDetail() {
		return ticketDetail;
	}

	public void setTicketDetail(TicketDetail ticketDetail) {
		this.ticketDetail = ticketDetail;
	}

}
