/*
 * Does the same as GetDishInfoTask: it posts to path, casts the reply to GetDishInfoGlobalResponse
 * and sends GETDISH_SUCCED, GETDISH_EXP (on server code 20214) or GETDISH_FALSE under code 13, and
 * 100001 when there is no reply or the HTTP call fails.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.dishlist.entity.GetDishInfoGlobalResponse;

import org.springframework.util.MultiValueMap;

public class GetDishInfoZipTask extends NetInterFace {

	public static final int GETDISH_SUCCED = 2322;
	public static final int GETDISH_FALSE = 2321;
	public static final int GETDISH_EXP = 20214;

	public GetDishInfoZipTask(LDKJBaseInterface bact,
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

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GetDishInfoGlobalResponse.class));
		if (ss != null) {
			GetDishInfoGlobalResponse response = (GetDishInfoGlobalResponse) ss
					.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, GETDISH_SUCCED);
			} else {
				// The server code is compared directly with GETDISH_EXP, so 20214 both triggers
				// this branch and is the code passed on.
				if (response.getError_code() == GETDISH_EXP) {
					sendCommend(null, 13, GETDISH_EXP);
				} else {
					sendCommend(null, 13, GETDISH_FALSE);
					// The message is sent after the failure code, as a separate command with code
					// 6.
					sendCommend(response.getMsg(), 6);
				}
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}
}
