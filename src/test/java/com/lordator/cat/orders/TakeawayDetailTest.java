/*
 * Robolectric tests for NoPayOpearActivity, opened from a row of Tab2's all tab. Row 0 is unpaid
 * takeaway 7001 and row 1 is takeaway 7002, on its way. Tests tap the screen's buttons and check
 * the activity, dialog or toast that results. Some first change 7002's status on the server with
 * post(...), then check that a push reloads the screen or that a second confirmation is refused.
 * Dialogs are read through ShadowDialog.getLatestDialog, so each check reads the dialog opened by
 * the click just before it.
 */
package com.lordator.cat.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.CancleTakeAwayOrder;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.taborder.active.UsingOrderActivity;
import com.lordator.cat.start.PlatformTabHost;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.tools.dialog.DialogNoTitleTwoButton;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The takeaway detail, opened from a row of Tab2's all tab: pay, cancel, confirm receipt, review, call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class TakeawayDetailTest extends OrdersRun {

	/** The all tab's row (0 is takeaway 7001, unpaid; 1 is 7002, on its way) opened. */
	private static NoPayOpearActivity openRow(int row) {
		// Each call starts a fresh tab host, so every test begins from the server's current list.
		Activity tabs = start(NewTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewTabActivity.class));
		UsingOrderActivity orders = (UsingOrderActivity) tab(tabs, "Tab2");
		rows(orders.refreshListView)[row].performClick();
		return (NoPayOpearActivity) next(orders);
	}

	/**
	 * Reads the text of a view anywhere in the activity's window.
	 */
	private static String shown(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	@Test
	public void unpaidTakeawayPaysOrIsCancelledWithAReason() {
		NoPayOpearActivity screen = openRow(0);
		assertEquals("海港渔家", shown(screen, R.id.tv_nopay_restrant));
		// The screen shows order number 6001 for takeaway 7001.
		assertEquals("6001", shown(screen, R.id.nopay_cust_orderid));
		// Takeaway 7001's list holds 2 items.
		assertEquals(2, ((android.widget.ListView) screen.findViewById(R.id.nopay_listview)).getAdapter().getCount());

		screen.findViewById(R.id.nopay_submit).performClick();
		Intent pay = shadowOf(screen).getNextStartedActivity();
		assertEquals(GoPayBusinessActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("7001", pay.getStringExtra("takeawayId"));

		// cancleOutOrder is called directly with the cancel button. For the unpaid 7001 it starts
		// CancleTakeAwayOrder. For 7002 on its way, the same call opens a DialogNoTitleTwoButton
		// instead.
		screen.cancleOutOrder(screen.findViewById(R.id.nopay_cancel));
		CancleTakeAwayOrder cancel = (CancleTakeAwayOrder) next(screen);
		((RadioButton) cancel.findViewById(R.id.resons).findViewWithTag("2")).setChecked(true);
		cancel.submit(null);
		settle();
		// answer hands the cancel screen's result back, and the detail reloads with the cancel
		// button gone and the reason shown.
		answer(cancel, screen);
		// reloaded: cancelled by the user, with the reason given
		assertEquals(View.GONE, screen.findViewById(R.id.nopay_cancel).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nopay_tuicontent).getVisibility());
	}

	@Test
	public void unpaidTakeawayAsksForPaymentInTime() {
		NoPayOpearActivity screen = openRow(0);
		TextView notice = (TextView) StartPath.shown(screen.findViewById(R.id.tv_nopay_tuicontent2));
		assertEquals("请及时付款，订单为您保留十分钟", notice.getText().toString());
	}

	@Test
	public void onItsWayTheProgressShowsDelivering() {
		NoPayOpearActivity screen = openRow(1);
		StartPath.shown(screen.findViewById(R.id.lil_view_two));
		TextView step = (TextView) StartPath.shown(screen.findViewById(R.id.tv_wait));
		assertEquals("配送中", step.getText().toString());
	}

	@Test
	public void onItsWayTheUserCallsOrConfirmsReceiptThenReviews() throws Exception {
		NoPayOpearActivity screen = openRow(1);
		// The dialog opened here is only checked for its type. Nothing is tapped in it.
		screen.cancleOutOrder(screen.findViewById(R.id.nopay_cancel));
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogNoTitleTwoButton);

		screen.findViewById(R.id.btn_outorder_submit).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// The confirm dialog's right button accepts. After settle, the review button takes the
		// confirm button's place.
		confirm.findViewById(R.id.right_button).performClick();
		settle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_goevn).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.btn_outorder_submit).getVisibility());
		screen.findViewById(R.id.btn_goevn).performClick();
		Intent review = shadowOf(screen).getNextStartedActivity();
		assertEquals(CommentOpearActivity.class.getName(), review.getComponent().getClassName());
		assertEquals("7002", review.getStringExtra("takeawayId"));
	}

	@Test
	public void theRestaurantIsCalledAndTheTakeawayShared() throws Exception {
		NoPayOpearActivity screen = openRow(1);
		screen.findViewById(R.id.tv_nopay_phone).performClick();
		android.app.Dialog call = ShadowDialog.getLatestDialog();
		// The call dialog's button shows the restaurant's number. Tapping it starts ACTION_DIAL
		// with the tel: URI.
		assertEquals("0411-80000101", text(call.getWindow().getDecorView(), R.id.btn_call));
		call.findViewById(R.id.btn_call).performClick();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0411-80000101", dial.getDataString());

		// share: the platforms listed, Sina Weibo chosen, the takeaway's text shared
		screen.Share(null);
		String shared = StartPath.share(screen);
		assertTrue(shared, shared.contains("在 海港渔家饭店点了以下外卖商品，小伙伴们觉得怎么样~"));
		assertTrue(shared, shared.contains("outorderDetail.jsp?resturantId=101"));
	}

	@Test
	public void aPushForItReloadsIt() throws Exception {
		NoPayOpearActivity screen = openRow(1);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_outorder_submit).getVisibility());
		// received on another phone; the server's push for this takeaway reloads it
		post("updateTakeawayStatus.json", "userId=1&takeawayId=7002&takeawayStatus=1");
		Map<String, String> push = new HashMap<String, String>();
		// The push names takeaway 7002, the one this screen shows.
		push.put("takeawayId", "7002");
		screen.pushActivityFlash(push);
		settle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_goevn).getVisibility());
	}

	@Test
	public void confirmingAReceiptTwiceIsRefused() throws Exception {
		NoPayOpearActivity screen = openRow(1);
		// The server already holds the received status while the screen still offers the confirm
		// button. Confirming again fails with the toast.
		post("updateTakeawayStatus.json", "userId=1&takeawayId=7002&takeawayStatus=1");
		screen.findViewById(R.id.btn_outorder_submit).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.right_button).performClick();
		settle();
		assertEquals("修改失败", toast());
	}
}
