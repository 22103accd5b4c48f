package com.lordator.cat.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ten restaurants a page: the dine-in, booking and discount lists of 沈阳 pulled up for the next page. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Screens.server();
		// 沈阳 chosen on the home screen, as the switch keeps it
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit()
				.putString("Citybean", "2101,沈阳,127.0.0.1," + NetPhone.port).commit();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Scrolled to the end and pulled up, as a finger does. */
	static void pullUp(PullToRefreshListView rows) {
		rows.getRefreshableView().setSelection(rows.getRefreshableView().getCount() - 1);
		Screens.settle();
		Screens.drag(rows, rows.getHeight() - 20, 20);
	}

	/** Page 1 holds ten of the city's twelve; pulled up, page 2 adds the last two and pulling up ends; pulled down, page 1 again. */
	static void pagesOf(Activity list) {
		PullToRefreshListView rows = (PullToRefreshListView) list.findViewById(R.id.lv_ordermenu);
		assertEquals(10, RestaurantListsTest.names(list, R.id.lv_ordermenu, R.id.tv_restrant_name).size());
		pullUp(rows);
		List<String> names = RestaurantListsTest.names(list, R.id.lv_ordermenu, R.id.tv_restrant_name);
		assertEquals(12, names.size());
		assertEquals(List.of("中山广场西餐", "北塔拉面"), names.subList(10, 12));
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, rows.getMode());
		// back at the top and pulled down: page 1 again, and more to pull up for
		rows.getRefreshableView().setSelection(0);
		Screens.settle();
		Screens.pull(rows);
		assertEquals(10, RestaurantListsTest.names(list, R.id.lv_ordermenu, R.id.tv_restrant_name).size());
		assertEquals(PullToRefreshBase.Mode.BOTH, rows.getMode());
	}

	@Test
	public void dineInListPagesOnPullUp() {
		// as home's 点餐 opens it
		pagesOf(Screens.start(BusinessOrderReatrantActivity.class,
				new Intent().putExtra("isorder", true).putExtra("isback", true).putExtra("CityId", "2101")));
	}

	@Test
	public void bookingListPagesOnPullUp() {
		pagesOf(Screens.start(BusinessAppointReatrantActivity.class, new Intent().putExtra("CityId", "2101")));
	}

	static int count(PullToRefreshListView rows) {
		android.widget.ListView lv = rows.getRefreshableView();
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	@Test
	public void discountsPageOnPullUp() {
		Activity home = HomeTest.home();
		home.findViewById(R.id.fra_dao).performClick();
		Activity discounts = Screens.next(home);
		PullToRefreshListView rows = (PullToRefreshListView) discounts.findViewById(R.id.discount_list);
		// the eleven dine-in restaurants of 沈阳 with an offer: ten, then the eleventh
		assertEquals(10, count(rows));
		pullUp(rows);
		assertEquals(11, count(rows));
		rows.getRefreshableView().performItemClick(null, 11, 11);
		assertEquals("213", org.robolectric.Shadows.shadowOf(discounts).getNextStartedActivity().getStringExtra("resturantId"));
	}
}
