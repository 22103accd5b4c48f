/*
 * Checks RestaurantDetail against the server Run.server() gives before each test; that server is
 * stopped after each test. The screen is opened from a list row or directly with the resturantId
 * extra. Tests read the fields computed by restaurantDetail.json and the collect toggle, where
 * uncollecting asks in a dialog first. They also read the intents the buttons start, paging
 * through the signature dishes, and closing by back. Collect state is read again from a freshly
 * opened screen, so it reflects what the server kept. Logged out, an expired session and an
 * unknown id each leave the restaurant uncollected or unloaded.
 */
package com.lordator.cat.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RecommendActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The restaurant screen (RestaurantDetail): what restaurantDetail.json computed, collecting, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantDetailTest {

	/**
	 * Set in start() and stopped in stop(), once per test.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Run.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static RestaurantDetail detail(String id) {
		// Opens the screen directly, with the id under the extra key it reads.
		return Run.open(Run.intent(RestaurantDetail.class).putExtra("resturantId", id));
	}

	@Test
	public void aListRowOpensTheRestaurantWhichIsCollectedAndUncollected() throws Exception {
		Run.login("13800000001", "abc123", "xiaomao");
		Activity list = Run.open(Run.intent(BusinessOrderReatrantActivity.class).putExtra("isback", true));
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_ordermenu)).getRefreshableView();
		ListAdapter adapter = rows.getAdapter();
		// Scans the list's rows for the restaurant's name; the row must be there, as the loop has
		// no other stop.
		int at = 0;
		while (!Run.shows(adapter.getView(at, null, rows), "海港渔家"))
			at++;
		Run.tap(rows); // the tap's time, for the list's double-tap check
		// Clicks the found position with no view and id 0.
		rows.performItemClick(null, at, 0);
		RestaurantDetail d = Run.open(Run.next(list));

		assertEquals("海港渔家", Run.text(d, R.id.res_name));
		// The rating bar shows 4.6, checked within 0.01.
		assertEquals(4.6f, ((RatingBar) d.findViewById(R.id.rb_restrant_evn)).getRating(), 0.01);
		assertEquals("中山区人民路18号", Run.text(d, R.id.res_add));
		assertEquals("0411-80000101", Run.text(d, R.id.res_phone));
		// The average pay is shown with one decimal: 120.0 per person.
		assertEquals("120.0元/人", Run.text(d, R.id.avgPay));
		assertEquals("海鲜拼盘八折", ((TextView) ((LinearLayout) d.findViewById(R.id.discounts)).getChildAt(0)).getText().toString());
		assertEquals("清蒸海鲈鱼；辣炒蛤蜊；拌海蜇", Run.text(d, R.id.recommends));
		assertEquals("送得有点慢", ((TextView) d.findViewById(R.id.comment_content)).getText().toString());
		ImageButton collect = (ImageButton) d.findViewById(R.id.collect);
		// Uncollected at first, since this user hasn't collected the restaurant yet.
		assertEquals(R.drawable.collect, Run.drawn(collect.getDrawable()));

		Run.tap(collect);
		// One tap collects at once and toasts success; a fresh screen also shows it collected.
		assertEquals(R.drawable.collected, Run.drawn(collect.getDrawable()));
		assertEquals("收藏成功", Run.toast());
		RestaurantDetail again = detail("101");
		assertEquals(R.drawable.collected, Run.drawn(((ImageButton) again.findViewById(R.id.collect)).getDrawable()));

		// un-collecting asks first
		Run.tap(again.findViewById(R.id.collect));
		// Uncollecting opens a confirm dialog; its yes button uncollects both this screen and a
		// fresh one.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		Run.tap(ask.findViewById(R.id.btn_yes));
		assertEquals(R.drawable.collect, Run.drawn(((ImageButton) again.findViewById(R.id.collect)).getDrawable()));
		assertEquals(R.drawable.collect, Run.drawn(((ImageButton) detail("101").findViewById(R.id.collect)).getDrawable()));
	}

	@Test
	public void itsButtonsOpenMenuBookingDishesCommentsAndTakeaway() {
		RestaurantDetail d = detail("101");
		Run.tap(d, R.id.order);
		Intent menu = Run.next(d);
		assertEquals(OperationDishlistActivity.class.getName(), menu.getComponent().getClassName());
		// The menu intent carries the id as a string and the restaurant's name.
		assertEquals("101", menu.getStringExtra("restrantId"));
		assertEquals("海港渔家", menu.getStringExtra("RestaurantName"));

		// Called directly with a null view; the booking intent carries the id and the address as
		// strings.
		d.appointment(null);
		Intent book = Run.next(d);
		assertEquals(PreordainActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("101", book.getStringExtra("restaurantId"));
		assertEquals("中山区人民路18号", book.getStringExtra("restaurantAdd"));

		d.comment_more(null);
		Intent comments = Run.next(d);
		assertEquals(BusinessEvalActivity.class.getName(), comments.getComponent().getClassName());
		// The comments screen takes the id as an int.
		assertEquals(101, comments.getIntExtra("RestaurantId", 0));

		Run.tap(d, R.id.res_phone);
		Dialog dial = ShadowDialog.getLatestDialog();
		assertEquals("0411-80000101", ((TextView) dial.findViewById(R.id.btn_call)).getText().toString());
		Run.tap(dial.findViewById(R.id.btn_call));
		// Tapping the dialog's call button starts an intent whose data is tel: followed by the
		// shown number.
		assertEquals("tel:0411-80000101", Run.next(d).getData().toString());

		// more signature dishes: 10 a page, best-selling first, the next page when pulled up
		d.recommends_more(null);
		RecommendActivity dishes = Run.open(Run.next(d));
		android.widget.GridView grid = (android.widget.GridView) ((com.lordator.android.view.pulltorefresh.PullToRefreshGridView)
				dishes.findViewById(R.id.recommend_list)).getRefreshableView();
		// The first page holds 10 dishes, best-selling first.
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("清蒸海鲈鱼", ((com.lordator.cat.opview.ld.newrestaurantdetail.entity.RecDish) grid.getAdapter().getItem(0)).getName());
		// Selecting the last loaded item before the pull-up lets the grid load the next page.
		grid.setSelection(9);
		Run.settle();
		Run.pullUp(dishes.findViewById(R.id.recommend_list));
		// The second page adds the 2 remaining dishes: 10 + 2 = 12, the last at index 11.
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals("海菜包子", ((com.lordator.cat.opview.ld.newrestaurantdetail.entity.RecDish) grid.getAdapter().getItem(11)).getName());

		d.onback(null);
		assertTrue(d.isFinishing());
		// the back key closes a restaurant opened without a type too
		RestaurantDetail plain = detail("101");
		// Both the key down and the key up are dispatched, as a real back press sends.
		plain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		plain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(plain.isFinishing());

		// opened from the favourites list, the takeaway button opens the takeaway shop with the restaurant's prices
		RestaurantDetail fromFavourites = Run.open(Run.intent(RestaurantDetail.class).putExtra("resturantId", "101")
				.putExtra("type", "MyRestrantListAdapter"));
		// Opened with type MyRestrantListAdapter, this button opens the takeaway shop with the
		// minimum order 50 and the free-delivery threshold 200 as floats.
		Run.tap(fromFavourites, R.id.onemoreoerder);
		Intent shop = Run.next(fromFavourites);
		assertEquals(OrderAndRestaurantActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(50f, shop.getFloatExtra("minPrice", 0), 0);
		assertEquals(200f, shop.getFloatExtra("sendFreePrice", 0), 0);
	}

	@Test
	public void loggedOutCollectOpensLoginAndAnUnknownRestaurantShowsTheErrorWithRetry() throws Exception {
		RestaurantDetail d = detail("101");
		Run.tap(d, R.id.collect);
		// Logged out, collecting starts the login screen instead.
		assertEquals(OperationLoginActivity.class.getName(), Run.next(d).getComponent().getClassName());

		RestaurantDetail unknown = detail("999");
		// Unknown id 999 shows the fetch-failed message in the visible error text.
		assertEquals("获取失败,请重新刷新", Run.text(unknown, R.id.tv_wlan));
		assertEquals(View.VISIBLE, unknown.findViewById(R.id.tv_wlan).getVisibility());
		Run.tap(unknown, R.id.btn_wlan);
		// A retry still finds no restaurant, so none is loaded.
		assertNull(unknown.getRestaurant());
	}

	@Test
	public void anExpiredSessionIsRefusedAndTheRestaurantStaysUncollected() throws Exception {
		Run.login("13800000001", "abc123", "xiaomao");
		RestaurantDetail d = detail("101");
		((com.lordator.cat.configer.NetPhone) d.getApplication()).getUsers().setSessid("EXPIRED");
		// The session id was replaced, so the server answers the collect with a login-expired
		// toast.
		Run.tap(d, R.id.collect);
		assertEquals("登录过期", Run.toast());
		assertEquals(R.drawable.collect, Run.drawn(((ImageButton) d.findViewById(R.id.collect)).getDrawable()));
		// Neither the icon nor the loaded restaurant's collection flag changes after the refusal.
		assertFalse(d.getRestaurant().getIsCollection() == 1);
	}
}
