/*
 * Robolectric tests for the orders screen shown as Tab2 of NewTabActivity and also reached from
 * Tab4's my-orders entry. Each test opens a fresh screen, changes sub-tabs or pages the list,
 * reads one text view from every row, and checks the intent that a tap starts. Server state is
 * changed directly through post(...) for user 1, for example marking takeaway 7002 received or
 * ending the session, before the screen reloads. The pull helpers and choose each call settle()
 * after their input, so the list is read only after that step.
 */
package com.lordator.cat.orders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.taborder.active.UsingOrderActivity;
import com.lordator.cat.start.PlatformTabHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Tab2 ("订单"): each of its tabs lists the logged-in user's own orders, bookings and takeaways from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class OrdersTabTest extends OrdersRun {

	/**
	 * Starts a new tab host from an explicit intent and casts Tab2's child activity. The cast
	 * fails with ClassCastException if Tab2 holds any other activity.
	 */
	private UsingOrderActivity openTab() {
		Activity tabs = start(NewTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTabActivity.class));
		return (UsingOrderActivity) tab(tabs, "Tab2");
	}

	/**
	 * The id parameter is a view id inside a row, not an order id. The returned list follows list
	 * order, so get(0) is the top row.
	 */
	private static List<String> ids(UsingOrderActivity screen, int id) {
		List<String> out = new ArrayList<String>();
		for (View row : rows(screen.refreshListView))
			out.add(text(row, id));
		return out;
	}

	/**
	 * The tab argument is the view id of a sub-tab button, such as R.id.using or R.id.comment.
	 */
	private static void choose(UsingOrderActivity screen, int tab) {
		screen.findViewById(tab).performClick();
		settle();
	}

	/** Pull up: the list's footer asks for more. */
	private static void pullUp(ListView list) {
		// Builds the adapter's last position afresh (convertView null) and clicks that view, so
		// the click reaches whatever listener getView set on it. The last position is taken to be
		// the footer.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		settle();
	}

	/** Pull down: a drag from the top of the list, released below the header's height. */
	private static void pullDown(ListView list) {
		// The three events share the down time t. The finger goes down at y 10, moves to y 600 and
		// lifts there, a 590-pixel drag that must pass the header's height to count as a pull.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 600, 0));
		settle();
	}

	@Test
	public void eachTabListsTheUsersOwnOrdersAndPages() throws Exception {
		UsingOrderActivity screen = openTab();
		// all: the user's takeaways, newest first, 10 a page
		List<String> all = ids(screen, R.id.orderid);
		// The first page holds 10 rows. After one pull up the list holds 11, so one more takeaway
		// came on the second page.
		assertEquals(10, all.size());
		// Rows show the order number, not the takeaway id. Takeaway 7001 is listed as 6001, and
		// 7002 as 6002 below.
		assertEquals("订单编号：6001", all.get(0));
		pullUp(screen.refreshListView);
		assertEquals(11, ids(screen, R.id.orderid).size());

		// using: the running order, booking and takeaways (13, of which 10 first), then the rest
		choose(screen, R.id.using);
		List<String> using = ids(screen, R.id.orderid);
		assertEquals(10, using.size());
		assertEquals("点餐单号：5002", using.get(0));
		assertEquals("订单编号：7001", using.get(1));
		assertEquals("预约单号：8003", using.get(2));
		pullUp(screen.refreshListView);
		assertEquals(14, ids(screen, R.id.orderid).size());

		// to receive: the takeaway on its way; once the user has it, a pull down empties the tab
		choose(screen, R.id.take_over);
		assertEquals(1, ids(screen, R.id.orderid).size());
		assertEquals("订单编号：6002", ids(screen, R.id.orderid).get(0));
		// The status change is made on the server for takeaway 7002, the row shown as 6002. An
		// error_code of 0 confirms it succeeded before the pull down reloads the tab.
		assertEquals(0, post("updateTakeawayStatus.json", "userId=1&takeawayId=7002&takeawayStatus=1").get("error_code").getAsInt());
		pullDown(screen.refreshListView);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());

		// to comment: the finished order and the received takeaways
		choose(screen, R.id.comment);
		// Rows here are counted through the restaurant-name view rather than R.id.orderid.
		assertEquals(3, ids(screen, R.id.reataraunt_name).size());

		// a row opens its detail
		choose(screen, R.id.all);
		// Back on the all tab, row 0 is takeaway 7001. The detail intent carries it as an int
		// extra, while the pay and comment intents in the next test carry it as a String, so each
		// must be read with the matching getter.
		rows(screen.refreshListView)[0].performClick();
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(NoPayOpearActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(7001, detail.getIntExtra("takeawayId", 0));
	}

	@Test
	public void rowButtonsPayAndComment() {
		UsingOrderActivity screen = openTab();
		// The rows are captured once, before any click. Per the comment below, index 0 is 7001 and
		// index 2 is 7003.
		View[] rows = rows(screen.refreshListView);
		// 7001 is unpaid, 7003 received
		rows[0].findViewById(R.id.gotoBtn).performClick();
		Intent pay = shadowOf(screen).getNextStartedActivity();
		assertEquals(GoPayBusinessActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("7001", pay.getStringExtra("takeawayId"));
		assertEquals(3, pay.getIntExtra("comefrom", 0));
		rows[2].findViewById(R.id.gotoBtn).performClick();
		Intent comment = shadowOf(screen).getNextStartedActivity();
		assertEquals(CommentOpearActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("7003", comment.getStringExtra("takeawayId"));
	}

	@Test
	public void loggedOutShowsTheLoginPrompt() {
		// A user with an empty name replaces the application's user before the screen opens. The
		// screen then shows the login view instead of the tabs.
		Users nobody = new Users();
		nobody.setUserName("");
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(nobody);
		UsingOrderActivity screen = openTab();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.login).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tabs).getVisibility());
		// goLogin is called directly with a null view, in the way a layout onClick handler is
		// called.
		screen.goLogin(null);
		assertEquals(OperationLoginActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void endedSessionShowsTheErrorAndRetryReloads() throws Exception {
		// Ending user 1's session on the server before the tab opens makes the first load fail.
		// The screen then shows the retry button and the toast.
		post("cancllation.json", "userId=1");
		UsingOrderActivity screen = openTab();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_wlan).getVisibility());
		assertEquals("登录过期", toast());
		// logIn() restores the session, so the retry click reloads the first page of 10.
		logIn();
		screen.findViewById(R.id.btn_wlan).performClick();
		settle();
		assertEquals(10, ids(screen, R.id.orderid).size());
	}

	@Test
	public void myOrdersOfTab4ListsTheOrdersAndGoesBackToTab4() {
		Activity tabs = start(NewTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTabActivity.class));
		Activity me = tab(tabs, "Tab4");
		me.findViewById(R.id.my_order_list).performClick();
		// next(me) returns the orders screen that the my-order entry started.
		UsingOrderActivity screen = (UsingOrderActivity) next(me);
		assertEquals("订单编号：6001", ids(screen, R.id.orderid).get(0));
		assertEquals(10, ids(screen, R.id.orderid).size());
		screen.findViewById(R.id.back_btn).performClick();
		// Back finishes both the old tab host and the orders screen, and starts a new
		// NewTabActivity with the String extra TYPE set to "3".
		assertTrue(tabs.isFinishing());
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(NewTabActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("3", back.getStringExtra("TYPE"));
		assertTrue(screen.isFinishing());
	}
}
