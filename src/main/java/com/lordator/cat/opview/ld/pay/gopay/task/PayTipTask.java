/*
 * Posts a payment tip request and reads the reply as the shared GlobalResponse, so only its
 * validity and message matter here. Success passes on the whole reply with PAYTIP_SUCCED. An
 * invalid reply sends its message and then PAYTIP_FALSE. A null response or an HTTP exception
 * sends PAYTIP_FALSE alone.
 */
package com.lordator.cat.opview.ld.pay.gopay.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 * 付款提示请求
 */
public class PayTipTask extends NetInterFace {
	public PayTipTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String key) {
		super(bact, params, key);
	}

	/**
	 * 请求失败
	 */
	public static final int PAYTIP_FALSE = 1234;
	/**
	 * 请求成功
	 */
	public static final int PAYTIP_SUCCED = 1232;

	@Override
	public void HttpExcepTion() {
		// Uses the same failure code as a null response, so the receiver cannot tell a network
		// exception from an empty reply.
		sendCommend(null, 13, PAYTIP_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity respon = postDataWithParam(getPost(GlobalResponse.class));

		if (respon != null) {

			GlobalResponse result = (GlobalResponse) respon.getObject();
			if (result.isVaild()) {
				sendCommend(result, 13, PAYTIP_SUCCED);
			} else {
				// The message is sent before the failure code, in the same order as the other pay
				// tasks.
				sendCommend(result.getMsg(), 6);
				sendCommend(null, 13, PAYTIP_FALSE);
			}
		} else {
			sendCommend(null, 13, PAYTIP_FALSE);
		}

	}

}
