/*
 * Posts the given parameters, reads the reply as a GlobalResponse and reports through sendCommend
 * with code 13 and a result value: CHECK_SUCCED with the response when isVaild holds, CHECK_FALSE
 * after the server message is sent with code 6, and 100001 when no entity comes back.
 * HttpExcepTion also reports CHECK_FALSE, but sends no message.
 */
package com.lordator.cat.opview.ld.registration.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class CheckVerificationCodeTask extends NetInterFace {

	public final static int CHECK_SUCCED=11123;
	public final static int CHECK_FALSE=33231;

	public CheckVerificationCodeTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null,13,CHECK_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity entity=postDataWithParam(getPost(GlobalResponse.class));
		if(null!=entity){
			GlobalResponse response=(GlobalResponse) entity.getObject();
			if(response.isVaild()){
				sendCommend(response, 13, CHECK_SUCCED);
			}else{
				// The message goes out before the failure code, so it is sent first.
				sendCommend(response.getMsg(), 6);
				sendCommend(null,13,CHECK_FALSE);
			}
		}else{
			sendCommend(null, 13,100001);
		}
	}


}
