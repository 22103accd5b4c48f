/*
 * Drives Tab4 of the main tabs and the user's own lists (bookings, dine-in orders, takeaways,
 * favourite restaurants and orders still to review) under Robolectric with the PlatformTabHost
 * shadow, against a server that up() starts before each test and down() stops after it. Most tests
 * log in, start a list screen, check the first page of rows, check the larger count after
 * My.pullUp, then click rows or row buttons and compare the Intent that followed by class name and
 * extras. Deletions go through the shared delete helper and are checked twice: on the live list,
 * and on a newly started copy of the screen that reads the list again. The tab4 helper builds Tab4
 * by hand from its tab spec, with the tab activity as its parent.
 */
package com.lordator.cat.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.baidumap.addressManager.active.AdressManageActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.account.MyMessageBaseActivity;
import com.lordator.cat.opview.ld.my.discount.active.MyOperationDiscountActivity;
import com.lordator.cat.opview.ld.my.noeval.active.MyOperationNoEvalActivity;
import com.lordator.cat.opview.ld.my.oppoint.active.MyOperationOppointActivity;
import com.lordator.cat.opview.ld.my.order.active.MyOperationOrderActivity;
import com.lordator.cat.opview.ld.my.outorder.active.MyOperationOutOrderActivity;
import com.lordator.cat.opview.ld.my.restrant.active.MyOperationRestrantActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.opview.ld.setting.NewSettingActivity;
import com.lordator.cat.opview.ld.taborder.active.UsingOrderActivity;
import com.lordator.cat.restaurant.EmbeddedActivities;
import com.lordator.cat.start.PlatformTabHost;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.start.StartPath;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** Tab4 and the user's lists (bookings, dine-in orders, takeaways, favourites, to review) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class MyListsTest {

	/**
	 * Assigned in up() before each test and stopped in down() after it; no test reads it directly.
	 */
	private StandInServer server;

	/**
	 * Only the server starts here; login is left to each test, so tab4LoggedOutAsksToLogIn can run
	 * without one.
	 */
	@Before
	public void up() throws Exception {
		server = My.server();
	}

	/**
	 * JUnit runs this after failing tests too, so a failed assertion still leaves the server
	 * stopped.
	 */
	@After
	public void down() {
		server.stop();
	}

	/** Tab4 as the main tabs start it, with the tab host as its parent. */
	private static MyMessageBaseActivity tab4() {
		NewTabActivity tabs = My.start(NewTabActivity.class);
		TabHost host = (TabHost) tabs.findViewById(R.id.tabhost);
		// The host is switched to Tab4 first; the activity for that tab is then built separately
		// from the same spec.
		host.setCurrentTabByTag("Tab4");
		// The spec's content intent is read through ShadowTabHost and its ShadowTabSpec, so the
		// activity is started with exactly the intent Tab4 was registered with.
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(((ShadowTabHost) Shadow.extract(host)).getSpecByTag("Tab4"));
		ActivityController<MyMessageBaseActivity> c = Robolectric.buildActivity(MyMessageBaseActivity.class, spec.getContentAsIntent());
		// The parent is set before setup(), so onCreate and the later lifecycle steps already see
		// the tab activity as getParent(), as inside the real host.
		shadowOf(c.get()).setParent(tabs);
		// setup() runs create, start, post-create, resume and makes the window visible, all in one
		// call.
		c.setup();
		My.settle();
		return c.get();
	}

	/**
	 * After My.click(v), turns the Intent that My.started returns into one string to compare
	 * against.
	 */
	private static String opened(Activity a, View v) {
		My.click(v);
		Intent it = My.started(a);
		// Explicit intents give the target class name; implicit ones give action, a space and
		// data, e.g. "android.intent.action.DIAL tel:000-00000000"; no intent gives null.
		return it == null ? null : it.getComponent() == null ? it.getAction() + " " + it.getData() : it.getComponent().getClassName();
	}

	/**
	 * Each Tab4 entry is identified by the class of the screen it started; the coupons and
	 * favourites entries are found by their visible text, the rest by id.
	 */
	@Test
	public void tab4RowsOpenTheirScreens() throws Exception {
		My.login("13800000002", "654321");
		MyMessageBaseActivity me = tab4();
		assertEquals("dalianren", ((android.widget.TextView) me.findViewById(R.id.tv_message)).getText().toString());
		assertEquals(AdressManageActivity.class.getName(), opened(me, me.findViewById(R.id.my_address_manager)));
		assertEquals(UsingOrderActivity.class.getName(), opened(me, me.findViewById(R.id.my_order_list)));
		assertEquals(MyOperationOrderActivity.class.getName(), opened(me, me.findViewById(R.id.my_order)));
		assertEquals(MyOperationOppointActivity.class.getName(), opened(me, me.findViewById(R.id.my_appoint)));
		assertEquals(MyOperationOutOrderActivity.class.getName(), opened(me, me.findViewById(R.id.my_outorder)));
		assertEquals(MyOperationNoEvalActivity.class.getName(), opened(me, me.findViewById(R.id.lil_mypay)));
		assertEquals(NewSettingActivity.class.getName(), opened(me, me.findViewById(R.id.ibtn_my_mores)));
		assertEquals(MyOperationDiscountActivity.class.getName(), opened(me, My.byText(me, "我的优惠券")));
		assertEquals(MyOperationRestrantActivity.class.getName(), opened(me, My.byText(me, "我的收藏")));
		// join us: the business line, dialled on yes
		My.click(me.findViewById(R.id.cooperation));
		// The cooperation click opens a dialog; its yes button starts an implicit dial intent, so
		// opened() reports action and number instead of a class.
		assertEquals("android.intent.action.DIAL tel:000-00000000", opened(me, ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes)));
	}

	/**
	 * No login here: the login prompt is visible, and the bookings entry leads to
	 * OperationLoginActivity instead of MyOperationOppointActivity.
	 */
	@Test
	public void tab4LoggedOutAsksToLogIn() {
		MyMessageBaseActivity me = tab4();
		assertEquals(View.VISIBLE, me.findViewById(R.id.tv_message_login).getVisibility());
		assertEquals(OperationLoginActivity.class.getName(), opened(me, me.findViewById(R.id.my_appoint)));
	}

	/** Edit mode, then the row's delete and the confirm dialog's yes. */
	private static void delete(Activity screen, View row) {
		// The edit button is found by its label, read from resources, so the lookup follows the
		// string resource rather than a fixed text.
		My.click(My.byText(screen, screen.getString(R.string.my_edit)));
		// row must be a row view of the list on this same screen; its item_right_delete is looked
		// up inside it.
		My.click(row.findViewById(R.id.item_right_delete));
		// The confirm button id differs by dialog: R.id.right_button for these lists, R.id.btn_yes
		// on the restaurant page below.
		My.confirm(R.id.right_button);
	}

	/**
	 * Twelve bookings, newest first: 10 rows at first, 12 after My.pullUp, 11 after deleting the
	 * top one.
	 */
	@Test
	public void bookingsListPageOpenOrderAndDelete() throws Exception {
		My.login("13800000002", "654321");
		MyOperationOppointActivity screen = My.start(MyOperationOppointActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.lv_myappoint_list);
		List<View> rows = My.rows(list);
		assertEquals(10, rows.size());
		assertEquals("2024-06-12 09:11:00", My.text(rows.get(0), R.id.tv_myappoint_time));
		assertEquals("等待受理", My.text(rows.get(0), R.id.textView6));
		My.pullUp(list);
		assertEquals(12, My.rows(list).size());
		// without dishes: its booking detail; with dishes (4110): the order's detail, from a booking
		assertEquals(AppointmentDetailActivity.class.getName(), opened(screen, My.rows(list).get(0)));
		// Row 2 is the booking with dishes (4110); its detail is the order screen, with orderFrom
		// 1 where a missing extra would read as the default 0.
		My.click(My.rows(list).get(2));
		Intent detail = My.started(screen);
		assertEquals(OderdetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("orderFrom", 0));
		// order dishes for the waiting booking: the menu, knowing the booking
		My.click(My.rows(list).get(0).findViewById(R.id.btn_myappoint_go));
		Intent menu = My.started(screen);
		assertEquals(OperationDishlistActivity.class.getName(), menu.getComponent().getClassName());
		// The booking id travels as an int extra named preordainId; the top row's booking is 4112.
		assertEquals(4112, menu.getIntExtra("preordainId", 0));
		// delete (cancel) it: gone here and on the server
		delete(screen, My.rows(list).get(0));
		// One fewer than the 12 loaded, checked on the same list without starting the screen
		// again.
		assertEquals(11, My.rows(list).size());
		// A newly started screen reads the list again; its top row now shows the next-older
		// booking, 09:10 on the 11th.
		assertEquals("2024-06-11 09:10:00", My.column((PullToRefreshListView) My.start(MyOperationOppointActivity.class)
				.findViewById(R.id.lv_myappoint_list), R.id.tv_myappoint_time).get(0));
	}

	/**
	 * The stored session id is overwritten before the screen starts; the list still fills with 10
	 * rows and the stored id no longer equals the overwritten one, so the screen got a new session
	 * on its own.
	 */
	@Test
	public void bookingsRetryAfterTheSessionWasRefused() throws Exception {
		NetPhone phone = My.login("13800000002", "654321");
		// Only the session id on the stored user is replaced; the login details kept from My.login
		// stay as they were.
		phone.getUsers().setSessid("EXPIRED");
		// the server refuses the old session (9): the screen logs in again with what the login kept and asks again
		MyOperationOppointActivity screen = My.start(MyOperationOppointActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.lv_myappoint_list);
		assertEquals(10, My.rows(list).size());
		assertFalse("EXPIRED".equals(phone.getUsers().getSessid()));
	}

	@Test
	public void ordersListPageOpenScanAndDelete() throws Exception {
		My.login("13800000002", "654321");
		MyOperationOrderActivity screen = My.start(MyOperationOrderActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.lv_myorder_list);
		List<View> rows = My.rows(list);
		assertEquals(10, rows.size());
		assertEquals("西岗牛排馆", My.text(rows.get(0), R.id.tv_myorder_restaurantName));
		assertEquals("使用完毕", My.text(rows.get(0), R.id.textView6));
		// The first page's times are kept so the list can later be compared against its first page
		// after the scan.
		List<String> firstPage = My.column(list, R.id.tv_myorder_time);
		My.pullUp(list);
		// Thirteen orders: 10 on the first page, 3 more after the pull.
		assertEquals(13, My.rows(list).size());
		// open: the order's detail, to add dishes there
		My.click(My.rows(list).get(0));
		Intent detail = My.started(screen);
		assertEquals(OderdetailActivity.class.getName(), detail.getComponent().getClassName());
		// Here orderId is a String extra; the scan intent below carries the same key as an int.
		assertEquals("5112", detail.getStringExtra("orderId"));
		// not yet ordered (5111): scan the table
		View scan = My.shown(list, 1).findViewById(R.id.btn_myorder_arrive);
		StartPath.shown(scan);
		My.click(scan);
		Intent capture = My.started(screen);
		assertEquals(MipcaActivityCapture.class.getName(), capture.getComponent().getClassName());
		// Order 5111 has no dishes yet, so its row's button starts the scanner with the id as an
		// int.
		assertEquals(5111, capture.getIntExtra("orderId", 0));
		// the camera reads B1's code at 红汤火锅城: the order sits there, its detail opens, the list reads its first page again
		MipcaActivityCapture camera = (MipcaActivityCapture) My.start(MipcaActivityCapture.class, capture);
		// The zxing Result carries only the scanned text, restaurant 105 and table 10511 in its
		// query; its other fields and the bitmap argument are null.
		camera.handleDecode(new com.google.zxing.Result("http://127.0.0.1/scan?restaurantId=105&tableId=10511", null, null, null), null);
		// The camera's result code and intent are handed back to the list screen through
		// ShadowActivity.receiveResult, matched to the capture intent that started the camera.
		shadowOf(screen).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		My.settle();
		// After the result the screen starts the scanned order's detail, with orderId 5111 as a
		// String this time.
		assertEquals("5111", My.started(screen).getStringExtra("orderId"));
		// Equal to the saved first page, so the list holds the first 10 rows again and the 3
		// loaded by the pull are gone.
		assertEquals(firstPage, My.column(list, R.id.tv_myorder_time));
		delete(screen, My.rows(list).get(0));
		// 9 rows: the 10 of the reloaded first page minus the deleted one.
		assertEquals(9, My.rows(list).size());
		List<String> again = My.column((PullToRefreshListView) My.start(MyOperationOrderActivity.class).findViewById(R.id.lv_myorder_list), R.id.tv_myorder_time);
		// The fresh screen's top order is now the 18:10 one on the 11th.
		assertEquals("2024-06-11 18:10:00", again.get(0));
	}

	/**
	 * Twelve takeaways: 10, then 12 after the pull, then 11 after deleting the top one.
	 */
	@Test
	public void takeawaysListPageOpenReorderAndDelete() throws Exception {
		My.login("13800000002", "654321");
		MyOperationOutOrderActivity screen = My.start(MyOperationOutOrderActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.lv_myoutorder_list);
		assertEquals(10, My.rows(list).size());
		assertEquals("已完成", My.text(My.rows(list).get(0), R.id.textView6));
		My.pullUp(list);
		assertEquals(12, My.rows(list).size());
		My.click(My.rows(list).get(1));
		Intent detail = My.started(screen);
		assertEquals(NoPayOpearActivity.class.getName(), detail.getComponent().getClassName());
		// takeawayId is an int extra; row 1 is takeaway 7111.
		assertEquals(7111, detail.getIntExtra("takeawayId", 0));
		// a closed takeaway (7110) is ordered again from its restaurant's menu
		View again = My.shown(list, 2).findViewById(R.id.btn_myoutorder_reding);
		StartPath.shown(again);
		My.click(again);
		Intent menu = My.started(screen);
		assertEquals(OperationDishlistActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals("102", menu.getStringExtra("restrantId"));
		// The menu is started with that same intent; its title and the 3 dishes in its adapter
		// show that restaurant 102 was loaded.
		Activity dishes = My.start(OperationDishlistActivity.class, menu);
		assertEquals("蜀香小馆", My.text(dishes.getWindow().getDecorView(), R.id.tv_title));
		android.widget.ListView rows = (android.widget.ListView) dishes.findViewById(R.id.lv_dish_infolist);
		assertEquals(3, rows.getAdapter().getCount());
		// getView(0) builds the first row from the adapter directly, so the check does not depend
		// on the list having laid out its rows.
		assertEquals("水煮鱼", My.text(rows.getAdapter().getView(0, null, rows), R.id.tv_dish_name));
		delete(screen, My.rows(list).get(0));
		assertEquals(11, My.rows(list).size());
		// The fresh screen's top takeaway is now the 12:10 one on the 11th.
		assertEquals("2024-06-11 12:10:00", My.column((PullToRefreshListView) My.start(MyOperationOutOrderActivity.class)
				.findViewById(R.id.lv_myoutorder_list), R.id.tv_myoutorder_time).get(0));
	}

	/**
	 * Three favourites in the order the list shows them; the first opens its restaurant page.
	 */
	@Test
	public void favouritesListAndOpenOne() throws Exception {
		My.login("13800000002", "654321");
		MyOperationRestrantActivity screen = My.start(MyOperationRestrantActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.lv_myrestrant_list);
		assertEquals(java.util.Arrays.asList("海港渔家", "星海汉堡站", "西岗牛排馆"), My.column(list, R.id.tv_restrant_name));
		My.click(My.rows(list).get(0));
		Intent open = My.started(screen);
		assertEquals(OrderAndRestaurantActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("101", open.getStringExtra("restrantId"));
		// restrantId is a String and minPrice a float; the delta of 0 means minPrice must be
		// exactly 50.
		assertEquals(50f, open.getFloatExtra("minPrice", 0), 0);
	}

	/**
	 * This test adds the EmbeddedActivities shadow, as it goes on into the restaurant page hosted
	 * inside OrderAndRestaurantActivity.
	 */
	@Test
	@Config(shadows = { PlatformTabHost.class, EmbeddedActivities.class })
	public void aFavouriteUncollectedOnItsRestaurantPageIsGoneAfterAReload() throws Exception {
		My.login("13800000002", "654321");
		MyOperationRestrantActivity screen = My.start(MyOperationRestrantActivity.class);
		My.click(My.rows((PullToRefreshListView) screen.findViewById(R.id.lv_myrestrant_list)).get(0));
		Activity shop = My.next(screen);
		My.click(shop.findViewById(R.id.restaurantdetail));
		// OrderAndRestaurantActivity keeps its embedded pages in a private LocalActivityManager
		// field named manager, reached by reflection; the restaurant page is the activity
		// registered under the id RestaurantDetail.
		java.lang.reflect.Field pages = OrderAndRestaurantActivity.class.getDeclaredField("manager");
		pages.setAccessible(true);
		Activity restaurant = ((LocalActivityManager) pages.get(shop)).getActivity("RestaurantDetail");
		assertEquals("海港渔家", My.text(restaurant.getWindow().getDecorView(), R.id.res_name));
		// Collect on a restaurant that is already a favourite asks for confirmation; its yes
		// removes the favourite on the server.
		My.click(restaurant.findViewById(R.id.collect));
		My.confirm(R.id.btn_yes);
		PullToRefreshListView list = (PullToRefreshListView) My.start(MyOperationRestrantActivity.class).findViewById(R.id.lv_myrestrant_list);
		// A fresh favourites screen lists only the other two, in their old order.
		assertEquals(java.util.Arrays.asList("星海汉堡站", "西岗牛排馆"), My.column(list, R.id.tv_restrant_name));
	}

	/**
	 * Ten rows of orders to review, 12 after the pull; a completed order cannot be deleted, and a
	 * row's comment button opens the comment screen.
	 */
	@Test
	public void toReviewListPageAndComment() throws Exception {
		My.login("13800000002", "654321");
		MyOperationNoEvalActivity screen = My.start(MyOperationNoEvalActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.lv_noeval);
		assertEquals(10, My.rows(list).size());
		assertEquals("西岗牛排馆", My.text(My.rows(list).get(0), R.id.reataraunt_name));
		// not editing: the delete strip lies under the row, none of it shows
		android.view.ViewGroup swipe = (android.view.ViewGroup) list.getRefreshableView()
				.getChildAt(list.getRefreshableView().getHeaderViewsCount()).findViewById(R.id.swipe);
		// ll_del ends no lower than the swipe layout's last child, the row content drawn over it,
		// so no part of the strip sticks out below.
		assertTrue(swipe.findViewById(R.id.ll_del).getBottom() <= swipe.getChildAt(swipe.getChildCount() - 1).getBottom());
		// the row swiped left: its 删除 comes out from under it and answers as Tab2's to-review tab does
		android.widget.ListView lv = list.getRefreshableView();
		// One start time t is shared, so the down, the four moves and the up form one gesture, 20
		// ms apart and 100 ms in all.
		long t = android.os.SystemClock.uptimeMillis();
		// The finger goes down 10 px inside the list's right edge, at the vertical middle of the
		// first row.
		float x = lv.getWidth() - 10, y = swipe.getTop() + swipe.getHeight() / 2f;
		lv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		// Each move goes one eighth of the width further left: for a 480 px list x runs 470, 410,
		// 350, 290, 230, and the up lands at 470 - 240 = 230, half the width from the start.
		for (int step = 1; step <= 4; step++)
			lv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * step, android.view.MotionEvent.ACTION_MOVE, x - lv.getWidth() / 8f * step, y, 0));
		lv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x - lv.getWidth() / 2f, y, 0));
		My.settle();
		View del = StartPath.shown(swipe.findViewById(R.id.ll_del));
		// After the swipe the row content ends at or left of the strip's left edge, so the whole
		// strip is uncovered.
		assertTrue(swipe.getChildAt(swipe.getChildCount() - 1).getRight() <= del.getLeft());
		My.click(del);
		assertEquals("该订单已经交易完成，无法取消。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Still 10 rows before the pull, as the delete was refused; 12 after it.
		My.pullUp(list);
		assertEquals(12, My.rows(list).size());
		My.click(My.rows(list).get(0).findViewById(R.id.commenting_btn));
		Intent comment = My.started(screen);
		assertEquals(CommentOpearActivity.class.getName(), comment.getComponent().getClassName());
		// The comment screen gets the top order's id as a String, "5112".
		assertEquals("5112", comment.getStringExtra("orderId"));
	}
}
