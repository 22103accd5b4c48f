/*
 * Posts a request and parses the reply as a MyOppintResponse, then reports the outcome through
 * sendCommend with a result code. A valid reply gives 2236, an invalid reply gives 9696 with the
 * response attached, no reply at all gives 100001, and an HTTP exception gives 9696 with null.
 */
package com.lordator.cat.opview.ld.my.oppoint.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.my.oppoint.entity.MyOppintResponse;

import org.springframework.util.MultiValueMap;

public class GetMyAppointTask extends NetInterFace {

	public GetMyAppointTask(LDKJBaseInterface bact, MultiValueMap<String,String> postParams, String path) {
		super(bact, postParams, path);
	}
	public static final int GETMYAPPOINT_SUCCED = 2236;
	public static final int GETMYAPPOINT_FALSE = 9696;
	@Override
	public void HttpExcepTion() {
		// No response object exists on this path, so null is sent together with the failure code.
		sendCommend(null, 13,
				GETMYAPPOINT_FALSE);
	}
	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}
	@Override
	public void doExecute() {
		ResponseEntity entity = postDataWithParam(getPost(MyOppintResponse.class));
		if(entity!=null){
			// The cast relies on getPost having been given MyOppintResponse.class.
			MyOppintResponse response = (MyOppintResponse) entity.getObject();
			if(response.isVaild()){
				sendCommend(response, 13,
						GETMYAPPOINT_SUCCED);
			}else{
				// The response still goes along with the failure code, so handlers can read its
				// contents.
				sendCommend(response, 13,
						GETMYAPPOINT_FALSE);
				}
		}else{
			// 提示网络异常,请稍后重试
			sendCommend(null, 13,
					100001);
		}
	}

}
