/*
 * Runs one network request for appointment images and reports the outcome through sendCommend with
 * code 13. doExecute posts the parameters given at construction and expects a GetImageappoint
 * reply. A valid reply is sent with GETDESKIMAGE_SUCCED. An invalid one first sends its message
 * with code 6, then GETDESKIMAGE_FALSE. No reply at all, or an HTTP exception, yields status
 * 100001.
 */
package com.lordator.cat.opview.ld.order.appointment.image.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.appointment.image.entity.GetImageappoint;

import org.springframework.util.MultiValueMap;

/**
 * 获取预约图片专用线程
 */

public class GetImageListTask extends NetInterFace {

	public static final int GETDESKIMAGE_SUCCED = 12342;
	public static final int GETDESKIMAGE_FALSE = 12132;

	public GetImageListTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> paramsPost, String postname) {
		super(bact, paramsPost, postname);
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
		ResponseEntity ss = postDataWithParam(getPost(GetImageappoint.class));
		// A null entity means the post produced no reply, and it is reported with the same 100001
		// status that HttpExcepTion uses.
		if (ss != null) {
			GetImageappoint response = (GetImageappoint) ss.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, GETDESKIMAGE_SUCCED);
			} else {
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, GETDESKIMAGE_FALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}

}
