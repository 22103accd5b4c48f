/*
 * Checks the ways the booking confirmation refuses a booking: an empty desk list for restaurant
 * 102, the login redirect, the phone and name checks, and a desk already taken. confirm builds the
 * intent the desk list would send for restaurant 106's desk sort 1061. submit fills the name and
 * phone, taps pay, settles the requests, then moves the clock so the next tap is not dropped. The
 * second test books 1061 twice at the server before reopening the screen, so the last valid submit
 * meets a taken desk.
 */
package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.appointment.confir.active.AppointInfoDishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 14, job 5's error paths: a restaurant without bookings, the booker's fields, a taken desk, no login. */
@RunWith(RobolectricTestRunner.class)
public class OldBookingErrorsTest extends AppointTestBase {

	/** The confirmation for restaurant 106's two-seat booths tomorrow at 11:00, as the desk list opens it. */
	static Activity confirm() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), AppointInfoDishActivity.class);
		it.putExtra("restrantId", "106");
		it.putExtra("deskSortId", "1061");
		it.putExtra("deskSortName", "双人卡座");
		it.putExtra("date", NewBookingTest.TOMORROW);
		it.putExtra("time", "11:00");
		it.putExtra("orderPrice", 100f);
		it.putExtra("people", "2");
		return start(it);
	}

	static void submit(Activity confirm, String name, String mobile) {
		((TextView) confirm.findViewById(R.id.et_people)).setText(name);
		((TextView) confirm.findViewById(R.id.et_phone)).setText(mobile);
		confirm.findViewById(R.id.btn_appointinfo_paydeposit).performClick();
		settle();
		// the screen ignores a second tap within a second
		org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
	}

	@Test
	public void noBookingsAtTheRestaurantShowsTheEmptyList() throws Exception {
		Activity list = OldBookingFlowTest.deskList("102");
		assertEquals(View.VISIBLE, list.findViewById(R.id.rela_layout_empty).getVisibility());
	}

	@Test
	public void fieldsTakenDeskAndLoginAreChecked() throws Exception {
		Activity confirm = confirm();
		// No login yet, so the tap opens the login screen instead of booking.
		submit(confirm, "小猫", "13800000001");
		assertTrue(shadowOf(confirm).getNextStartedActivity().getComponent().getClassName()
				.equals(OperationLoginActivity.class.getName()));

		login();
		// Two bookings with an empty deskId for the same sort and time. The test expects them to
		// fill every desk of sort 1061 at 11:00.
		for (int booth = 0; booth < 2; booth++)
			post("locateTable.json", "restaurantId=106&deskSortId=1061&deskId=&sex=1&time=11:00&date=" + NewBookingTest.TOMORROW);
		confirm = confirm();
		submit(confirm, "小猫", "");
		assertEquals(confirm.getString(R.string.phone_nuls), toast());
		submit(confirm, "小猫", "12345");
		assertEquals(confirm.getString(R.string.phone_nutrue), toast());
		submit(confirm, "", "13800000001");
		assertEquals("亲，您还没告诉小懒猫您的姓名", toast());
		submit(confirm, "小猫", "13800000001");
		assertEquals("餐桌已经被预约", toast());
		// After a refused booking the pay button is enabled again, so the booker can retry.
		assertTrue(confirm.findViewById(R.id.btn_appointinfo_paydeposit).isEnabled());
	}
}
