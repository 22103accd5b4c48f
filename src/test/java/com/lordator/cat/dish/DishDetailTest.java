/*
 * Follows a dish from restaurant 101's menu into its detail screen and back. Tapping the dish name
 * closes the menu and starts the detail. The test checks the text and thumbnails, opens a large
 * picture, pages to the next dish and raises its count. It then returns through the title bar's
 * back button to the tab host, whose embedded menu still shows that count.
 */
package com.lordator.cat.dish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.opview.ld.order.dish.dishdetial.active.OperationDishDetialActivity;
import com.lordator.cat.opview.ld.order.dish.dishdetial.active.PictureDialog;
import com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active.OrderAndRestaurantActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A dish's detail from the menu: its text and pictures, the next dish, the count, a big picture, back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class DishDetailTest {

	/**
	 * A new Dish for each test gives it its own server and points NetPhone at it.
	 */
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
	public void aDishsDetailShowsItsTextAndPicturesAndKeepsTheCount() {
		Activity menu = MenuTest.menuOf("101");
		Dish.tap(StartPath.shown(Dish.row(menu, "清蒸海鲈鱼").findViewById(R.id.lil_names)));
		// The menu finishes when the detail opens, so going back starts a new host instead of
		// resuming the old one.
		assertTrue(menu.isFinishing());
		Activity detail = Dish.next(menu);
		assertTrue(detail instanceof OperationDishDetialActivity);
		assertEquals("海鲈鱼、葱、姜", ((TextView) detail.findViewById(R.id.text_detial_ingredient)).getText().toString());
		assertEquals("当日海鲈", ((TextView) detail.findViewById(R.id.text_detial_info)).getText().toString());
		ViewGroup thumbs = (ViewGroup) detail.findViewById(R.id.dishdetail_layout);
		// The dish has two thumbnails in the detail layout.
		assertEquals(2, thumbs.getChildCount());

		// a thumbnail opens the pictures large
		Dish.tap(thumbs.getChildAt(1));
		Dialog big = ShadowDialog.getLatestDialog();
		assertTrue(big instanceof PictureDialog && big.isShowing());
		big.dismiss();

		// the next dish: its own detail
		((ViewPager) detail.findViewById(R.id.pager_detial)).setCurrentItem(1);
		// Paging to item 1 shows the next dish. settle loads its detail before the ingredient text
		// is read.
		Dish.settle();
		assertEquals("蛤蜊、辣椒", ((TextView) detail.findViewById(R.id.text_detial_ingredient)).getText().toString());
		Dish.tap(detail.findViewById(R.id.btn_menu_up));
		Dish.tap(detail.findViewById(R.id.btn_menu_up));
		// Two taps on the up button leave the count at 2.
		assertEquals("2", ((TextView) detail.findViewById(R.id.text_menu_value)).getText().toString());

		// back: the title bar's, at the top of the screen; the menu again, with the count kept
		android.view.View back = detail.findViewById(R.id.dishdetailback);
		int[] at = new int[2];
		back.getLocationInWindow(at);
		// at[1] below the button's own height means it lies within its height of the window's top
		// edge.
		assertTrue(back.isShown() && back.getWidth() > 0 && at[1] < back.getHeight());
		Dish.tap(back);
		Activity host = Dish.next(detail);
		assertTrue(host instanceof OrderAndRestaurantActivity);
		// The host keeps its embedded screens in a private LocalActivityManager field, reached
		// through reflection. The menu is looked up by its id there, and its row still shows the
		// count of 2.
		LocalActivityManager tabs = ReflectionHelpers.getField(host, "manager");
		Activity again = tabs.getActivity("OperationDishlistActivity");
		assertEquals("2", Dish.text(Dish.row(again, "辣炒蛤蜊"), R.id.tv_dish_count));
	}
}
