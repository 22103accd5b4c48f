/*
 * Sends the cancel-collection request, parses the reply as a SaveCloect, and reports the result
 * through sendCommend. A code 13 call carries CANCELCOLLECTION_SUCCED or CANCELCOLLECTION_FALSE. A
 * code 6 call carries a text message, but only when a reply was parsed.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.entity.SaveCloect;

import org.springframework.util.MultiValueMap;

public class CancleCollectTask extends NetInterFace {

	/*
	 * 取消收藏成功标志
	 */
	public static final int CANCELCOLLECTION_SUCCED = 434;
	/*
	 * 取消收藏失败标志
	 */
	public static final int CANCELCOLLECTION_FALSE = 435;

	public CancleCollectTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String url) {

		super(bact, params, url);

	}

	@Override
	public void HttpExcepTion() {
		// A transport failure sends the same CANCELCOLLECTION_FALSE flag as a rejected reply, but
		// no text message.
		sendCommend(null, 13,
				CANCELCOLLECTION_FALSE);
	}

	@Override
	public void doExecute() {
		// The request body comes from the constructor's params, and the reply is parsed into
		// SaveCloect, the same entity SaveCollectTask uses.
		ResponseEntity ss = postDataWithParam(getPost(SaveCloect.class));
		if (ss != null) {
			SaveCloect sacm = (SaveCloect) ss.getObject();
			// On a valid reply, the success flag goes out before the fixed text. On an invalid
			// reply, the failure flag goes out before the server's own message.
			if (sacm.isVaild()) {
				sendCommend(null, 13,
						CANCELCOLLECTION_SUCCED);
				sendCommend("取消成功", 6);
			} else {
				sendCommend(null, 13,
						CANCELCOLLECTION_FALSE);
				sendCommend(sacm.getMsg(), 6);
			}
		} else {
			// A null response gets the failure flag alone, because there is no message to show.
			sendCommend(null, 13,
					CANCELCOLLECTION_FALSE);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
