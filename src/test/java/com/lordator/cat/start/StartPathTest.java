/*
 * Drives the app's start path in Robolectric against a StandInServer that is started before each
 * test and stopped after it. The test first stores "First" as false in SharedConfig, then steps
 * through launcher splash, server setting, splash again and main tabs with the StartPath helpers,
 * checking the type of each activity reached. It then opens Tab1 and reads the restaurant names
 * out of its list, one page of them. The port that startServer gets back is the value that
 * setServer types in.
 */
package com.lordator.cat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.welecome.splash.active.SetIpActivity;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A later run: launcher, server setting, splash with the version check, then the main tabs with the server's takeaway restaurants. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class StartPathTest {

	private StandInServer server;
	private int port;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer();
		// The port that start returns, not the 0 passed in, is what setServer types into the
		// server setting later.
		port = server.start(0);
		WelecomeActivity.kaifa = true;
	}

	@After
	public void stopServer() {
		// @After runs whether the test passes or fails, so no server outlives its test.
		server.stop();
	}

	@Test
	public void laterRunOpensTabsWithTheServersTakeawayRestaurants() {
		// Without this, the last splash leads to the guide pager, as in StartRun, rather than to
		// the tabs; commit writes it before launch reads it.
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putBoolean("First", false).commit();
		Activity splash = StartPath.launch();
		assertTrue(splash instanceof WelecomeActivity);
		Activity setIp = StartPath.next(splash);
		assertTrue(setIp instanceof SetIpActivity);
		// setServer returns the confirmation dialog of the server setting, and confirming it is
		// what lets the next activity come up.
		StartPath.confirm(StartPath.setServer(setIp, port));
		// next returns the activity that the given one started; the splash shows a second time
		// once the server is set.
		Activity welcome = StartPath.next(setIp);
		assertTrue(welcome instanceof WelecomeActivity);
		Activity tabs = StartPath.next(welcome);
		assertTrue(tabs instanceof NewTabActivity);
		// no newer version than the app's own: handed on as no update
		assertFalse(tabs.getIntent().getBooleanExtra("isUpdate", true));

		Activity tab1 = StartPath.tab(tabs, "Tab1");
		assertTrue(tab1 instanceof BusinessOutOrderReatrantActivity);
		// The pull-to-refresh list may wrap its adapter in a HeaderViewListAdapter for its header
		// rows; unwrapping it counts only the restaurant rows.
		ListView list = ((PullToRefreshListView) tab1.findViewById(R.id.lv_ordermenu)).getRefreshableView();
		ListAdapter rows = list.getAdapter() instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			// Each row is built fresh with a null convertView, and its name is read from
			// tv_res_name.
			names.add(((TextView) rows.getView(i, null, list).findViewById(R.id.tv_res_name)).getText().toString());
		}
		// page 1 of the 11 takeaway restaurants of 大连 (the city before one is chosen); 老东北饺子馆 does no takeaway
		assertEquals(10, names.size());
		assertTrue(names.containsAll(Arrays.asList("海港渔家", "蜀香小馆", "星海汉堡站", "西岗牛排馆")));
		assertFalse(names.contains("老东北饺子馆"));
		assertFalse(names.contains("太原街烧烤"));
	}
}
