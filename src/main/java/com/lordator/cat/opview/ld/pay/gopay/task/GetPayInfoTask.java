/*
 * Posts the given parameters, reads the reply as GetPayInfoGlobalResponse and reports back to the
 * calling screen through sendCommend. A valid reply is sent with GETPAYINFO_SUCCED. An invalid
 * reply first sends its message and then GETPAYINFO_FALSE. A null response or an HTTP exception
 * sends GETPAYINFO_FALSE alone.
 */
package com.lordator.cat.opview.ld.pay.gopay.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.pay.gopay.entity.GetPayInfoGlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 * 获取PayId
 */
public class GetPayInfoTask extends NetInterFace {

	public GetPayInfoTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String key) {
		super(bact, params, key);
	}

	/**
	 * 获取付款信息失败
	 */
	public static final int GETPAYINFO_FALSE = 34236;
	/**
	 * 获取付款信息成功
	 */
	public static final int GETPAYINFO_SUCCED = 22126;

	@Override
	public void HttpExcepTion() {
		// A network exception reports the same failure code as a null response, so the screen
		// handles both cases alike.
		sendCommend(null, 13, GETPAYINFO_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		ResponseEntity respon = postDataWithParam(getPost(GetPayInfoGlobalResponse.class));

		if (respon != null) {

			GetPayInfoGlobalResponse result = (GetPayInfoGlobalResponse) respon
					.getObject();
			if (result.isVaild()) {
				sendCommend(result, 13, GETPAYINFO_SUCCED);
			} else {
				// The message goes out before the failure code, so the receiver gets the text
				// first.
				sendCommend(result.getMsg(), 6);
				sendCommend(null, 13, GETPAYINFO_FALSE);
			}
		} else {
			sendCommend(null, 13, GETPAYINFO_FALSE);
		}

	}
}
