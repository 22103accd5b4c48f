/*
 * Tests ordering at a table from restaurant 102's menu, against the server that each Dish instance
 * starts and the @After hook stops. Dish.plus taps a dish's + button, btn_dish_check submits the
 * choice, and Dish.next opens the screen the submit started. The tests cover an empty submit, a
 * new order with more dishes added to it, the login redirect, and a session the server no longer
 * accepts.
 */
package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ordering at a restaurant's table from its 点餐 button: the order goes to the server and its detail shows it. */
@RunWith(RobolectricTestRunner.class)
public class DineInOrderTest {

	/**
	 * A new Dish for each test starts its own server on a free port and points NetPhone at it.
	 */
	private Dish dish;

	@Before
	public void start() throws Exception {
		dish = new Dish();
	}

	@After
	public void stop() {
		// Stopping the server after each test frees its port for the next Dish.
		dish.server.stop();
	}

	@Test
	public void chosenDishesBecomeANewOrder() throws Exception {
		dish.login();
		Activity menu = MenuTest.menuOf("102");
		assertTrue(menu instanceof OperationDishlistActivity);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		// Submitting with no dish chosen only shows this toast.
		assertEquals("亲,请选择商品...", Dish.toast());

		Dish.plus(menu, "水煮鱼", 1);
		Dish.plus(menu, "米饭", 2);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		// the order's detail: the new order, 58 + 2 x 2
		Activity detail = Dish.next(menu);
		assertTrue(detail instanceof OderdetailActivity);
		// The detail receives the order id as a String extra.
		assertEquals("6113", detail.getIntent().getStringExtra("orderId"));
		assertEquals("点菜合计：62.0元", Dish.text(detail.getWindow().getDecorView(), R.id.totalCash));

		// more dishes for the open order, from its detail: they join it
		Dish.tap(detail.findViewById(R.id.add_order));
		Activity more = Dish.next(detail);
		Dish.plus(more, "宫保鸡丁", 1);
		Dish.tap(more.findViewById(R.id.btn_dish_check));
		// The total rises from 62.0 to 94.0, so 宫保鸡丁 adds 32 to the same order.
		assertEquals("点菜合计：94.0元", Dish.text(Dish.next(more).getWindow().getDecorView(), R.id.totalCash));
	}

	@Test
	public void loggedOutTheMenuAsksForTheLogin() throws Exception {
		// No login in this test, so the app holds no user when the menu opens.
		Activity menu = MenuTest.menuOf("102");
		Dish.plus(menu, "水煮鱼", 1);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		assertEquals(OperationLoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anExpiredSessionLogsInAgainAndTheOrderIsSaved() throws Exception {
		dish.login();
		// the session the app holds has expired at the server; the app keeps the login it was given
		Users user = (Users) ((NetPhone) RuntimeEnvironment.getApplication()).getUsers();
		// Both the in-memory user and the saved preferences carry the expired session. The
		// preferences also hold the mobile number and the MD5 of the password, from which the app
		// can log in again.
		user.setSessid("expired");
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putString("loginmobileNo", "13800000001")
				.putString("loginpwd", StringUtils.getMD5("abc123")).putString("sessionId", "expired").commit();
		Activity menu = MenuTest.menuOf("102");
		Dish.plus(menu, "宫保鸡丁", 1);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		Intent shown = shadowOf(menu).getNextStartedActivity();
		// The order detail opening shows that the order was saved after the app logged in again.
		assertEquals(OderdetailActivity.class.getName(), shown.getComponent().getClassName());
	}
}
