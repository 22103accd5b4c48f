/*
 * Follows a takeaway from the takeaway list through the shop's embedded menu, the confirmation
 * screen, the delivery-time wheel and the choice of payment, then reads the saved takeaway back
 * from the server. The shop's menu lives inside the shop screen's LocalActivityManager, so screens
 * it asks for are found among the shop's started activities and then started by hand. Each test
 * builds a new Dish and stops its server afterwards; logging in again within a test switches the
 * session that later posts use.
 */
package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.opview.ld.order.appointment.util.wheelView.WheelView;
import com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.active.OperationOutConfirmaActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A takeaway from the takeaway list: the shop's menu, the confirmation, the delivery time, the payment, the new takeaway. */
@RunWith(RobolectricTestRunner.class)
public class TakeawayTest {

	private Dish dish;

	@Before
	public void start() throws Exception {
		dish = new Dish();
	}

	@After
	public void stop() {
		dish.server.stop();
	}

	/** The takeaway shop 海港渔家 opened from the takeaway list. */
	private static Activity shop() {
		// Starts the list with an empty intent.
		BusinessOutOrderReatrantActivity list = Dish.start(BusinessOutOrderReatrantActivity.class, new Intent());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_ordermenu)).getRefreshableView();
		ListAdapter adapter = rows.getAdapter();
		// the list counts its header first
		for (int i = rows.getHeaderViewsCount(); i < adapter.getCount(); i++)
			if (Dish.text(adapter.getView(i, null, rows), R.id.tv_res_name).equals("海港渔家"))
				rows.performItemClick(null, i, i);
		// Returns the shop screen that the click started.
		return Dish.next(list);
	}

	/** The menu a shop screen embeds. */
	private static Activity menuIn(Activity shop) {
		// The menu is reached through the shop's private manager field by reflection.
		LocalActivityManager tabs = ReflectionHelpers.getField(shop, "manager");
		return tabs.getActivity("OperationDishlistActivity");
	}

	/** The shop's menu with one 清蒸海鲈鱼 chosen and confirmed: the confirmation screen. */
	private static Activity confirmation() {
		Activity shop = shop(), menu = menuIn(shop);
		Dish.plus(menu, "清蒸海鲈鱼", 1);
		Dish.tap(menu.findViewById(R.id.btn_dish_check));
		// The embedded menu's check button starts the confirmation through the shop screen, so the
		// intent is read from the shop, not from the menu.
		Intent confirm = shadowOf(shop).getNextStartedActivity();
		return Dish.start(OperationOutConfirmaActivity.class, confirm);
	}

	@Test
	public void theShopsMenuSwitchesPicturesAndKeepsItsDeliveryTermsThroughADishsDetail() {
		Activity shop = shop(), menu = menuIn(shop);
		// the pictures' switch is drawn in the shop's menu (no title there) and turns the dishes' pictures on
		Dish.tap(StartPath.shown(menu.findViewById(R.id.ib_image_show)));
		assertEquals(View.VISIBLE, Dish.row(menu, "辣炒蛤蜊").findViewById(R.id.iv_restrantdetail_bgs).getVisibility());
		String terms = "满200.0元免配送费。";
		assertTrue(Dish.text(menu.getWindow().getDecorView(), R.id.tv_appoint_ti).endsWith(terms));
		Dish.tap(StartPath.shown(Dish.row(menu, "辣炒蛤蜊").findViewById(R.id.lil_names)));
		// The dish's detail is started from the shop; its back button starts the shop again, and
		// that new shop's menu must still end with the same delivery terms.
		Activity detail = Dish.next(shop);
		Dish.tap(detail.findViewById(R.id.dishdetailback));
		Activity again = menuIn(Dish.next(detail));
		assertTrue(Dish.text(again.getWindow().getDecorView(), R.id.tv_appoint_ti).endsWith(terms));
	}

	private static void chooseTomorrowsFirstSlot(Activity confirm) {
		// Tapping the time field opens the wheel dialog; date item 1 with time item 0 gives "明天
		// 11:00-12:00".
		Dish.tap(confirm.findViewById(R.id.et_confim_choosetime));
		Dialog wheel = ShadowDialog.getLatestDialog();
		((WheelView) wheel.findViewById(R.id.date)).setCurrentItem(1);
		((WheelView) wheel.findViewById(R.id.time)).setCurrentItem(0);
		Dish.tap(wheel.findViewById(R.id.wheelview_dialog_btn));
	}

	@Test
	public void anOnlinePaidTakeawayOpensThePayScreenAndShowsInTheUsersTakeaways() throws Exception {
		dish.login();
		Activity confirm = confirmation();
		View v = confirm.getWindow().getDecorView();
		// the user's default address, the dish and its total, online payment offered
		assertEquals("小猫", Dish.text(v, R.id.tv_confirmation_name));
		assertEquals("中山路100号", Dish.text(v, R.id.tv_confirmation_address));
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.btn_confirm_online).getVisibility());

		Dish.tap(confirm.findViewById(R.id.btn_confirmation_submit));
		// Submitting before a time is chosen only shows this toast.
		assertEquals("请选择收货时间", ShadowToast.getTextOfLatestToast());
		chooseTomorrowsFirstSlot(confirm);
		assertEquals("明天 11:00-12:00", Dish.text(v, R.id.et_confim_choosetime));
		Dish.tap(confirm.findViewById(R.id.btn_confirm_online));
		Dish.tap(confirm.findViewById(R.id.btn_confirmation_submit));
		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(GoPayBusinessActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getExtras().getInt("isPayTip"));
		// The pay screen gets the new takeaway's id as the string "7113", while the server's list
		// gives it as the number 7113.
		assertEquals("7113", pay.getExtras().getString("takeawayId"));

		// userId=1 is the user that login() with no arguments signs in.
		JsonArray mine = dish.post("myTakeawayOrderList.json", "userId=1&showType=1", dish.session).getAsJsonArray("takeawayOrderList");
		assertEquals(7113, mine.get(0).getAsJsonObject().get("takeawayId").getAsInt());
		assertEquals("清蒸海鲈鱼x1", mine.get(0).getAsJsonObject().get("dishesString").getAsString());
	}

	@Test
	public void withoutAnAddressTheConfirmationAsksForOneAndCashGoesToTheOrder() throws Exception {
		// dalianren has no delivery address
		dish.login(2, "dalianren", "13800000002", "654321");
		Activity confirm = confirmation();
		// With no address, the confirmation shows the button for choosing one, and submitting is
		// refused.
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.btn_chooseaddress).getVisibility());
		chooseTomorrowsFirstSlot(confirm);
		Dish.tap(confirm.findViewById(R.id.btn_confirmation_submit));
		assertEquals("亲，您还没有收获地址...", Dish.toast());

		// xiaomao, with an address, pays cash on delivery: the takeaway waits for the restaurant
		dish.login();
		confirm = confirmation();
		chooseTomorrowsFirstSlot(confirm);
		Dish.tap(confirm.findViewById(R.id.btn_confirm_leaveline));
		Dish.tap(confirm.findViewById(R.id.btn_confirmation_submit));
		assertEquals("提交订单成功,请等待卖家接单", Dish.toast());
		assertEquals(NoPayOpearActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
		JsonArray mine = dish.post("myTakeawayOrderList.json", "userId=1&showType=1", dish.session).getAsJsonArray("takeawayOrderList");
		// The status the server reports for the new cash-on-delivery takeaway is 7.
		assertEquals(7, mine.get(0).getAsJsonObject().get("takeawayStatus").getAsInt());
	}
}
