/*
 * Posts the parameters and parses the reply as a HomeGlobalResponse. A valid reply is sent under
 * code 13 with HOME_GETMESSAGE_SUCCED. An invalid reply first sends its message under code 6, then
 * HOME_GETMESSAGE_FALSE with no payload.
 */
package com.lordator.cat.opview.ld.home.home.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.home.home.entity.HomeGlobalResponse;

import org.springframework.util.MultiValueMap;

public class HomeMessageTask extends NetInterFace {

	public static final int HOME_GETMESSAGE_SUCCED = 11;

	public static final int HOME_GETMESSAGE_FALSE = 2122;

	public HomeMessageTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String requestUrl) {
		super(bact, postParams, requestUrl);
	}
	@Override
	public void HttpExcepTion() {

		// An HTTP exception reports 100001 rather than HOME_GETMESSAGE_FALSE, as a null response
		// in doExecute does. A listener therefore has to treat both values as failure.
		sendCommend(null, 13, 100001);
	}
	@Override
	public void doExecute() {

		ResponseEntity response = postDataWithParam(getPost(HomeGlobalResponse.class));
		if (response != null) {
			HomeGlobalResponse data = (HomeGlobalResponse) response.getObject();
			if (data.isVaild()) {

				sendCommend(data, 13, HOME_GETMESSAGE_SUCCED);
			} else {
				sendCommend(data.getMsg(),
						6);
				sendCommend(null, 13, HOME_GETMESSAGE_FALSE);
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
