/*
 * Checks the takeaway side of a restaurant. The shop screen takes a row from the takeaway list and
 * hands its id and prices to the menu and restaurant pages it embeds. The takeaway restaurant
 * screen loads the details and toggles the collection for a signed-in user, or sends a signed-out
 * user to login. It also opens the comments, the map, the call dialog and the full intro.
 */
package com.lordator.cat.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;


import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OperationOutResrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OutRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.RestaurantTextDetailsActity;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The takeaway shop (menu and restaurant pages) and the takeaway restaurant screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EmbeddedActivities.class)
public class TakeawayShopTest {

	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Run.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static OperationOutResrantActivity takeawayRestaurant() {
		// Opens restaurant 101 with no user signed in; tests that need a user call Run.login
		// first.
		return Run.open(Run.intent(OperationOutResrantActivity.class).putExtra("restrantId", "101").putExtra("RestaurantName", "海港渔家"));
	}

	@Test
	public void theShopHandsTheRestaurantToItsMenuAndRestaurantPages() throws Exception {
		// a row of the takeaway list sends the row's restaurant
		OutRestaurantInfo row = new OutRestaurantInfo();
		row.setRestaurantId(101);
		row.setRestaurantName("海港渔家");
		row.setMinPrice(50);
		row.setSendPrice(5);
		row.setSendFreePrice(200);
		OrderAndRestaurantActivity shop = Run.open(Run.intent(OrderAndRestaurantActivity.class).putExtra("restaurant", row)
				.putExtra("deliveryAddressId", ""));
		assertEquals("海港渔家", Run.text(shop, R.id.tv_title));
		// The pages live in the screen's private LocalActivityManager field "manager", read here
		// by reflection; each page is looked up by the id it was started under.
		java.lang.reflect.Field f = OrderAndRestaurantActivity.class.getDeclaredField("manager");
		f.setAccessible(true);
		LocalActivityManager pages = (LocalActivityManager) f.get(shop);
		Activity menu = pages.getActivity("OperationDishlistActivity");
		assertEquals("101", menu.getIntent().getStringExtra("restrantId"));
		// The row's minimum price of 50 reaches the menu page as a float extra, and the delta of 0
		// asks for it exactly.
		assertEquals(50f, menu.getIntent().getFloatExtra("minPrice", 0), 0);

		((RadioButton) shop.findViewById(R.id.restaurantdetail)).setChecked(true);
		// Checking the restaurant button switches pages; settle lets the restaurant page's
		// requests answer before its phone number is read.
		Run.settle();
		RestaurantDetail restaurant = (RestaurantDetail) pages.getActivity("RestaurantDetail");
		assertEquals("0411-80000101", ((TextView) restaurant.findViewById(R.id.res_phone)).getText().toString());
		// The pager follows the buttons and sits on index 1, the second page.
		assertEquals(1, ((android.support.v4.view.ViewPager) shop.findViewById(R.id.viewpage)).getCurrentItem());
	}

	@Test
	public void theTakeawayRestaurantLoadsCollectsAndLeadsToCommentsMapAndCall() throws Exception {
		Run.login("13800000001", "abc123", "xiaomao");
		OperationOutResrantActivity r = takeawayRestaurant();
		assertEquals("0411-80000101", Run.text(r, R.id.tv_restrant_phone));
		assertEquals("中山区人民路18号", Run.text(r, R.id.tv_restrant_locatname));
		assertEquals("查看全部评论(14)", Run.text(r, R.id.tv_outdetail_evn));

		Run.tap(r, R.id.tv_outcllows);
		assertEquals("已收藏", Run.text(r, R.id.tv_outcllows));
		// A freshly opened screen also shows the restaurant as collected, so the state is read
		// back from the server and not only kept in the view.
		assertEquals("已收藏", Run.text(takeawayRestaurant(), R.id.tv_outcllows));
		Run.tap(r, R.id.tv_outcllows);
		assertEquals("收藏", Run.text(r, R.id.tv_outcllows));

		Run.tap(r, R.id.tv_outdetail_evn);
		Intent comments = Run.next(r);
		assertEquals(BusinessEvalActivity.class.getName(), comments.getComponent().getClassName());
		// The comments screen gets the id as the int 101, while this screen was opened with the
		// string "101".
		assertEquals(101, comments.getIntExtra("RestaurantId", 0));
		Run.tap(r, R.id.restrantdetails_map);
		assertEquals(RestaurantMapActivity.class.getName(), Run.next(r).getComponent().getClassName());
		Run.tap(r, R.id.tv_restrant_phone);
		// The phone tap opens a dialog whose call button shows the number.
		assertEquals("0411-80000101", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_call)).getText().toString());
	}

	@Test
	public void aTapOnTheIntroOpensItsFullText() {
		OperationOutResrantActivity r = takeawayRestaurant();
		Run.tap(StartPath.shown(r.findViewById(R.id.tv_outdetail_packagesjie)));
		Intent text = Run.next(r);
		assertNotNull("the tap on the intro opened nothing", text);
		assertEquals(RestaurantTextDetailsActity.class.getName(), text.getComponent().getClassName());
		assertEquals("本地海鲜，现捞现做。", text.getStringExtra("content_tv"));
	}

	@Test
	public void loggedOutCollectOpensLogin() {
		OperationOutResrantActivity r = takeawayRestaurant();
		// With no Run.login there is no user, so the collect tap starts the login screen.
		Run.tap(r, R.id.tv_outcllows);
		assertEquals(OperationLoginActivity.class.getName(), Run.next(r).getComponent().getClassName());
	}
}
