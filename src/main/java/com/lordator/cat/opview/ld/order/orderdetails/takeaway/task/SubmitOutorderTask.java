/*
 * Posts the constructor's parameters to its path, reads the reply as GlobalResponse, and reports
 * the outcome by calling sendCommend with 13 and EDIT_SUCCED or EDIT_FALSE. When the reply is not
 * valid, its message is sent with code 6 before EDIT_FALSE. A missing reply or HttpExcepTion sends
 * EDIT_FALSE with no message, so all three failure paths end in the same code.
 */
package com.lordator.cat.opview.ld.order.orderdetails.takeaway.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class SubmitOutorderTask extends NetInterFace {
	public static final int EDIT_SUCCED = 1011;
	public static final int EDIT_FALSE = 1012;

	public SubmitOutorderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);

	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, EDIT_FALSE);
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null) {
			GlobalResponse response = (GlobalResponse) ss.getObject();
			if (response.isVaild()) {
				// Success carries no payload; only the code is sent.
				sendCommend(null, 13, EDIT_SUCCED);
			} else {
				// The message with code 6 goes out first, so it precedes the EDIT_FALSE result
				// that follows.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, EDIT_FALSE);
			}
		} else {
			sendCommend(null, 13, EDIT_FALSE);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {

		return this;
	}

}
