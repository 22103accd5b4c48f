/*
 * Holds one image address string, read and replaced through its getter and setter.
 */
package com.lordator.cat.opview.ld.order.appointment.image.entity;

public class Iamgeurl {
	private String midImg;

	public String getMidImg() {
		return midImg;
	}

	public void setMidImg(String midImg) {
		this.midImg = midImg;
	}
}
