/*
 * Opens the detail screen of restaurant 101 against a local StandInServer, waits for its data,
 * then presses share and picks item 4 of the chooser dialog. Standard output is captured while
 * that choice runs, and the test checks the printed share text and that a notification under the
 * id R.drawable.launcher carries the share_completed string.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A restaurant's share button: the chosen platform gets the text the screen built and the result shows as a notification. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private final StandInServer server = new StandInServer();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void sharingARestaurantCompletes() throws Exception {
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		RestaurantDetail detail = Robolectric.buildActivity(RestaurantDetail.class,
				new Intent().putExtra("resturantId", "101")).setup().get();
		// Up to 200 rounds of 50 ms, about 10 seconds, idling the main looper each round; if the
		// restaurant never arrives, the next line throws.
		for (int i = 0; i < 200 && detail.getRestaurant() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("海港渔家", detail.getRestaurant().getRestaurantName());

		detail.Share(null);
		// the Sina Weibo text that the restaurant screen builds is printed as it is handed to the platform
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8, so the Chinese text compares as it was printed; the finally block
		// restores the old stream even if the click throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// Clicks item 4 of the latest alert dialog, then idles so that what the click posted
			// runs while output is still captured.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("推荐了 海港渔家超市,值得一去哦 ~>_<~http://api.shop.example:80/shophotel.jsp?resturantId=101"));

		NotificationManager manager = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up by the id R.drawable.launcher; null here means the share
		// result was never posted.
		Notification result = shadowOf(manager).getNotification(R.drawable.launcher);
		assertNotNull(result);
		assertEquals(detail.getString(R.string.share_completed),
				result.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}
}
