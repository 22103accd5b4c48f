/*
 * Order detail screen for a merchant payment. On creation it loads the saved latitude and
 * longitude from SharedConfig, then requests details for orderId and payId together with a
 * location. The user's own coordinates are used when both are non-null; otherwise the stored pair
 * is sent.
 */
package com.lordator.cat.opview.ld.pay.paydetails.active;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 商家支付订单详情
 */
public class BusinessPayDetailsActivitiy extends PaydDetailsBaseActivity {
	// 纬度
    private float Lats;
    // 经度
    private float Lots;
    private SharedPreferences shared;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stored coordinates must be read before getPayDetails runs, because the parameter
		// builder falls back to them.
		shared = new SharedConfig(this).GetConfig();
        Lats = shared.getFloat("Lats", 0);
        Lots = shared.getFloat("Lots", 0);
		getPayDetails();
	}

	@Override
	protected void getPayDetails() {
		super.getPayDetails();
		doTask(RequestFactory.PAYDETAIL, setGetPaydetailsParams(), false);
	}

	private MultiValueMap<String, String> setGetPaydetailsParams() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("orderId", orderId);
		params.add("payId", payId);
		// Both values must be non-null. If only one is present, the stored pair is used for both,
		// so lat and lng always come from the same source.
		if (phone.getUsers().getLats() != null
                && phone.getUsers().getLots() != null) {
            params.add("lat", String.valueOf(phone.getUsers().getLats()));
            params.add("lng", String.valueOf(phone.getUsers().getLots()));
        } else {
            // Example: with nothing stored, getFloat returns the default 0, so "0.0" is sent for
            // both lat and lng.
            params.add("lat", String.valueOf(Lats));
            params.add("lng", String.valueOf(Lots));
        }
		return params;
	}

}
