/*
 * Opens the pay screen for order 5001 of restaurant 101 in ORDERDETAIL mode, with user 1 written
 * straight into the shared config. It waits until the submit button is enabled, picks WeChat and
 * submits. The test then expects the toast "支付未完成" and a screen that stays open.
 */
package com.lordator.cat.opview.ld.pay.gopay.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an order by WeChat: with no WeChat app the payment stays unpaid, and the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class WeixinPayTest {

	private final StandInServer server = new StandInServer();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void weixinPayStaysUnpaid() throws Exception {
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		// commit writes synchronously, so the screen built next already reads the login.
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putString("name", "xiaomao")
				.putBoolean("isLogin", true).putString("userId", "1").commit();
		Intent intent = new Intent().putExtra(GoPayBaseActivity.MODE_KEY, "ORDERDETAIL").putExtra("restaurantId", "101")
				.putExtra("restaurantName", "海港渔家").putExtra("orderId", "5001").putExtra("preordainId", "0")
				.putExtra("takeawayId", "0");
		GoPayBusinessActivity pay = Robolectric.buildActivity(GoPayBusinessActivity.class, intent).setup().get();
		Button submit = (Button) pay.findViewById(R.id.btn_paydetail_nextstep);
		// An enabled submit button is the sign that the screen is ready for a payment.
		waitFor(() -> submit.isEnabled());

		((RadioButton) pay.findViewById(R.id.rb_paydetail_weixin)).setChecked(true);
		submit.performClick();
		// This waitFor does not fail on timeout, so the assert below is what reports a toast that
		// never came.
		waitFor(() -> "支付未完成".equals(latestToast()));

		assertEquals("支付未完成", latestToast());
		assertFalse("a paid order (16002) would close the screen", pay.isFinishing());
	}

	/** The text of the app's toast (ToastUtil shows it in its own view). */
	private static String latestToast() {
		Toast toast = ShadowToast.getLatestToast();
		// ToastUtil's toast uses its own view, so its text comes from the R.id.toastid TextView;
		// null before any toast was shown.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastid)).getText().toString();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 50 ms, about 10 seconds, and it returns quietly when the time runs
		// out.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
