/*
 * Response body for the pay-details request: the NetBean fields plus one PayDetailsInfo, which
 * PayDetailsTask reads out and forwards when the response is valid.
 */
package com.lordator.cat.opview.ld.pay.paydetails.entity;

import com.lordator.cat.opview.ld.pay.paydetails.active.PayDetailsInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

public class GetPayDetailsInfo extends NetBean {
	private PayDetailsInfo payDetail;

	public PayDetailsInfo getPayDetail() {
		return payDetail;
	}

	public void setPayDetail(PayDetailsInfo payDetail) {
		this.payDetail = payDetail;
	}

}
