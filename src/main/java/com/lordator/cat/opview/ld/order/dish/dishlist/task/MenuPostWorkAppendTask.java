/*
 * Posts the parameters to path and reads the reply as GlobalResponse, reporting under code 13. A
 * valid reply gives SAVEORDER_SUCCED with the response; server code 20214 gives 20214 with no
 * payload; anything else gives SAVEORDER_FALSE. Unlike the dish tasks, it treats an empty object
 * as failure, sends the failed response itself instead of a message, and maps an HTTP exception to
 * SAVEORDER_FALSE.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class MenuPostWorkAppendTask extends NetInterFace {
	public static final int SAVEORDER_SUCCED = 12322;
	public static final int SAVEORDER_FALSE = 23232;

	public MenuPostWorkAppendTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, SAVEORDER_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null && ss.getObject() != null) {
			GlobalResponse response = (GlobalResponse) ss.getObject();
			if (response.isVaild()) {
				
				sendCommend(response, 13, SAVEORDER_SUCCED);
			} else {
				if (response.getError_code() == 20214) {
					sendCommend(null, 13, 20214);
				} else {
					sendCommend(response, 13, SAVEORDER_FALSE);
				}
			}
		} else {
			sendCommend(null, 13, SAVEORDER_FALSE);
		}
	}
}
