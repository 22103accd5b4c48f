/*
 * Posts the parameters to path, reads the reply as SearchDishInfoGlobalResponse and reports
 * through sendCommend under code 13. A valid reply gives SEARCHDISH_SUCCED with the response; most
 * errors give SEARCHDISH_FALSE followed by the server message under code 6; no reply or an HTTP
 * exception gives 100001.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.dishlist.entity.SearchDishInfoGlobalResponse;

import org.springframework.util.MultiValueMap;

public class SearhDishInfoTask extends NetInterFace {

	public static final int SEARCHDISH_SUCCED = 2323;
	public static final int SEARCHDISH_FALSE = 2324;
	public static final int SEARCHDISH_EXP = 20215;

	public SearhDishInfoTask(LDKJBaseInterface bact,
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
		ResponseEntity ss = postDataWithParam(getPost(SearchDishInfoGlobalResponse.class));
		if (ss != null) {
			SearchDishInfoGlobalResponse response = (SearchDishInfoGlobalResponse) ss
					.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, SEARCHDISH_SUCCED);
			} else {
				// The server code tested is 20214, while the code sent on is SEARCHDISH_EXP,
				// 20215, so handlers must listen for 20215 and not for the server's value.
				if (response.getError_code() == 20214) {
					sendCommend(null, 13, SEARCHDISH_EXP);
				} else {
					sendCommend(null, 13, SEARCHDISH_FALSE);
					sendCommend(response.getMsg(), 6);
				}
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}
}
