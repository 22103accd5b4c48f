/*
 * Posts the given login parameters to the path through the NetInterFace base and reads the reply
 * as a GlobalResponse, then reports through sendCommend with code 13: LOGIN_SUCCED plus the
 * response when isVaild holds, LOGIN_FALSE on a transport exception or invalid reply, and 100001
 * when no response entity returns.
 */
package com.lordator.cat.opview.ld.login.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class NormalLoginTask extends NetInterFace {
	public static final int LOGIN_SUCCED = 2236;

	public static final int LOGIN_FALSE = 9696;

	public NormalLoginTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, LOGIN_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null) {
			GlobalResponse response = (GlobalResponse) ss.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, LOGIN_SUCCED);
			} else {
				// An invalid reply sends its message under code 6 first, then the failure result,
				// in that order.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, LOGIN_FALSE);
			}
		} else {
			// no response from the server
			sendCommend(null, 13, 100001);
		}
	}

}
