/*
 * Posts this task's parameters, expects a GetPayMessageGlobalResponese back, and reports the
 * result through sendCommend under code 13: ORDER_GETMESSAGE_SUCCED with the response when it is
 * valid, ORDER_GETMESSAGE_FALSE otherwise, and 100001 when nothing came back.
 */
package com.lordator.cat.opview.ld.pay.tbpaid.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.pay.tbpaid.entity.GetPayMessageGlobalResponese;

import org.springframework.util.MultiValueMap;

public class GetNopayMessageTask extends NetInterFace{

	public static final int ORDER_GETMESSAGE_SUCCED=12122;
	public static final int ORDER_GETMESSAGE_FALSE=12121;
	public GetNopayMessageTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}
	@Override
	public void HttpExcepTion() {
		sendCommend(null,13,100001);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity ss=postDataWithParam(getPost(GetPayMessageGlobalResponese.class));
		if(ss!=null){
			GetPayMessageGlobalResponese response=(GetPayMessageGlobalResponese) ss.getObject();
			if(response.isVaild()){
				sendCommend(response,13,ORDER_GETMESSAGE_SUCCED);
			}else{
				// The server's message is sent first under code 6, then the failure code follows
				// under 13 with no payload.
				sendCommend(response.getMsg(),6);
				sendCommend(null,13,ORDER_GETMESSAGE_FALSE);
			}
		}else{
			 sendCommend(null,13,100001);
		}
	}
}
