/*
 * Drives the dine-in menu host in one test, from a tap on a row of the restaurant list through its
 * menu and detail tabs, its share dialog, the clear button and back. The host embeds its screens
 * through a LocalActivityManager held in a private field named manager, read by reflection, under
 * the ids OperationDishlistActivity and RestaurantDetail. Each test builds a new Dish in start and
 * stops its server in stop, so what one test chooses or saves does not reach the next.
 */
package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OrderRestaurantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The dine-in menu host, opened by a row of the dine-in list: its menu tab, its detail tab, share, clear, back. */
@RunWith(RobolectricTestRunner.class)
public class MenuHostTest {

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
	public void aDineInRowOpensTheRestaurantsMenuAndDetail() throws Exception {
		BusinessOrderReatrantActivity list = Dish.start(BusinessOrderReatrantActivity.class,
				new Intent().putExtra("isorder", true).putExtra("isback", true).putExtra("CityId", "4246"));
		// Position 0 is the list's header, so position 1 is the first restaurant.
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_ordermenu)).getRefreshableView();
		// the first restaurant of the list (row 1, under the list's header): 海港渔家
		rows.performItemClick(null, 1, 1);
		// The click starts the host; the cast holds only if the screen the list started next is an
		// OrderRestaurantActivity.
		OrderRestaurantActivity host = (OrderRestaurantActivity) Dish.next(list);
		assertEquals("海港渔家", Dish.text(host.getWindow().getDecorView(), R.id.tv_title));
		// Read by reflection, so renaming the host's manager field breaks this line at run time,
		// not at compile time.
		LocalActivityManager tabs = ReflectionHelpers.getField(host, "manager");
		Activity menu = tabs.getActivity("OperationDishlistActivity");
		// the menu tab: that restaurant's dishes, from getDishesListZip.json
		assertEquals(Arrays.asList("清蒸海鲈鱼", "辣炒蛤蜊", "拌海蜇", "海胆水饺", "双人海鲜套餐"), Dish.names(menu));
		ViewPager pager = (ViewPager) host.findViewById(R.id.viewpage);
		((RadioGroup) host.findViewById(R.id.tabs)).check(R.id.restaurantdetail);
		// Checking the detail radio button moves the pager to page 1, the menu being page 0.
		assertEquals(1, pager.getCurrentItem());
		RestaurantDetail detail = (RestaurantDetail) tabs.getActivity("RestaurantDetail");
		assertEquals("海港渔家", detail.getRestaurant().getRestaurantName());

		// share: the Sina Weibo text the host builds is printed as it goes to the platform
		host.Share(null);
		// System.out is swapped for a UTF-8, auto-flushing buffer so the Chinese share text can be
		// compared, and is put back in finally even when the click throws, so later tests print
		// normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// Item 4 of the share dialog's list is the Sina Weibo entry; idling the main looper
			// runs the work the click posted before the buffer is read.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("我刚刚在 @小懒猫 推荐了 海港渔家饭店,值得一去哦 ~>_<~http://api.shareapp.example:80/hotel.jsp?resturantId=101"));

		// clear: with nothing chosen the menu says so; with a dish chosen it asks first
		((RadioGroup) host.findViewById(R.id.tabs)).check(R.id.order);
		host.findViewById(R.id.deleteDish).performClick();
		assertEquals("当前没有商品可以清空...", Dish.toast());
		Dish.plus(menu, "拌海蜇", 2);
		// 2 × 28.0 for 拌海蜇 gives 56.0.
		assertEquals("56.0", Dish.text(menu.getWindow().getDecorView(), R.id.tv_dish_total));
		host.findViewById(R.id.deleteDish).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("删除当前所选商品？", Dish.text(ask.getWindow().getDecorView(), R.id.detv_content));
		ask.findViewById(R.id.btn_yes).performClick();
		// Lets the clearing's posted updates run before the row's count is read.
		Dish.settle();
		assertEquals("0", Dish.text(Dish.row(menu, "拌海蜇"), R.id.tv_dish_count));

		// Back finishes the embedded menu along with the host.
		host.onBack(null);
		assertTrue(host.isFinishing());
		assertTrue(menu.isFinishing());
	}
}
