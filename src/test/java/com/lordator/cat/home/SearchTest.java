package com.lordator.cat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.home.active.view.GridViewInfoItems;
import com.lordator.cat.opview.ld.home.searchrestaurant.BusinessSearchResActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.ld.restaurant_search.active.ResSearchActivity;
import com.lordator.cat.opview.ld.retaurant.active.RestaurantsActivity;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Restaurants searched by name: with a kept history, and from the search screen of home (type 0) and of the restaurants screen (type 1). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * A fresh server for each test, set in start and stopped in stop, so a previous test's server
	 * state never reaches the next one.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		// Screens.server also clears the app's double-tap time, then points NetPhone at the port
		// that start(0) picked.
		server = Screens.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Setting the text alone searches nothing. The editor action with IME_ACTION_SEARCH runs the
	 * screen's own search listener, and settle then waits for the request and runs its answer, so
	 * callers can assert right after.
	 */
	static void search(Activity a, int field, String text) {
		EditText edit = (EditText) a.findViewById(field);
		edit.setText(text);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Screens.settle();
	}

	@Test
	public void searchWithHistoryOpensAHitAndShowsEmptyForNone() {
		Activity screen = Screens.start(BusinessSearchResActivity.class, new Intent());
		// the tastes to pick from; the history, results and empty views closed
		assertTrue(screen.findViewById(R.id.search_gvif).isShown());
		for (int closed : new int[] { R.id.lil_history, R.id.search_list, R.id.search_rela, R.id.sear_tv_cancle })
			assertFalse(screen.findViewById(closed).isShown());
		search(screen, R.id.search_edt, "海");
		// The pull list wraps a plain ListView. Its adapter counts header and footer rows too,
		// which is why the row count below subtracts them.
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.search_list)).getRefreshableView();
		assertTrue(list.isShown());
		assertFalse(screen.findViewById(R.id.lil_history).isShown());
		// 海港渔家, 星海汉堡站, 星海烤肉饭 (the header row first)
		assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// Position 1 is the first result because the header row holds position 0; a null view is
		// passed, so the listener gets no row view.
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(OperationResrantActivity.class.getName(), detail.getComponent().getClassName());
		assertTrue(detail.getStringExtra("RestaurantName").contains("海"));

		// Advances the clock by one second before the second search.
		SystemClock.sleep(1000);
		search(screen, R.id.search_edt, "没有这家");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.search_rela).getVisibility());
		// The history is one comma-joined string with the newest query first: a search that found
		// nothing is still kept, ahead of "海".
		assertEquals("没有这家,海", new SharedConfig(screen).GetConfig().getString("restaurant_historylist", ""));
	}

	@Test
	public void searchScreensOpenTheRestaurantFound() {
		// type 0, as home opens it: the home search of the city's restaurants
		Activity home = Screens.start(ResSearchActivity.class, new Intent().putExtra("type", 0));
		// This list has no header, so position 0 below is the first hit.
		search(home, R.id.edt_dis_search, "寿司");
		((ListView) home.findViewById(R.id.search_list)).performItemClick(null, 0, 0);
		// The extra key is spelled "resturantId" as the screen writes it, and the id arrives as a
		// string.
		assertEquals("111", shadowOf(home).getNextStartedActivity().getStringExtra("resturantId"));

		// type 1, from the restaurants screen
		Activity restaurants = Screens.start(RestaurantsActivity.class, new Intent());
		// The button is found by its label; performClick only records the intent, and Screens.next
		// starts it.
		Screens.button(restaurants, "搜索").performClick();
		Activity search = Screens.next(restaurants);
		search(search, R.id.edt_dis_search, "饺子");
		((ListView) search.findViewById(R.id.search_list)).performItemClick(null, 0, 0);
		assertEquals("103", shadowOf(search).getNextStartedActivity().getStringExtra("resturantId"));
		search(search, R.id.edt_dis_search, "没有这家");
		// The empty text is checked after a search that has no hits.
		assertEquals("未能查到相关的餐厅", Screens.text(search, R.id.empty_txt));
	}

	@Test
	public void aTasteGridLeftToCountItsRowsCountsThemAgainForMoreTastes() {
		GridViewInfoItems grid = new GridViewInfoItems(RuntimeEnvironment.getApplication());
		// Rows and position are reset before each setData, so the count read at the end comes from
		// the second call alone: six tastes give a position of 6, not 1.
		grid.setRows(0);
		grid.setStrPosition(0);
		grid.setData(0, new String[] { "辣" });
		grid.setStrPosition(0);
		grid.setData(0, new String[] { "辣", "甜", "酸", "咸", "鲜", "麻" });
		assertEquals(6, grid.getStrPosition());
	}
}
