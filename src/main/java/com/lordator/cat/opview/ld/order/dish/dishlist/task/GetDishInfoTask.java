/*
 * Posts postParams to path, reads the reply as GetDishInfoGlobalResponse and reports the outcome
 * through sendCommend under code 13. A valid reply goes out with GETDISH_SUCCED; error code 20214
 * gives GETDISH_EXP; any other error gives GETDISH_FALSE and then the server message under code 6;
 * no reply or an HTTP exception gives 100001.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.dishlist.entity.GetDishInfoGlobalResponse;

import org.springframework.util.MultiValueMap;

public class GetDishInfoTask extends NetInterFace {

	public static final int GETDISH_SUCCED = 2322;
	public static final int GETDISH_FALSE = 2321;
	/**
	 * GETDISH_EXP is both the server error_code compared against and the code sent onward, so the
	 * handler receives the same value the server returned.
	 */
	public static final int GETDISH_EXP = 20214;

	public GetDishInfoTask(LDKJBaseInterface bact,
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
				// Only this error code skips the message; every other failure also sends the
				// server text, as a second command.
				if (response.getError_code() == GETDISH_EXP) {
					sendCommend(null, 13, GETDISH_EXP);
				} else {
					sendCommend(null, 13, GETDISH_FALSE);
					sendCommend(response.getMsg(), 6);
				}
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}
}
