package com.lordator.cat.opview.ld.pay.tbpaid.entity;

import com.lordator.cat.opview.ld.my.noeval.business.PayInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of payMessage.json and notPayMessage.json: the user's payments.
 */
public class GetPayMessageGlobalResponese extends NetBean {
	private List<PayInfo> payList;

	public List<PayInfo> getPayList() {
		return payList;
	}
}
