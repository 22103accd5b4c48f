/*
 * Robolectric tests of the dine-in, booking and takeaway restaurant lists against a local server:
 * loading, district and type filters, sorts, search by name, paging, retry after a failed load,
 * table code scanning and the intent that a row starts. names reads the shown names straight from
 * the list adapter, pick clicks a row of a popup list a second after the last action and then
 * settles, scanned returns a scanner answer as an activity result, and sorted gives an ordered
 * copy so that lists can be compared whatever their order. The port recorded in start lets a test
 * build the Citybean value for 沈阳 and start the server again after stopping it.
 */
package com.lordator.cat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OrderRestaurantActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainManager;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.AppointRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OutRestaurantInfo;
import com.lordator.cat.opview.ld.setting.OtherActivity;
import com.lordator.cat.stub.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.lordator.cat.start.PlatformTabHost;

/** The three restaurant lists: load, filters, sorts, search, paging and what a row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class RestaurantListsTest {

	/**
	 * Started before each test and stopped after it.
	 */
	private StandInServer server;
	/**
	 * The server's port as NetPhone.port held it in start, kept for restarting the server on the
	 * same port and for the Citybean value.
	 */
	private int port;

	@Before
	public void start() throws Exception {
		server = Screens.server();
		port = com.lordator.cat.configer.NetPhone.port;
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The names the list shows, row by row. */
	static List<String> names(Activity list, int listId, int nameId) {
		// The pull-to-refresh wrapper holds the ListView that has the adapter and the header and
		// footer counts.
		ListView lv = ((PullToRefreshListView) list.findViewById(listId)).getRefreshableView();
		ListAdapter rows = lv.getAdapter();
		List<String> names = new ArrayList<String>();
		// Only positions between the headers and the footers are read; with one header, ten
		// restaurants and one footer the count is 12 and i runs from 1 to 10, which gives ten
		// names.
		for (int i = lv.getHeaderViewsCount(); i < rows.getCount() - lv.getFooterViewsCount(); i++)
			names.add(((TextView) rows.getView(i, null, lv).findViewById(nameId)).getText().toString());
		return names;
	}

	static void pick(Activity a, int listId, int position) {
		// Moves the clock a second before the click, as the other item clicks in these tests do.
		SystemClock.sleep(1000);
		ListView lv = (ListView) a.findViewById(listId);
		// The id passed equals the position.
		lv.performItemClick(null, position, position);
		Screens.settle();
	}

	@Test
	public void dineInListFiltersSortsSearchesAndOpens() throws Exception {
		// Logged in, so the list can show the order that the user is eating at.
		Screens.login("13800000001", "abc123", 1);
		// as home's 点餐 opens it
		Activity list = Screens.start(BusinessOrderReatrantActivity.class,
				new Intent().putExtra("isorder", true).putExtra("isback", true).putExtra("CityId", "4246"));
		// Five dine-in restaurants for 大连, id 4246.
		assertEquals(5, names(list, R.id.lv_ordermenu, R.id.tv_restrant_name).size());
		// the user eats at 海港渔家 (order 5001): the bar opens that order
		assertEquals("您正在海港渔家就餐", Screens.text(list, R.id.tv_ordered));
		// The bar opens the order details with order id 5001.
		list.findViewById(R.id.lil_order).performClick();
		Intent order = shadowOf(list).getNextStartedActivity();
		assertEquals(BusinessOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("5001", order.getStringExtra("orderId"));

		list.findViewById(R.id.btn_allcity).performClick();
		pick(list, R.id.lv_res_area, 1);
		// District 1 leaves two restaurants, compared sorted because their order is not asserted.
		assertEquals(sorted(List.of("海港渔家", "蜀香小馆")), sorted(names(list, R.id.lv_ordermenu, R.id.tv_restrant_name)));
		list.findViewById(R.id.btn_type).performClick();
		pick(list, R.id.lv_res_type, 1);
		// The type filter applies on top of the district, which leaves one restaurant.
		assertEquals(List.of("蜀香小馆"), names(list, R.id.lv_ordermenu, R.id.tv_restrant_name));
		// all of the city again, highest sales first
		list.findViewById(R.id.btn_allcity).performClick();
		// Position 0 of each popup lifts its filter.
		pick(list, R.id.lv_res_area, 0);
		list.findViewById(R.id.btn_type).performClick();
		pick(list, R.id.lv_res_type, 0);
		list.findViewById(R.id.btn_list).performClick();
		Screens.button(list, "销量最高").performClick();
		Screens.settle();
		// With all filters lifted, the sort by sales puts all five in this order.
		assertEquals(List.of("蜀香小馆", "海港渔家", "红汤火锅城", "西岗牛排馆", "老东北饺子馆"),
				names(list, R.id.lv_ordermenu, R.id.tv_restrant_name));

		// a row opens the restaurant to order in
		SystemClock.sleep(1000);
		((PullToRefreshListView) list.findViewById(R.id.lv_ordermenu)).getRefreshableView().performItemClick(null, 1, 1);
		// Position 1 opens the restaurant screen, with the whole restaurant passed as a
		// serializable extra whose id is 102.
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderRestaurantActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(102, ((OrderRestaurantInfo) open.getSerializableExtra("restaurant")).getRestaurantId());

		// search by name
		Screens.button(list, "搜索").performClick();
		// The first hit for 火锅 opens the restaurant with id 105.
		SearchTest.search(list, R.id.edt_dis_search, "火锅");
		SystemClock.sleep(1000);
		((ListView) list.findViewById(R.id.lv_dish_search)).performItemClick(null, 0, 0);
		assertEquals(105, ((OrderRestaurantInfo) shadowOf(list).getNextStartedActivity().getSerializableExtra("restaurant"))
				.getRestaurantId());
		SearchTest.search(list, R.id.edt_dis_search, "没有这家");
		// A name that matches nothing shows the empty search layout.
		assertTrue(list.findViewById(R.id.rela_layout_search).isShown());
	}

	@Test
	public void bookingListOfTheChosenCityFiltersSortsSearchesAndOpensTheBooking() {
		// 沈阳 chosen on the home screen, as the switch keeps it
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit()
				.putString("Citybean", "2101,沈阳,127.0.0.1," + port).commit();
		// The list asks the server kept in Citybean, so it loads 沈阳's booking restaurants.
		Activity list = Screens.start(BusinessAppointReatrantActivity.class, new Intent().putExtra("CityId", "2101"));
		// page 1 of its 12 booking restaurants
		assertEquals(10, names(list, R.id.lv_ordermenu, R.id.tv_restrant_name).size());
		assertTrue(names(list, R.id.lv_ordermenu, R.id.tv_restrant_name).containsAll(List.of("太原街烧烤", "沈河老菜馆")));
		list.findViewById(R.id.btn_allcity).performClick();
		pick(list, R.id.lv_res_area, 2);
		// District 2 leaves only 沈河老菜馆.
		assertEquals(List.of("沈河老菜馆"), names(list, R.id.lv_ordermenu, R.id.tv_restrant_name));
		// the whole city again (沈阳, not 大连), best score first
		list.findViewById(R.id.btn_allcity).performClick();
		pick(list, R.id.lv_res_area, 0);
		list.findViewById(R.id.btn_list).performClick();
		Screens.button(list, "评分最高").performClick();
		Screens.settle();
		// Sorted by score, the first two are checked; type 3 then keeps just these two.
		assertEquals(List.of("沈河老菜馆", "太原街烧烤"), names(list, R.id.lv_ordermenu, R.id.tv_restrant_name).subList(0, 2));
		list.findViewById(R.id.btn_type).performClick();
		pick(list, R.id.lv_res_type, 3);
		assertEquals(List.of("沈河老菜馆", "太原街烧烤"), names(list, R.id.lv_ordermenu, R.id.tv_restrant_name));

		SystemClock.sleep(1000);
		((PullToRefreshListView) list.findViewById(R.id.lv_ordermenu)).getRefreshableView().performItemClick(null, 2, 2);
		// Position 2 opens the booking screen for restaurant 201.
		Intent booking = shadowOf(list).getNextStartedActivity();
		assertEquals(PreordainManager.class.getName(), booking.getComponent().getClassName());
		assertEquals(201, ((AppointRestaurantInfo) booking.getSerializableExtra("restaurant")).getRestaurantId());

		Screens.button(list, "搜索").performClick();
		SearchTest.search(list, R.id.edt_dis_search, "老菜");
		SystemClock.sleep(1000);
		((ListView) list.findViewById(R.id.lv_dish_search)).performItemClick(null, 0, 0);
		// The first hit for 老菜 is restaurant 202.
		assertEquals(202, ((AppointRestaurantInfo) shadowOf(list).getNextStartedActivity().getSerializableExtra("restaurant"))
				.getRestaurantId());
	}

	@Test
	public void takeawayTabPagesFiltersSortsSearchesAndOpens() {
		// the tastes as the home screens keep them
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit()
				.putString("tasteList", "1:川菜,2:海鲜,3:东北菜,4:火锅,5:快餐,6:西餐").commit();
		// Here Tab1 of the new tab host is the takeaway list, whose rows name the restaurant in
		// tv_res_name.
		NewTabActivity tabs = Screens.start(NewTabActivity.class, new Intent());
		Activity list = Screens.tab(tabs, "Tab1");
		PullToRefreshListView rows = (PullToRefreshListView) list.findViewById(R.id.lv_ordermenu);
		// Page 1 holds ten; pulling up after the last row adds the eleventh.
		assertEquals(10, names(list, R.id.lv_ordermenu, R.id.tv_res_name).size());
		// scrolled to the end and pulled up: page 2 holds the 11th
		rows.getRefreshableView().setSelection(rows.getRefreshableView().getCount() - 1);
		Screens.settle();
		Screens.drag(rows, rows.getHeight() - 20, 20);
		assertEquals(11, names(list, R.id.lv_ordermenu, R.id.tv_res_name).size());

		list.findViewById(R.id.btn_taste).performClick();
		pick(list, R.id.lv_res_type, 2);
		// Taste position 2 leaves two restaurants, compared sorted.
		assertEquals(sorted(List.of("海港渔家", "人民路寿司")), sorted(names(list, R.id.lv_ordermenu, R.id.tv_res_name)));
		list.findViewById(R.id.btn_taste).performClick();
		pick(list, R.id.lv_res_type, 5);
		list.findViewById(R.id.btn_song).performClick();
		Screens.button(list, "免配送费").performClick();
		Screens.settle();
		// Taste position 5 combined with the 免配送费 filter leaves two restaurants.
		assertEquals(sorted(List.of("中山快餐", "星海烤肉饭")),
				sorted(names(list, R.id.lv_ordermenu, R.id.tv_res_name)));
		list.findViewById(R.id.btn_defal).performClick();
		Screens.button(list, "销量最高").performClick();
		Screens.settle();
		// The sort by sales puts 星海烤肉饭 first.
		assertEquals("星海烤肉饭", names(list, R.id.lv_ordermenu, R.id.tv_res_name).get(0));

		SystemClock.sleep(1000);
		// Position 1 opens the takeaway shop for restaurant 112.
		rows.getRefreshableView().performItemClick(null, 1, 1);
		Intent shop = shadowOf(list).getNextStartedActivity();
		assertEquals(OrderAndRestaurantActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals(112, ((OutRestaurantInfo) shop.getSerializableExtra("restaurant")).getRestaurantId());

		// logged out, the address bar asks for the login; feedback opens its screen
		SystemClock.sleep(1000);
		list.findViewById(R.id.tv_restrant_location).performClick();
		// Logged out, the address bar starts the login; 意见反馈 starts OtherActivity.
		assertEquals(OperationLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		Screens.button(list, "意见反馈").performClick();
		assertEquals(OtherActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		Screens.button(list, "搜索").performClick();
		SearchTest.search(list, R.id.edt_dis_search, "汉堡");
		SystemClock.sleep(1000);
		((ListView) list.findViewById(R.id.lv_dish_search)).performItemClick(null, 0, 0);
		// The first hit for 汉堡 is restaurant 104.
		assertEquals(104, ((OutRestaurantInfo) shadowOf(list).getNextStartedActivity().getSerializableExtra("restaurant"))
				.getRestaurantId());

	}

	@Test
	public void takeawayListIsNearestTheDefaultAddressOrElseTheLocation() throws Exception {
		// the phone is in 甘井子, at 甘井子麻辣香锅
		System.setProperty("baidu.location.lat", "38.96");
		System.setProperty("baidu.location.lng", "121.57");
		try {
			// no default address: once located, the list pulled down is nearest the phone
			Activity list = Screens.tab(Screens.start(NewTabActivity.class, new Intent()), "Tab1");
			// Pulled down once the position is known, the list is nearest the phone first.
			Screens.pull(list.findViewById(R.id.lv_ordermenu));
			assertEquals("甘井子麻辣香锅", names(list, R.id.lv_ordermenu, R.id.tv_res_name).get(0));

			// logged in, the address bar opens the address manager, whose list gives the default address
			Screens.login("13800000001", "abc123", 1);
			SystemClock.sleep(1000);
			list.findViewById(R.id.tv_restrant_location).performClick();
			// The address manager is started for a result, so it is started from that same intent
			// and its answer is fed back with receiveResult.
			Intent manage = shadowOf(list).getNextStartedActivityForResult().intent;
			Activity addresses = Screens.start(manage.getComponent().getClassName(), manage);
			// Backing out of the manager sets the result that carries the default address,
			// 中山路100号.
			addresses.onBackPressed();
			shadowOf(list).receiveResult(manage, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
			assertEquals("中山路100号", Screens.text(list, R.id.tv_restrant_location));
			// the takeaway list opened again is nearest to it (西岗粥铺, 0.3 km), wherever the phone is
			Activity again = Screens.tab(Screens.start(NewTabActivity.class, new Intent()), "Tab1");
			assertEquals("西岗粥铺", names(again, R.id.lv_ordermenu, R.id.tv_res_name).get(0));
		} finally {
			System.clearProperty("baidu.location.lat");
			System.clearProperty("baidu.location.lng");
		}
	}

	@Test
	public void dineInListRetriesAfterTheServerFailedIt() throws Exception {
		// Stopped first, so the first load fails and the empty layout shows.
		server.stop();
		Activity list = Screens.start(BusinessOrderReatrantActivity.class, new Intent().putExtra("isback", true));
		assertTrue(list.findViewById(R.id.rela_layout_empty).isShown());
		// Started again on the same port, so the retry through btn_wlan reaches it and the five
		// rows load.
		server.start(port);
		list.findViewById(R.id.btn_wlan).performClick();
		Screens.settle();
		assertEquals(5, names(list, R.id.lv_ordermenu, R.id.tv_restrant_name).size());
		assertEquals(View.GONE, list.findViewById(R.id.rela_layout_empty).getVisibility());
	}

	/** The scanner's answer for a table's code, as it returns it. */
	static void scanned(Activity list, String code) {
		// The clock moves a second before 扫码 is clicked.
		SystemClock.sleep(1000);
		Screens.button(list, "扫码").performClick();
		Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
		// The scanner's answer comes back with result code 111 and the scanned text in the result
		// extra.
		shadowOf(list).receiveResult(scan, 111, new Intent().putExtra("result", code));
		Screens.settle();
	}

	@Test
	public void scannedTableCodeOpensTheOrderAtThatTableOrIsRefused() throws Exception {
		Activity list = Screens.start(BusinessOrderReatrantActivity.class, new Intent().putExtra("isback", true));
		// logged out: the login first
		scanned(list, "http://table.example/t?restaurantId=101&tableId=10113");
		// Logged out, a scanned code starts the login.
		assertEquals(OperationLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		Screens.login("13800000001", "abc123", 1);
		scanned(list, "http://table.example/t?restaurantId=101&tableId=10113");
		Intent order = shadowOf(list).getNextStartedActivity();
		// Logged in, a known table opens the order details.
		assertEquals(BusinessOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
		// the order not yet at a table (5002) takes it
		assertEquals("5002", order.getStringExtra("orderId"));
		// a table the restaurant has not
		scanned(list, "http://table.example/t?restaurantId=101&tableId=99999");
		// A table id the restaurant does not have brings up the 请重新扫描桌台 toast.
		assertEquals("请重新扫描桌台", Screens.toast());
	}

	static List<String> sorted(List<String> l) {
		// Sorts a copy, so the caller's list is left as it is; a List.of list could not be sorted
		// in place.
		List<String> s = new ArrayList<String>(l);
		java.util.Collections.sort(s);
		return s;
	}
}
