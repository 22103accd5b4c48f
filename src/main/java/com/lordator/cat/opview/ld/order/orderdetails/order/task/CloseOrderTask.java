/*
 * Sends the close-order post and reports the outcome to its listener through sendCommend, each
 * time with null data and 13 as the second argument. Success is sent only when a response arrives
 * and isVaild is true; a network exception, a missing response or an invalid one all send
 * CLOSE_FALSE.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.tools.activity.entity.NetBean;

import org.springframework.util.MultiValueMap;

/**
* @describe 关闭订单的异步请求
*
 */
public class CloseOrderTask extends NetInterFace {

	public final static int CLOSE_SUCCED = 13245;
	public final static int CLOSE_FALSE = 12452;

	public CloseOrderTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, CLOSE_FALSE);
	}

	@Override
	public void doExecute() {
		// NetBean is the expected reply type, so only the inherited validity flag is read.
		ResponseEntity ss = postDataWithParam(getPost(NetBean.class));
		if (ss != null && ss.getObject() != null) {
			NetBean response = (NetBean) ss
					.getObject();
			if (response.isVaild()) {
				sendCommend(null, 13, CLOSE_SUCCED);
			} else {
				sendCommend(null, 13, CLOSE_FALSE);
			}
		} else {
			sendCommend(null, 13, CLOSE_FALSE);
		}
	}

}
