/*
 * Adds scan-to-arrive for orders that are not yet at the table. sCanCode opens the scanner only
 * while isArrived is 0 and passes it the restaurant name and the order id.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active.orderlogic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;

public class OrderDetailsNotArrivedAndNoOpp extends OrderDetailsArrived {
	@Override
	protected void OnNoArrivedCreate(Bundle savedInstanceState) {
		super.OnNoArrivedCreate(savedInstanceState);
		// Passes creation on to the next hook in the chain.
		OnNoArrivedAndOpp(savedInstanceState);
	}
	protected void OnNoArrivedAndOpp(Bundle savedInstanceState) {
		
	}
	@Override
	protected void noArriviedRestaurant() {
		super.noArriviedRestaurant();

	
	}

	@Override
	public void sCanCode(View v) {
		super.sCanCode(v);
		if (isArrived == 0) {
			Intent intent = new Intent();
			intent.setClass(OrderDetailsNotArrivedAndNoOpp.this,
					MipcaActivityCapture.class);
			intent.putExtra("restaurantName", restaurant.getRestaurantName());
			intent.putExtra("orderId", orderId);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The scanner result comes back under request code 22222.
			startActivityForResult(intent, 22222);
		}
	}

}
