package com.lordator.cat.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.discount.list.active.OperationDcActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.discount.active.MyOperationDiscountActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.start.StartPath;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city's coupons (opened from an empty "my coupons") and a coupon's detail, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CityCouponsTest {

	private StandInServer server;

	@Before
	public void up() throws Exception {
		// Unlike Screens.server, this one does not touch the double-tap time.
		server = My.server();
	}

	@After
	public void down() {
		server.stop();
	}

	/** Taps a control a user can see, which reads label. */
	private static void tap(View v, String label) {
		StartPath.shown(v);
		// The label is checked before the click, so a wrong or renamed control fails here before
		// any request is sent.
		assertEquals(label, ((TextView) v).getText().toString());
		My.click(v);
	}

	private static void pick(Activity a, int listId, int position) {
		ListView l = (ListView) a.findViewById(listId);
		assertTrue(l.isShown());
		// A real row view from the adapter is passed instead of null, and settle follows because
		// picking a filter reloads the list.
		l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
		My.settle();
	}

	/** The city's coupons as the empty "my coupons" opens them. */
	private static Activity cityCoupons() {
		MyOperationDiscountActivity mine = My.start(MyOperationDiscountActivity.class);
		// Only an empty "my coupons" shows this label; byText returns null otherwise, and the
		// click would fail.
		My.click(My.byText(mine, "领取团购"));
		Activity list = My.next(mine);
		assertTrue(list instanceof OperationDcActivity);
		return list;
	}

	@Test
	public void listPageFilterSortAndSearch() throws Exception {
		// The login keeps the session in the app and in the preferences, where the screens read
		// it.
		My.login("13800000001", "abc123");
		Activity a = cityCoupons();
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.lv_discount);
		// 13 coupons on offer in 大连, most taken first, 10 a page; the filters and the search closed, no error
		assertTrue(list.isShown());
		for (int closed : new int[] { R.id.fra_layout, R.id.tv_bg, R.id.fa_search, R.id.fra_layout_search, R.id.rela_layout_empty })
			assertFalse(a.findViewById(closed).isShown());
		assertEquals(10, My.rows(list).size());
		// Pulling up asks for page two: 10 + 3 = 13 rows.
		My.pullUp(list);
		assertEquals(13, My.rows(list).size());
		// the whole city as the district filter, then the next page: all 13 again
		tap(a.findViewById(R.id.btn_allcity), "全城");
		// Picking a filter reloads from the first page, so the count drops back to 10 until the
		// next pull.
		pick(a, R.id.lv_res_area, 0);
		assertEquals(10, My.rows(list).size());
		My.pullUp(list);
		assertEquals(13, My.rows(list).size());
		// 中山区, then 海鲜, sorted by lowest price
		tap(a.findViewById(R.id.btn_allcity), "全城");
		// District 1 gives five rows. Type 2 with lowest price first then leaves three, in price
		// order.
		pick(a, R.id.lv_res_area, 1);
		assertEquals(Arrays.asList("中山快餐", "蜀香小馆", "人民路寿司", "海港渔家", "海港渔家"), My.column(list, R.id.tv_discount_name));
		tap(a.findViewById(R.id.btn_type), "全部类型");
		pick(a, R.id.lv_res_type, 2);
		tap(a.findViewById(R.id.btn_list), "默认排序");
		tap(My.byText(a, "价格最低"), "价格最低");
		// Choosing a sort closes the filter panel.
		assertFalse(a.findViewById(R.id.fra_layout).isShown());
		assertEquals(Arrays.asList("人民路寿司", "海港渔家", "海港渔家"), My.column(list, R.id.tv_discount_name));
		// search a restaurant: type its name, tap the floating button
		tap(My.byText(a, "搜索"), "搜索");
		assertTrue(a.findViewById(R.id.edt_dis_search).isShown());
		((EditText) a.findViewById(R.id.edt_dis_search)).setText("星海");
		View button = a.findViewById(R.id.move_btn);
		StartPath.shown(button);
		// The floating button gets a raw down and up at one point 50 ms apart, not performClick.
		long t = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		My.settle();
		ListView found = (ListView) a.findViewById(R.id.lv_dish_search);
		// This list has no header or footer, so the adapter count is the hit count: two for "星海".
		assertEquals(2, found.getAdapter().getCount());
	}

	private static OpearDisDetailsActivity detail(int couponsId, int restaurantId) {
		return My.start(OpearDisDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpearDisDetailsActivity.class)
				.putExtra("packageId", couponsId).putExtra("restaurantId", restaurantId));
	}

	@Test
	public void detailReceiveUseRestaurantAndMap() throws Exception {
		My.login("13800000001", "abc123");
		// Coupon 301 at restaurant 101; these two extras are what the detail screen loads by.
		OpearDisDetailsActivity d = detail(301, 101);
		assertEquals("海鲜双人券", ((TextView) d.findViewById(R.id.ticketName)).getText().toString());
		assertEquals("领取", ((TextView) d.findViewById(R.id.btn_discount_get)).getText().toString());
		// loaded: the buy bar floating over the one in the content is what a user taps
		assertFalse(d.findViewById(R.id.empty).isShown());
		// using it before taking it is refused
		tap(d.findViewById(R.id.btn_discount_use1), "使用");
		assertEquals("饭票不可用", My.toast());
		// The floating bar's take button is tapped, while the label checked is the one in the
		// content, which shows whether both agree.
		tap(d.findViewById(R.id.btn_discount_get1), "领取");
		assertEquals("已领取", ((TextView) d.findViewById(R.id.btn_discount_get)).getText().toString());
		// A newly started detail screen loads "已领取" too, so the taken state comes from the server,
		// not the old view.
		assertEquals("已领取", ((TextView) detail(301, 101).findViewById(R.id.btn_discount_get)).getText().toString());
		assertEquals(Arrays.asList("海鲜双人券"), My.column((PullToRefreshListView) My.start(MyOperationDiscountActivity.class)
				.findViewById(R.id.lv_mydiscount_list), R.id.tv_mydiscount_restrantname));
		// use it: the package picker of that coupon
		tap(d.findViewById(R.id.btn_discount_use1), "使用");
		// My.started removes the intent it returns from the shadow's queue, so each later call
		// reads only what the next tap started.
		Intent use = My.started(d);
		assertEquals(OperaDishEditActivity.class.getName(), use.getComponent().getClassName());
		assertEquals(301, use.getIntExtra("packageId", 0));
		My.click(d.findViewById(R.id.tv_discountdetails_restrant));
		// The restaurant link sends the id as the string "101"; the map link sends the
		// restaurant's name.
		assertEquals("101", My.started(d).getStringExtra("restrantId"));
		My.click(d.findViewById(R.id.address_layout));
		assertEquals("海港渔家", My.started(d).getStringExtra("restaurantName"));
	}

	@Test
	public void receivingLoggedOutAsksToLogIn() {
		// With no login in this test, taking the coupon opens the login screen instead.
		OpearDisDetailsActivity d = detail(301, 101);
		My.click(d.findViewById(R.id.btn_discount_get));
		assertEquals(OperationLoginActivity.class.getName(), My.started(d).getComponent().getClassName());
	}
}
