/*
 * Desk list screen that uses the base booking behaviour unchanged.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.active;

import android.os.Bundle;

public class OperationAppointActivity extends BusinessAppointActivity {

	@Override
	protected void baOnCreate(Bundle arg0) {
		super.baOnCreate(arg0);
	}
	
}
