/*
 * Server response for saving an appointment. It returns the id of the created reservation.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

/**
 * 预约数据类
 */
public class SaveAppointOrder extends NetBean {

	private int preordainId;

	public int getPreordainId() {
		return preordainId;
	}

	public void setPreordainId(int preordainId) {
		this.preordainId = preordainId;
	}
}
