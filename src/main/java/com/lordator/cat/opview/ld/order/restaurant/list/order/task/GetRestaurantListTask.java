/*
 * Network task that posts the restaurant-list request and reports the outcome through sendCommend.
 * doExecute parses the reply into GetRestaurantGlobalResponse. A valid reply is sent on with code
 * 13 and the success constant. An invalid one sends its message with code 6 and then code 13 with
 * the failure constant. HttpExcepTion also reports code 13 with the failure constant.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;

import org.springframework.util.MultiValueMap;

public class GetRestaurantListTask extends NetInterFace {

	/**
	 * 获取餐厅列表成功
	 */
	public static final int GETRESLIST_SUCCED = 36956;
	/**
	 * 获取餐厅列表失败
	 */
	public static final int GETRESLIST_FALSE = 56868;

	public GetRestaurantListTask(LDKJBaseInterface actInterface,
			MultiValueMap<String, String> postParam, String path) {
		super(actInterface, postParam, path);
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, GETRESLIST_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity rse = postDataWithParam(this
				.getPost(GetRestaurantGlobalResponse.class));
		if (rse != null) {
			GetRestaurantGlobalResponse gs = (GetRestaurantGlobalResponse) rse
					.getObject();
			if (gs.isVaild()) {
				sendCommend(gs, 13, GETRESLIST_SUCCED);
			} else {

				// The message goes out before the failure code, so a receiver gets the text first.
				sendCommend(gs.getMsg(), 6);
				sendCommend(null, 13,
						GETRESLIST_FALSE);
			}
		} else {
			// A null response carries 100001 instead of GETRESLIST_FALSE and sends no message.
			sendCommend(null, 13, 100001);
		}
	}
}
