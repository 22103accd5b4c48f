/*
 * Runs one network request that posts the given parameters to the given path, reads the reply as
 * an AboutMeResponse and reports the outcome through sendCommend. A valid response is sent with
 * ABOUTME_SUCCED. A response marked not valid sends its message, then ABOUTME_FALSE. No response
 * sends 100001. The HttpExcepTion override also sends ABOUTME_FALSE.
 */
package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.entity.AboutMeResponse;

import org.springframework.util.MultiValueMap;

public class AboutMeTask extends NetInterFace {

	public static final int ABOUTME_SUCCED=111223;
	public static final int ABOUTME_FALSE=332131;
	public AboutMeTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams ,String path){
		super(bact, postParams,path);
	}
	
	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, ABOUTME_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(//
				getPost(AboutMeResponse.class));
		if(ss!=null){
			AboutMeResponse result = (AboutMeResponse) ss.getObject();
			if(result.isVaild()){
				sendCommend(result, 13, ABOUTME_SUCCED);
			}else{
				// The message is sent before the failure code, so the message reaches its receiver
				// first.
				sendCommend(result.getMsg(), 6);//
				sendCommend(null, 13, ABOUTME_FALSE);
			}
		}else{
			sendCommend(null, 13, 100001);
		}
	
	}

	

}
