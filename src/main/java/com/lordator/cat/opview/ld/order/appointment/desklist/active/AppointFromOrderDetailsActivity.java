/*
 * Desk booking screen opened from an order's details. It reads the order id and deposit amounts
 * from its launch intent and forwards them, together with the chosen desk category, restaurant
 * details, date and time, to AppointInfoFromOrderDetailsActivity.
 */
package com.lordator.cat.opview.ld.order.appointment.desklist.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointment.businessdata.DeskSort;
import com.lordator.cat.opview.ld.order.appointment.confir.active.AppointInfoFromOrderDetailsActivity;

public class AppointFromOrderDetailsActivity extends BusinessAppointActivity {//去订台界面

	/**
	 * Each of these defaults to 0 when the launch intent lacks the extra.
	 */
	private int orderId;//订单id
	private int payCash;//需支付订金
	private float hasCash;//已支付的订金
	
	@Override
	protected void baOnCreate(Bundle arg0) {
		super.baOnCreate(arg0);
	}
	@Override
	public void OnChooseItemListener(View view, DeskSort desks,String time) {//选中其中一个桌位时
		Intent intent = new Intent();
		intent.putExtra("restrantId", RestaurantId);
		intent.putExtra("IsRoom", desks.getIsRoom());
		// The desk category id and the capacity are sent as strings. Receivers must read them with
		// getStringExtra.
		intent.putExtra("deskSortId", String.valueOf(desks.getDeskSortId()));
		intent.putExtra("date", dates);
		intent.putExtra("time", time);
		intent.putExtra("deskSortName", desks.getDeskSortName());
		intent.putExtra("restrantName", RestaurantName);
		intent.putExtra("lng", getLng());
		intent.putExtra("lat", getLat());
		intent.putExtra("RestaurantAddress", getRestaurantAddress());
		intent.putExtra("tel", getTel());
		intent.putExtra("orderId", orderId);//订单id
		// The chosen category's deposit is passed as orderPrice, separately from payCash and
		// hasCash.
		intent.putExtra("orderPrice", desks.getDeposit());
		intent.putExtra("payCash", payCash);//需支付订金
		intent.putExtra("hasCash", hasCash);//已支付的订金
		intent.putExtra("people", String.valueOf(desks.getAccommodate()));//人数
		intent.setClass(this,AppointInfoFromOrderDetailsActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out); 
	}
	
	@Override
	protected void initIntent(Intent intent) {
		super.initIntent(intent);
		orderId = intent.getIntExtra("orderId", 0);
		payCash = intent.getIntExtra("payCash", 0);
		hasCash = intent.getFloatExtra("hasCash", 0);
	}
}
