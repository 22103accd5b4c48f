/*
 * Response body for the refund-apply request; YaoRefundApplyTask forwards its markedWords string
 * only when the response is valid.
 */
package com.lordator.cat.opview.ld.pay.paydetails.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class RefundApllyResponse extends NetBean {
	private String markedWords;

	public String getMarkedWords() {
		return markedWords;
	}

	public void setMarkedWords(String markedWords) {
		this.markedWords = markedWords;
	}

}
