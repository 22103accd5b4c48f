/*
 * Posts a refund application with the constructor's parameters and path, and parses the reply as
 * RefundApllyResponse. A valid reply sends the server's markedWords string with
 * REFUNDAPPLY_SUCCED, and an invalid one sends null with REFUNDAPPLY_FALSE. A null response and
 * HttpExcepTion both send null with 100001, the same failure code that PayDetailsTask uses.
 */
package com.lordator.cat.opview.ld.pay.paydetails.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.pay.paydetails.entity.RefundApllyResponse;

import org.springframework.util.MultiValueMap;

public class YaoRefundApplyTask extends NetInterFace {

	public YaoRefundApplyTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	/**
	 * Codes 122 and 123 follow on from PayDetailsTask's 120 and 121, which keeps the results of
	 * the two tasks distinct.
	 */
	public static final int REFUNDAPPLY_SUCCED = 122;
	public static final int REFUNDAPPLY_FALSE = 123;

	@Override
	public void doExecute() {
		ResponseEntity<?> ss = postDataWithParam(getPost(RefundApllyResponse.class));
		if (ss != null) {
			RefundApllyResponse response = (RefundApllyResponse) ss.getObject();
			if (response.isVaild()) {
				// Only the markedWords text is passed on, not the whole response object.
				sendCommend(response.getMarkedWords(), 13, REFUNDAPPLY_SUCCED);
			} else {
				sendCommend(null, 13, REFUNDAPPLY_FALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}

}
