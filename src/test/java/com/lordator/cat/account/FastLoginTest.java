/*
 * Checks the quick text-code login that a logged-out user meets when saving a booking. Setup
 * starts the tabs, opens PreordainActivity directly with a restaurant id and name, calls savePre,
 * and expects FastLoginActivity to open next. Each test then types a phone number and code, and
 * reads the result from the screen, the latest toast and NetPhone's user.
 */
package com.lordator.cat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.fastlogin.active.FastLoginActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.start.PlatformTabHost;
import com.lordator.cat.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The booking form of a logged-out user asks for a quick login by text code (validateRegister.json, easyLogon.json). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class FastLoginTest {

	private final AccountPath path = new AccountPath();
	private PreordainActivity booking;
	private Activity fast;

	@Before
	public void openFastLogin() throws Exception {
		path.startTabs();
		// The booking screen is started straight from an intent carrying restaurantId and
		// restaurantName, skipping the screens that would normally lead to it.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), PreordainActivity.class);
		it.putExtra("restaurantId", "1");
		it.putExtra("restaurantName", "海港渔家");
		booking = (PreordainActivity) StartPath.start(it);
		// savePre runs the form's save directly; with no user logged in, the next screen is the
		// fast login.
		booking.savePre();
		fast = AccountPath.next(booking);
		assertTrue(fast instanceof FastLoginActivity);
	}

	@After
	public void stop() {
		path.server.stop();
	}

	@Test
	public void textCodeLogsInAndTheBookingGoesOn() {
		AccountPath.type(fast, R.id.login_phone, "13900000009");
		AccountPath.click(fast, R.id.getCode);
		// Right after the code is sent, the button label turns into a resend countdown that starts
		// at 60.
		assertEquals("重新发送（60)", AccountPath.text(fast, R.id.getCode));
		AccountPath.type(fast, R.id.login_code, path.textTo("13900000009"));
		AccountPath.click(fast, R.id.login);

		// the new number's account is logged in: the booking form's login check now passes
		assertTrue(fast.isFinishing());
		// The user name is the phone number itself, and the newly embedded Tab4 shows it as well.
		assertEquals("13900000009", NetPhone.getInstance().getUsers().getUserName());
		assertEquals("13900000009", AccountPath.text(path.tab4(), R.id.tv_message));
	}

	@Test
	public void emptyFieldsAndAWrongCodeAreRefused() {
		// Submitting with both fields empty is refused with its own toast, before any code has
		// been asked for.
		AccountPath.click(fast, R.id.login);
		assertEquals("手机号码或验证码不能为空", AccountPath.toast());
		AccountPath.type(fast, R.id.login_phone, "13900000009");
		AccountPath.click(fast, R.id.getCode);
		// Picks a code that differs from the one sent, so the login must fail.
		AccountPath.type(fast, R.id.login_code, "000000".equals(path.textTo("13900000009")) ? "111111" : "000000");
		AccountPath.click(fast, R.id.login);
		assertEquals("登录失败", AccountPath.toast());
		assertFalse(fast.isFinishing());
	}
}
