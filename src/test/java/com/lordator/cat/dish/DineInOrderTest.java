package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ordering at a restaurant's table from its 点餐 button: the order goes to the server and its detail shows it. */
@RunWith(RobolectricTestRunner.class)
public class DineInOrderTest {

	private Dish dish;

	@Before
	public void start() throws Exception {
		dish = new Dish();
	}

	@After
	public void stop() {
		dish.server.stop();
	}

	@Test
	public void chosenDishesBecomeANewOrder() throws Exception {
		dish.login();
		Activity menu = MenuTest.menuOf("102");
		assertTrue(menu instanceof OperationDishlistActivity);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		assertEquals("亲,请选择商品...", Dish.toast());

		Dish.plus(menu, "水煮鱼", 1);
		Dish.plus(menu, "米饭", 2);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		// the order's detail: the new order, 58 + 2 x 2
		Activity detail = Dish.next(menu);
		assertTrue(detail instanceof OderdetailActivity);
		assertEquals("6002", detail.getIntent().getStringExtra("orderId"));
		assertEquals("点菜合计：62.0元", Dish.text(detail.getWindow().getDecorView(), R.id.totalCash));

		// more dishes for the open order, from its detail: they join it
		Dish.tap(detail.findViewById(R.id.add_order));
		Activity more = Dish.next(detail);
		Dish.plus(more, "宫保鸡丁", 1);
		Dish.tap(more.findViewById(R.id.btn_dish_check));
		assertEquals("点菜合计：94.0元", Dish.text(Dish.next(more).getWindow().getDecorView(), R.id.totalCash));
	}

	@Test
	public void loggedOutTheMenuAsksForTheLogin() throws Exception {
		Activity menu = MenuTest.menuOf("102");
		Dish.plus(menu, "水煮鱼", 1);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		assertEquals(OperationLoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
