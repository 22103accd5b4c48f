/*
 * Opens the pay details of a paid record with the two ids a paid-list row passes, checks the
 * restaurant, amount, time and kind shown, and taps each of them to see which screen it starts and
 * with what extra. An unknown record id gives the empty view instead.
 */
package com.lordator.cat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.ld.pay.paydetails.active.BusinessPayDetailsActivitiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A paid record: its restaurant, amount, time and kind, and where each of them leads. */
@RunWith(RobolectricTestRunner.class)
public class PayDetailTest extends Screens {

	/** The intent a row of the paid list builds (CheckAdapter). */
	static Intent paidRow(String payId, String orderId) {
		// Both ids go in as strings.
		return new Intent().putExtra("payId", payId).putExtra("orderId", orderId);
	}

	String opened(BusinessPayDetailsActivitiy screen, String extra) {
		Intent it = shadowOf(screen).getNextStartedActivity();
		// Joins the started class name and one extra into a single string, so one assertion checks
		// both where a tap led and what it carried.
		return it.getComponent().getClassName() + " " + it.getExtras().get(extra);
	}

	@Test
	public void paidRecordAndWhereItLeads() {
		BusinessPayDetailsActivitiy detail = start(BusinessPayDetailsActivitiy.class, paidRow("9101", "5101"));
		View v = detail.getWindow().getDecorView();
		assertEquals("海港渔家", text(v, R.id.tv_payde_restrant));
		assertEquals("86.0元", text(v, R.id.tv_money));
		assertEquals("消费时间2024-04-30 19:40:00", text(v, R.id.tv_time));
		assertEquals("商品支付:", text(v, R.id.tv_paytype));
		// The bottom bar, which leads to the comment form, is shown for this record.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.lil_bottom).getVisibility());

		click(detail, R.id.tv_payde_restrant);
		assertEquals(OperationResrantActivity.class.getName() + " 101", opened(detail, "restrantId"));
		click(detail, R.id.tv_discountdetails_phone);
		// The phone opens a dialog, which is dismissed before the next tap.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		click(detail, R.id.paydaddress_layout);
		// The address opens the restaurant map with the latitude 38.918 under
		// "LocationOverlay.xkey".
		assertEquals(RestaurantMapActivity.class.getName() + " 38.918", opened(detail, "LocationOverlay.xkey"));
		click(detail, R.id.tv_money);
		assertEquals(BusinessOrderDetailsActivity.class.getName() + " 5101", opened(detail, "orderId"));
		clickable(detail.findViewById(R.id.lil_bottom)).performClick();
		Intent comment = shadowOf(detail).getNextStartedActivity();
		assertEquals(CommentOpearActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("101", comment.getStringExtra("restaurantId"));
		assertEquals("5101", comment.getStringExtra("orderId"));
	}

	@Test
	public void unknownRecordShowsTheEmptyView() {
		// Record 9999 is not known, so only the empty view is checked.
		BusinessPayDetailsActivitiy detail = start(BusinessPayDetailsActivitiy.class, paidRow("9999", "0"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.rela_layout_empty).getVisibility());
	}
}
