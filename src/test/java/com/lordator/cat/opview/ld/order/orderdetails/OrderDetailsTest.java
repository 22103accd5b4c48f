/*
 * Checks the cook action of the dine-in order detail against a local StandInServer. @Before logs
 * user 1 in through StartPath.post and gives the application that session, so the screen's
 * requests run as that user. The test opens order 5001 in ORDER mode, waits for the cook button,
 * checks title, total and call bar, presses cook and waits for the sending dialog to close. It
 * then asks the server directly whether orderRequestAble became 0.
 */
package com.lordator.cat.opview.ld.order.orderdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.stub.StandInServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dine-in order detail: load an order at its table and send its waiting dishes to the kitchen. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

	private StandInServer server;
	private String session;

	@Before
	public void start() throws Exception {
		server = new StandInServer();
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		// session is still null during this first post, so the logon goes out without one; the
		// field then takes the id the reply holds.
		session = post("logon.json", "mobileNo=13800000001&logonPasswd=" + StringUtils.getMD5("abc123"))
				.get("sessionId").getAsString();
		Users user = new Users();
		user.setUserName("xiaomao");
		user.setUserId(1);
		user.setSessid(session);
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(user);
	}

	@After
	public void stop() {
		server.stop();
	}

	private JsonObject post(String path, String form) throws Exception {
		return StartPath.post(path, form, session);
	}

	/**
	 * Polls for up to 10 seconds, idling the main looper between checks so that answers posted to
	 * it run; fails on timeout.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("the screen did not get its answer");
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void cookSendsTheWaitingDishesToTheKitchen() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessOrderDetailsActivity.class);
		intent.putExtra("orderId", "5001");
		// The mode travels as the enum constant's name string.
		intent.putExtra(OrderDetailsBaseActivity.MODE_KEY, OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
		BusinessOrderDetailsActivity screen = Robolectric.buildActivity(BusinessOrderDetailsActivity.class, intent)
				.setup().get();
		View cook = screen.findViewById(R.id.order_cook);
		// The wait ends once the cook button is visible; the asserts below read what the loaded
		// order filled in.
		waitFor(() -> cook.getVisibility() == View.VISIBLE);

		// at table A3 with one dish not yet sent: the call bar shows and cooking can be asked for
		assertEquals("订单详情(A3)", ((TextView) screen.findViewById(R.id.tv_titles)).getText().toString());
		assertEquals("164.0元", ((TextView) screen.findViewById(R.id.tv_order_total)).getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rela_click).getVisibility());
		assertTrue(cook.isClickable());

		cook.performClick();
		// The dialog is read straight after the click, before any idling.
		Dialog sending = ShadowDialog.getLatestDialog();
		assertTrue(sending.isShowing());
		// the reload after the kitchen took the order closes the dialog
		waitFor(() -> !sending.isShowing());

		// Checked on both sides: the button no longer takes clicks, and the server's own order
		// detail reports orderRequestAble as 0.
		assertFalse(cook.isClickable());
		assertEquals(0, post("orderDetail.json", "userId=1&orderId=5001").get("orderRequestAble").getAsInt());
	}
}
