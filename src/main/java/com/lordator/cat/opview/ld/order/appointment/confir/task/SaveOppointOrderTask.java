/*
 * Posts the appointment form and parses the reply as SaveAppointOrder. It reports success or
 * failure to the screen with message type 13 and the status codes below.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.appointment.confir.entity.SaveAppointOrder;

import org.springframework.util.MultiValueMap;

public class SaveOppointOrderTask extends NetInterFace {

	public SaveOppointOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	public static final int SAVE_SUCCED = 12321;
	public static final int SAVE_FALSE = 12322;

	@Override
	public void HttpExcepTion() {
		// Unlike a missing response, which sends 100001, an HTTP exception reports SAVE_FALSE.
		sendCommend(null, 13, SAVE_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity entity = postDataWithParam(getPost(SaveAppointOrder.class));
		if (null != entity) {
			SaveAppointOrder response = (SaveAppointOrder) entity.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, SAVE_SUCCED);
			} else {
				// A rejected save sends the server message with type 6, then SAVE_FALSE.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, SAVE_FALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}
}
