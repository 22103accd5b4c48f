/*
 * Carries a list of Tickets under packageList, on top of whatever NetBean holds for a network
 * reply.
 */
package com.lordator.cat.opview.ld.discount.list.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class DiscountListResponse extends NetBean {
	 private List<Tickets> packageList;
	public List<Tickets> getPackageList() {
		return packageList;
	}
	public void setPackageList(List<Tickets> packageList) {
		this.packageList = packageList;
		
	}
	 
	
}
