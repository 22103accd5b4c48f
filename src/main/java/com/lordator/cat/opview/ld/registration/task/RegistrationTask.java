/*
 * Posts the registration parameters, reads the reply as a GlobalResponse and reports through
 * sendCommend with code 13: REGISTRATION_SUCCED with the response when isVaild holds,
 * REGISTRATION_FALSE after the server message goes out with code 6, and 100001 when no entity
 * comes back. HttpExcepTion reports REGISTRATION_FALSE with no message.
 */
package com.lordator.cat.opview.ld.registration.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class RegistrationTask extends NetInterFace {

	public final static int REGISTRATION_SUCCED=0xF8CF;
	public final static int REGISTRATION_FALSE=0x5C10;

	public RegistrationTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null,13,REGISTRATION_FALSE);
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
				sendCommend(response, 13, REGISTRATION_SUCCED);
			}else{
				// The message is sent before the failure code.
				sendCommend(response.getMsg(), 6);
				sendCommend(null,13,REGISTRATION_FALSE);
			}
		}else{
			sendCommend(null, 13,100001);
		}
	}

}
