/*
 * Posts the given parameters to the url, parses the reply as GetDeskAppointList and reports the
 * outcome through sendCommend with code 13. A valid reply is sent with GETDESKLIST_SUCCED. An
 * invalid one first sends its message with code 6, then GETDESKLIST_FALSE. A null reply or an HTTP
 * exception sends 100001.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.appointment.desklist.entity.GetDeskAppointList;

import org.springframework.util.MultiValueMap;

public class GetDeskListTask extends NetInterFace {
	
	public static final int GETDESKLIST_SUCCED = 22323;
	
	public static final int GETDESKLIST_FALSE = 33232;

	public GetDeskListTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String url) {
		super(bact, postParams, url);
	}

	@Override
	public void HttpExcepTion() {
		// This is the same code the null-response branch of doExecute sends.
		this.sendCommend(null, 13, 100001);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GetDeskAppointList.class));
		if (ss != null) {
			GetDeskAppointList response = (GetDeskAppointList) ss.getObject();
			if (response.isVaild()) {
				this.sendCommend(response, 13, GETDESKLIST_SUCCED);
			}else {
				this.sendCommend(response.getMsg(), 6);
				this.sendCommend(null, 13, GETDESKLIST_FALSE);
			}
		} else {
			this.sendCommend(null, 13, 100001);
		}
				
	}

}
