/*
 * Appointment detail screen that keeps the inherited request flow and adds nothing to the
 * onAOCreate hook.
 */
package com.lordator.cat.opview.ld.order.orderdetails.appoint.active;

import android.os.Bundle;

public class MyAppointDetailOpearActivity extends
		MyAppointDetailBusinessActivity {

	@Override
	protected void onAOCreate(Bundle savedInstanceState) {
		super.onAOCreate(savedInstanceState);
	}

}
