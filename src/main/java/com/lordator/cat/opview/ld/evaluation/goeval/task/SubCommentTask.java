/*
 * Posts a comment submission, parses the reply as GlobalResponse and reports the result through
 * sendCommend with code 13. A valid reply sends SUBCOMMENT_SUCCED and then a thank-you message. An
 * invalid reply or an HTTP exception ends with SUBCOMMENT_FALSE.
 */
package com.lordator.cat.opview.ld.evaluation.goeval.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class SubCommentTask extends  NetInterFace {

	public SubCommentTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postOrderData, String comment) {
		super(bact, postOrderData, comment);
	}

	public static final int SUBCOMMENT_FALSE = 7584;
	public static final int SUBCOMMENT_SUCCED = 6359;
	
	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, SUBCOMMENT_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity entity =  postDataWithParam(getPost(GlobalResponse.class));
		if (entity != null) {
			GlobalResponse response = (GlobalResponse) entity.getObject();
			if (response.isVaild()){
				sendCommend(response, 13, SUBCOMMENT_SUCCED);
				// The thank-you text goes out with code 6 after the success status, the same code
				// the failure branch uses for the server message.
				sendCommend("感谢您本次评价" , 6);
			} else {
				sendCommend(response.getMsg() , 6);
				sendCommend(null, 13, SUBCOMMENT_FALSE);
			}
		} else {
			// A null entity reports 100001, not SUBCOMMENT_FALSE.
			sendCommend(null, 13, 100001);
		}
	}

}
