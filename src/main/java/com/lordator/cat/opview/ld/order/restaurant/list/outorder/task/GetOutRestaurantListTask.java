/*
 * Network task that posts the takeout restaurant-list request and parses the reply into
 * GetOutRestaurantGlobalResponse. A valid reply goes out through sendCommend with code 13 and the
 * success constant. An invalid one sends its message with code 6, then code 13 with the failure
 * constant. HttpExcepTion also reports code 13 with the failure constant.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.outorder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.entity.GetOutRestaurantGlobalResponse;

import org.springframework.util.MultiValueMap;

public class GetOutRestaurantListTask extends NetInterFace {

	/**
	 * 获取外卖餐厅列表成功
	 */
	public static final int GETRESLIST_SUCCED = 36956;
	/**
	 * 获取外卖餐厅列表失败
	 */
	public static final int GETRESLIST_FALSE = 56868;

	public GetOutRestaurantListTask(LDKJBaseInterface actInterface,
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
				.getPost(GetOutRestaurantGlobalResponse.class));
		if (rse != null) {
			GetOutRestaurantGlobalResponse gs = (GetOutRestaurantGlobalResponse) rse
					.getObject();
			if (gs.isVaild()) {
				sendCommend(gs, 13, GETRESLIST_SUCCED);
			} else {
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
