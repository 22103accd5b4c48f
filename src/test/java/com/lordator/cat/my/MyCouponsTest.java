package com.lordator.cat.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.my.discount.active.MyOperationDiscountActivity;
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
}
