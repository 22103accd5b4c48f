/*
 * Books a table for an existing order. It opens the desk list for order 5001 at restaurant 101
 * with 20 already paid, picks tomorrow's first desk category, confirms it and pays the deposit.
 * The checks follow the order id from the int extra into the pay screen's string extra and into
 * the booking the server keeps, so the booking is shown tied to the order.
 */
package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.appointment.confir.active.AppointInfoFromOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.AppointFromOrderDetailsActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 18, job 2: the desk list for an order's booking, then its confirmation, which goes on to pay the deposit. */
@RunWith(RobolectricTestRunner.class)
public class AppointFromOrderTest extends AppointTestBase {

	@Test
	public void chosenCategoryAndTimeAreBookedForTheOrder() throws Exception {
		login();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), AppointFromOrderDetailsActivity.class);
		it.putExtra("restrantId", "101");
		it.putExtra("RestaurantName", "海港渔家");
		it.putExtra("orderId", 5001);
		it.putExtra("hasCash", 20f);
		Activity list = start(it);
		list.findViewById(R.id.btn_appoint_tomorrow).performClick();
		settle();
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_appoint_infolist)).getRefreshableView();
		// Only data rows count here: the pull-to-refresh list adds header and footer views to its
		// adapter, so two categories equal the count minus both.
		assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		assertEquals("大厅四人桌(最多可容纳4人)", text(rows, 1, R.id.tv_oppoint_title));

		// Taps the same adapter position whose title was checked above; the dialog's yes button
		// then opens the confirmation screen.
		rows.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		Activity confirm = next(list);
		assertTrue(confirm instanceof AppointInfoFromOrderDetailsActivity);
		// The deposit of 50 is shown with the 20 passed in as hasCash counted as already paid.
		assertEquals("定金:50.0元(已支付20.0)", ((TextView) confirm.findViewById(R.id.tv_ding)).getText().toString());
		((TextView) confirm.findViewById(R.id.et_people)).setText("小猫");
		confirm.findViewById(R.id.btn_appointinfo_paydeposit).performClick();
		settle();

		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(GoPayBusinessActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("APPOINTFROMORDER", pay.getStringExtra("PayDetailBaseActivity.mode.key"));
		// The order id went in as the int 5001 and comes out as the string "5001".
		assertEquals("5001", pay.getStringExtra("orderId"));
		// Reads the booking back from the server by the id the pay screen received.
		assertEquals("5001", booking(pay.getStringExtra("preordainId")).get("orderId").getAsString());
	}
}
