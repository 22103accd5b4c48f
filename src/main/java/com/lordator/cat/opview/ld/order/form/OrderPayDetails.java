/*
 * An activity screen that adds nothing beyond BaseActivity's own onCreate handling.
 */
package com.lordator.cat.opview.ld.order.form;

import android.os.Bundle;

import com.lordator.cat.tools.activity.BaseActivity;

public class OrderPayDetails extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
