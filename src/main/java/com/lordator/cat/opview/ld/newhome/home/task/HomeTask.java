/*
 * Posts the home request built from the constructor's parameters and path, then parses the reply
 * as HomeResponse. The outcome goes out through sendCommend with code 13, together with either the
 * success constant or the failure constant.
 */
package com.lordator.cat.opview.ld.newhome.home.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.newhome.home.entity.HomeResponse;

import org.springframework.util.MultiValueMap;

public class HomeTask extends NetInterFace {
	
	public static final int HOME_GETMESSAGE_SUCCED =  11;
	public static final int HOME_GETMESSAGE_FALSE  =  2122;
	
	
	public HomeTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}
	
	@Override
	public void doExecute() {
		ResponseEntity entity = postDataWithParam(getPost(HomeResponse.class));
		// A null entity means no response was obtained. That case and HttpExcepTion both send
		// 100001 with no payload.
		if(entity!=null){
			HomeResponse res = (HomeResponse) entity.getObject();
			// For an invalid reply, its message is sent under code 6 first and the failure code
			// after it, so receivers get the text before the failure.
			if(res.isVaild()){
				sendCommend(res, 13,HOME_GETMESSAGE_SUCCED);
			}else{
				sendCommend(res.getMsg(), 6);
				sendCommend(null, 13, HOME_GETMESSAGE_FALSE);
			}
			
		}else{
			sendCommend(null, 13, 100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}
	
	
	
	
	
	


}
