/*
 * Robolectric test of the older tab-host home, run with PlatformTabHost registered as a shadow. It
 * opens the host, takes the activity of its first tab and checks that the check tab sends a
 * logged-out user to the login and back to the first tab. It then checks the city, the restaurant
 * rows, the three list buttons and the search by taste against the local server's data for 大连.
 */
package com.lordator.cat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.active.BusinessMainActivity;
import com.lordator.cat.opview.ld.home.home.active.MainTabHostActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.start.PlatformTabHost;
import com.lordator.cat.stub.StandInServer;

import android.widget.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older home: its tabs and the login guard, the city and home data, the buttons, the overlay search by taste. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class OldHomeTest {

	/**
	 * The local server with 大连's data; each test gets its own.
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
	public void oldHomeShowsTheCityListsAndSearchesByTaste() {
		// as the password reset opens it
		MainTabHostActivity tabs = Screens.start(MainTabHostActivity.class, new Intent());
		// The activity that the host shows under the tag Tab1.
		Activity home = Screens.tab(tabs, "Tab1");
		assertTrue(home instanceof BusinessMainActivity);
		TabHost host = (TabHost) tabs.findViewById(R.id.tabhost);
		// The tab widget holds four tabs.
		assertEquals(4, host.getTabWidget().getChildCount());
		// logged out, the check tab asks for the login and goes back home
		host.setCurrentTabByTag("Tab2");
		// Choosing Tab2 while logged out starts the login and leaves Tab1 current.
		assertEquals(OperationLoginActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Tab1", host.getCurrentTabTag());

		assertEquals("大连", Screens.text(home, R.id.tx_city));
		// Rows are counted as on the new home, where the dividers are left out.
		assertEquals(12, HomeTest.rows(home).size());
		Class<?>[] lists = { BusinessOrderReatrantActivity.class, BusinessAppointReatrantActivity.class,
				BusinessOutOrderReatrantActivity.class };
		String[] buttons = { "点餐", "预订", "外卖" };
		// Each of 点餐, 预订 and 外卖 starts its list with 大连's id 4246; the clock moves a second before
		// each click.
		for (int i = 0; i < 3; i++) {
			SystemClock.sleep(1000);
			Screens.button(home, buttons[i]).performClick();
			Intent list = shadowOf(home).getNextStartedActivity();
			assertEquals(lists[i].getName(), list.getComponent().getClassName());
			assertEquals("4246", list.getStringExtra("CityId"));
		}

		// the overlay search: the tastes the home loaded; 海鲜 finds the two seafood restaurants of 大连
		Screens.button(home, "搜索").performClick();
		// The grid of tastes that the search button reveals on the home screen.
		View grid = home.findViewById(R.id.gvif);
		SystemClock.sleep(1000);
		Screens.button(grid, "海鲜").performClick();
		Screens.settle();
		ListView found = ((PullToRefreshListView) home.findViewById(R.id.lv_newhome_search)).getRefreshableView();
		assertEquals(View.VISIBLE, found.getVisibility());
		// Header and footer rows are left out, which leaves the two seafood restaurants.
		assertEquals(2, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
	}
}
