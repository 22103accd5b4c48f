/*
 * Posts the constructor's parameters to its path and reports a takeaway order's detail by calling
 * sendCommend with 13 and a result code. doExecute reads the reply as MyOutOrderDetailResponse. A
 * valid reply goes through ObjectUtils.isEmpty and is sent with GET_MYOUTORDERDETAIL_SUCCED; an
 * invalid one is sent as parsed with GET_MYOUTORDERDETAIL_FALSE. A missing reply and HttpExcepTion
 * both send null with 100001.
 */
package com.lordator.cat.opview.ld.order.orderdetails.takeaway.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.entity.MyOutOrderDetailResponse;

import org.springframework.util.MultiValueMap;

public class GetMyOutOrderDetailListTask extends NetInterFace {
	/**
	 * Result codes receivers tell apart; 100001, used for both a missing reply and a transport
	 * exception, is a third outcome.
	 */
	public static final int GET_MYOUTORDERDETAIL_SUCCED = 2350;
	public static final int GET_MYOUTORDERDETAIL_FALSE = 2560;

	public GetMyOutOrderDetailListTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);

	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);

	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(MyOutOrderDetailResponse.class));
		if (ss != null) {

			MyOutOrderDetailResponse get_response = (MyOutOrderDetailResponse) ss
					.getObject();
			if (get_response.isVaild()) {
				// Receivers get the object ObjectUtils.isEmpty returns for get_response, cast back
				// to MyOutOrderDetailResponse, rather than get_response itself.
				MyOutOrderDetailResponse get_response1 = (MyOutOrderDetailResponse) ObjectUtils
						.isEmpty(get_response, MyOutOrderDetailResponse.class);
				sendCommend(get_response1, 13, GET_MYOUTORDERDETAIL_SUCCED);
			} else {
				// An invalid reply still passes the parsed response, unlike the 100001 path, which
				// passes null.
				sendCommend(get_response, 13, GET_MYOUTORDERDETAIL_FALSE);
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
