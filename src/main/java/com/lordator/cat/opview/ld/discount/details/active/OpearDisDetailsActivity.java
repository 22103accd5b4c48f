/*
 * Only overrides opOnCreate to call the parent's empty hook, so it behaves exactly like
 * BusinessDisDetailsActivity.
 */
package com.lordator.cat.opview.ld.discount.details.active;

import android.os.Bundle;

public class OpearDisDetailsActivity extends BusinessDisDetailsActivity {
	@Override
	protected void opOnCreate(Bundle savedInstanceState) {
		super.opOnCreate(savedInstanceState);
	}
}
