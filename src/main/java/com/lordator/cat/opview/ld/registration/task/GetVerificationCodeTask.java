/*
 * Follows the same path as the other registration tasks: getPost(GlobalResponse.class) builds the
 * request, postDataWithParam sends it, and doExecute branches on the parsed GlobalResponse before
 * reporting through sendCommend.
 */
package com.lordator.cat.opview.ld.registration.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 * Requests an SMS verification code and answers with 13 and GETVERICODE_SUCCED, GETVERICODE_FALSE,
 * 50106 (the daily limit, after its toast)
 * or 100001 (no response entity).
 */
public class GetVerificationCodeTask extends NetInterFace {

	public final static int GETVERICODE_SUCCED=0xFF59;
	public final static int GETVERICODE_FALSE=25632;

	public GetVerificationCodeTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		// A transport failure reports GETVERICODE_FALSE without any code 6 message, unlike a
		// server-side refusal.
		sendCommend(null,13,GETVERICODE_FALSE);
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
				sendCommend(response, 13, GETVERICODE_SUCCED);
			}else if(50106==response.getError_code()){
				// For 50106 a fixed text is sent instead of the server's own getMsg.
				sendCommend("每台设备每天只能接收5条短信验证。", 6);
				sendCommend(null, 13, 50106);
			}else{
				// Any other invalid response passes on the server's message, then
				// GETVERICODE_FALSE.
				sendCommend(response.getMsg(), 6);
				sendCommend(null,13,GETVERICODE_FALSE);
			}
		}else{
			sendCommend(null, 13,100001);
		}
	}


}
