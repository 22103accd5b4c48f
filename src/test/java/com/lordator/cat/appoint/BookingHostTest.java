/*
 * Books from the booking list through the host screen, which embeds the booking form and the
 * restaurant detail as tabs under one LocalActivityManager, with EmbeddedActivities shadowing the
 * embedding. The form's room picker is started by the host, so the picker's result is fed back to
 * the host, which passes it on to the form. The test then switches to the restaurant tab, checks
 * the restaurant it loaded and the host's share text, and backs out. Backing out must finish the
 * host and destroy the embedded form.
 */
package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainManager;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.restaurant.EmbeddedActivities;
import com.lordator.cat.start.StartPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Issue 14, job 1 from the booking list: the host of the booking form and the restaurant's detail, as tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EmbeddedActivities.class)
public class BookingHostTest extends AppointTestBase {

	@Test
	public void aRowOfTheBookingListBooksARoomInTheFormTabAndSharesTheRestaurant() throws Exception {
		login();
		Activity list = start(new Intent(RuntimeEnvironment.getApplication(), BusinessAppointReatrantActivity.class)
				.putExtra("CityId", "4246"));
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_ordermenu)).getRefreshableView();
		// Scans from adapter position 1 until the row's name matches; the loop has no bound, so
		// the restaurant is expected in the list.
		int row = 1;
		while (!"红汤火锅城".equals(text(rows, row, R.id.tv_restrant_name)))
			row++;
		rows.performItemClick(null, row, row);
		PreordainManager host = (PreordainManager) next(list);
		assertEquals("红汤火锅城", host.tv_restaurantName.getText().toString());
		// The host's private LocalActivityManager holds the embedded screens by id, here
		// "PreordainActivity" and below "RestaurantDetail".
		LocalActivityManager tabs = ReflectionHelpers.getField(host, "manager");
		Activity form = tabs.getActivity("PreordainActivity");
		// Inside the host the form's own title is hidden, and the host shows the restaurant name
		// instead.
		assertEquals(View.GONE, form.findViewById(R.id.title).getVisibility());
		NewBookingTest.pickTomorrow(3);

		// the room picker, asked through the host, answers the form
		form.findViewById(R.id.compart_info).performClick();
		// The picker's intent is recorded on the host, not on the embedded form.
		Intent asked = shadowOf(host).getNextStartedActivity();
		Activity rooms = start(asked);
		((GridView) rooms.findViewById(R.id.room_list)).performItemClick(null, 1, 1);
		rooms.findViewById(R.id.ok).performClick();
		// Delivering the picker's result to the host is what makes the form show the chosen room.
		shadowOf(host).receiveResult(asked, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
		assertEquals("芙蓉厅", NewBookingTest.text(form, R.id.compart_info));
		NewBookingTest.fill(form, "小猫", "13800000001");
		form.findViewById(R.id.save).performClick();
		settle();
		Intent pay = shadowOf(form).getNextStartedActivity();
		assertEquals("APPOINT", pay.getStringExtra("PayDetailBaseActivity.mode.key"));
		// The server keeps the room name as the booking's desk.
		assertEquals("芙蓉厅", booking(pay.getStringExtra("preordainId")).get("deskName").getAsString());

		// the restaurant tab: its detail, which the host shares
		((RadioGroup) host.findViewById(R.id.tabs)).check(R.id.restaurantdetail);
		// Checking the restaurant radio moves the pager to its second page.
		assertEquals(1, ((ViewPager) host.findViewById(R.id.viewpage)).getCurrentItem());
		// Lets the restaurant detail's request finish before its restaurant is read.
		settle();
		assertEquals("红汤火锅城", ((RestaurantDetail) tabs.getActivity("RestaurantDetail")).getRestaurant().getRestaurantName());
		host.Share(null);
		String shared = StartPath.share(host);
		// The share text names the restaurant and carries its id 105.
		assertTrue(shared, shared.contains("推荐了 红汤火锅城超市,值得一去哦 ~>_<~http://api.shop.example:80/hotel.jsp?resturantId=105"));
		host.onBack(null);
		assertTrue(host.isFinishing());
		// Finishing the host also destroys the form it embedded.
		assertTrue(form.isDestroyed());
	}
}
