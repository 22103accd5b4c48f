/*
 * Posts the arrived-order request with GlobalResponse as the reply type and reports through
 * sendCommend with null data and 13. AVVID_SUCCED is sent only for a received, valid reply;
 * exceptions, missing replies and invalid ones send AVVID_FALSE.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class GetArrivedOrderTask extends NetInterFace {

	/**
	 * Listeners tell the outcome apart only by these two codes, so the two must differ.
	 */
	public final static int AVVID_SUCCED = 1345;
	public final static int AVVID_FALSE = 1245;

	public GetArrivedOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, AVVID_FALSE);
	}

	@Override
	public void doExecute() {
		// The reply body is only checked for validity; none of its content reaches the listener.
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null && ss.getObject() != null) {
			GlobalResponse response = (GlobalResponse) ss
					.getObject();
			if (response.isVaild()) {
				sendCommend(null, 13, AVVID_SUCCED);
			} else {
				sendCommend(null, 13, AVVID_FALSE);
			}
		} else {
			sendCommend(null, 13, AVVID_FALSE);
		}
	}

}
