/*
 * Exercises the bills screen, which switches in place between the unpaid list and the paged paid
 * list, opens rows, deletes a paid record and recovers from an expired session. count and row read
 * a ListView through its adapter without headers and footers, and the other screen tests reuse
 * them. Checks are made against the screen and against payMessage.json. The screen is built with
 * an ActivityController so the test can destroy it and see its refresh receiver go.
 */
package com.lordator.cat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.pay.paydetails.active.BusinessPayDetailsActivitiy;
import com.lordator.cat.opview.ld.pay.tbpaid.active.BusinessChectActivity;
import com.lordator.cat.opview.ld.pay.tbpaid.active.CheckBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The user's unpaid bills and the paid ones, paged, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends Screens {

	static int count(ListView rows) {
		// Data rows only. Example: an adapter count of 6 with one header and one footer gives 4.
		return rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
	}

	static View row(ListView rows, int i) {
		// Asks the adapter for a new view with no convertView, so rows off screen can be read and
		// clicked too.
		return rows.getAdapter().getView(rows.getHeaderViewsCount() + i, null, rows);
	}

	@Test
	public void unpaidAndPaidBills() throws Exception {
		// Built through a controller rather than start() so that destroy() can be called at the
		// end.
		ActivityController<BusinessChectActivity> screen = Robolectric.buildActivity(BusinessChectActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BusinessChectActivity.class)).setup();
		settle();
		BusinessChectActivity bills = screen.get();
		PullToRefreshListView pull = (PullToRefreshListView) bills.findViewById(R.id.pay_listview);
		ListView rows = pull.getRefreshableView();
		waitFor(() -> count(rows) == 4);
		// Unpaid row 3 is order 5001 at 164; tapping it opens that order's detail.
		View order = row(rows, 3);
		assertEquals("海港渔家", text(order, R.id.pay_list_hotelname));
		assertEquals("2024-05-01 18:30:00", text(order, R.id.pay_list_time));
		assertEquals(String.format(bills.getString(R.string.pay_price), 164f), text(order, R.id.pay_list_really_pay));
		order.performClick();
		Intent opened = shadowOf(bills).getNextStartedActivity();
		assertEquals(BusinessOrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("5001", opened.getStringExtra("orderId"));

		// the paid list in place: ten a page, newest first; pulling up brings the eleventh
		click(bills, R.id.btn_paylist);
		// Switching to the paid list shows one page of ten, headed by the record of 2024-04-30
		// 19:40.
		waitFor(() -> count(rows) == 10);
		assertEquals("2024-04-30 19:40:00", text(row(rows, 0), R.id.pay_list_time));
		rows.setSelection(rows.getCount() - 1);
		settle();
		// With the last row selected, a drag from 5 px above the bottom up to 5 px from the top
		// pulls up for the next page, bringing the total to eleven.
		drag(pull, pull.getHeight() - 5, 5);
		waitFor(() -> count(rows) == 11);

		row(rows, 0).performClick();
		opened = shadowOf(bills).getNextStartedActivity();
		assertEquals(BusinessPayDetailsActivitiy.class.getName(), opened.getComponent().getClassName());
		// The newest paid row opens its pay details as payId 9101.
		assertEquals("9101", opened.getStringExtra("payId"));

		// delete the newest record: it goes, and a reload does not bring it back
		row(rows, 0).findViewById(R.id.pay_list_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.right_button).performClick();
		// Confirming with the dialog's right button deletes the record, and success is announced
		// with "删除成功".
		waitFor(() -> "删除成功".equals(toast()));
		rows.setSelection(0);
		settle();
		// With the list at its top, a drag downward refreshes; the wait passes only once the
		// reloaded first row is no longer the deleted record.
		drag(pull, 5, pull.getHeight() - 5);
		waitFor(() -> count(rows) == 10 && !text(row(rows, 0), R.id.pay_list_time).startsWith("2024-04-30"));
		for (JsonElement e : post("payMessage.json", "userId=1&showType=1&isNotComment=0").getAsJsonArray("payList"))
			assertFalse(e.getAsJsonObject().get("payRecordId").getAsInt() == 9101);

		click(bills, R.id.btn_nopaylist);
		// The unpaid list comes back with its four rows at once, without another wait.
		assertEquals(4, count(rows));
		clickable(bills.findViewById(R.id.rela_check)).performClick();
		assertEquals(BusinessOrderReatrantActivity.class.getName(),
				shadowOf(bills).getNextStartedActivity().getComponent().getClassName());

		// back on the unpaid list it listens for refreshes once, and not at all once closed
		Intent refresh = new Intent(CheckBaseActivity.REFRESHACTION);
		// Exactly one receiver answers REFRESHACTION while the screen lives, and none once it is
		// destroyed.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).size());
		screen.destroy();
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));
	}

	@Test
	public void expiredSessionShowsRetryWhichReloads() {
		Users user = ((NetPhone) RuntimeEnvironment.getApplication()).getUsers();
		// An expired session makes the first load show "登录过期" and the empty view.
		user.setSessid("expired");
		BusinessChectActivity bills = start(BusinessChectActivity.class, new Intent());
		ListView rows = ((PullToRefreshListView) bills.findViewById(R.id.pay_listview)).getRefreshableView();
		assertEquals("登录过期", toast());
		assertEquals(View.VISIBLE, bills.findViewById(R.id.rela_layout_empty).getVisibility());

		// With the valid session restored, tapping the empty view reloads the four bills and hides
		// it.
		user.setSessid(session);
		clickable(bills.findViewById(R.id.rela_layout_empty)).performClick();
		waitFor(() -> count(rows) == 4);
		assertEquals(View.GONE, bills.findViewById(R.id.rela_layout_empty).getVisibility());
	}
}
