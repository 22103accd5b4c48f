/*
 * Robolectric tests for table codes, scanned or typed in, from Tab2's using tab, the quick-order
 * list, home, the dine-in list and the new order detail. Each path follows the same order: a
 * button starts MipcaActivityCapture, showCode feeds it a code or byHand types the table in,
 * answer() hands its result back to the starting screen, and the test reads the next intent that
 * screen starts. Server state carries from step to step within a test. The first scan of A2 seats
 * order 5002, so the next scan there finds booking 8003 instead, and typing A3 moves the order.
 * Other tests cover the detail's buttons, booking, share, refund and network retry, and the list
 * of what the user has at a table.
 */
package com.lordator.cat.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lordator.cat.R;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.opview.ld.my.order.active.MyOperationOrderActivity;
import com.lordator.cat.opview.ld.newhome.home.active.HomeActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.pay.refundpay.active.RefundBusinessActivity;
import com.lordator.cat.start.StartPath;
import org.robolectric.util.ReflectionHelpers;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.opview.ld.taborder.active.UsingOrderActivity;
import com.lordator.cat.start.PlatformTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A table's QR code, scanned from Tab2's using tab and from the new order detail, and the new
 * order detail's buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class ScanAndOrderDetailTest extends OrdersRun {

	/**
	 * The code carries restaurantId 101 and tableId 10112. The same pair is passed as restaurantId
	 * and deskId when BusinessScanCodeActivity is started directly. Codes with tableId 99999 are
	 * refused with a toast.
	 */
	private static final String TABLE_A2 = "http://127.0.0.1/scan?restaurantId=101&tableId=10112";

	/**
	 * Switches to the using sub-tab, whose row 0 is order 5002.
	 */
	private static UsingOrderActivity usingTab() {
		Activity tabs = start(NewTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTabActivity.class));
		UsingOrderActivity orders = (UsingOrderActivity) tab(tabs, "Tab2");
		orders.findViewById(R.id.using).performClick();
		settle();
		return orders;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call yields the next started
	 * activity, or null when none is left.
	 */
	private static Intent nextIntent(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void scanFromTheUsingTabSeatsTheOrderThenOpensTheBookingAndATableTypedInMovesIt() throws Exception {
		UsingOrderActivity orders = usingTab();
		View order = rows(orders.refreshListView)[0];
		assertEquals("到店扫码", text(order, R.id.orderBtn));
		// not editing: the delete strip lies under the row, none of it shows
		ListView shown = orders.refreshListView;
		// getChildAt(header count) is the first data row as laid out. Its delete strip must not
		// reach below the info part, the check the comment above describes.
		android.view.ViewGroup swipe = (android.view.ViewGroup) shown.getChildAt(shown.getHeaderViewsCount()).findViewById(R.id.swipe);
		assertTrue(swipe.findViewById(R.id.ll_del).getBottom() <= swipe.findViewById(R.id.lil_info).getBottom());
		order.findViewById(R.id.orderBtn).performClick();
		MipcaActivityCapture capture = (MipcaActivityCapture) next(orders);
		// scanning: the switch to typing the table in is there to tap, its fields and confirm closed
		View typeIn = capture.findViewById(R.id.tv_shou);
		StartPath.shown(typeIn);
		assertEquals("手动输入", ((android.widget.TextView) typeIn).getText().toString());
		assertFalse(capture.findViewById(R.id.lil_layout).isShown());
		assertFalse(capture.findViewById(R.id.btn_yes).isShown());
		showCode(capture, TABLE_A2);
		// answer passes the capture's result back to the orders screen, and the screen starts the
		// follow-up activity.
		answer(capture, orders);
		// the unseated order 5002 now sits at A2, and its detail opens
		Intent detail = nextIntent(orders);
		assertEquals(OderdetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("5002", detail.getStringExtra("orderId"));

		// the next scan there finds the accepted booking
		order.findViewById(R.id.orderBtn).performClick();
		capture = (MipcaActivityCapture) next(orders);
		showCode(capture, TABLE_A2);
		answer(capture, orders);
		Intent booking = nextIntent(orders);
		assertEquals(AppointmentDetailActivity.class.getName(), booking.getComponent().getClassName());
		assertEquals("8003", booking.getStringExtra("preordainId"));

		// table A3 typed in from the order's row: the order moves there and its detail opens, scanned
		order.findViewById(R.id.orderBtn).performClick();
		capture = (MipcaActivityCapture) next(orders);
		// The restaurant is null because the capture was started from a row of restaurant 101, so
		// only the desk is typed.
		byHand(capture, null, "A3");
		answer(capture, orders);
		detail = nextIntent(orders);
		assertEquals(OderdetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("5002", detail.getStringExtra("orderId"));
		// The detail opened for the moved order hides its scan button. The server's orderDetail
		// then confirms the desk name A3.
		assertEquals(View.GONE, start(OderdetailActivity.class, detail).findViewById(R.id.scan).getVisibility());
		assertEquals("A3", post("orderDetail.json", "userId=1&orderId=5002").getAsJsonObject("orderInfo").get("deskName").getAsString());
	}

	/**
	 * On the scanning screen, switches to typing the table in (the frame folds away), types the restaurant (null: the
	 * screen was given it) and desk and confirms them.
	 */
	private static void byHand(Activity capture, String restaurant, String desk) {
		// Waits up to 250 rounds of a 20 ms sleep plus a 50 ms main-looper idle for the desk field
		// and confirm button to show. That comes to about 5 s of real time and 12.5 s of looper
		// time. If the wait runs out, the assertTrue below fails. After confirming, it waits up to
		// 250 rounds for the capture screen to finish. The restaurant field must be shown when a
		// restaurant is given.
		View hand = capture.findViewById(R.id.tv_shou), field = capture.findViewById(R.id.et_desk), yes = capture.findViewById(R.id.btn_yes);
		assertEquals(View.VISIBLE, hand.getVisibility());
		hand.performClick();
		for (int i = 0; i < 250 && !(field.isShown() && yes.isShown()); i++) {
			sleep(20);
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		}
		if (restaurant != null)
			((android.widget.EditText) StartPath.shown(capture.findViewById(R.id.et_restaurant))).setText(restaurant);
		((android.widget.EditText) field).setText(desk);
		assertTrue(field.isShown() && yes.isShown());
		yes.performClick();
		for (int i = 0; i < 250 && !capture.isFinishing(); i++) {
			sleep(20);
			settle();
		}
	}

	@Test
	public void aTableTypedInFromQuickOrdersListShowsWhatTheUserHasThere() throws Exception {
		MyOperationOrderActivity mine = start(MyOperationOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MyOperationOrderActivity.class));
		// The quick-order button leads to a list, whose scan button is found by its text.
		// FIND_VIEWS_WITH_TEXT matches contained text regardless of case, so get(0) is the first
		// view containing it.
		StartPath.shown(mine.findViewById(R.id.btn_quickorder)).performClick();
		Activity list = next(mine);
		java.util.ArrayList<View> scan = new java.util.ArrayList<View>();
		list.getWindow().getDecorView().findViewsWithText(scan, "扫码", View.FIND_VIEWS_WITH_TEXT);
		StartPath.shown(scan.get(0)).performClick();
		MipcaActivityCapture capture = (MipcaActivityCapture) next(list);
		// 红汤火锅城, where the user has only an old booking: what the user has there
		byHand(capture, "红汤火锅城", "B1");
		answer(capture, list);
		Activity about = next(list);
		assertTrue(about instanceof BusinessScanCodeActivity);
		ListView rows = (ListView) about.findViewById(R.id.lv_scanmime_list);
		assertTrue(rows.isShown());
		// Row 0 names the restaurant. The adapter's last row holds the old booking's state.
		assertEquals("红汤火锅城", text(rows.getAdapter().getView(0, null, rows), R.id.tv_name));
		assertEquals("过期失效", text(rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows), R.id.textView6));
	}

	@Test
	public void orderDetailButtonsAndScan() throws Exception {
		UsingOrderActivity orders = usingTab();
		rows(orders.refreshListView)[0].performClick();
		OderdetailActivity screen = (OderdetailActivity) next(orders);
		Button pay = (Button) screen.findViewById(R.id.pay);
		assertEquals("预付", pay.getText().toString());
		StartPath.shown(pay).performClick();
		Intent payIt = nextIntent(screen);
		assertEquals(GoPayBusinessActivity.class.getName(), payIt.getComponent().getClassName());
		assertEquals("5002", payIt.getStringExtra("orderId"));
		// 加菜 under the dishes
		StartPath.shown(screen.findViewById(R.id.add_order)).performClick();
		Intent dishes = nextIntent(screen);
		assertEquals(OperationDishlistActivity.class.getName(), dishes.getComponent().getClassName());
		// This extra is an int, while the pay intent above carries orderId 5002 as a String.
		assertEquals(5002, dishes.getIntExtra("orderId", 0));
		StartPath.shown(screen.findViewById(R.id.gopreordain)).performClick();
		Intent book = nextIntent(screen);
		assertEquals(PreordainActivity.class.getName(), book.getComponent().getClassName());
		assertTrue(book.getBooleanExtra("isorder", false));
		StartPath.shown(screen.findViewById(R.id.order_restaurant)).performClick();
		assertEquals("101", nextIntent(screen).getStringExtra("resturantId"));
		// the more menu: review is not open for an order not yet done
		screen.Setting(null);
		screen.Comment(null);
		assertEquals("订单已完成，不能进行评价", toast());

		// scan the table: the order is seated and reloaded, its dishes drawn once
		ListView list = (ListView) ((com.lordator.android.view.pulltorefresh.PullToRefreshListView) screen
				.findViewById(R.id.order_list)).getRefreshableView();
		// The item count is recorded before the scan. An equal count after the reload shows the
		// dishes were not added a second time.
		int drawn = list.getAdapter().getCount();
		StartPath.shown(screen.findViewById(R.id.scan)).performClick();
		MipcaActivityCapture capture = (MipcaActivityCapture) next(screen);
		// The capture receives the detail's order as an int extra.
		assertEquals(5002, capture.getIntent().getIntExtra("orderId", 0));
		showCode(capture, TABLE_A2);
		answer(capture, screen);
		assertEquals("已呼叫服务员,请耐心等待...", toast());
		assertEquals(View.GONE, screen.findViewById(R.id.scan).getVisibility());
		assertEquals(drawn, list.getAdapter().getCount());
	}

	@Test
	public void orderDetailRetryAfterANetworkError() {
		// NetPhone.port is a static shared by every screen. Setting it to 1 makes the first load
		// fail and show the retry button. The saved port is restored before the retry so the retry
		// reaches the server.
		int port = NetPhone.port;
		NetPhone.port = 1;
		Intent it = new Intent(RuntimeEnvironment.getApplication(), OderdetailActivity.class).putExtra("orderId", "5002")
				.putExtra("orderFrom", 1);
		OderdetailActivity screen = start(OderdetailActivity.class, it);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_wlan).getVisibility());
		NetPhone.port = port;
		screen.findViewById(R.id.btn_wlan).performClick();
		settle();
		assertEquals("预付", ((Button) screen.findViewById(R.id.pay)).getText().toString());
	}

	@Test
	public void aTablesAboutMeListsWhatTheUserHasThere() {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), BusinessScanCodeActivity.class)
				.putExtra("restaurantId", "101").putExtra("deskId", "10112");
		BusinessScanCodeActivity screen = start(BusinessScanCodeActivity.class, it);
		ListView list = (ListView) screen.findViewById(R.id.lv_scanmime_list);
		assertTrue(list.isShown());
		assertFalse(screen.findViewById(R.id.empty).isShown());
		// the restaurant, the orders' header and its three orders, the bookings' header and two bookings
		assertEquals(8, list.getAdapter().getCount());
		// Position 2 is the first order row, after the restaurant at 0 and the orders header at 1.
		list.performItemClick(null, 2, 2);
		Intent order = nextIntent(screen);
		assertEquals(OderdetailActivity.class.getName(), order.getComponent().getClassName());
		assertNotNull(order.getStringExtra("orderId"));
		// an order's row and a booking's row draw their buttons with a word; the order's opens that order
		View use = StartPath.shown(list.getChildAt(2).findViewById(R.id.tv_uses_order));
		assertEquals("查看订单", ((android.widget.TextView) use).getText().toString());
		use.performClick();
		assertEquals(order.getStringExtra("orderId"), nextIntent(screen).getStringExtra("orderId"));
		// Position 6 is the first booking, after the bookings header at 5. setSelection brings it
		// on screen, and the child index is its position minus the first visible position.
		list.setSelection(6);
		settle();
		View booking = StartPath.shown(list.getChildAt(6 - list.getFirstVisiblePosition()).findViewById(R.id.tv_uses));
		assertEquals("查看预约", ((android.widget.TextView) booking).getText().toString());
		// the title bar's back
		java.util.ArrayList<View> back = new java.util.ArrayList<View>();
		// The title bar's back is found by its text, again taking the first match.
		screen.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
		StartPath.shown(back.get(0)).performClick();
		assertTrue(screen.isFinishing());
	}

	/** The header or footer of the detail's list that holds view id. */
	private static View part(OderdetailActivity screen, int id) {
		// Builds each adapter view afresh and returns the first one that contains the view id,
		// throwing AssertionError if none does. The returned view is detached, so clicks on it
		// only reach listeners set in getView.
		ListView list = (ListView) ((com.lordator.android.view.pulltorefresh.PullToRefreshListView) screen
				.findViewById(R.id.order_list)).getRefreshableView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (v.findViewById(id) != null)
				return v;
		}
		throw new AssertionError("no part holds " + id);
	}

	/**
	 * Opens the detail straight from an intent with a String orderId and orderFrom 1.
	 */
	private static OderdetailActivity detail(String orderId) {
		return start(OderdetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OderdetailActivity.class)
				.putExtra("orderId", orderId).putExtra("orderFrom", 1));
	}

	@Test
	public void orderDetailOpensItsBookingSharesAndRefunds() throws Exception {
		// a table booked for order 5002, as its "book a table" saves it
		String booked = post("savePreordain.json", "restaurantId=101&deskSortId=1011&peopleNum=4&sex=1&userName=xm"
				+ "&phoneNo=13800000001&orderId=5002&preordainTime=" + java.time.LocalDate.now().plusDays(1) + " 18:00:00")
				.get("preordainId").getAsString();
		OderdetailActivity screen = detail("5002");
		View booking = part(screen, R.id.preordain_state);
		// its deposit is not paid yet (1): no state is named for it
		assertEquals("", text(booking, R.id.preordain_state));
		// peopleNum 4 and desk sort 1011 are drawn as the count, two spaces, a bar, two spaces,
		// then the desk type's name.
		assertEquals("4人  |  大厅四人桌", text(booking, R.id.preordain_desk));
		booking.performClick();
		Activity appointment = next(screen);
		assertTrue(appointment instanceof AppointmentDetailActivity);
		assertEquals(booked, appointment.getIntent().getStringExtra("preordainId"));
		assertEquals("", text(appointment.getWindow().getDecorView(), R.id.preordain_info));
		assertTrue(text(appointment.getWindow().getDecorView(), R.id.preordain_timeinfo).contains("18:00"));

		// the more menu's share: Sina Weibo gets the order's text
		screen.Setting(null);
		screen.Share(null);
		// StartPath.share returns the text handed to the chosen share platform.
		String shared = StartPath.share(screen);
		assertTrue(shared, shared.contains("在 海港渔家超市点了如下商品，小伙伴们觉得怎么样~"));
		assertTrue(shared, shared.contains("&orderId=5002"));

		// nothing paid: no refund; the finished and paid 5003 is refunded
		assertEquals(View.GONE, part(screen, R.id.refund).findViewById(R.id.refund).getVisibility());
		OderdetailActivity paid = detail("5003");
		View refund = part(paid, R.id.refund).findViewById(R.id.refund);
		assertEquals(View.VISIBLE, refund.getVisibility());
		refund.performClick();
		Activity asked = next(paid);
		assertTrue(asked instanceof RefundBusinessActivity);
		// The refund screen shows the refund_orderid string resource formatted with 5003.
		assertEquals(String.format(asked.getString(R.string.refund_orderid), "5003"),
				text(asked.getWindow().getDecorView(), R.id.bt_refund_orderid));
	}

	@Test
	public void scanFromHomeOpensTheOrderAtThatTableAndATableTypedInWhatTheUserHasThere() throws Exception {
		Activity tabs = start(NewTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTabActivity.class));
		HomeActivity home = start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
		// Setting the tab host as home's parent makes home run as a tab child.
		shadowOf(home).setParent(tabs);
		// a code of no table: the scan is refused
		ReflectionHelpers.setStaticField(OnClickUtil.class, "lastClickTime", 0L);
		home.Scan_Dao(null);
		MipcaActivityCapture capture = (MipcaActivityCapture) next(home);
		showCode(capture, "http://127.0.0.1/scan?restaurantId=101&tableId=99999");
		answer(capture, home);
		// Table 99999 exists at neither restaurant, so the scan is refused with this toast and
		// nothing is started.
		assertEquals("请重新扫描桌台", toast());
		// table A2 of 海港渔家: the user's order waiting there is seated and its detail opens
		ReflectionHelpers.setStaticField(OnClickUtil.class, "lastClickTime", 0L);
		home.Scan_Dao(null);
		capture = (MipcaActivityCapture) next(home);
		showCode(capture, TABLE_A2);
		answer(capture, home);
		Intent detail = nextIntent(home);
		assertEquals(OderdetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("5002", detail.getStringExtra("orderId"));
		assertEquals("A2", post("orderDetail.json", "userId=1&orderId=5002").getAsJsonObject("orderInfo").get("deskName").getAsString());
		// 红汤火锅城's B1 typed in: what the user has there, not at the table scanned before
		ReflectionHelpers.setStaticField(OnClickUtil.class, "lastClickTime", 0L);
		home.Scan_Dao(null);
		capture = (MipcaActivityCapture) next(home);
		byHand(capture, "红汤火锅城", "B1");
		answer(capture, home);
		// A typed-in table at another restaurant opens the list of what the user has there, not
		// the order seated at A2.
		ListView rows = (ListView) next(home).findViewById(R.id.lv_scanmime_list);
		assertEquals("红汤火锅城", text(rows.getAdapter().getView(0, null, rows), R.id.tv_name));
	}

	@Test
	public void scanFromTheDineInListOpensTheMenuOfThatTable() throws Exception {
		// The list is started with isorder and isback set to true and CityId "4246".
		BusinessOrderReatrantActivity list = start(BusinessOrderReatrantActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				BusinessOrderReatrantActivity.class).putExtra("isorder", true).putExtra("isback", true).putExtra("CityId", "4246"));
		// a code of no table: the scan is refused
		list.ScanCode(null);
		MipcaActivityCapture capture = (MipcaActivityCapture) next(list);
		showCode(capture, "http://127.0.0.1/scan?restaurantId=102&tableId=99999");
		answer(capture, list);
		assertEquals("请重新扫描桌台", toast());
		// a table of 蜀香小馆, where the user has nothing yet: its menu opens
		list.ScanCode(null);
		capture = (MipcaActivityCapture) next(list);
		showCode(capture, "http://127.0.0.1/scan?restaurantId=102&tableId=10211");
		answer(capture, list);
		Intent menu = nextIntent(list);
		assertEquals(OperationDishlistActivity.class.getName(), menu.getComponent().getClassName());
		// The menu intent names the restaurant under the keys restrantId and RestaurantName.
		assertEquals("102", menu.getStringExtra("restrantId"));
		assertEquals("蜀香小馆", menu.getStringExtra("RestaurantName"));
	}
}
