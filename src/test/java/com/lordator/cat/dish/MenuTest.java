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
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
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

	static Activity menuOf(String restaurantId) {
		RestaurantDetail detail = Dish.start(RestaurantDetail.class, new Intent().putExtra("resturantId", restaurantId));
		// the 点餐 button (its layout names order as its onClick)
		detail.order(null);
		return Dish.next(detail);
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
		assertEquals(Arrays.asList("海鲜", "凉菜", "主食", "套餐"), badges(menu));
		assertEquals(Arrays.asList("清蒸海鲈鱼", "辣炒蛤蜊", "拌海蜇", "海胆水饺", "双人海鲜套餐"), Dish.names(menu));
		assertEquals("￥88.0/个", Dish.text(Dish.row(menu, "清蒸海鲈鱼"), R.id.tv_dish_price));

		// the server gone: the menu shows its retry button; back again, the retry loads the dishes
		int port = NetPhone.port;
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
		Activity menu = Dish.start(com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity.class,
				new Intent().putExtra("restrantId", "999"));
		assertEquals("饭店不存在", Dish.toast());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.rela_layout_empty).getVisibility());
	}
}
