/*
 * Posts the save-collection request and parses it into SaveCloect. The outcome goes through
 * sendCommend: code 13 carries COLLECTION_SUCCED, COLLECTION_FALSE or 100001, and code 6 carries a
 * text message when a reply was parsed.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.entity.SaveCloect;

import org.springframework.util.MultiValueMap;

public class SaveCollectTask extends NetInterFace {

	/* 
	 * 收藏成功标志
	 */
	public static final int COLLECTION_SUCCED = 212;
	/*
	 * 收藏失败标志
	 */
	public static final int COLLECTION_FALSE = 213;

	public SaveCollectTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String url) {

		super(bact, params, url);
	}

	@Override
	public void HttpExcepTion() {
		// A transport failure reports 100001 instead of COLLECTION_FALSE, matching the
		// null-response branch below.
		sendCommend(null, 13,
				100001);

	}

	@Override
	public void doExecute() {
		 {
			ResponseEntity ss = postDataWithParam(getPost(SaveCloect.class));
			if (ss != null) {
				SaveCloect sacm = (SaveCloect) ss.getObject();
				// A valid reply sends the success flag, then the fixed success text. An invalid
				// one sends COLLECTION_FALSE, then the server's message from getMsg.
				if (sacm.isVaild()) {
					sendCommend(null,
							13,
							COLLECTION_SUCCED);
					sendCommend("收藏成功", 6);

				} else {
					sendCommend(null,
							13,
							COLLECTION_FALSE);

					sendCommend(sacm.getMsg(), 6);

				}
			} else {
				sendCommend(null, 13,
						100001);

			}

		}

	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
