/*
 * Operation-side order list; both overrides only call the parent, so fetching, deleting and row
 * clicks behave as in MyBusinessOutOrderActivity.
 */
package com.lordator.cat.opview.ld.my.outorder.active;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 经营处用户外卖订单列表
 */
public class MyOperationOutOrderActivity extends MyBusinessOutOrderActivity {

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
