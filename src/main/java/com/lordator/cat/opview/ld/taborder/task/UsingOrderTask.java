/*
 * Fetches the current orders by posting through NetInterFace and mapping the reply into
 * UsingOrderResponse. All results go through sendCommend with 13. A valid reply sends the response
 * with UsingOrderSUCCED. A rejected reply sends its message under 6 and then UsingOrderFALSE with
 * null. A null reply and HttpExcepTion both report 100001.
 */
package com.lordator.cat.opview.ld.taborder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.taborder.entity.UsingOrderResponse;

import org.springframework.util.MultiValueMap;

public class UsingOrderTask extends NetInterFace {
	/**
	 * 1 and 2 open the numbering that the other order tasks continue with 3 to 8.
	 */
	public final static int UsingOrderSUCCED = 1;
	public final static int UsingOrderFALSE = 2;

	public UsingOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, Object path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(UsingOrderResponse.class));
		if (ss != null) {
			UsingOrderResponse response = (UsingOrderResponse) ss.getObject();
			// On success the receiver gets the whole UsingOrderResponse and reads orderList from
			// it.
			if (response.isVaild()) {
				sendCommend(response, 13, UsingOrderSUCCED);
			} else {
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, UsingOrderFALSE);
			}
		} else {
			// The same 100001 used in HttpExcepTion covers a null reply, so both failures look
			// alike to the receiver.
			sendCommend(null, 13, 100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}
}
