/*
 * Handles closed or reviewable orders and is the last level of the creation hook chain, where it
 * runs BdOnCreate. When isGoEvn is set, initViews marks the order closed and shows the review
 * button. In PAY mode the unpaid bars are hidden, and the bottom bar is kept only when a review is
 * possible.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active.orderlogic;

import android.os.Bundle;
import android.view.View;

import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;

public class OrderDetailsCloseOrEvnal extends OrderDetailsNotArrivedAndOpp {

	@Override
	protected void OnCloseOrEvnal(Bundle savedInstanceState) {
		super.OnCloseOrEvnal(savedInstanceState);
		BdOnCreate(savedInstanceState);
	}
	protected void BdOnCreate(Bundle savedInstanceState) {

	}
	@Override
	public void initModeSelection() {
		super.initModeSelection();
		if (mMode != null) {
			if (mMode == OrderDetailsBaseActivity.OrderActionMode.PAY) {
				if (isGoEvn) {
					btn_goevn.setVisibility(View.VISIBLE);
				} else {
					// Without a review to offer, the whole bottom bar is hidden in PAY mode.
					f_bottom.setVisibility(View.GONE);
				}
				nopay_bottom.setVisibility(View.GONE);
				nopay_top.setVisibility(View.GONE);
			}
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		if (isGoEvn) {
			order_scan.setVisibility(View.GONE);
			tv_confirmation_name.setVisibility(View.VISIBLE);
			tv_confirmation_name.setText("订单已关闭");
			lil_send.setVisibility(View.GONE);
			nopay_bottom.setVisibility(View.GONE);
			btn_goevn.setVisibility(View.VISIBLE);
			f_bottom.setVisibility(View.VISIBLE);
		}
	}

}
