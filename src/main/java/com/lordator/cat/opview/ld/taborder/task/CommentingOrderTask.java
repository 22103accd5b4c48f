/*
 * Fetches the appraise list by posting through NetInterFace and mapping the reply to
 * CommentingOrderResponse. doExecute sends the outcome with sendCommend under 13. A valid reply
 * carries the response with CommentingOrderSUCCED, and a rejected one sends its message under 6
 * and then CommentingOrderFALSE with null. HttpExcepTion and a null reply both send 100001.
 */
package com.lordator.cat.opview.ld.taborder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.taborder.entity.CommentingOrderResponse;

import org.springframework.util.MultiValueMap;

public class CommentingOrderTask extends NetInterFace {
	/**
	 * 5 and 6 sit between TakeOveringOrderTask (3, 4) and AllOrderTask (7, 8) in the shared
	 * numbering of these tasks.
	 */
	public final static int CommentingOrderSUCCED = 5;
	public final static int CommentingOrderFALSE = 6;

	public CommentingOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, Object path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(CommentingOrderResponse.class));
		if (ss != null) {
			CommentingOrderResponse response = (CommentingOrderResponse) ss.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, CommentingOrderSUCCED);
			} else {
				// The failure code that follows carries null, so this message call is the only
				// place the receiver gets the reply's text.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, CommentingOrderFALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}
}
