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
		return ((TextView) a.findViewById(id)).getText().toString();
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
	public void aBookingOfNobodyShowsTheErrorView() throws Exception {
		login();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailActivity.class);
		it.putExtra("preordainId", "9999");
		it.putExtra("restaurantId", "101");
		Activity detail = start(it);
		assertEquals(View.GONE, detail.findViewById(R.id.content).getVisibility());
		assertEquals(View.VISIBLE, ((View) detail.findViewById(R.id.btn_wlan).getParent()).getVisibility());
	}
}
