package com.lordator.cat.appoint;

import static org.junit.Assert.assertEquals;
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
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainSuccessed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14, jobs 3 and 4: the booking saved (summary, order dishes, its detail), and the detail (load, cancel, delete). */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailTest extends AppointTestBase {

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Books a hall table tomorrow at 太原街烧烤 (no deposit) through the form; returns the screen it opened. */
	Activity bookWithoutDeposit() throws Exception {
		login();
		Activity form = NewBookingTest.form("201", "太原街烧烤");
		NewBookingTest.pickTomorrow(1);
		NewBookingTest.fill(form, "小猫", "13800000001");
		assertEquals("保存预约", NewBookingTest.text(form, R.id.save));
		form.findViewById(R.id.save).performClick();
		settle();
		return next(form);
	}

	@Test
	public void savedBookingOrdersDishesAndOpensItsDetailWhichCancelsAndDeletesIt() throws Exception {
		Activity saved = bookWithoutDeposit();
		assertTrue(saved instanceof PreordainSuccessed);
		assertEquals("您的预约订单提交成功", text(saved, R.id.preordain_tip));
		String id = saved.getIntent().getStringExtra("preordainId");

		((PreordainSuccessed) saved).order(null);
		Intent menu = shadowOf(saved).getNextStartedActivity();
		assertEquals(OperationDishlistActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(Integer.parseInt(id), menu.getIntExtra("preordainId", 0));
		assertEquals("201", menu.getStringExtra("restrantId"));

		((PreordainSuccessed) saved).PreordainDetail(null);
		Activity detail = next(saved);
		assertTrue(detail instanceof AppointmentDetailActivity);
		assertEquals("预约中", text(detail, R.id.preordain_info));
		assertEquals("太原街烧烤", text(detail, R.id.restaurant_name));
		assertTrue(text(detail, R.id.preordain_timeinfo).contains("16:00"));

		detail.findViewById(R.id.cancle_pre).performClick();
		Dialog reasons = ShadowDialog.getLatestDialog();
		reasons.findViewById(R.id.submit).performClick();
		settle();
		assertEquals("预约已取消", text(detail, R.id.preordain_info));
		assertEquals(13, booking(id).get("preordainStatus").getAsInt());
		assertEquals("1", booking(id).get("cancelReason").getAsString());

		assertEquals(View.VISIBLE, detail.findViewById(R.id.delete_order).getVisibility());
		detail.findViewById(R.id.delete_order).performClick();
		settle();
		assertEquals("删除成功", toast());
		assertTrue(detail.isFinishing());
		assertEquals(20202, booking(id).get("error_code").getAsInt());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aBookingWhoseDepositIsPaidOrdersDishesAtItsRestaurant() throws Exception {
		login();
		Activity form = NewBookingTest.form("101", "海港渔家");
		NewBookingTest.pickTomorrow(1);
		NewBookingTest.fill(form, "小猫", "13800000001");
		form.findViewById(R.id.save).performClick();
		settle();
		Intent pay = shadowOf(form).getNextStartedActivity();
		// the deposit reaches the payment service (the app's WeChat and Alipay stand-ins answer unpaid)
		String id = pay.getStringExtra("preordainId");
		post("pay.json", "userId=1&preordainId=" + id);
		java.lang.reflect.Field payments = com.lordator.cat.stub.StandInServer.class.getDeclaredField("payments");
		payments.setAccessible(true);
		for (com.google.gson.JsonObject p : (java.util.List<com.google.gson.JsonObject>) payments.get(server))
			if (p.get("preordainId").getAsString().equals(id))
				p.add("hasPayCash", p.get("totalCash"));
		Activity paying = start(pay);
		View next = paying.findViewById(R.id.btn_paydetail_nextstep);
		assertTrue(next.isShown() && next.getWidth() > 0 && next.getHeight() > 0);
		next.performClick();
		settle();
		Activity saved = next(paying);
		assertTrue(saved instanceof PreordainSuccessed);
		View order = byText(saved.getWindow().getDecorView(), "去点餐");
		assertTrue(order.isShown() && order.getWidth() > 0 && order.getHeight() > 0);
		order.performClick();
		Activity menu = next(saved);
		assertEquals("海港渔家", text(menu, R.id.tv_title));
		android.widget.ListView dishes = (android.widget.ListView) menu.findViewById(R.id.lv_dish_infolist);
		assertEquals("清蒸海鲈鱼", text(dishes.getAdapter().getView(0, null, dishes), R.id.tv_dish_name));
	}

	/** The view under root that shows text. */
	static View byText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
			View v = byText(((android.view.ViewGroup) root).getChildAt(i), text);
			if (v != null)
				return v;
		}
		return null;
	}

	@Test
	public void aBookingOfNobodyShowsTheErrorView() throws Exception {
		login();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailActivity.class);
		it.putExtra("preordainId", "9999");
		it.putExtra("restaurantId", "101");
		Activity detail = start(it);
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
		assertEquals("过期未处理，订单已失效", text(detail, R.id.preordain_info));
		detail.findViewById(R.id.restaurant_name).performClick();
		Intent shop = shadowOf(detail).getNextStartedActivity();
		assertEquals(RestaurantDetail.class.getName(), shop.getComponent().getClassName());
		assertEquals("105", shop.getStringExtra("resturantId"));
		detail.findViewById(R.id.restaurant_address).performClick();
		Intent map = shadowOf(detail).getNextStartedActivity();
		assertEquals(RestaurantMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("38.965", map.getStringExtra("LocationOverlay.xkey"));
		assertEquals("121.56", map.getStringExtra("LocationOverlay.ykey"));
		detail.CallPhone(null);
		assertEquals("0411-80000105", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_call));
		detail.Share(null);
		StartPath.share(detail);

		// book again: the form for that restaurant, whose title's popup names it, calls it and shows it on the map
		detail.findViewById(R.id.reset_order).performClick();
		Activity form = next(detail);
		assertTrue(form instanceof PreordainActivity);
		assertEquals("红汤火锅城", text(form, R.id.tv_titles));
		View pop = popup(form);
		assertEquals("甘井子区华北路120号", ((TextView) pop.findViewById(R.id.tv_restrant_adress)).getText().toString());
		pop.findViewById(R.id.tv_restrant_adress).performClick();
		assertEquals("121.56", shadowOf(form).getNextStartedActivity().getStringExtra("LocationOverlay.ykey"));
		popup(form).findViewById(R.id.tv_restrant_name).performClick();
		assertEquals("105", shadowOf(form).getNextStartedActivity().getStringExtra("resturantId"));
		popup(form).findViewById(R.id.tv_restrant_phone).performClick();
		assertEquals("0411-80000105", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_call));
	}

	/** The form's restaurant popup, opened from its title. */
	static View popup(Activity form) {
		form.findViewById(R.id.tv_titles).performClick();
		android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		return pop.getContentView();
	}
}
