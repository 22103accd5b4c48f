/*
 * Reuses every behaviour of MyBusinessOrderActivity, because both overrides only forward to super.
 * Loading, deleting, scanning and the login check all stay the same.
 */
package com.lordator.cat.opview.ld.my.order.active;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/* 
 * 营业订单
 * */
public class MyOperationOrderActivity extends MyBusinessOrderActivity {

	@Override
	protected void mbOnCreate(Bundle savedInstanceState) {
		super.mbOnCreate(savedInstanceState);
	}

	@Override
	protected void listlistener(AdapterView<?> parent, View view, int position,
			long id) {
		super.listlistener(parent, view, position, id);
	}
}
