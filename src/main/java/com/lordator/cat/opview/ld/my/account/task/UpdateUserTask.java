/*
 * Posts a user-update request through NetInterFace and reports the result with sendCommend and
 * code 13. UPDATEUSER_SUCCED goes with the GlobalResponse when isVaild is true, and
 * UPDATEUSER_FALSE is sent otherwise.
 */
package com.lordator.cat.opview.ld.my.account.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class UpdateUserTask extends NetInterFace {
	public static final int UPDATEUSER_SUCCED = 22322;
	public static final int UPDATEUSER_FALSE = 96961;

	public UpdateUserTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> post, String path) {
		super(bact, post, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, UPDATEUSER_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null) {
			GlobalResponse md = (GlobalResponse) ss.getObject();
			if (md.isVaild()) {
				sendCommend(md, 13, UPDATEUSER_SUCCED);
			} else {
				// A rejected reply still passes the response object, so the receiver can read it;
				// a null response or a network exception passes null with the same failure state.
				sendCommend(md, 13, UPDATEUSER_FALSE);
			}
		} else {
			sendCommend(null, 13, UPDATEUSER_FALSE);
		}
	}
}
