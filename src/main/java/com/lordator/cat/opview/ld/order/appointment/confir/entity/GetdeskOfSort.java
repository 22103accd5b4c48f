/*
 * Server response for one desk category. It carries the category id and name and the desks
 * belonging to it, on top of the common NetBean result fields.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.entity;

import com.lordator.cat.opview.ld.order.appointment.businessdata.Desks;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * 分类下的桌位
 */
public class GetdeskOfSort extends NetBean {

	private int deskSortId;
	private String deskSortName;
	
	/**
	 * Holds whatever list the response set. It stays null until setDeskList is called.
	 */
	private List<Desks> deskList;

	public int getDeskSortId() {
		return deskSortId;
	}

	public void setDeskSortId(int deskSortId) {
		this.deskSortId = deskSortId;
	}

	public String getDeskSortName() {
		return deskSortName;
	}

	public void setDeskSortName(String deskSortName) {
		this.deskSortName = deskSortName;
	}

	public List<Desks> getDeskList() {
		return deskList;
	}

	public void setDeskList(List<Desks> deskList) {
		this.deskList = deskList;
	}
	
}
