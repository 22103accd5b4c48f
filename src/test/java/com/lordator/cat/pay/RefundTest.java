/*
 * Opens the refund screen for an order with the intent the order detail builds, types a reason,
 * taps the send button, then reads the last toast and whether the screen closed. The server
 * accepts only one request per order. A second request for order 5001 is refused and leaves the
 * screen open. An order the server doesn't know gets the server's own message back as the toast.
 */
package com.lordator.cat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.pay.refundpay.active.RefundBusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Asking for a refund of an order: the server keeps one request an order and says why it refuses. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends Screens {

	/** The intent the order detail's refund button builds (OderdetailActivity.goRefund): the order id as an int. */
	static RefundBusinessActivity open(int orderId) {
		// The order id goes in as an int extra and the restaurant id as the string "101"; the
		// screen's expected order-id text is built from the same number.
		return start(RefundBusinessActivity.class, new Intent().putExtra("orderId", orderId).putExtra("restaurantId", "101"));
	}

	/**
	 * The send button has no id, so clickable() finds the first id-less clickable leaf under
	 * layout_main. settle() then lets the request finish and its answer reach the main looper, so
	 * the toast can be read.
	 */
	static void submit(RefundBusinessActivity refund, String reason) {
		((EditText) refund.findViewById(R.id.et_refund_reson)).setText(reason);
		clickable(refund.findViewById(R.id.layout_main)).performClick();
		settle();
	}

	@Test
	public void refundRequestIsKeptAndThanked() {
		RefundBusinessActivity refund = open(5001);
		assertEquals(String.format(refund.getString(R.string.refund_orderid), "5001"), text(refund.getWindow().getDecorView(),
				R.id.bt_refund_orderid));
		submit(refund, "菜品有问题");
		assertEquals("退款申请提交成功，请等待商家处理", toast());
		// Only an accepted request finishes the screen; both refusals below leave it open.
		assertTrue(refund.isFinishing());

		RefundBusinessActivity again = open(5001);
		submit(again, "再申请一次");
		assertEquals("the server keeps the first request", "添加失败", toast());
		assertFalse(again.isFinishing());
	}

	@Test
	public void refundOfAnUnknownOrderShowsTheServersMessage() {
		RefundBusinessActivity refund = open(5999);
		submit(refund, "不是我的订单");
		assertEquals("订单ID不存在", toast());
		assertFalse(refund.isFinishing());
	}
}
