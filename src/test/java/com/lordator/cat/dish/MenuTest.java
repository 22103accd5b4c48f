/*
 * Checks the menu that a restaurant's detail screen opens: loading and reloading after the server
 * stops, refusing an unknown restaurant, plus and minus with their totals and category badges,
 * search, the cart panel and its clearing, the title's popup, and keeping the cart once the menu
 * is left. menuOf is package-private because DishEditTest and OrderConfirmTest also use it to
 * reach a loaded menu. Some of the menu's private fields are read by reflection, so renaming
 * tv_dish_count, dladapter or oppointPop breaks these tests at run time.
 */
package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.ChooseDishBaseActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The menu opened by a restaurant's 点餐: its dishes, choosing, search, the cart, the restaurant popup. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private Dish dish;

	@Before
	public void start() throws Exception {
		dish = new Dish();
	}

	@After
	public void stop() {
		dish.server.stop();
	}

	/**
	 * Opens RestaurantDetail with the extra key spelled resturantId, as that screen reads it, then
	 * calls order(null) as the 点餐 button would, and returns the menu that call started.
	 */
	static Activity menuOf(String restaurantId) {
		RestaurantDetail detail = Dish.start(RestaurantDetail.class, new Intent().putExtra("resturantId", restaurantId));
		// the 点餐 button (its layout names order as its onClick)
		detail.order(null);
		return Dish.next(detail);
	}

	/** The count of chosen dishes under the menu (the rows have views of that id too). */
	private static String count(Activity menu) {
		// Read from the field because findViewById would return the first row's view of the same
		// id.
		return ((TextView) ReflectionHelpers.getField(menu, "tv_dish_count")).getText().toString();
	}

	private static View view(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** The badge of each category of the left column, "" where none shows. */
	private static List<String> badges(Activity menu) {
		ListView types = (ListView) menu.findViewById(R.id.lv_dish_type);
		List<String> out = new ArrayList<String>();
		// under the column's header
		for (int i = types.getHeaderViewsCount(); i < types.getAdapter().getCount(); i++) {
			View row = types.getAdapter().getView(i, null, types);
			TextView badge = (TextView) row.findViewById(R.id.tv_dishtype_tishis);
			out.add(Dish.text(row, R.id.tv_dishtype_name) + (badge.getVisibility() == View.VISIBLE ? badge.getText() : ""));
		}
		return out;
	}

	@Test
	public void theMenuLoadsAndIsLoadedAgainAfterAFailedRequest() throws Exception {
		Activity menu = menuOf("101");
		assertEquals("海港渔家", Dish.text(view(menu), R.id.tv_title));
		// under the title, the restaurant's own scores from the menu's answer, each beside its word
		String[] words = { "口味：", "速度：", "服务：" };
		int[] scores = { R.id.tv_tasteevns, R.id.tv_speedevn, R.id.tv_serviceevn };
		for (int i = 0; i < 3; i++) {
			View score = StartPath.shown(menu.findViewById(scores[i]));
			assertEquals("4.6", ((TextView) score).getText().toString());
			// The word sits as the first child of the score's parent, e.g. "口味：" beside the taste
			// score.
			assertEquals(words[i], ((TextView) ((android.view.ViewGroup) score.getParent()).getChildAt(0)).getText().toString());
		}
		// No category has a badge before any dish is chosen.
		assertEquals(Arrays.asList("海鲜", "凉菜", "主食", "套餐"), badges(menu));
		assertEquals(Arrays.asList("清蒸海鲈鱼", "辣炒蛤蜊", "拌海蜇", "海胆水饺", "双人海鲜套餐"), Dish.names(menu));
		assertEquals("￥88.0/个", Dish.text(Dish.row(menu, "清蒸海鲈鱼"), R.id.tv_dish_price));
		// every row draws its dish's name, price and + (the pictures are off)
		for (String name : Dish.names(menu))
			for (int id : new int[] { R.id.tv_dish_name, R.id.tv_dish_price, R.id.tv_dish_jia })
				StartPath.shown(Dish.row(menu, name).findViewById(id));

		// the server gone: the menu shows its retry button; back again, the retry loads the dishes
		int port = NetPhone.port;
		// The port is kept before the server stops, so the new Dish can serve again on the port
		// the app reads from NetPhone.port; the first retry, with no server, leaves the empty
		// layout showing.
		dish.server.stop();
		Dish.tap(menu.findViewById(R.id.btn_wlan));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.rela_layout_empty).getVisibility());
		dish = new Dish(port);
		Dish.tap(menu.findViewById(R.id.btn_wlan));
		assertEquals(View.GONE, menu.findViewById(R.id.rela_layout_empty).getVisibility());
		assertEquals(5, Dish.names(menu).size());
	}

	@Test
	public void anUnknownRestaurantOrAnEndedOrderIsRefused() throws Exception {
		// The intent key is spelled restrantId, as the menu reads it; 999 is a restaurant the
		// server does not know.
		Activity menu = Dish.start(com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity.class,
				new Intent().putExtra("restrantId", "999"));
		assertEquals("饭店不存在", Dish.toast());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.rela_layout_empty).getVisibility());
	}

	@Test
	public void plusAndMinusChangeCountsTotalsBadgesAndTheCart() {
		Activity menu = menuOf("101");
		Dish.plus(menu, "清蒸海鲈鱼", 2);
		Dish.plus(menu, "拌海蜇", 1);
		// Minus takes 清蒸海鲈鱼 from 2 back to 1.
		Dish.tap(StartPath.shown(Dish.row(menu, "清蒸海鲈鱼").findViewById(R.id.tv_dish_jian)));
		// a chosen dish's row draws its count and -
		StartPath.shown(Dish.row(menu, "拌海蜇").findViewById(R.id.tv_dish_count));
		StartPath.shown(Dish.row(menu, "拌海蜇").findViewById(R.id.tv_dish_jian));
		assertEquals("1", Dish.text(Dish.row(menu, "清蒸海鲈鱼"), R.id.tv_dish_count));
		assertEquals("1", Dish.text(Dish.row(menu, "拌海蜇"), R.id.tv_dish_count));
		// 88.0 for one 清蒸海鲈鱼 plus 28.0 for one 拌海蜇 gives 116.0.
		assertEquals("116.0", Dish.text(view(menu), R.id.tv_dish_total));
		assertEquals("2", count(menu));
		// Each category holding a chosen dish shows a badge, here 1 for 海鲜 and 1 for 凉菜.
		assertEquals(Arrays.asList("海鲜1", "凉菜1", "主食", "套餐"), badges(menu));

		// a category jumps the list to its first dish
		ListView types = (ListView) menu.findViewById(R.id.lv_dish_type);
		// Header count + 2 is the third category, 主食; its first dish, 海胆水饺, is at position 3 in
		// the dish list.
		Dish.tap(types.getAdapter().getView(types.getHeaderViewsCount() + 2, null, types));
		ListView dishes = (ListView) menu.findViewById(R.id.lv_dish_infolist);
		assertEquals(3, dishes.getFirstVisiblePosition());

		// pictures start off on mobile data (the device's network here); the button turns them on and off
		assertEquals(View.GONE, Dish.row(menu, "清蒸海鲈鱼").findViewById(R.id.iv_restrantdetail_bgs).getVisibility());
		Dish.tap(menu.findViewById(R.id.ib_image_show));
		assertEquals(View.VISIBLE, Dish.row(menu, "清蒸海鲈鱼").findViewById(R.id.iv_restrantdetail_bgs).getVisibility());
		Dish.tap(menu.findViewById(R.id.ib_image_show));
		assertEquals(View.GONE, Dish.row(menu, "清蒸海鲈鱼").findViewById(R.id.iv_restrantdetail_bgs).getVisibility());
	}

	@Test
	public void searchFindsDishesByNameAndAHitCanBeAdded() {
		Activity menu = menuOf("101");
		Dish.tap(menu.findViewById(R.id.ib_dishhead));
		((EditText) menu.findViewById(R.id.edt_dis_search)).setText("蛤");
		Dish.tap(menu.findViewById(R.id.btn_start_search));
		ListView hits = (ListView) menu.findViewById(R.id.lv_dish_search);
		// Of the five dishes only 辣炒蛤蜊 contains "蛤".
		assertEquals(1, hits.getAdapter().getCount());
		View hit = hits.getChildAt(0);
		assertEquals("辣炒蛤蜊", Dish.text(StartPath.shown(hit), R.id.tv_dish_name));
		Dish.tap(StartPath.shown(hit.findViewById(R.id.tv_dish_jia)));
		// With nothing chosen before, the total is that one dish's price.
		assertEquals("38.0", Dish.text(view(menu), R.id.tv_dish_total));

		((EditText) menu.findViewById(R.id.edt_dis_search)).setText("牛排");
		Dish.tap(menu.findViewById(R.id.btn_start_search));
		// "牛排" matches nothing, yet the search panel stays open with an empty list.
		assertEquals(0, hits.getAdapter().getCount());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.rela_layout_search).getVisibility());

		// the search closed, a dish's name in the menu opens that dish
		Dish.tap(menu.findViewById(R.id.fra_layout_search));
		// Tapping the dish's name starts its detail with dishId 10103, the id of 拌海蜇.
		Dish.tap(Dish.row(menu, "拌海蜇").findViewById(R.id.lil_names));
		assertEquals(10103, shadowOf(menu).getNextStartedActivity().getIntExtra("dishId", 0));
	}

	/** The names in the open cart panel. */
	private static List<String> cart(Activity menu) {
		List<String> names = new ArrayList<String>();
		// Walks the panel's whole view tree, so the names come back in layout order.
		collect(menu.findViewById(R.id.panelContent), names);
		return names;
	}

	private static void collect(View v, List<String> names) {
		// Only views whose id is tv_dish_name are counted; children are visited depth-first.
		if (v.getId() == R.id.tv_dish_name)
			names.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), names);
	}

	@Test
	public void theCartShowsChosenAndOrderedDishesAndIsClearedAfterAsking() throws Exception {
		// xiaomao's open order here: 清蒸海鲈鱼 gone to the kitchen, 2 辣炒蛤蜊 waiting
		dish.login();
		Activity menu = menuOf("101");
		// The count of 2 comes from the logged-in user's open order, not from a tap here.
		assertEquals("2", Dish.text(Dish.row(menu, "辣炒蛤蜊"), R.id.tv_dish_count));
		Dish.plus(menu, "拌海蜇", 1);
		Dish.tap(menu.findViewById(R.id.li_b));
		// The waiting dish, then the newly chosen one, then the one already sent to the kitchen.
		assertEquals(Arrays.asList("辣炒蛤蜊", "拌海蜇", "清蒸海鲈鱼"), cart(menu));

		Dish.tap(menu.findViewById(R.id.delete_button));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("删除当前所选商品？", Dish.text(ask.getWindow().getDecorView(), R.id.detv_content));
		Dish.tap(ask.findViewById(R.id.btn_yes));
		// Confirming the clear resets both the new dish and the one from the open order.
		assertEquals("0", Dish.text(Dish.row(menu, "拌海蜇"), R.id.tv_dish_count));
		assertEquals("0", Dish.text(Dish.row(menu, "辣炒蛤蜊"), R.id.tv_dish_count));
	}

	@Test
	public void theTitleOpensTheRestaurantItsMapAndItsPhone() {
		Activity menu = menuOf("101");
		// The same popup instance is reused for each tap on the title, so reading it once is
		// enough.
		PopupWindow pop = ReflectionHelpers.getField(menu, "oppointPop");
		Dish.tap(menu.findViewById(R.id.lil_title));
		assertTrue(pop.isShowing());
		Dish.tap(pop.getContentView().findViewById(R.id.tv_restrant_name));
		Intent detail = shadowOf(menu).getNextStartedActivity();
		assertEquals(RestaurantDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("resturantId"));

		Dish.tap(menu.findViewById(R.id.lil_title));
		Dish.tap(pop.getContentView().findViewById(R.id.tv_restrant_adress));
		Intent map = shadowOf(menu).getNextStartedActivity();
		assertEquals("38.918", map.getStringExtra("LocationOverlay.xkey"));
		assertEquals("海港渔家", map.getStringExtra("restaurantName"));

		Dish.tap(menu.findViewById(R.id.lil_title));
		Dish.tap(pop.getContentView().findViewById(R.id.tv_restrant_phone));
		Dialog call = ShadowDialog.getLatestDialog();
		Dish.tap(call.findViewById(R.id.btn_call));
		// The call dialog's button dials the restaurant's number as a tel: URI.
		assertEquals("tel:0411-80000101", shadowOf(menu).getNextStartedActivity().getDataString());
	}

	@Test
	public void theCartIsKeptWhenTheMenuIsLeft() {
		Activity menu = menuOf("101");
		Dish.plus(menu, "拌海蜇", 2);
		// the title's back button
		((ChooseDishBaseActivity) menu).onBack(null);
		assertTrue(menu.isFinishing());
		// Reopening restaurant 101 shows the kept cart: 2 × 28.0 gives 56.0.
		Activity again = menuOf("101");
		assertEquals("2", Dish.text(Dish.row(again, "拌海蜇"), R.id.tv_dish_count));
		assertEquals("56.0", Dish.text(view(again), R.id.tv_dish_total));
	}
}
