/*
 * Response body for the appointment detail request, adding the preordainDetail object to NetBean,
 * whose isVaild check the task uses.
 */
package com.lordator.cat.opview.ld.order.orderdetails.appoint.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class MyOppintDetailResponse extends NetBean {

	private OppintDetail preordainDetail; // 预约下单参数实体

	public OppintDetail getPreordainDetail() {
		return preordainDetail;
	}

	public void setPreordainDetail(OppintDetail preordainDetail) {
		this.preordainDetail = preordainDetail;
	}

}
