/*
 * Network reply whose payload is a list of CompartInfo; PreRoomTask passes this whole object on to
 * its receiver, whether the reply is valid or not.
 */
package com.lordator.cat.opview.ld.order.newappointment.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class PreRoomResponse extends NetBean {

	private List<CompartInfo> deskList;

	public List<CompartInfo> getDeskList() {
		return deskList;
	}

	public void setDeskList(List<CompartInfo> deskList) {
		this.deskList = deskList;
	}
}
