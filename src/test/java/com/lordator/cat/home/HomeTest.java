/*
 * Robolectric tests of the tabbed home screen against a local server: the district and taste lists
 * it stores, the discounted and full restaurant lists, the ad pager, switching city and the
 * buttons that start other screens. home starts the tab host before the home screen and sets the
 * host as its parent, and rows picks the restaurant rows out of the home list; other tests in this
 * package call both helpers. One test sets the static NetPhone.port, which shows that after a
 * switch home loads from the host and port kept for the chosen city.
 */
package com.lordator.cat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.newhome.home.active.HomeActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.restaurant_search.active.ResSearchActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The new home: cities, districts, tastes and the city's home data; switching city; its buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The local server with the data of 大连 and 沈阳; each test gets its own.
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

	/** Home as the tab host holds it: the host first, then the home screen with the host as parent. */
	static HomeActivity home() {
		NewTabActivity tabs = Screens.start(NewTabActivity.class, new Intent());
		HomeActivity home = Screens.start(HomeActivity.class, new Intent());
		// Without this, home would run with no parent activity, unlike when the tab host holds it.
		shadowOf(home).setParent(tabs);
		return home;
	}

	/** The restaurant rows of home's list (a divider follows each). */
	static List<View> rows(Activity home) {
		// The list is a plain ViewGroup of rows and dividers, not an adapter view, so rows are
		// read from its children.
		ViewGroup list = (ViewGroup) home.findViewById(R.id.lil_restaurant_list);
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < list.getChildCount(); i++)
			if (list.getChildAt(i).findViewById(R.id.tv_restrant_name) != null)
				rows.add(list.getChildAt(i));
		return rows;
	}

	@Test
	public void homeShowsTheCityAndSwitchingCityReloadsFromThatCitysServer() {
		HomeActivity home = home();
		assertEquals("大连", Screens.text(home, R.id.tx_city));
		// Both lists are stored as id:name pairs joined by commas, for example 424601:中山区 as the
		// first district of 大连.
		assertTrue(new SharedConfig(home).GetConfig().getString("cityList", "").startsWith("424601:中山区,"));
		assertTrue(new SharedConfig(home).GetConfig().getString("tasteList", "").startsWith("1:川菜,2:海鲜"));
		// the three discounted restaurants of 大连 (nearest first) and all its restaurants
		assertEquals("老东北饺子馆", Screens.text(home, R.id.res_01));
		assertEquals("饺子第二份半价", Screens.text(home, R.id.inf_01));
		assertEquals(View.VISIBLE, home.findViewById(R.id.discount03).getVisibility());
		// All three discount slots, name and offer, must be drawn.
		for (int id : new int[] { R.id.res_01, R.id.inf_01, R.id.res_02, R.id.inf_02, R.id.res_03, R.id.inf_03 })
			StartPath.shown(home.findViewById(id));
		// Twelve restaurants for 大连; after the switch, 沈阳 has thirteen.
		assertEquals(12, rows(home).size());
		for (View row : rows(home))
			StartPath.shown(row.findViewById(R.id.tv_restrant_name));

		StartPath.shown(Screens.button(home, "城市")).performClick();
		ListView cities = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_choosecity);
		// Position 1 of the city chooser is 沈阳.
		cities.performItemClick(null, 1, 1);
		Screens.settle();
		assertEquals("沈阳", Screens.text(home, R.id.tx_city));
		assertTrue(new SharedConfig(home).GetConfig().getString("Citybean", "").startsWith("2101,沈阳,127.0.0.1,"));
		assertEquals(13, rows(home).size());
		assertEquals("太原街烧烤", Screens.text(home, R.id.res_01));

		// from now on the city's server is asked, not the one of the setting: pulled down, home reloads from it,
		// and as the located city (大连) is not the chosen one, offers the cities again
		NetPhone.port = 1;
		Screens.pull(home.findViewById(R.id.ptr_layout));
		Dialog chooser = ShadowDialog.getLatestDialog();
		assertTrue(chooser.isShowing());
		((ListView) chooser.findViewById(R.id.lv_choosecity)).performItemClick(null, 0, 0);
		Screens.settle();
		assertEquals("大连", Screens.text(home, R.id.tx_city));
		assertEquals(12, rows(home).size());
	}

	@Test
	public void adsOfTheCityShowAndOpenTheirPage() {
		HomeActivity home = home();
		android.support.v4.view.ViewPager ads = (android.support.v4.view.ViewPager) home.findViewById(R.id.viewpager_advert);
		// the two ads of 大连, a dot each
		assertEquals(2, ads.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.advert_tag)).getChildCount());
		ads.getChildAt(0).performClick();
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(com.lordator.cat.opview.ld.webview.WebViewActivity.class.getName(), page.getComponent().getClassName());
		// The ad's page opens in WebViewActivity, at a URI that ends with a page named for 大连's id
		// 4246.
		assertTrue(page.getStringExtra("URI").endsWith("/repastmanage/html/active-4246-1.html"));
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		HomeActivity home = home();
		// The first row opens the restaurant detail with id 108, and discount02 opens id 101.
		StartPath.shown(rows(home).get(0)).performClick();
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(RestaurantDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("108", detail.getStringExtra("resturantId"));
		StartPath.shown(home.findViewById(R.id.discount02)).performClick();
		assertEquals("101", shadowOf(home).getNextStartedActivity().getStringExtra("resturantId"));

		Class<?>[] lists = { BusinessOrderReatrantActivity.class, BusinessAppointReatrantActivity.class,
				BusinessOutOrderReatrantActivity.class };
		int[] buttons = { R.id.fra_order, R.id.fra_appoint, R.id.fra_outorder };
		// Each of the three buttons starts its list with the city id 4246 in CityId; the clock
		// moves a second before each click.
		for (int i = 0; i < 3; i++) {
			SystemClock.sleep(1000);
			StartPath.shown(home.findViewById(buttons[i])).performClick();
			Intent list = shadowOf(home).getNextStartedActivity();
			assertEquals(lists[i].getName(), list.getComponent().getClassName());
			assertEquals("4246", list.getStringExtra("CityId"));
		}
		// the fourth button (优惠) is drawn beside them
		StartPath.shown(home.findViewById(R.id.fra_dao));
		StartPath.shown(Screens.button(home, "搜索")).performClick();
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals(ResSearchActivity.class.getName(), search.getComponent().getClassName());
		// The search screen is started with type 0.
		assertEquals(0, search.getIntExtra("type", -1));
		SystemClock.sleep(1000);
		StartPath.shown(Screens.button(home, "扫码")).performClick();
		assertEquals(MipcaActivityCapture.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
