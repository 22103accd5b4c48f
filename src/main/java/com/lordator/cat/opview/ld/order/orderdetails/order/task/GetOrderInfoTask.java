/*
 * Posts the order-info request and hands the decoded GetOrderInfoGloabalResponse to the listener
 * with GETORDER_SUCCED when it is valid, or GETORDER_FALSE when it is not. Transport failures use
 * a third code, 100001, with null data, so listeners must handle three outcomes.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.orderdetails.order.entity.GetOrderInfoGloabalResponse;

import org.springframework.util.MultiValueMap;

/**
* @describe 获取订单信息的异步请求
*
 */
public class GetOrderInfoTask extends NetInterFace {

	public final static int GETORDER_SUCCED = 2131;
	public final static int GETORDER_FALSE = 2132;

	public GetOrderInfoTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GetOrderInfoGloabalResponse.class));
		if (ss != null && ss.getObject() != null) {
			GetOrderInfoGloabalResponse response = (GetOrderInfoGloabalResponse) ss
					.getObject();
			if (response.isVaild()) {
				sendCommend(response, 13,
						GETORDER_SUCCED);
			} else {
				// The invalid response is still passed along, so the listener receives its body
				// rather than null.
				sendCommend(response, 13,GETORDER_FALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}

}
