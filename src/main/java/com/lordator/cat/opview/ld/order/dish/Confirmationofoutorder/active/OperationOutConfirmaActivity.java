/*
 * Concrete confirmation activity that inherits all its behaviour; its bcOnCreate only calls the
 * empty parent hook.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.active;

import android.os.Bundle;

public class OperationOutConfirmaActivity extends BusinessOutConfirActivity {
	@Override
	protected void bcOnCreate(Bundle savedInstanceState) {
		super.bcOnCreate(savedInstanceState);

	}

}
