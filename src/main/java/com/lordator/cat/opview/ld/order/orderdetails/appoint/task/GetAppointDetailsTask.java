/*
 * Network task that posts the appointment detail parameters, parses the reply as
 * MyOppintDetailResponse and reports back through sendCommend. A parsed reply yields
 * GETAPPOINT_SUCCED or GETAPPOINT_FALSE depending on isVaild, each carrying the response. No reply
 * at all, like an HTTP exception, sends code 100001 with no object.
 */
package com.lordator.cat.opview.ld.order.orderdetails.appoint.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.entity.MyOppintDetailResponse;

import org.springframework.util.MultiValueMap;

public class GetAppointDetailsTask extends NetInterFace {

	public static final int GETAPPOINT_FALSE = 23221;
	public static final int GETAPPOINT_SUCCED = 23322;

	public GetAppointDetailsTask(LDKJBaseInterface activity,
			MultiValueMap<String, String> getpost, String path) {
		super(activity, getpost, path);
	}

	@Override
	public void HttpExcepTion() {
		this.sendCommend(null, 13, 100001);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity result = this
				.postDataWithParam(getPost(MyOppintDetailResponse.class));

		// A null entity is reported the same way as HttpExcepTion, so callers see one failure code
		// for both.
		if (result != null) {
			MyOppintDetailResponse response = (MyOppintDetailResponse) result
					.getObject();
			if (response.isVaild()) {
				this.sendCommend(response, 13, GETAPPOINT_SUCCED);
			} else {
				this.sendCommend(response, 13, GETAPPOINT_FALSE);
			}
		} else {
			this.sendCommend(null, 13, 100001);
		}

	}

}
