/*
 * Tests the booking form on its own. Helpers build the form as the restaurant screen opens it,
 * pick tomorrow and a party size in its dialog, and fill in the booker. save() stores the pay
 * intent it opened in the field pay and reads back the booking the server saved. The tests cover a
 * hall booking with deposit and the booker remembered, a room chosen twice through the room
 * picker, the validation and full-hall messages, and the quick login that a logged-out save opens
 * first.
 */
package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lee.wheel.widget.WheelView;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.my.oppoint.active.MyOperationOppointActivity;
import com.lordator.cat.opview.ld.fastlogin.active.FastLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.DiscountRestaurant;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreRoomsActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14, jobs 1 and 2: the new booking form (rules, wheels, hall or room, booker) and the room picker. */
@RunWith(RobolectricTestRunner.class)
public class NewBookingTest extends AppointTestBase {

	static final String TOMORROW;
	static {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 1);
		// Computed once at class load from the default calendar, in the yyyy-MM-dd form that the
		// saved preordainTime starts with.
		TOMORROW = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** The booking form as the restaurant screen's 预定 opens it. */
	static Activity form(String restaurantId, String name) {
		// The restaurant extra carries opening hours of 10:00 to 22:00 into the form.
		DiscountRestaurant r = new DiscountRestaurant();
		r.setRestaurantName(name);
		r.setStartTime("10:00");
		r.setEndTime("22:00");
		Intent it = new Intent(RuntimeEnvironment.getApplication(), PreordainActivity.class);
		it.putExtra("restaurantId", restaurantId);
		it.putExtra("restaurantName", name);
		it.putExtra("restaurant", r);
		return start(it);
	}

	/** In the open date/time/people dialog: tomorrow, the first time, the people at position people. */
	static void pickTomorrow(int people) {
		// The form opens its date, time and people dialog when it starts, so the latest dialog
		// belongs to the form just created.
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.wheel_date)).setSelection(1);
		((WheelView) d.findViewById(R.id.wheel_people)).setSelection(people);
		// Submitting writes the choice to the form's time line; pickTomorrow(5) there ends in
		// "10:00 | 6人".
		d.findViewById(R.id.submit).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void fill(Activity form, String name, String mobile) {
		((TextView) form.findViewById(R.id.user_name)).setText(name);
		((TextView) form.findViewById(R.id.user_phone)).setText(mobile);
	}

	/** the pay screen the last save opened */
	Intent pay;

	/** Saves the form; returns the booking the server keeps for the pay screen it opened. */
	JsonObject save(Activity form) throws Exception {
		form.findViewById(R.id.save).performClick();
		// Waits for the save request, so the start of the pay screen is recorded before it is
		// read.
		settle();
		// Kept in the field so a test can start this pay screen afterwards.
		pay = shadowOf(form).getNextStartedActivity();
		assertEquals(GoPayBusinessActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("APPOINT", pay.getStringExtra("PayDetailBaseActivity.mode.key"));
		return booking(pay.getStringExtra("preordainId"));
	}

	@Test
	public void hallBookedAndTheBookerKeptForNextTime() throws Exception {
		login();
		Activity form = form("101", "海港渔家");
		pickTomorrow(5);
		assertTrue(text(form, R.id.time_info).endsWith("10:00 | 6人"));
		// A hall booking at restaurant 101 asks a 50.0 deposit and labels the button as paying it.
		assertEquals("定金：50.0元", text(form, R.id.deposit));
		assertEquals("支付定金", text(form, R.id.save));
		fill(form, "小猫", "13800000002");
		// Choosing female makes the server store sex as 2.
		form.findViewById(R.id.famale).performClick();
		JsonObject b = save(form);
		assertEquals(TOMORROW + " 10:00", b.get("preordainTime").getAsString());
		assertEquals("6", b.get("peopleNum").getAsString());
		// The first free hall desk is A1, and the next save below gets A2.
		assertEquals("A1", b.get("deskName").getAsString());
		assertEquals(2, b.get("sex").getAsInt());
		// its pay screen asks the deposit
		Activity deposit = start(pay);
		assertEquals(String.format(deposit.getString(R.string.pay_price), "50.0"), text(deposit, R.id.tv_paydetail_waitmoney));

		// the next form remembers the booker, and books the next free hall desk
		Activity again = form("101", "海港渔家");
		pickTomorrow(1);
		// The phone and sex from the last save are filled in for the next booking.
		assertEquals("13800000002", text(again, R.id.user_phone));
		assertEquals(R.id.famale, ((android.widget.RadioGroup) again.findViewById(R.id.sexs)).getCheckedRadioButtonId());
		b = save(again);
		assertEquals("A2", b.get("deskName").getAsString());
		assertEquals(2, b.get("sex").getAsInt());

		// my bookings: the last one first, with the desk it chose and its deposit still to pay
		ListView mine = ((PullToRefreshListView) start(new Intent(RuntimeEnvironment.getApplication(), MyOperationOppointActivity.class))
				.findViewById(R.id.lv_myappoint_list)).getRefreshableView();
		// The first data row comes after the list's headers, and the newest booking is listed
		// first.
		int first = mine.getHeaderViewsCount();
		assertTrue(text(mine, first, R.id.textView2).endsWith("10:00  |  大厅四人桌"));
		assertEquals("预约中", text(mine, first, R.id.textView6));
		assertEquals("50.0元", text(mine, first, R.id.tv_myappoint_money));
	}

	@Test
	public void roomChosenAndConfirmedAgainComesBackToTheForm() throws Exception {
		login();
		Activity form = form("105", "红汤火锅城");
		pickTomorrow(3);
		// The first pass picks grid item 1, and the second confirms the preselected room
		// unchanged; both must leave the same room, its 300 deposit and the bottom bar shown.
		for (int pass = 0; pass < 2; pass++) {
			form.findViewById(R.id.compart_info).performClick();
			Intent asked = shadowOf(form).getNextStartedActivity();
			// The picker is asked for tomorrow 11:00 with seconds, while the saved booking below
			// keeps only hours and minutes.
			assertEquals(TOMORROW + " 11:00:00", asked.getStringExtra("preordainTime"));
			Activity rooms = start(asked);
			GridView grid = (GridView) rooms.findViewById(R.id.room_list);
			assertEquals(2, grid.getAdapter().getCount());
			if (pass == 0)
				grid.performItemClick(null, 1, 1);
			// the second time the room chosen before is preselected and confirmed as it is
			rooms.findViewById(R.id.ok).performClick();
			// The picker's result is delivered to the form here, which then shows the room and its
			// deposit.
			shadowOf(form).receiveResult(asked, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
			assertEquals("芙蓉厅", text(form, R.id.compart_info));
			assertEquals("定金：300元", text(form, R.id.deposit));
			assertEquals(View.VISIBLE, form.findViewById(R.id.bottom_layout).getVisibility());
		}
		fill(form, "小猫", "13800000001");
		JsonObject b = save(form);
		assertEquals("芙蓉厅", b.get("deskName").getAsString());
		assertEquals(TOMORROW + " 11:00", b.get("preordainTime").getAsString());
	}

	@Test
	public void missingNameBadPhoneAndAFullHallShowTheirMessages() throws Exception {
		login();
		// Three bookings of desk sort 1011 at 10:00 tomorrow fill the hall, so the form's own save
		// is refused with the table-taken toast.
		for (int desk = 0; desk < 3; desk++)
			post("savePreordain.json", "restaurantId=101&userId=1&userName=x&phoneNo=13800000001&peopleNum=2&deskSortId=1011"
					+ "&deposit=50&sex=1&preordainTime=" + TOMORROW + " 10:00:00");
		Activity form = form("101", "海港渔家");
		pickTomorrow(1);
		// The empty name is caught before any request, so no settle is needed.
		form.findViewById(R.id.save).performClick();
		assertEquals("姓名不能为空", toast());
		// "12345" has too few digits and fails the phone check.
		fill(form, "小猫", "12345");
		form.findViewById(R.id.save).performClick();
		assertEquals("手机格式错误", toast());
		fill(form, "小猫", "13800000001");
		form.findViewById(R.id.save).performClick();
		settle();
		assertEquals("餐桌已经被预约", toast());

		// a restaurant that takes no bookings: the form shows its error view
		Activity none = form("102", "蜀香小馆");
		// Restaurant 102 takes no bookings, so the form shows the network error view instead.
		assertEquals("哎呀,网络出现问题了", ((TextView) none.findViewById(R.id.tv_wlan)).getText().toString());
	}

	@Test
	public void loggedOutTheQuickLoginComesFirst() throws Exception {
		Activity form = form("101", "海港渔家");
		pickTomorrow(1);
		fill(form, "小猫", "13800000001");
		form.findViewById(R.id.save).performClick();
		Activity login = next(form);
		assertTrue(login instanceof FastLoginActivity);
		((TextView) login.findViewById(R.id.login_phone)).setText("13900000009");
		// The server prints the code as "to <phone>: <six digits>"; System.out is captured only
		// while the code is requested and restored in finally.
		PrintStream out = System.out;
		ByteArrayOutputStream sms = new ByteArrayOutputStream();
		System.setOut(new PrintStream(sms, true));
		try {
			login.findViewById(R.id.getCode).performClick();
			settle();
		} finally {
			System.setOut(out);
		}
		Matcher code = Pattern.compile("to 13900000009: (\\d{6})").matcher(sms.toString());
		assertTrue(code.find());
		((TextView) login.findViewById(R.id.login_code)).setText(code.group(1));
		login.findViewById(R.id.login).performClick();
		settle();
		assertTrue(login.isFinishing());
		// The quick login gave the app a new session, and taking it lets post() and booking() read
		// this user's booking.
		session = ((com.lordator.cat.configer.NetPhone) RuntimeEnvironment.getApplication()).getUsers().getSessid();
		// Saving the same form again now reaches the pay screen, with the time picked before the
		// login.
		assertEquals(TOMORROW + " 10:00", save(form).get("preordainTime").getAsString());
	}
}
