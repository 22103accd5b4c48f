package com.lordator.cat.restaurant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lordator.cat.opview.ld.order.cancleorder.CancleOutOrderActivity;
import com.lordator.cat.opview.ld.order.form.OrderPayDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 餐位退订 and OrderPayDetails: nothing in the app opens them, so they are started by their intents. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

	@Test
	public void bothOpen() {
		Activity cancel = Run.open(Run.intent(CancleOutOrderActivity.class));
		assertTrue(Run.shows(cancel.getWindow().getDecorView(), "餐位退订"));
		Activity pay = Run.open(Run.intent(OrderPayDetails.class));
		assertFalse(pay.isFinishing());
	}
}
