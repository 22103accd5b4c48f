/*
 * Reply wrapper whose only payload is a PreOrdainDate; PreordainDateTask unwraps it on success but
 * passes the wrapper itself on failure.
 */
package com.lordator.cat.opview.ld.order.newappointment.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

//请求预约规则（时间）返回
public class PreordainDateResponse extends NetBean{
	
	private PreOrdainDate preordainDate;

	public PreOrdainDate getPreordainDate() {
		return preordainDate;
	}

	public void setPreordainDate(PreOrdainDate preordainDate) {
		this.preordainDate = preordainDate;
	}

	
}
