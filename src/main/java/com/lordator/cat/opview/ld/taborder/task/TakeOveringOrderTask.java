/*
 * Loads the takeaway orders by posting through NetInterFace into TakeOveringOrderResponse, then
 * reports through sendCommend under 13. A valid reply sends the response with
 * TakeOveringOrderSUCCED. A rejected reply sends its message under 6 and then
 * TakeOveringOrderFALSE with null. A null reply or an HTTP exception sends 100001. getNetInterFace
 * returns the task itself.
 */
package com.lordator.cat.opview.ld.taborder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.taborder.entity.TakeOveringOrderResponse;

import org.springframework.util.MultiValueMap;

public class TakeOveringOrderTask extends NetInterFace {
	/**
	 * 3 and 4 follow UsingOrderTask's 1 and 2 and precede CommentingOrderTask's 5 and 6.
	 */
	public final static int TakeOveringOrderSUCCED = 3;
	public final static int TakeOveringOrderFALSE = 4;

	public TakeOveringOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, Object path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(TakeOveringOrderResponse.class));
		if (ss != null) {
			TakeOveringOrderResponse response = (TakeOveringOrderResponse) ss.getObject();
			// isVaild comes from NetBean, and only when it holds is the typed response passed
			// along.
			if (response.isVaild()) {
				sendCommend(response, 13, TakeOveringOrderSUCCED);
			} else {
				// Sending the message first lets the receiver show it before handling the failure
				// code, which carries no data.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, TakeOveringOrderFALSE);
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
