/*
 * Posts the all-orders request through NetInterFace, maps the reply to AllOrderResponse and
 * reports the result with sendCommend, always with a first code of 13. A valid reply carries the
 * response with AllOrderSUCCED. A rejected reply first sends its message under 6, then
 * AllOrderFALSE. A null reply or an HTTP exception sends 100001.
 */
package com.lordator.cat.opview.ld.taborder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.taborder.entity.AllOrderResponse;

import org.springframework.util.MultiValueMap;

public class AllOrderTask extends NetInterFace {
	/**
	 * 7 and 8 differ from the codes of the other order tasks (1 to 6, 117, 118), so one receiver
	 * can tell which task answered.
	 */
	public final static int AllOrderSUCCED = 7;
	public final static int AllOrderFALSE = 8;

	public AllOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, Object path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(AllOrderResponse.class));
		if (ss != null) {
			AllOrderResponse response = (AllOrderResponse) ss.getObject();
			// On success the whole response is sent, not only its list.
			if (response.isVaild()) {
				sendCommend(response, 13, AllOrderSUCCED);
			} else {
				// The message goes out before the failure code, so the receiver gets the text
				// first and then a null-data call.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, AllOrderFALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}
}
