/*
 * Same flow as the dish task but for YaoRestaurantResponse: the request is posted through the base
 * class and sendCommend gets 13 as its second argument. A valid response sends its restaurant with
 * code 100, an invalid one sends the full response with 111, and a null result or an HTTP
 * exception sends null with 100001.
 */
package com.lordator.cat.opview.ld.games.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.games.entity.YaoRestaurantResponse;

import org.springframework.util.MultiValueMap;

public class YaoRestaurantTask extends NetInterFace {
	public static final int YaoRestaurant_SUCCED = 100;
	public static final int YaoRestaurant_FALSE = 111;

	public YaoRestaurantTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> param, Object path) {
		super(bact, param, path);
	}

	@Override
	public void HttpExcepTion() {
		this.sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute() {
		ResponseEntity res = postDataWithParam(getPost(YaoRestaurantResponse.class)); // 获取实体类
		if (res != null) {
			YaoRestaurantResponse response = (YaoRestaurantResponse) res
					.getObject();
			// On failure the whole response object is sent rather than a field of it, so the
			// receiver must handle two payload types under this task.
			if (response.isVaild()) {
				this.sendCommend(response.getRestaurant(), 13,
						YaoRestaurant_SUCCED);
			} else {
				this.sendCommend(response, 13, YaoRestaurant_FALSE);
			}

		} else {
			this.sendCommend(null, 13, 100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

}
