/*
 * Drives the push path end to end against a local StandInServer. User 1 logs in over HTTP and the
 * application gets that session; the takeaway list opens, and the test starts the push service the
 * list asked for. Takeaway 7001 is then cancelled on its cancel screen and PushServer sends a
 * message for user 1. The list must show "未付款" until that push arrives and "订单取消" after it.
 * NetPhone's host, port and api are static, so they are set before any screen makes a request.
 */
package com.lordator.cat.opview.ld.my.outorder.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovan.notification.PushServer;
import com.calvovan.notification.PushService;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.google.gson.JsonParser;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.CancleTakeAwayOrder;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.entity.MyOutOrderDetailResponse;
import com.lordator.cat.stub.StandInServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Pushes: the logged-in user's open takeaway list starts the push client; when the server pushes a
 * message for that user, the list reloads and shows the takeaway's new status.
 */
@RunWith(RobolectricTestRunner.class)
public class OutOrderPushTest {

	/**
	 * A fresh server for each test instance; stop() shuts it down after the test.
	 */
	private final StandInServer server = new StandInServer();
	private ServiceController<PushService> push;

	@After
	public void stop() {
		// push is still null when the test failed before the service was built, so destroy is
		// skipped then.
		if (push != null)
			push.destroy();
		server.stop();
	}

	/**
	 * Polls for up to 10 seconds, idling the main looper between checks so that answers posted to
	 * it get run; fails the test on timeout.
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

	/** The status the first row of the list shows, drawn by the screen's adapter. */
	private static String shownStatus(MyOutOrderBaseActivity screen) {
		ListView rows = screen.lv_myoutorder_list.getRefreshableView();
		// Returns null while there is no adapter or only header rows: with 1 header and a count of
		// 1 there is no data row yet, so waitFor keeps polling.
		if (rows.getAdapter() == null || rows.getAdapter().getCount() <= rows.getHeaderViewsCount())
			return null;
		// Draws the first row after the headers with no recycled view and reads its status text.
		return ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)
				.findViewById(R.id.textView6)).getText().toString();
	}

	@Test
	public void pushReloadsTheTakeawayList() throws Exception {
		NetPhone.host = "127.0.0.1";
		// The port that start(0) returns becomes the one that every request of the app uses.
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		// Logs on with the MD5 of the password as a form field and reads sessionId from the JSON
		// reply; the app's user below carries that session.
		String session = JsonParser.parseString(HttpClient.newHttpClient().send(HttpRequest.newBuilder(
				URI.create("http://127.0.0.1:" + NetPhone.port + "/repastmanage/clientAPI/logon.json"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("mobileNo=13800000001&logonPasswd=" + StringUtils.getMD5("abc123")))
				.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject().get("sessionId").getAsString();
		Users user = new Users();
		user.setUserName("xiaomao");
		user.setUserId(1);
		user.setSessid(session);
		NetPhone phone = (NetPhone) RuntimeEnvironment.getApplication();
		phone.setUser(user);
		phone.setPush(true);

		MyOperationOutOrderActivity list = Robolectric.buildActivity(MyOperationOutOrderActivity.class).setup().get();
		waitFor(() -> shownStatus(list) != null);
		assertEquals("未付款", shownStatus(list));
		// the push client the screen started connects for the user
		Intent[] started = new Intent[1];
		// getNextStartedService takes the intent off the queue, so it is kept in the array for
		// building the service.
		waitFor(() -> (started[0] = shadowOf(phone).getNextStartedService()) != null);
		// Builds the service from that same intent and runs its start command with flags 0 and
		// start id 1.
		push = Robolectric.buildService(PushService.class, started[0]).create().startCommand(0, 1);

		// the order is cancelled (on the cancel screen): the list does not know yet
		Intent intent = new Intent(phone, CancleTakeAwayOrder.class).putExtra("takeawayId", "7001")
				.putExtra("OutOrderDetail", new MyOutOrderDetailResponse());
		CancleTakeAwayOrder cancel = Robolectric.buildActivity(CancleTakeAwayOrder.class, intent).setup().get();
		cancel.submit(null);
		waitFor(cancel::isFinishing);
		// The cancel went through, yet the list still shows the old status, so a change after this
		// point can only come from the push.
		assertEquals("未付款", shownStatus(list));

		// The send must report 1 for user "1"; its payload names takeaway 7001.
		assertEquals(1, PushServer.send("1", Collections.singletonMap("takeawayId", "7001")));
		waitFor(() -> "订单取消".equals(shownStatus(list)));
	}
}
