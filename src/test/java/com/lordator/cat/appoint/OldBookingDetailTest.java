/*
 * Drives the older booking detail screen, MyAppointDetailOpearActivity, under Robolectric, using
 * the login, post, start and settle helpers of AppointTestBase. Each test logs in, opens the
 * detail with the intent a paid-list row would send, taps its buttons and checks the intent the
 * screen starts. The first test also starts PushService from the intent the app asked for, and
 * keeps it in a field so the @After hook can destroy it even when an assertion fails. The last
 * test checks that the empty view survives a reload triggered by a push, and that destroying the
 * screen drops its refresh receiver.
 */
package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvovan.notification.PushServer;
import com.calvovan.notification.PushService;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OperationAppointActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailOpearActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;

import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14, job 6: the older booking detail: load, pay the deposit, order dishes, book again, and a push reloads it. */
@RunWith(RobolectricTestRunner.class)
public class OldBookingDetailTest extends AppointTestBase {

	/**
	 * Set only by the test that starts the push service and null in the other tests, which is why
	 * stopPush checks it first.
	 */
	private ServiceController<PushService> push;

	@After
	public void stopPush() {
		if (push != null)
			push.destroy();
	}

	/** The detail as the paid-list row opens it. */
	static Activity detail(int preordainId) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), MyAppointDetailOpearActivity.class);
		it.putExtra(MyAppointDetailBaseActivity.MODE_KEY, "APPOINT");
		// The id is put as an int extra, so callers parse the String id the server returns before
		// calling this.
		it.putExtra("preordainId", preordainId);
		return start(it);
	}

	/**
	 * Casts the found view to TextView, so an id that names a view of another type fails here with
	 * a ClassCastException.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void depositPaidFromTheDetailThatAPushReloads() throws Exception {
		login();
		NetPhone phone = (NetPhone) RuntimeEnvironment.getApplication();
		// Push is switched on before anything else. The test relies on this queuing a service
		// start on the application, which getNextStartedService picks up further down.
		phone.setPush(true);
		// Books restaurant 101's desk sort 1011 for tomorrow at 18:00 directly at the server, with
		// an empty deskId and a note. The returned preordainId, read as a JSON string, identifies
		// the booking in every later step.
		String id = post("locateTable.json", "restaurantId=101&deskSortId=1011&userName=小猫&phoneNo=13800000001&sex=0&deskId="
				+ "&date=" + NewBookingTest.TOMORROW + "&time=18:00&note=靠窗").get("preordainId").getAsString();
		Activity detail = detail(Integer.parseInt(id));
		assertEquals("海港渔家", text(detail, R.id.tv_myoppint_detail_restrant));
		// The total is the amount the server holds for this booking, shown with one decimal and
		// the unit.
		assertEquals("50.0元", text(detail, R.id.tv_myoppint_detail_totalprice));
		assertEquals("靠窗", text(detail, R.id.myoppint_detail_cust_memo));

		detail.findViewById(R.id.myoppint_detail_submit).performClick();
		Intent pay = shadowOf(detail).getNextStartedActivity();
		assertEquals(GoPayBusinessActivity.class.getName(), pay.getComponent().getClassName());
		// From the detail, the pay screen gets mode APPOINTDETAIL, where the confirmation screen
		// in OldBookingFlowTest sends APPOINT. The id comes back as a String.
		assertEquals("APPOINTDETAIL", pay.getStringExtra("PayDetailBaseActivity.mode.key"));
		assertEquals(id, pay.getStringExtra("preordainId"));

		// cancelled elsewhere: a push for this booking reloads it and the pay button goes
		Intent started = shadowOf(phone).getNextStartedService();
		// create and then startCommand with flags 0 and startId 1 run the service for the intent
		// the app requested, so it is connected before the push is sent below.
		push = Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);
		post("cancelPreordain.json", "preordainId=" + id + "&cancelReason=2");
		// A cancellation made only at the server leaves the open screen untouched: the pay button
		// stays visible until the push arrives.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.myoppint_detail_submit).getVisibility());
		assertEquals(1, PushServer.send("1", Collections.singletonMap("preordainId", id)));
		// The push is handled off the main thread, so the loop keeps settling until the button
		// hides or 10000 ms pass. The assertion after it then fails instead of the test hanging.
		long end = System.currentTimeMillis() + 10000;
		while (detail.findViewById(R.id.myoppint_detail_submit).getVisibility() == View.VISIBLE
				&& System.currentTimeMillis() < end)
			settle();
		assertEquals(View.GONE, detail.findViewById(R.id.myoppint_detail_submit).getVisibility());
	}

	@Test
	public void expiredBookingBooksAgainAndAConfirmedOneOrdersDishes() throws Exception {
		login();
		Activity expired = detail(8002);
		// Booking 8002 shows the book-again button. Tapping it opens the desk list for that
		// booking's restaurant, passed as the String extra restrantId.
		expired.findViewById(R.id.myoppint_detail_reding).performClick();
		Intent again = shadowOf(expired).getNextStartedActivity();
		assertEquals(OperationAppointActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("105", again.getStringExtra("restrantId"));

		Activity pending = detail(8001);
		((MyAppointDetailBaseActivity) pending).goDish(null);
		Intent menu = shadowOf(pending).getNextStartedActivity();
		assertEquals(OperationDishlistActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(8001, menu.getIntExtra("preordainId", 0));
		// getIntExtra returns 0 here only if an orderId extra was actually put with value 0,
		// because the default passed is -1.
		assertEquals(0, menu.getIntExtra("orderId", -1));
	}

	@Test
	public void aBookingOfNobodyShowsTheEmptyViewAlsoAfterAPushAndLeavesNoReceiver() throws Exception {
		login();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), MyAppointDetailOpearActivity.class)
				.putExtra(MyAppointDetailBaseActivity.MODE_KEY, "APPOINT").putExtra("preordainId", 9999);
		// Built through its own ActivityController instead of the start helper, so the test can
		// destroy the screen at the end.
		ActivityController<MyAppointDetailOpearActivity> screen = Robolectric.buildActivity(MyAppointDetailOpearActivity.class, it).setup();
		settle();
		MyAppointDetailBaseActivity none = screen.get();
		// Booking 9999 is not known to the server, so the load fails and the empty layout is
		// shown.
		assertEquals(View.VISIBLE, none.findViewById(R.id.rela_layout_empty).getVisibility());
		// a push for it syncs again, and the failed reload closes the sync prompt
		HashMap<String, String> push = new HashMap<String, String>();
		// Uses the same map shape a push carries: a preordainId key with a String value.
		push.put("preordainId", "9999");
		none.pushActivityFlash(push);
		// The prompt is showing right after the call. Only settle runs the failed request's
		// answer, which closes it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, none.findViewById(R.id.rela_layout_empty).getVisibility());
		// closed, it listens for refreshes no more
		screen.destroy();
		// False after destroy means no receiver for REFRESHACTION is still registered on the
		// application.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(MyAppointDetailBaseActivity.REFRESHACTION)));
	}
}
