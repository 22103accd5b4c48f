/*
 * Adds nothing over NoPayBusinessActivity: its onNOCreate override only calls the empty parent
 * hook.
 */
package com.lordator.cat.opview.ld.order.orderdetails.takeaway.active;

import android.os.Bundle;

public class NoPayOpearActivity extends NoPayBusinessActivity {

	@Override
	protected void onNOCreate(Bundle savedInstanceState) {
		super.onNOCreate(savedInstanceState);
		
	}
}
