/*
 * Carries the reservation list from a server reply, on top of the NetBean fields; GetMyAppointTask
 * casts its parsed result to this type.
 */
package com.lordator.cat.opview.ld.my.oppoint.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class MyOppintResponse extends NetBean {
	private List<Oppint> preordainOrderList;

	public List<Oppint> getPreordainOrderList() {
		return preordainOrderList;
	}

	public void setPreordainOrderList(List<Oppint> preordainOrderList) {
		this.preordainOrderList = preordainOrderList;
	}
}
