/*
 * Posts the given parameters to the given path, reads the reply as a GlobalResponse and passes the
 * outcome to sendCommend under code 13: SUGGEST_SUCCED with the response when it is valid, the
 * server message under code 6 and then SUGGEST_FALSE when it is not, and 100001 when no response
 * entity comes back. HttpExcepTion reports SUGGEST_FALSE.
 */
package com.lordator.cat.opview.ld.setting.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class VersionSuggestTask extends NetInterFace {
	
	public final static int SUGGEST_SUCCED = 63695;
	public final static int SUGGEST_FALSE = 23568;
	public VersionSuggestTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, SUGGEST_FALSE);		
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}
	
	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null) {
			GlobalResponse globalResponse = (GlobalResponse) ss.getObject();
            if(globalResponse.isVaild()){
            	sendCommend(globalResponse, 13, SUGGEST_SUCCED);
            }else{
            	// The message goes out under its own code 6 before the failure code, so the two
            	// reach sendCommend in that order.
            	sendCommend(globalResponse.getMsg(), 6);
            	sendCommend(null, 13, SUGGEST_FALSE);
            }
		}else{
			// A null entity uses its own code 100001 rather than SUGGEST_FALSE, so callers can
			// tell "no reply" apart from a rejected reply.
			sendCommend(null, 13, 100001);
		}
	}
}
