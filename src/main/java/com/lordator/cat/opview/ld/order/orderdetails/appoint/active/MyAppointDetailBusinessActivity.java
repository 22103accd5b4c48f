/*
 * Loads the details of one preordain record for the signed-in user. Creation runs the parent
 * setup, starts the detail request with the wait flag off, then calls onAOCreate so subclasses can
 * add their own setup. The request is replaced by opening the login screen when the stored user
 * name is blank, equals the Stringnull resource, or is the literal text null.
 */
package com.lordator.cat.opview.ld.order.orderdetails.appoint.active;

import android.content.Intent;
import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class MyAppointDetailBusinessActivity extends
		MyAppointDetailBaseActivity {

	@Override
	protected void onABCreate(Bundle savedInstanceState) {
		super.onABCreate(savedInstanceState);
		this.getMyOppintDetail(false);
		onAOCreate(savedInstanceState);
	}

	protected void onAOCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void getMyOppintDetail(boolean iswait) {
		super.getMyOppintDetail(iswait);

		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {

			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {

			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId", String.valueOf(phone.getUsers()
					.getUserId()));

			postParams.add("preordainId", String.valueOf(this.preordainId));
			// Coordinates are sent only as a pair; if either stored value is null, both go out as
			// 0.
			if (phone.getUsers().getLats() != null
					&& phone.getUsers().getLots() != null) {
				postParams.add("lat",
						String.valueOf(phone.getUsers().getLats()));
				postParams.add("lng",
						String.valueOf(phone.getUsers().getLots()));
			} else {
				postParams.add("lat", String.valueOf(0));
				postParams.add("lng", String.valueOf(0));
			}
			this.doTask(RequestFactory.APPOINTDETAILS, postParams, iswait);

		}
	}

}
