package com.lordator.cat.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.order.dish.edit.active.OperaDishEditActivity;
import com.lordator.cat.opview.ld.my.discount.active.MyOperationDiscountActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the user's coupons from the server, a page at a time; one opens, one is deleted for good. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

	private StandInServer server;

	@Before
	public void up() throws Exception {
		server = My.server();
		My.login("13800000002", "654321");
	}

	@After
	public void down() {
		server.stop();
	}

	private static List<String> names(PullToRefreshListView list) {
		List<String> names = new ArrayList<String>();
		for (View row : My.rows(list))
			names.add(My.text(row, R.id.tv_mydiscount_restrantname));
		return names;
	}

	/** The list's first row as it draws it. */
	private static View drawn(PullToRefreshListView list) {
		android.widget.ListView rows = list.getRefreshableView();
		return rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
	}

	@Test
	public void listPageOpenAndDelete() {
		MyOperationDiscountActivity screen = My.start(MyOperationDiscountActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.lv_mydiscount_list);
		// the last taken first: 12 coupons, 10 a page
		assertEquals(10, names(list).size());
		assertEquals("香锅双人券", names(list).get(0));
		My.pullUp(list);
		assertEquals(12, names(list).size());
		assertEquals("海鲜双人券", names(list).get(11));

		// a usable coupon opens its detail: its row, as the list draws it, shows the coupon
		View first = StartPath.shown(drawn(list));
		StartPath.shown(first.findViewById(R.id.tv_mydiscount_restrantname));
		assertEquals("香锅双人券", My.text(first, R.id.tv_mydiscount_restrantname));
		My.click(first);
		Intent open = My.started(screen);
		assertEquals(OpearDisDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(312, open.getIntExtra("packageId", 0));

		// edit, delete the first, confirm: gone, and still gone after a reload
		My.click(My.byText(screen, screen.getString(R.string.my_edit)));
		My.click(StartPath.shown(drawn(list).findViewById(R.id.item_right_delete)));
		My.confirm(R.id.right_button);
		assertEquals(11, names(list).size());
		assertFalse(names(list).contains("香锅双人券"));
		MyOperationDiscountActivity again = My.start(MyOperationDiscountActivity.class);
		List<String> reloaded = names((PullToRefreshListView) again.findViewById(R.id.lv_mydiscount_list));
		assertEquals("披萨分享券", reloaded.get(0));
		assertFalse(reloaded.contains("香锅双人券"));
	}

	@Test
	public void aTablesAboutMeListsTheCouponsStillUsableThereAndUsesOne() {
		// at 红汤火锅城 the user holds 毛肚套餐券 and has used 火锅四人券
		BusinessScanCodeActivity screen = My.start(BusinessScanCodeActivity.class, new Intent(
				org.robolectric.RuntimeEnvironment.getApplication(), BusinessScanCodeActivity.class)
				.putExtra("restaurantId", "105").putExtra("deskId", "10511"));
		android.widget.ListView list = (android.widget.ListView) screen.findViewById(R.id.lv_scanmime_list);
		int last = list.getAdapter().getCount() - 1;
		list.setSelection(last - 1);
		My.settle();
		View header = list.getChildAt(last - 1 - list.getFirstVisiblePosition());
		assertEquals("团购", My.text(header, R.id.tv_scantitle));
		View row = StartPath.shown(list.getChildAt(last - list.getFirstVisiblePosition()));
		assertEquals("毛肚套餐券", My.text(StartPath.shown(row.findViewById(R.id.tv_mydiscount_restrantname)), R.id.tv_mydiscount_restrantname));
		// the row opens the coupon's details
		list.performItemClick(row, last, last);
		Intent open = My.started(screen);
		assertEquals(OpearDisDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(307, open.getIntExtra("packageId", 0));
		assertEquals(105, open.getIntExtra("restaurantId", 0));
		// its button asks the server and opens the coupon's dishes
		My.click(StartPath.shown(row.findViewById(R.id.btn_mydiscount_arrive)));
		Intent use = My.started(screen);
		assertEquals(OperaDishEditActivity.class.getName(), use.getComponent().getClassName());
		assertEquals(307, use.getIntExtra("packageId", 0));
		// there, the coupon's own dishes come chosen; confirmed, they become an order
		android.app.Activity dishes = My.start(OperaDishEditActivity.class, use);
		for (String dish : new String[] { "鸳鸯锅底", "精品肥牛" })
			assertTrue(((android.widget.CompoundButton) StartPath.shown(My.byText(dishes, dish))).isChecked());
		My.click(dishes.findViewById(R.id.menu_memo_button_submit));
		assertEquals(BusinessOrderDetailsActivity.class.getName(), My.started(dishes).getComponent().getClassName());
	}
}
