/*
 * Posts a request for the desks of a category and parses the reply as GetdeskOfSort. The outcome
 * is reported to the screen through sendCommend messages of type 13.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.appointment.confir.entity.GetdeskOfSort;

import org.springframework.util.MultiValueMap;

/**
 * 获取分类桌位
 */
public class GetDeskSortListTask extends NetInterFace {

	/**
	 * Status codes sent with message type 13 for a valid or a rejected reply.
	 */
	public static final int GETDESKOFSORT_SUCCED = 11122;
	public static final int GETDESKOFSORT_FALSE = 11123;

	public GetDeskSortListTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity entity = postDataWithParam(getPost(GetdeskOfSort.class));

		if (null != entity) {
			GetdeskOfSort response = (GetdeskOfSort) entity.getObject();

			// An invalid reply sends two messages: its text with type 6, then the failure status.
			if (response.isVaild()) {
				sendCommend(response, 13, GETDESKOFSORT_SUCCED);// （分类数据，消息类型，状态号）
				
			} else {
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, GETDESKOFSORT_FALSE);
			}
		} else {
			// A missing response reuses the same generic code 100001 as an HTTP exception.
			sendCommend(null, 13, 100001);

		}
	}

}
