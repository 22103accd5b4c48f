package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.opview.ld.order.dish.edit.active.DishEditBaseActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A dish's options and a package's dishes, chosen from the menu's edit icon, and a coupon package ordered. */
@RunWith(RobolectricTestRunner.class)
public class DishEditTest {

	private Dish dish;

	@Before
	public void start() throws Exception {
		dish = new Dish();
	}

	@After
	public void stop() {
		dish.server.stop();
	}

	/** The button (check box or package dish) of that text on screen. */
	private static CompoundButton button(View v, String text) {
		if (v instanceof CompoundButton && ((CompoundButton) v).getText().toString().equals(text))
			return (CompoundButton) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				CompoundButton b = button(((ViewGroup) v).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}

	/** The option of that text in the group laid out right under the heading id, once the heading is drawn. */
	private static CompoundButton under(View root, int heading, String option) {
		View h = StartPath.shown(root.findViewById(heading));
		ViewGroup column = (ViewGroup) h.getParent();
		return button(column.getChildAt(column.indexOfChild(h) + 1), option);
	}

	/** The menu of 海港渔家 with that many of that dish chosen and the dish's edit screen opened from the row's edit icon. */
	private static Activity[] edit(String name, int chosen) {
		Activity menu = MenuTest.menuOf("101");
		Dish.plus(menu, name, chosen);
		// the edit icon shows with the pictures
		Dish.tap(menu.findViewById(R.id.ib_image_show));
		Dish.tap(StartPath.shown(Dish.row(menu, name).findViewById(R.id.iv_ed)));
		ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
		Activity edit = Dish.start(OperaDishEditActivity.class, asked.intent);
		assertEquals(name, Dish.text(edit.getWindow().getDecorView(), R.id.menu_memo_name));
		return new Activity[] { menu, edit };
	}

	/** The edit screen's answer handed back to the menu, as the system does. */
	private static void answer(Activity menu, Activity edit, Intent asked) {
		assertTrue(edit.isFinishing());
		shadowOf(menu).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		Dish.settle();
	}

	@Test
	public void aDishNotInTheCartIsChosenWithItsTasteAndPractice() {
		Activity[] screens = edit("清蒸海鲈鱼", 0);
		Activity edit = screens[1];
		View root = edit.getWindow().getDecorView();
		assertEquals("1", Dish.text(root, R.id.menu_memo_count_value));
		// each option under its own heading: 口味, 做法, 忌口
		Dish.tap(StartPath.shown(under(root, R.id.tv_tastelabel, "微辣")));
		Dish.tap(StartPath.shown(under(root, R.id.tv_practicelabel, "红烧")));
		Dish.tap(StartPath.shown(under(root, R.id.tv_dietlabel, "少盐")));
		Dish.tap(edit.findViewById(R.id.menu_memo_button_submit));
		answer(screens[0], edit, edit.getIntent());
		String chosen = Dish.text(Dish.row(screens[0], "清蒸海鲈鱼"), R.id.tv_myorder_content);
		assertTrue(chosen, chosen.contains("微辣") && chosen.contains("红烧") && chosen.contains("少盐"));
		assertEquals("1", Dish.text(Dish.row(screens[0], "清蒸海鲈鱼"), R.id.tv_dish_count));
	}

	@Test
	public void aPackagesGroupsAreChosenAndComeBackToTheCart() {
		Activity[] screens = edit("双人海鲜套餐", 1);
		Activity edit = screens[1];
		View root = edit.getWindow().getDecorView();
		// a package has no tastes: no 口味 heading over nothing
		assertFalse(root.findViewById(R.id.tv_tastelabel).isShown());
		Dish.tap(button(root, "辣炒蛤蜊"));
		Dish.tap(button(root, "拌海蜇"));
		// one group short: the screen asks first
		Dish.tap(edit.findViewById(R.id.menu_memo_button_submit));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		Dish.tap(ask.findViewById(R.id.left_button));
		Dish.tap(button(root, "海胆水饺"));
		Dish.tap(edit.findViewById(R.id.menu_memo_button_submit));
		answer(screens[0], edit, edit.getIntent());
		String chosen = Dish.text(Dish.row(screens[0], "双人海鲜套餐"), R.id.tv_myorder_content);
		assertTrue(chosen, chosen.contains("辣炒蛤蜊") && chosen.contains("拌海蜇") && chosen.contains("海胆水饺"));
	}

	@Test
	public void aCouponPackageBecomesAnOrder() throws Exception {
		// 13800000002 holds 301 (海鲜双人券, 76.0) unused
		dish.login(2, "dalianren", "13800000002", "654321");
		Activity edit = Dish.start(OperaDishEditActivity.class, new Intent()
				.putExtra(DishEditBaseActivity.MODE_KEY, DishEditBaseActivity.DishEditMode.DISCOUNT.name())
				.putExtra("imgPath", "").putExtra("packagename", "套餐任选二").putExtra("packageprice", 60f)
				.putExtra("packageId", 301).putExtra("restaurantId", 101));
		View root = edit.getWindow().getDecorView();
		Dish.tap(button(root, "辣炒蛤蜊"));
		Dish.tap(button(root, "海胆水饺"));
		Dish.tap(edit.findViewById(R.id.menu_memo_button_submit));
		Intent detail = shadowOf(edit).getNextStartedActivity();
		assertEquals(BusinessOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
		String orderId = detail.getStringExtra("orderId");
		JsonObject order = dish.post("orderDetail.json", "orderId=" + orderId, dish.session).getAsJsonObject("orderInfo");
		// the package costs the coupon's price, not its dishes' (86.0 on the menu), and spends the coupon
		assertEquals(76f, order.get("totalCash").getAsFloat(), 0);
		assertEquals(50006, dish.post("userTicket.json", "couponsId=301&restaurantId=101", dish.session).get("error_code").getAsInt());
		// a dish added later (the menu sends its own dishes, not the package's) keeps its price, 28.0
		dish.post("saveOrder.json", "orderAttributeMap=" + java.net.URLEncoder.encode("{\"restaurantId\":101,\"comefrom\":1,\"orderId\":"
				+ orderId + ",\"dishesList\":[{\"id\":10103,\"total\":1}]}", "UTF-8"), dish.session);
		order = dish.post("orderDetail.json", "orderId=" + orderId, dish.session).getAsJsonObject("orderInfo");
		assertEquals(104f, order.get("totalCash").getAsFloat(), 0);
	}
}
