/*
 * Robolectric tests that drive the city picker, the discount list and the coupon screens against a
 * local server, and check what each screen shows and which result or intent it hands on. Each test
 * gets a new server in start and has it stopped in stop. The counts and ids asserted come from
 * that server's fixed data, in which 大连 (id 4246) is the starting city and 沈阳 (id 2101) the other
 * one.
 */
package com.lordator.cat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.home.citylist.active.CityActivity;
import com.lordator.cat.opview.ld.my.discount.active.MyOperationDiscountActivity;
import com.lordator.cat.opview.ld.newhome.home.active.DiscountActivity;
import com.lordator.cat.opview.ld.newhome.home.active.HomeActivity;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The city picked from the list goes back to its caller; the discounted restaurants of the city. */
@RunWith(RobolectricTestRunner.class)
public class CityAndDiscountTest {

	/**
	 * Started before each test and stopped after it; the screens under test load their data from
	 * it, so stopping it early is how a test makes a load fail.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Screens.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void cityPickedFromTheListIsReturned() {
		// Opened as a caller opens it, with the current city 大连 in the CityName extra.
		CityActivity cities = Screens.start(CityActivity.class, new Intent().putExtra("CityName", "大连"));
		ListView list = (ListView) cities.findViewById(R.id.list_view);
		// a placeholder row, the hot cities (大连), then every city
		assertEquals(4, list.getAdapter().getCount());
		// Position 3 is the last of the four rows, the first entry of the full city list. No row
		// view is passed, so the click listener works from the position and id alone.
		list.performItemClick(null, 3, 3);
		// The caller reads back result code 1002 with the name and the id (沈阳, 2101). The choice
		// is also written to the application's city, and the picker finishes itself.
		assertEquals(1002, shadowOf(cities).getResultCode());
		assertEquals("沈阳", shadowOf(cities).getResultIntent().getStringExtra("CityName"));
		assertEquals("2101", shadowOf(cities).getResultIntent().getStringExtra("cityid"));
		assertEquals("沈阳", ((NetPhone) RuntimeEnvironment.getApplication()).getCity());
		assertEquals(true, cities.isFinishing());
	}

	@Test
	public void discountedRestaurantsOfTheCity() {
		// Home is reached through the tab host, with the host set as its parent, as HomeTest.home
		// arranges.
		HomeActivity home = HomeTest.home();
		home.findViewById(R.id.fra_dao).performClick();
		// The discount screen is the activity that the click on fra_dao started.
		Activity discounts = Screens.next(home);
		ListView list = ((PullToRefreshListView) discounts.findViewById(R.id.discount_list)).getRefreshableView();
		// 老东北饺子馆, 海港渔家, 红汤火锅城: the dine-in restaurants of 大连 with an offer
		assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// Positions count the list's header row, so position 1 is taken as the first restaurant;
		// its id goes out in the resturantId extra.
		list.performItemClick(null, 1, 1);
		assertEquals("103", shadowOf(discounts).getNextStartedActivity().getStringExtra("resturantId"));
	}

	@Test
	public void wholeCityCouponsAreThoseOfTheChosenCity() throws Exception {
		HomeActivity home = HomeTest.home();
		// The city button must be drawn before it is clicked; the chooser dialog it opens lists 沈阳
		// at position 1.
		StartPath.shown(Screens.button(home, "城市")).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_choosecity)).performItemClick(null, 1, 1);
		// Lets the switch finish loading before the city label is read.
		Screens.settle();
		assertEquals("沈阳", Screens.text(home, R.id.tx_city));
		// the city's coupons, as an empty "my coupons" opens them: 沈阳 has none on offer
		Screens.login("13800000001", "abc123", 1);
		MyOperationDiscountActivity mine = Screens.start(MyOperationDiscountActivity.class, new Intent());
		StartPath.shown(Screens.button(mine, "领取团购")).performClick();
		Activity coupons = Screens.next(mine);
		View empty = coupons.findViewById(R.id.rela_layout_empty);
		// 沈阳 has no coupons on offer, so the empty layout is what shows.
		assertTrue(empty.isShown());
		// 全城, the first district entry: still the whole of 沈阳
		StartPath.shown(coupons.findViewById(R.id.btn_allcity)).performClick();
		// The district list appears only after btn_allcity is pressed.
		ListView areas = (ListView) coupons.findViewById(R.id.lv_res_area);
		assertTrue(areas.isShown());
		// Here the row's own view, built by the adapter, is passed with position 0.
		areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);
		Screens.settle();
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.lv_discount)).getRefreshableView();
		// The count leaves out the header and footer rows that the pull-to-refresh list adds, so 0
		// means no coupon rows at all.
		assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertTrue(empty.isShown());
	}

	@Test
	public void discountsShowTheErrorViewWhenTheServerIsNotReached() {
		// Stopped before the screen opens, so its first load fails: the retry button btn_wlan
		// shows and the list is set to GONE.
		server.stop();
		DiscountActivity discounts = Screens.start(DiscountActivity.class, new Intent());
		assertEquals(true, discounts.findViewById(R.id.btn_wlan).isShown());
		assertEquals(View.GONE, discounts.findViewById(R.id.discount_list).getVisibility());
	}
}
