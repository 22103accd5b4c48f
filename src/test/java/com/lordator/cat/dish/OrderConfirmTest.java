/*
 * Starts two screens directly with hand-built intents, and checks the orders they save against
 * what the server's orderDetail.json returns. The first sets the application's order type to 2 and
 * opens a pre-order menu with a deposit of 100; the second takes the cart object out of a live
 * menu's adapter and hands it to the dine-in confirmation. Each test logs in during start, so the
 * orders it saves are read back with that user's session, and stop shuts the server down
 * afterwards.
 */
package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.dish.Confirmationoforder.active.BusinessforOrderActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.ChooseDishFromOppointActivity;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The two screens nothing starts, by their intents: the booking's pre-order with its deposit, and the dine-in confirmation. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

	private Dish dish;

	@Before
	public void start() throws Exception {
		dish = new Dish().login();
	}

	@After
	public void stop() {
		dish.server.stop();
	}

	/**
	 * Posts the id with the logged-in session and returns the orderInfo object of the answer.
	 */
	private JsonObject order(int orderId) throws Exception {
		return dish.post("orderDetail.json", "orderId=" + orderId, dish.session).getAsJsonObject("orderInfo");
	}

	@Test
	public void aBookingsPreOrderShowsWhatIsMissingUntilTheDepositIsReached() throws Exception {
		((NetPhone) RuntimeEnvironment.getApplication()).setOrderType(2);
		Activity menu = Dish.start(ChooseDishFromOppointActivity.class, new Intent().putExtra("restrantId", "102")
				.putExtra("RestaurantName", "蜀香小馆").putExtra("orderDeposit", 100f).putExtra("isPreordain", true));
		Dish.plus(menu, "水煮鱼", 1);
		// One 水煮鱼 at 58.0 leaves 100 − 58.0 = 42.0 below the deposit, and the check button stays
		// hidden.
		assertEquals("起订金额还差", Dish.text(menu.getWindow().getDecorView(), R.id.tv_o));
		assertEquals("42.0", Dish.text(menu.getWindow().getDecorView(), R.id.tv_dish_outcount));
		assertEquals(View.GONE, menu.findViewById(R.id.btn_dish_check).getVisibility());
		Dish.plus(menu, "宫保鸡丁", 2);
		// Two 宫保鸡丁 at 32.0 each bring the total to 122.0, past the 100 deposit, so the check
		// button shows.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_dish_check).getVisibility());

		// 选好了 opens the cart, 确定 saves: the new order's id goes back to the booking
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		// The same button is tapped twice: the first tap opens the cart, the second saves the
		// order.
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		assertEquals(ChooseDishFromOppointActivity.RESULTCODE, shadowOf(menu).getResultCode());
		int orderId = shadowOf(menu).getResultIntent().getIntExtra("orderId", 0);
		// 58.0 + 2 × 32.0 gives 122.0.
		assertEquals(122f, order(orderId).get("totalCash").getAsFloat(), 0);
	}

	@Test
	public void theDineInConfirmationDeletesADishAsksForThePhoneAndSaves() throws Exception {
		Activity menu = MenuTest.menuOf("102");
		Dish.plus(menu, "水煮鱼", 1);
		Dish.plus(menu, "米饭", 2);
		// The cart comes from the adapter's getMenuCurrent, both read by reflection, and travels
		// to the confirmation as the menuCurrent extra.
		MenuCurrent cart = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(menu, "dladapter"), "getMenuCurrent");
		Activity confirm = Dish.start(BusinessforOrderActivity.class, new Intent().putExtra("menuCurrent", cart)
				.putExtra("RestaurantId", "102").putExtra("RestaurantName", "蜀香小馆").putExtra("phoneTel", "")
				.putExtra("SendPrice", "0").putExtra("remak", ""));
		ListView dishes = (ListView) confirm.findViewById(R.id.lv_con_dish);
		// the dishes, above the list's footer
		assertEquals(2 + 1, dishes.getAdapter().getCount());
		// 58.0 for 水煮鱼 plus 2 × 2.0 for 米饭 gives 62.0.
		assertEquals("62.0", Dish.text(confirm.getWindow().getDecorView(), R.id.tv_con_total));

		// − on a single dish asks before it goes
		View fish = dishes.getAdapter().getView(0, null, dishes);
		assertEquals("水煮鱼", Dish.text(fish, R.id.tv_dishname));
		Dish.tap(fish.findViewById(R.id.tv_dish_jian));
		Dialog ask = ShadowDialog.getLatestDialog();
		Dish.tap(ask.findViewById(R.id.btn_yes));
		assertEquals(1 + 1, dishes.getAdapter().getCount());
		// With the fish gone, 2 × 2.0 for 米饭 is left.
		assertEquals("4.0", Dish.text(confirm.getWindow().getDecorView(), R.id.tv_con_total));

		// the user's own number is filled in; emptied, the screen asks for one
		assertEquals("13800000001", ((EditText) confirm.findViewById(R.id.et_con_phone)).getText().toString());
		((EditText) confirm.findViewById(R.id.et_con_phone)).setText("");
		Dish.tap(confirm.findViewById(R.id.btn_con_check));
		assertEquals("亲,请输入电话号码哦...", Dish.toast());
		((EditText) confirm.findViewById(R.id.et_con_phone)).setText("12345");
		Dish.tap(confirm.findViewById(R.id.btn_con_check));
		// "12345" is refused with the message from the phone_nutrue string resource.
		assertEquals(confirm.getString(R.string.phone_nutrue), Dish.toast());
		((EditText) confirm.findViewById(R.id.et_con_phone)).setText("13800000001");
		((EditText) confirm.findViewById(R.id.et_con_remark)).setText("米饭要软");
		Dish.tap(confirm.findViewById(R.id.btn_con_check));
		Intent detail = shadowOf(confirm).getNextStartedActivity();
		assertEquals(BusinessOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
		// The detail screen gets the order id as a string extra, so it is parsed before the
		// lookup.
		JsonObject order = order(Integer.parseInt(detail.getStringExtra("orderId")));
		assertEquals(4f, order.get("totalCash").getAsFloat(), 0);
		assertEquals("米饭要软", order.get("remark").getAsString());
	}
}
