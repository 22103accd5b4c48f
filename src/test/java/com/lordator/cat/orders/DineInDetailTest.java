/*
 * Takes BusinessOrderDetailsActivity through three seeded orders, using OrdersRun's server, login
 * and screen steps. Order 5001 is at a table and uses the call panel. Order 5002 has no table yet:
 * the panel is refused, scanning a table's QR code seats it, and a code for an unknown table is
 * refused. Order 5003 is closed and its review button opens the comment screen with the order and
 * restaurant ids. Each check reads the screen after settle() has let its requests and their
 * answers run.
 */
package com.lordator.cat.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.view.CallView;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dine-in order detail: call the staff at the table, scan the table before arrival, review a closed order. */
@RunWith(RobolectricTestRunner.class)
public class DineInDetailTest extends OrdersRun {

	/**
	 * Puts the order id, the mode as the enum's name and isGoEvn as the review flag in the intent;
	 * start() settles before it returns.
	 */
	private static BusinessOrderDetailsActivity open(String orderId, OrderDetailsBaseActivity.OrderActionMode mode, boolean review) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), BusinessOrderDetailsActivity.class)
				.putExtra("orderId", orderId).putExtra(OrderDetailsBaseActivity.MODE_KEY, mode.name())
				.putExtra("isGoEvn", review);
		return start(BusinessOrderDetailsActivity.class, it);
	}

	@Test
	public void atTheTableTheCallPanelCallsTheStaff() {
		BusinessOrderDetailsActivity screen = open("5001", OrderDetailsBaseActivity.OrderActionMode.ORDER, false);
		CallView panel = (CallView) screen.findViewById(R.id.call_view);
		screen.findViewById(R.id.rela_click).performClick();
		assertTrue(panel.isShow());
		// the waiter is called: once the server has the call, the panel closes
		screen.findViewById(R.id.tv_callwaiter).performClick();
		// Lets the call reach the server and its answer run before the panel is checked.
		settle();
		assertFalse(panel.isShow());

		// free text: the field opens the send button; an empty text is refused on the screen
		EditText text = (EditText) screen.findViewById(R.id.et_send);
		text.performClick();
		// Runs what the field's click posted within one second of looper time before send is
		// pressed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		screen.findViewById(R.id.btn_send).performClick();
		assertEquals("请输入信息...", toast());
		text.setText("多拿两副碗筷");
		screen.findViewById(R.id.btn_send).performClick();
		settle();
		// After a sent text the field is cleared and the panel stays open, unlike after the waiter
		// call above.
		assertEquals("", text.getText().toString());
		assertTrue(panel.isShow());
	}

	@Test
	public void beforeArrivalTheCallPanelAsksForTheTable() {
		BusinessOrderDetailsActivity screen = open("5002", OrderDetailsBaseActivity.OrderActionMode.ORDER, false);
		screen.findViewById(R.id.rela_click).performClick();
		assertEquals("请确认桌台之后使用呼叫服务...", toast());
	}

	@Test
	public void beforeArrivalScanningTheTableSeatsTheOrder() throws Exception {
		BusinessOrderDetailsActivity screen = open("5002", OrderDetailsBaseActivity.OrderActionMode.ORDER, false);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.order_scan).getVisibility());
		screen.findViewById(R.id.order_scan).performClick();
		// next() starts the screen the detail started, as the system would; its intent carries
		// orderId as the int 5002.
		MipcaActivityCapture capture = (MipcaActivityCapture) next(screen);
		assertEquals(5002, capture.getIntent().getIntExtra("orderId", 0));
		// Returns once the scanning screen is finishing with its answer.
		showCode(capture, "http://127.0.0.1/scan?restaurantId=101&tableId=10112");
		// Hands the scan result back to the detail screen and settles its follow-up requests.
		answer(capture, screen);
		assertEquals("已呼叫服务员,请耐心等待...", toast());
		// After the scan the title shows the table A2 for tableId 10112.
		assertEquals("订单详情(A2)", ((TextView) screen.findViewById(R.id.tv_titles)).getText().toString());
	}

	@Test
	public void aCodeOfNoTableIsRefused() throws Exception {
		BusinessOrderDetailsActivity screen = open("5002", OrderDetailsBaseActivity.OrderActionMode.ORDER, false);
		screen.findViewById(R.id.order_scan).performClick();
		MipcaActivityCapture capture = (MipcaActivityCapture) next(screen);
		// tableId 99999 matches no table of restaurant 101.
		showCode(capture, "http://127.0.0.1/scan?restaurantId=101&tableId=99999");
		answer(capture, screen);
		assertEquals("餐桌不存在", toast());
		// The scan button stays visible, so the user can scan again.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.order_scan).getVisibility());
	}

	@Test
	public void aClosedOrderOpensItsReview() {
		// PAY mode with the review flag set, for the closed order 5003.
		BusinessOrderDetailsActivity screen = open("5003", OrderDetailsBaseActivity.OrderActionMode.PAY, true);
		assertEquals("订单已关闭", ((TextView) screen.findViewById(R.id.tv_confirmation_name)).getText().toString());
		screen.findViewById(R.id.btn_goevn).performClick();
		// Reads the intent that the review button started.
		Intent review = shadowOf(screen).getNextStartedActivity();
		assertEquals(CommentOpearActivity.class.getName(), review.getComponent().getClassName());
		assertEquals("5003", review.getStringExtra("orderId"));
		assertEquals("101", review.getStringExtra("restaurantId"));
	}
}
