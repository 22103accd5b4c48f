/*
 * Runs a restaurant search request and parses the reply as a GetRestaurantGlobalResponse,
 * reporting under code 13. A valid reply goes out with SEARCH_SUCCED.
 */
package com.lordator.cat.opview.ld.home.home.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.entity.GetRestaurantGlobalResponse;

import org.springframework.util.MultiValueMap;

public class HomeSearchRestaurantTask extends NetInterFace {
	public static final int SEARCH_SUCCED = 96963;
	public static final int SEARCH_FALSE = 63636;

public HomeSearchRestaurantTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams,
		String requestUrl) {
	super(bact, postParams, requestUrl);
}
@Override
public void HttpExcepTion() {
	sendCommend(null, 13, SEARCH_FALSE);
}

@Override
public void doExecute() {
	ResponseEntity entity = postDataWithParam(this.getPost(GetRestaurantGlobalResponse.class));
	if (entity != null) {
		GetRestaurantGlobalResponse globalResponse = (GetRestaurantGlobalResponse) entity.getObject();
		if (globalResponse.isVaild()) {

			sendCommend(globalResponse, 13, SEARCH_SUCCED);
		}
		else {
			// An invalid reply is still passed along with SEARCH_FALSE, so listeners can read it.
			// Its message is sent under code 6 only afterwards, the reverse of the order used by
			// the other tasks.
			sendCommend(globalResponse, 13, SEARCH_FALSE);
			sendCommend(globalResponse.getMsg(),
					6);
		}
	} else {
		// A null response reports 100001, while an HTTP exception reports SEARCH_FALSE. The two
		// transport failures therefore reach listeners with different values.
		sendCommend(null, 13, 100001);
	}
}

@Override
public NetInterFace getNetInterFace() {
	return this;
}

}
