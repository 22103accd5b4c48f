/*
 * Reply of the save request whose payload is a preordainId string; SavePreordainTask forwards this
 * object with code 10 or 11.
 */
package com.lordator.cat.opview.ld.order.newappointment.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class SavePreordainResponse extends NetBean{

	private String preordainId;

	public String getPreordainId() {
		return preordainId;
	}

	public void setPreordainId(String preordainId) {
		this.preordainId = preordainId;
	}
	
}
