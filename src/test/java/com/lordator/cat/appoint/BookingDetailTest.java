/*
 * Covers the saved-booking screen and the booking detail screen. Helpers book through
 * NewBookingTest's form, find views by their visible text, and start the screen another one
 * opened. Because next() takes the started intent off the queue, tests peek first when they must
 * inspect an intent and still start it afterwards. The tests run a deposit-free booking through
 * ordering dishes, cancelling and deleting, an unpaid deposit through to a completed payment, an
 * unknown booking to its error view, and an expired booking to its restaurant links and rebooking
 * form.
 */
package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainSuccessed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14, jobs 3 and 4: the booking saved (summary, order dishes, its detail), and the detail (load, cancel, delete). */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailTest extends AppointTestBase {

	/**
	 * Searches the whole window, so views outside the content area are found too.
	 */
	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The view of a that shows text, as a user finds it: drawn and with a size. */
	static View shown(Activity a, String text) {
		// Collects every view whose text matches, searched from the window's root.
		java.util.ArrayList<View> found = new java.util.ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Fails with the missing text in the message rather than an index error below.
		assertFalse(text + " is not on the screen", found.isEmpty());
		// The first match is handed to StartPath.shown, and callers tap what it returns.
		return StartPath.shown(found.get(0));
	}

	/** The first dish of the menu that a opened. */
	static String firstDish(Activity a) {
		// next(a) starts the intent a queued and removes it, so this must run after any peek at
		// that intent.
		android.widget.ListView dishes = (android.widget.ListView) next(a).findViewById(R.id.lv_dish_infolist);
		return text(dishes.getAdapter().getView(0, null, dishes), R.id.tv_dish_name);
	}

	/** The detail of booking id, as the lists and the saved-booking screen open it. */
	static Activity detail(String id) {
		// Restaurant 101 is passed whatever booking id is given.
		return start(new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailActivity.class).putExtra("preordainId", id)
				.putExtra("restaurantId", "101"));
	}

	/** Books a hall table tomorrow at restaurant id through the form; returns the form. */
	Activity book(String id, String name) throws Exception {
		// Logs in first, so saving goes to the server instead of opening the quick login.
		login();
		Activity form = NewBookingTest.form(id, name);
		// People position 1; positions count from one person, as pickTomorrow(5) showing "6人" in
		// NewBookingTest bears out.
		NewBookingTest.pickTomorrow(1);
		NewBookingTest.fill(form, "小猫", "13800000001");
		form.findViewById(R.id.save).performClick();
		settle();
		return form;
	}

	/** Books a hall table tomorrow at 老东北饺子馆 (no deposit) through the form; returns the screen it opened. */
	Activity bookWithoutDeposit() throws Exception {
		Activity form = book("103", "老东北饺子馆");
		// At a restaurant without deposit the button saves rather than pays, and saving opens the
		// saved-booking screen directly instead of the pay screen.
		assertEquals("保存预约", NewBookingTest.text(form, R.id.save));
		return next(form);
	}

	@Test
	public void savedBookingOrdersDishesAndOpensItsDetailWhichCancelsAndDeletesIt() throws Exception {
		Activity saved = bookWithoutDeposit();
		assertTrue(saved instanceof PreordainSuccessed);
		assertEquals("您的预约订单提交成功", text(saved, R.id.preordain_tip));
		// The id is a string in this intent but an int in the menu's, hence parseInt below.
		String id = saved.getIntent().getStringExtra("preordainId");

		// 去点餐: that restaurant's menu, for this booking
		shown(saved, "去点餐").performClick();
		// Peeks so the intent stays queued for firstDish to start.
		Intent menu = shadowOf(saved).peekNextStartedActivity();
		assertEquals(Integer.parseInt(id), menu.getIntExtra("preordainId", 0));
		assertEquals("103", menu.getStringExtra("restrantId"));
		assertEquals("三鲜水饺", firstDish(saved));

		shown(saved, "查看预约").performClick();
		// The menu intent was consumed by firstDish, so this next() takes the detail screen.
		Activity detail = next(saved);
		assertTrue(detail instanceof AppointmentDetailActivity);
		assertEquals("预约中", text(detail, R.id.preordain_info));
		assertEquals("老东北饺子馆", text(detail, R.id.restaurant_name));
		assertTrue(text(detail, R.id.preordain_timeinfo).contains("10:30"));
		// no dishes yet: its 去点餐 orders them for this booking
		shown(detail, "去点餐").performClick();
		assertEquals(Integer.parseInt(id), shadowOf(detail).peekNextStartedActivity().getIntExtra("preordainId", 0));
		assertEquals("三鲜水饺", firstDish(detail));

		detail.findViewById(R.id.cancle_pre).performClick();
		Dialog reasons = ShadowDialog.getLatestDialog();
		reasons.findViewById(R.id.submit).performClick();
		settle();
		assertEquals("预约已取消", text(detail, R.id.preordain_info));
		// The server now keeps the cancellation as status 13 with reason "1".
		assertEquals(13, booking(id).get("preordainStatus").getAsInt());
		assertEquals("1", booking(id).get("cancelReason").getAsString());

		assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_order).getVisibility());
		detail.findViewById(R.id.delete_order).performClick();
		settle();
		assertEquals("删除成功", toast());
		assertTrue(detail.isFinishing());
		// After deletion the lookup has no preordainDetail, so booking() returns the error reply,
		// here code 20202.
		assertEquals(20202, booking(id).get("error_code").getAsInt());
	}

	@Test
	public void aDepositIsShownPaidOnlyOnceItsPaymentCompletes() throws Exception {
		Activity form = book("101", "海港渔家");
		// Restaurant 101 asks a deposit, so saving opened the pay screen, whose intent carries the
		// new booking's id.
		Intent pay = shadowOf(form).getNextStartedActivity();
		String id = pay.getStringExtra("preordainId");
		Activity unpaid = detail(id);
		// Before payment both the status line and the deposit line are empty.
		assertEquals("", text(unpaid, R.id.preordain_info));
		assertEquals("", text(unpaid, R.id.deposit));

		// the deposit reaches the restaurant (the billing stand-ins tell the app nothing, so the test puts it in);
		// the pay screen then owes nothing and completes the payment
		int payId = post("pay.json", "userId=1&preordainId=" + id).get("payId").getAsInt();
		// The server keeps its payments in a private list, which reflection reaches to set
		// hasPayCash to 50 on this booking's payment.
		java.util.List<com.google.gson.JsonObject> payments = org.robolectric.util.ReflectionHelpers.getField(server, "payments");
		payments.stream().filter(p -> p.get("payId").getAsInt() == payId).forEach(p -> p.addProperty("hasPayCash", 50));
		Activity paying = start(pay);
		// With 50 recorded against the deposit of 50, nothing is left to pay.
		assertEquals("共0.0元", text(paying, R.id.total_pay));
		shown(paying, "确认支付").performClick();
		settle();
		// Completing the payment opens the same saved-booking screen as a deposit-free save.
		Activity saved = next(paying);
		assertTrue(saved instanceof PreordainSuccessed);
		// 去点餐 opens the menu of the booked restaurant
		shown(saved, "去点餐").performClick();
		Activity menu = next(saved);
		assertEquals("海港渔家", text(menu, R.id.tv_title));
		android.widget.ListView dishes = (android.widget.ListView) menu.findViewById(R.id.lv_dish_infolist);
		assertEquals("清蒸海鲈鱼", text(dishes.getAdapter().getView(0, null, dishes), R.id.tv_dish_name));
		shown(saved, "查看预约").performClick();
		Activity paid = next(saved);
		assertEquals("预约中", text(paid, R.id.preordain_info));
		// Only after payment does the detail show the status and the 50 paid.
		assertEquals("已付定金：50元", text(paid, R.id.deposit));
	}

	@Test
	public void aBookingOfNobodyShowsTheErrorView() throws Exception {
		login();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailActivity.class);
		it.putExtra("preordainId", "9999");
		it.putExtra("restaurantId", "101");
		Activity detail = start(it);
		// For an id the server does not know, the content hides and the error view, the parent of
		// the retry button, shows.
		assertEquals(View.GONE, detail.findViewById(R.id.content).getVisibility());
		assertEquals(View.VISIBLE, ((View) detail.findViewById(R.id.btn_wlan).getParent()).getVisibility());
	}

	@Test
	public void anExpiredBookingShowsItsRestaurantAndBooksAgainThere() throws Exception {
		login();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailActivity.class);
		it.putExtra("preordainId", "8002");
		it.putExtra("restaurantId", "105");
		AppointmentDetailActivity detail = (AppointmentDetailActivity) start(it);
		// Booking 8002 at restaurant 105 is one the server keeps as expired.
		assertEquals("过期未处理，订单已失效", text(detail, R.id.preordain_info));
		detail.findViewById(R.id.restaurant_name).performClick();
		Intent shop = shadowOf(detail).getNextStartedActivity();
		assertEquals(RestaurantDetail.class.getName(), shop.getComponent().getClassName());
		// The restaurant detail takes its id under the key "resturantId".
		assertEquals("105", shop.getStringExtra("resturantId"));
		detail.findViewById(R.id.restaurant_address).performClick();
		Intent map = shadowOf(detail).getNextStartedActivity();
		assertEquals(RestaurantMapActivity.class.getName(), map.getComponent().getClassName());
		// The map gets the restaurant's coordinates as strings.
		assertEquals("38.965", map.getStringExtra("LocationOverlay.xkey"));
		assertEquals("121.56", map.getStringExtra("LocationOverlay.ykey"));
		detail.CallPhone(null);
		// The call dialog's button shows the restaurant's phone number.
		assertEquals("0411-80000105", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_call));
		detail.Share(null);
		StartPath.share(detail);

		// book again: the form for that restaurant, whose title's popup names it, calls it and shows it on the map
		detail.findViewById(R.id.reset_order).performClick();
		// Booking again opens the form for restaurant 105.
		Activity form = next(detail);
		assertTrue(form instanceof PreordainActivity);
		assertEquals("红汤火锅城", text(form, R.id.tv_titles));
		View pop = popup(form);
		assertEquals("甘井子区华北路120号", ((TextView) pop.findViewById(R.id.tv_restrant_adress)).getText().toString());
		pop.findViewById(R.id.tv_restrant_adress).performClick();
		assertEquals("121.56", shadowOf(form).getNextStartedActivity().getStringExtra("LocationOverlay.ykey"));
		// Each tap starts from a popup opened anew by clicking the title again.
		popup(form).findViewById(R.id.tv_restrant_name).performClick();
		assertEquals("105", shadowOf(form).getNextStartedActivity().getStringExtra("resturantId"));
		popup(form).findViewById(R.id.tv_restrant_phone).performClick();
		assertEquals("0411-80000105", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_call));
	}

	/** The form's restaurant popup, opened from its title. */
	static View popup(Activity form) {
		// Each call clicks the title and asserts that Robolectric's latest popup window is
		// showing, so the caller gets the popup this click opened.
		form.findViewById(R.id.tv_titles).performClick();
		android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		return pop.getContentView();
	}
}
