/*
 * Runs one network request for the collection list: doExecute posts the parameters given at
 * construction, parses the reply as a GetRestaurantGlobalResponse and reports the outcome through
 * sendCommend, with 13 as its second argument in every case. HttpExcepTion reports failure with no
 * payload.
 */
package com.lordator.cat.opview.ld.my.restrant.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;

import org.springframework.util.MultiValueMap;

public class GetCollectionTask extends NetInterFace {

	public GetCollectionTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	/** 成功 */
	public static final int GETCOLLECT_SUCCED = 252122;
	/** 失败 */
	public static final int GETCOLLECT_FALSE = 363561;

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, GETCOLLECT_FALSE);

	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	
	@Override
	public void doExecute() {
		ResponseEntity ss = postDataWithParam(getPost(GetRestaurantGlobalResponse.class));
		// A null entity is reported with code 100001 rather than GETCOLLECT_FALSE, so a listener
		// must treat both as failure; DiscountActivity's update handles 100001 as an error.
		if (ss != null) {
			GetRestaurantGlobalResponse getRestaurantPagesResponse = (GetRestaurantGlobalResponse) ss.getObject();
			// A reply that fails isVaild is still passed along, so the receiver can inspect it.
			if (getRestaurantPagesResponse.isVaild()) {
				sendCommend(getRestaurantPagesResponse, 13,
						GETCOLLECT_SUCCED);
			} else {
				sendCommend(getRestaurantPagesResponse, 13,
						GETCOLLECT_FALSE);
			}
		} else {
			sendCommend(null, 13,
					100001);
		}

	}
}
