/*
 * Operations-side variant of the business discount screen: a tapped list entry first gets the
 * parent's listlistener handling, then opens OpearDisDetailsActivity with that entry's coupon id
 * as packageId.
 */
package com.lordator.cat.opview.ld.my.discount.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;

/**
 * 运营 商家优惠数据 展示模块
 */
public class MyOperationDiscountActivity extends MyBusinessDiscountActivity {

	@Override
	protected void mbOnCreate(Bundle savedInstanceState) {
		super.mbOnCreate(savedInstanceState);
	}
	@Override
	protected void listlistener(AdapterView<?> parent, View view, int position,
			long id) {
		super.listlistener(parent, view, position, id);
		Intent intent=new Intent();
		intent.putExtra("packageId", list.get(position).getCouponsId());
		intent.setClass(this, OpearDisDetailsActivity.class);
		startActivity(intent);
	}
}
