/*
 * Walks the older booking path from the desk list to a paid deposit. It filters by party size,
 * picks a day in the calendar, views a category's photos, chooses a time and a room, submits, and
 * then pays. Each screen is opened from the intent the previous one started, and settle runs the
 * server's answers before any view is read. deskList is also used by OldBookingErrorsTest. The
 * test ends by reading the newest booking's state in my bookings before and after the deposit is
 * paid.
 */
package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.my.oppoint.active.MyOperationOppointActivity;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OperationAppointActivity;
import com.lordator.cat.opview.ld.order.appointment.util.wheelView.WheelView;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.start.StartPath;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14, job 5: the desk categories of a day and party size, the calendar, photos, a room, and the booking saved. */
@RunWith(RobolectricTestRunner.class)
public class OldBookingFlowTest extends AppointTestBase {

	/** The desk list as the restaurant screen's 预约 button opens it. */
	static Activity deskList(String restaurantId) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), OperationAppointActivity.class);
		it.putExtra("restrantId", restaurantId);
		it.putExtra("RestaurantName", "红汤火锅城");
		it.putExtra("tel", "0411-80000105");
		return start(it);
	}

	static ListView rows(Activity list) {
		// The pull-to-refresh wrapper holds the real ListView. The tests treat position 0 as a row
		// that is not a category, hence the -1 on counts and position 1 for the first category.
		return ((PullToRefreshListView) list.findViewById(R.id.lv_appoint_infolist)).getRefreshableView();
	}

	/** Taps the calendar's cell that reads label. */
	static void tapDay(Activity calendar, String label) {
		// Each month row is drawn with a throwaway ListView as parent, and each day cell of its
		// grid is drawn and compared by text. The first match is clicked, so a label found in two
		// months picks the earlier one.
		ListAdapter months = ((ListView) calendar.findViewById(R.id.lv_evalu)).getAdapter();
		for (int m = 0; m < months.getCount(); m++) {
			GridView grid = (GridView) months.getView(m, null, new ListView(calendar)).findViewById(R.id.gridView);
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				TextView day = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_ri);
				if (label.equals(day.getText().toString())) {
					day.performClick();
					return;
				}
			}
		}
		throw new AssertionError("no day " + label);
	}

	@Test
	public void roomBookedForTheDayPickedInTheCalendar() throws Exception {
		login();
		Activity list = deskList("105");
		// Restaurant 105 offers two desk categories before the party-size filter.
		assertEquals(2, rows(list).getAdapter().getCount() - 1);

		// 5 people: only the 12-seat rooms remain
		list.findViewById(R.id.btn_people).performClick();
		Dialog wheel = ShadowDialog.getLatestDialog();
		((WheelView) wheel.findViewById(R.id.empty)).setSelection(5);
		wheel.findViewById(R.id.wheelview_dialog_btn).performClick();
		settle();
		assertEquals(1, rows(list).getAdapter().getCount() - 1);
		assertEquals("包房(最多可容纳12人)", text(rows(list), 1, R.id.tv_oppoint_title));

		// the day after tomorrow, from the calendar
		list.findViewById(R.id.lil_appoint_selectdata).performClick();
		// The calendar is started for a result. The test runs it, taps the day, and hands its
		// result code and intent back to the list itself with receiveResult.
		Intent asked = shadowOf(list).getNextStartedActivity();
		Activity calendar = start(asked);
		tapDay(calendar, "后天");
		shadowOf(list).receiveResult(asked, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
		settle();
		// The expected date is today plus two days in yyyy-MM-dd. Calendar.add rolls over the
		// month, so a run on the 30th of a 31-day month expects the 1st of the next month.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 2);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());

		// the category's photos
		rows(list).getAdapter().getView(1, null, rows(list)).findViewById(R.id.iv_oppoint_content).performClick();
		Activity photos = next(list);
		assertEquals("包房", ((TextView) photos.findViewById(R.id.tv_name)).getText().toString());
		assertEquals(2, ((ViewPager) photos.findViewById(R.id.viewPager)).getAdapter().getCount());

		// Position 1 with id 1 picks the room category and opens the time dialog.
		rows(list).performItemClick(null, 1, 1);
		settle();
		// the times read dark on the dialog's white, the first one chosen in the wheel's middle
		TextView chosen = (TextView) StartPath.shown(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_time)).getChildAt(0));
		assertEquals("11:00", chosen.getText().toString());
		// The wheel's first child holds the chosen time. A luminance below 0.5 means dark text.
		assertTrue(android.graphics.Color.luminance(chosen.getCurrentTextColor()) < 0.5f);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		Activity confirm = next(list);
		// The regex strips the label's leading non-digit text, leaving the date, two spaces and
		// the time.
		assertEquals(String.format("%s  %s", date, "11:00"),
				((TextView) confirm.findViewById(R.id.tv_appointinfo_time)).getText().toString().replaceAll("^[^0-9]*", ""));
		// the free rooms then: the default row, 牡丹厅, 芙蓉厅; choose 芙蓉厅
		ListView rooms = (ListView) confirm.findViewById(R.id.lv_appoint_image);
		assertEquals(3, rooms.getAdapter().getCount());
		rooms.getAdapter().getView(2, null, rooms).findViewById(R.id.tv_appoint_items).performClick();
		// The room label joins the category and the room name with three spaces.
		assertEquals("包房   芙蓉厅", ((TextView) confirm.findViewById(R.id.tv_appointinfo_room)).getText().toString());
		confirm.findViewById(R.id.btn_woman).performClick();
		((TextView) confirm.findViewById(R.id.et_people)).setText("小猫");
		confirm.findViewById(R.id.btn_appointinfo_paydeposit).performClick();
		settle();

		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(GoPayBusinessActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("APPOINT", pay.getStringExtra("PayDetailBaseActivity.mode.key"));
		// Reads the saved booking back from the server by the id the pay intent carries.
		JsonObject b = booking(pay.getStringExtra("preordainId"));
		assertEquals("芙蓉厅", b.get("deskName").getAsString());
		assertEquals(date + " 11:00", b.get("preordainTime").getAsString());
		// that room is no longer offered at that time
		assertEquals(1, post("deskSortList.json", "restaurantId=105&deskSortId=1052&time=" + date + " 11:00")
				.getAsJsonArray("deskList").size());

		// my bookings: booked, its deposit awaited; once the deposit is paid, waiting for the restaurant
		assertEquals("预约中", firstBookingState());
		// Creates the payment at the server directly. Through reflection on the server's payments
		// list, it then sets that payment's hasPayCash to the booking's deposit before the pay
		// screen confirms it.
		int payId = post("pay.json", "userId=1&preordainId=" + pay.getStringExtra("preordainId")).get("payId").getAsInt();
		java.util.List<JsonObject> payments = org.robolectric.util.ReflectionHelpers.getField(server, "payments");
		payments.stream().filter(p -> p.get("payId").getAsInt() == payId).forEach(p -> p.add("hasPayCash", b.get("deposit")));
		Activity paying = start(pay);
		// Finds the view that shows the text 确认支付 and taps it.
		BookingDetailTest.shown(paying, "确认支付").performClick();
		settle();
		assertEquals("等待受理", firstBookingState());
	}

	/** The state my bookings shows on its first row, the newest booking. */
	static String firstBookingState() {
		// Each call starts a fresh my-bookings screen, so it reads the state as the server holds
		// it now.
		ListView mine = ((PullToRefreshListView) start(new Intent(RuntimeEnvironment.getApplication(), MyOperationOppointActivity.class))
				.findViewById(R.id.lv_myappoint_list)).getRefreshableView();
		// The first booking row comes after the list's header views, so its position equals the
		// header count.
		return text(mine, mine.getHeaderViewsCount(), R.id.textView6);
	}
}
