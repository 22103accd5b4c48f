/*
 * Posts the constructor's parameters and path, parses the reply as GetPayDetailsInfo, and reports
 * the result through sendCommend with 13 and a result code. A valid reply sends its PayDetailsInfo
 * with GETPAYDETAILS_SUCCED, and an invalid one sends null with GETPAYDETAILS_FALSE. A null
 * response and HttpExcepTion both send null with 100001, so a receiver handles both failures the
 * same way.
 */
package com.lordator.cat.opview.ld.pay.paydetails.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.pay.paydetails.entity.GetPayDetailsInfo;

import org.springframework.util.MultiValueMap;

public class PayDetailsTask extends NetInterFace{



	public PayDetailsTask(LDKJBaseInterface bact,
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
	 * Codes 120 and 121 differ from the 122 and 123 of YaoRefundApplyTask, so one receiver can
	 * tell the two tasks' results apart.
	 */
	public static final int GETPAYDETAILS_SUCCED = 120;
	public static final int GETPAYDETAILS_FALSE = 121;

	@Override
	public void doExecute() {
		ResponseEntity<?> ss = postDataWithParam(getPost(GetPayDetailsInfo.class));
		if (ss != null) {
			GetPayDetailsInfo response = (GetPayDetailsInfo) ss.getObject();
			// The cast on the line above holds because getPost was built with
			// GetPayDetailsInfo.class.
			if (response.isVaild()) {
				sendCommend(response.getPayDetail(), 13, GETPAYDETAILS_SUCCED);
			} else {
				sendCommend(null, 13, GETPAYDETAILS_FALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}

}
