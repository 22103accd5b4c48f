package com.lordator.cat.opview.ld.my.discount.entity;

import com.lordator.cat.opview.ld.discount.details.entity.TicketDetail;

/**
 * A coupon the user holds. isUseless 0 is usable, 1 used; isEnd 1 is expired; orderId is the
 * order it was used for; collectionCouponsId identifies the user's copy (sent to cancelTicket.json).
 */
public class Ticket extends TicketDetail {
	private String imgList;
	private int isUseless;
	private int isEnd;
	private int orderId;
	private int collectionCouponsId;

	public String getImgList() {
		return imgList;
	}

	public int getIsUseless() {
		return isUseless;
	}

	public int getIsEnd() {
		return isEnd;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getCollectionCouponsId() {
		return collectionCouponsId;
	}
}
