package com.lordator.cat.opview.ld.order.appointment.businessdata;

/**
 * A desk of a desk category; hasImg 1 when it has photos.
 */
public class Desks {
	private int deskId;
	private String deskName;
	private int hasImg;

	public int getDeskId() {
		return deskId;
	}

	public String getDeskName() {
		return deskName;
	}

	public int getHasImg() {
		return hasImg;
	}
}
