/*
 * Fetches payment messages by posting the given parameters to the given path and parsing the reply
 * as GetPayMessageGlobalResponese. A valid reply sends the whole response object with
 * ORDER_GETMESSAGE_SUCCED. An invalid reply first passes the server's message with 6 and then
 * sends null with ORDER_GETMESSAGE_FALSE. A null response sends 100001.
 */
package com.lordator.cat.opview.ld.pay.record.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.pay.tbpaid.entity.GetPayMessageGlobalResponese;

import org.springframework.util.MultiValueMap;

public class GetPayMessageTask extends NetInterFace {

	public GetPayMessageTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {

	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	public final static int ORDER_GETMESSAGE_SUCCED = 21213;
	public final static int ORDER_GETMESSAGE_FALSE = 21214;

	@Override
	public void doExecute() {
		ResponseEntity<?> ss = postDataWithParam(getPost(GetPayMessageGlobalResponese.class));
		if (ss != null) {
			GetPayMessageGlobalResponese response = (GetPayMessageGlobalResponese) ss
					.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, ORDER_GETMESSAGE_SUCCED);
			} else {
				// The server's message goes out before the failure code, so it is shown even
				// though the failure code carries no data.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, ORDER_GETMESSAGE_FALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}

}
