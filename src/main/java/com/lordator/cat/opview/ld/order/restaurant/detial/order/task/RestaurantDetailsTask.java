/*
 * Posts the restaurant-detail request and parses it into GetRestaurantDetailGlobalResponse. The
 * outcome goes through sendCommend with code 13: the restaurant object with
 * GETRESTAUDETAIL_SUCCED, null with GETRESTAUDETAIL_FALSE, or null with 100001. No text message is
 * sent on any path.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.entity.GetRestaurantDetailGlobalResponse;

import org.springframework.util.MultiValueMap;

public class RestaurantDetailsTask extends NetInterFace {

	/*
	 * 获取成功标志
	 */
	public static final int GETRESTAUDETAIL_SUCCED = 12;

	/*
	 * 获取失败标志
	 */
	public static final int GETRESTAUDETAIL_FALSE = 21;

	public RestaurantDetailsTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String url) {
		super(bact, params, url);
	}

	@Override
	public void doExecute() {
		ResponseEntity s = postDataWithParam(getPost(GetRestaurantDetailGlobalResponse.class));
		if (s != null) {
			GetRestaurantDetailGlobalResponse resglo = (GetRestaurantDetailGlobalResponse) s.getObject();
			// Only a valid reply hands its restaurant to the listener. An invalid one sends null,
			// so receivers must check the flag before using the object.
			if (resglo.isVaild()) {
				sendCommend(resglo.getRestaurant(),
						13,
						GETRESTAUDETAIL_SUCCED);
			} else {
				sendCommend(null, 13,
						GETRESTAUDETAIL_FALSE);
			}
		} else {
			// A null response is reported with 100001, not GETRESTAUDETAIL_FALSE. HttpExcepTion
			// uses the same value, so transport trouble and a missing reply look alike to the
			// receiver.
			sendCommend(null, 13,
					100001);
		}
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13,
				100001);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
