package com.lordator.cat.opview.ld.discount.list.entity;

import com.lordator.cat.opview.ld.my.discount.entity.Ticket;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of getMyTicket.json: one page of the user's coupons.
 */
public class MyDiscountResponse extends NetBean {
	private List<Ticket> ticketList;

	public List<Ticket> getTicketList() {
		return ticketList;
	}
}
