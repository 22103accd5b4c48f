/*
 * Posts a delete-order request and maps the reply to the base NetBean, because no extra data is
 * read. Unlike the list tasks, a rejected reply is not split into a message call plus a null-data
 * call. Instead the whole NetBean goes out with DELETE_ORDER_FALSE, so the receiver reads the
 * message from it.
 */
package com.lordator.cat.opview.ld.taborder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.tools.activity.entity.NetBean;

import org.springframework.util.MultiValueMap;

public class DeleteOrderTask extends NetInterFace {

	/**
	 * 117 and 118 lie well apart from the 1 to 8 range of the list tasks.
	 */
	public final static int DELETE_ORDER_SUCCED = 117;
	public final static int DELETE_ORDER_FALSE = 118;

	public DeleteOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, Object path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(NetBean.class));
		if (ss != null) {
			NetBean response = (NetBean) ss.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13, DELETE_ORDER_SUCCED);
			} else {
				// The response object is sent even on failure, so receivers of DELETE_ORDER_FALSE
				// get non-null data here.
				sendCommend(response, 13, DELETE_ORDER_FALSE);
			}
		} else {
			// A null reply is reported with the same 100001 as HttpExcepTion, so receivers cannot
			// tell the two apart.
			sendCommend(null, 13, 100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}
}
