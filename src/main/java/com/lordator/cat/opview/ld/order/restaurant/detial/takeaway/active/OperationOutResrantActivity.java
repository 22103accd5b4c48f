/*
 * Concrete takeaway restaurant screen. Every click handler defers to BusinessOutRdetailActivity,
 * and only the phone click adds behaviour.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active;

import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;

/**
 * @name OperationOutResrantActivity
 * @Function 外卖餐厅详情页面
 */
public class OperationOutResrantActivity extends BusinessOutRdetailActivity {

	@Override
	protected void brOnCreate(Bundle savedInstanceState) {
		super.brOnCreate(savedInstanceState);
	}

	@Override
	public void locationRestrant(View v) {
		super.locationRestrant(v);

	}

	@Override
	public void callRestrant(View v) {
		super.callRestrant(v);
		// Shows the dialog with the trimmed phone text after super.callRestrant runs, skipped when
		// OnClickUtil reports a fast double click.
		if (!OnClickUtil.isFastDoubleClick())
			showDialog(tv_restrant_phone.getText().toString().trim());

	}

	@Override
	public void order(View v) {
		super.order(v);

	}


	@Override
	public void oppointment(View v) {
		super.oppointment(v);

	}

	@Override
	public void environmental(View v) {
		super.environmental(v);

	}

	@Override
	public void payMonery(View v) {
		super.payMonery(v);

	}

	@Override
	public void myOrder(View v) {
		super.myOrder(v);

	}

	@Override
	public void evaluation(View v) {
		super.evaluation(v);

	}

	@Override
	public void outOrder(View v) {
		super.outOrder(v);

	}

}
