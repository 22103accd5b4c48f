/*
 * Posts to its path and reads the reply as a MyDiscountResponse, then reports to the screen
 * through sendCommend. The same task serves both the coupon list and coupon deletion, and it tells
 * them apart by whether the path ends in cancelTicket.json. A failed deletion sends only the
 * message under tag 6 and no state code. A thrown HTTP exception reports 100001 for a deletion but
 * 9696 for a list request, while an empty reply reports 100001 for both.
 */
package com.lordator.cat.opview.ld.my.discount.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.discount.list.entity.MyDiscountResponse;

import org.springframework.util.MultiValueMap;

/**
 * Serves getMyTicket.json (one page of the user's coupons: 2236 with the reply, 9696) and
 * cancelTicket.json (deleting one: 45665, or the server's message as a toast), all with tag 13;
 * 100001 when no reply comes.
 */
public class GetMyDiscountTask extends NetInterFace {

	public static final int GETMYDISCOUNT_SUCCED = 2236;
	public static final int GETMYDISCOUNT_FALSE = 9696;
	public static final int DELETEMYDISCOUNT_SUCCED = 45665;

	public GetMyDiscountTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}

	private boolean isDelete() {
		// A null path counts as a list request.
		return getPath() != null && getPath().endsWith("cancelTicket.json");
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, isDelete() ? 100001 : GETMYDISCOUNT_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity entity = postDataWithParam(getPost(MyDiscountResponse.class));
		if (entity == null) {
			sendCommend(null, 13, 100001);
			return;
		}
		// The reply object is cast without a check, so the post must have been built for
		// MyDiscountResponse, as getPost does above.
		MyDiscountResponse response = (MyDiscountResponse) entity.getObject();
		if (isDelete()) {
			if (response.isVaild()) {
				sendCommend(response, 13, DELETEMYDISCOUNT_SUCCED);
			} else {
				sendCommend(response.getMsg(), 6);
			}
		} else if (response.isVaild()) {
			sendCommend(response, 13, GETMYDISCOUNT_SUCCED);
		} else {
			sendCommend(response, 13, GETMYDISCOUNT_FALSE);
		}
	}
}
