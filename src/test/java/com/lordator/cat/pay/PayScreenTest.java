/*
 * Tests the pay screen started from an order's detail or from the unpaid bills list, with
 * PlatformTabHost shadowed. Each test waits for the next-step button to be enabled as the sign
 * that the amounts have loaded, then acts on the invoice, tip and pay controls and checks both the
 * messages shown and what pay.json or payMessage.json report afterwards. A non-zero payment stays
 * unpaid with "支付未完成"; in these tests only the zero-amount booking finishes the pay screen, and a
 * logged-out user is sent to login.
 */
package com.lordator.cat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.opview.ld.pay.tbpaid.active.BusinessChectActivity;
import com.lordator.cat.start.PlatformTabHost;
import com.lordator.cat.start.StartPath;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The pay screen: what pay.json says is due, the methods, the tip and the invoice; only a zero amount completes. */
@Config(shadows = PlatformTabHost.class)
@RunWith(RobolectricTestRunner.class)
public class PayScreenTest extends Screens {

	/** The intent the order detail builds (OderdetailActivity.gotopay) for order 5001. */
	static Intent fromOrderDetail(int isPayTip) {
		// The mode key and these extras are what the pay screen reads to load order 5001 of
		// restaurant 101.
		Intent it = new Intent();
		it.putExtra("PayDetailBaseActivity.mode.key", "ORDERDETAIL");
		it.putExtra("restaurantId", "101");
		it.putExtra("restaurantName", "海港渔家");
		it.putExtra("payMoneyType", "1");
		it.putExtra("time", "2024-05-01 18:30:00");
		// comefrom and isPayTip are ints, the others are strings or a list.
		it.putExtra("comefrom", 1);
		it.putExtra("isPayTip", isPayTip);
		it.putExtra("takeawayPayType", "");
		it.putExtra("orderId", "5001");
		// The cast picks the String overload of putExtra, so the key is present with a null value.
		it.putExtra("preordainId", (String) null);
		it.putExtra("takeawayId", "");
		it.putExtra("dishlist", new ArrayList<>());
		return it;
	}

	GoPayBusinessActivity open(Intent it) {
		GoPayBusinessActivity pay = start(GoPayBusinessActivity.class, it);
		// The button stays disabled until the screen has loaded what is due.
		waitFor(() -> pay.findViewById(R.id.btn_paydetail_nextstep).isEnabled());
		return pay;
	}

	/** The pay screen as the pay button of order orderId's detail opens it. */
	GoPayBusinessActivity fromTheOrdersDetail(String orderId) {
		// Opens the order detail for orderId with orderFrom 1 and goes on through its pay button.
		return fromTheOrdersDetail(start(OderdetailActivity.class, new Intent().putExtra("orderId", orderId).putExtra("orderFrom", 1)));
	}

	GoPayBusinessActivity fromTheOrdersDetail(OderdetailActivity detail) {
		View pay = detail.findViewById(R.id.pay);
		StartPath.shown(pay);
		pay.performClick();
		GoPayBusinessActivity screen = next(detail);
		// next(detail) is the pay screen the detail started, waited on until its amounts are in.
		waitFor(() -> screen.findViewById(R.id.btn_paydetail_nextstep).isEnabled());
		return screen;
	}

	float due() throws Exception {
		// The amount still due on order 5001 as the server holds it.
		return post("pay.json", "userId=1&orderId=5001").getAsJsonObject("payRecordVo").get("money").getAsFloat();
	}

	@Test
	public void alipayLeavesTheOrderUnpaid() throws Exception {
		// The home tab is started first; back on the pay screen is expected to start it.
		start(NewTabActivity.class, new Intent());
		GoPayBusinessActivity pay = open(fromOrderDetail(0));
		String price = pay.getString(R.string.pay_price);
		// The order total and the amount waiting are both 164.0, nothing is paid yet, and WeChat
		// pay is shown as unsupported.
		assertEquals(String.format(price, "164.0"), text(pay.getWindow().getDecorView(), R.id.tv_paydetail_ordermoney));
		assertEquals(String.format(price, "164.0"), text(pay.getWindow().getDecorView(), R.id.tv_paydetail_waitmoney));
		assertEquals(String.format(price, "0.0"), text(pay.getWindow().getDecorView(), R.id.tv_paydetail_paiedmoney));
		assertEquals("共164.0元", text(pay.getWindow().getDecorView(), R.id.total_pay));
		assertEquals(String.format(pay.getString(R.string.weixinpay), pay.getString(R.string.nosupportweixinpay)),
				text(pay.getWindow().getDecorView(), R.id.tv_weixinpay));
		assertEquals(View.GONE, pay.findViewById(R.id.rel_scene).getVisibility());

		// This restaurant takes no invoices, so the box stays unchecked after a message.
		click(pay, R.id.cb_paydetail_invoice);
		assertEquals("该餐厅目前不支持在线开发票", toast());
		assertFalse(((CheckBox) pay.findViewById(R.id.cb_paydetail_invoice)).isChecked());

		// Paying does not complete: the screen stays open and the amount due is still 164.
		click(pay, R.id.btn_paydetail_nextstep);
		waitFor(() -> "支付未完成".equals(toast()));
		assertFalse(pay.isFinishing());
		assertEquals(164f, due(), 0.001);

		// back: to the home tab
		clickable(pay.getWindow().getDecorView()).performClick();
		// Back finishes the pay screen and starts the home tab.
		assertTrue(pay.isFinishing());
		assertEquals(NewTabActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tipGoesToThePaymentWhereTheRestaurantTakesTips() throws Exception {
		// 海港渔家 takes tips
		GoPayBusinessActivity pay = fromTheOrdersDetail("5001");
		View tip = pay.findViewById(R.id.cb_addmoney);
		StartPath.shown(tip);
		// Ticking the tip and paying with no amount asks for one.
		click(pay, R.id.cb_addmoney);
		assertTrue(((CheckBox) pay.findViewById(R.id.cb_addmoney)).isChecked());
		click(pay, R.id.btn_paydetail_nextstep);
		assertEquals("请填写具体金额", toast());

		((EditText) pay.findViewById(R.id.edt_money)).setText("10");
		((EditText) pay.findViewById(R.id.edt_name)).setText("小王");
		// With a tip of 10 the amount due becomes 164 + 10 = 174, still unpaid.
		click(pay, R.id.btn_paydetail_nextstep);
		waitFor(() -> "支付未完成".equals(toast()));
		assertEquals("the tip is due with the order, still unpaid", 174f, due(), 0.001);
		// The server's payments field is read by reflection; payment 9001 records the waiter's
		// name entered with the tip.
		List<JsonObject> payments = ReflectionHelpers.getField(server, "payments");
		assertEquals("小王", payments.stream().filter(p -> p.get("payId").getAsInt() == 9001).findFirst().get().get("waiter")
				.getAsString());
	}

	@Test
	public void aRestaurantWithoutTipsRefusesTheTip() throws Exception {
		// dalianren's order 5103 at 红汤火锅城, which takes no tips
		logIn(2, "dalianren", "13800000002", "654321");
		// The order is opened as user 2, whose order 5103 already shows 48 paid beside the pay
		// button.
		OderdetailActivity detail = start(OderdetailActivity.class, new Intent().putExtra("orderId", "5103").putExtra("orderFrom", 1));
		// its dish is paid: the detail says so beside the pay button
		assertEquals("已付48元", ((TextView) StartPath.shown(detail.findViewById(R.id.has_pay))).getText().toString());
		GoPayBusinessActivity pay = fromTheOrdersDetail(detail);
		// Here ticking the tip is refused with a message and the box stays unchecked.
		click(pay, R.id.cb_addmoney);
		assertEquals("该餐厅目前不支持付小费", toast());
		assertFalse(((CheckBox) pay.findViewById(R.id.cb_addmoney)).isChecked());
	}

	@Test
	public void zeroAmountCompletesAndLeavesTheUnpaidList() throws Exception {
		BusinessChectActivity bills = start(BusinessChectActivity.class, new Intent());
		ListView rows = ((com.lordator.android.view.pulltorefresh.PullToRefreshListView) bills.findViewById(R.id.pay_listview))
				.getRefreshableView();
		// Same arithmetic as BillsTest.count: four unpaid rows once loaded.
		waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 4);
		// The first unpaid row is the booking at 老东北饺子馆, whose total is 0.0.
		View booking = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals("老东北饺子馆", text(booking, R.id.pay_list_hotelname));
		booking.findViewById(R.id.pay_list_gotopay).performClick();

		GoPayBusinessActivity pay = next(bills);
		waitFor(() -> pay.findViewById(R.id.btn_paydetail_nextstep).isEnabled());
		assertEquals("共0.0元", text(pay.getWindow().getDecorView(), R.id.total_pay));
		click(pay, R.id.btn_paydetail_nextstep);
		// A zero amount completes payment and the pay screen finishes.
		waitFor(pay::isFinishing);

		// The unpaid list drops to three, and the paid list now starts with record 9004.
		waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 3);
		assertEquals(9004, post("payMessage.json", "userId=1&showType=1&isNotComment=0").getAsJsonArray("payList").get(0)
				.getAsJsonObject().get("payRecordId").getAsInt());
	}

	@Test
	public void loggedOutOpensLogin() {
		Users nobody = new Users();
		// A user whose name is the Stringnull resource counts as logged out, so opening the pay
		// screen starts login and leaves the next-step button disabled.
		nobody.setUserName(RuntimeEnvironment.getApplication().getString(R.string.Stringnull));
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(nobody);
		GoPayBusinessActivity pay = start(GoPayBusinessActivity.class, fromOrderDetail(0));
		assertEquals(OperationLoginActivity.class.getName(),
				shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertFalse(pay.findViewById(R.id.btn_paydetail_nextstep).isEnabled());
	}
}
