/*
 * Drives quick registration through the real screens under Robolectric. The setup opens the fourth
 * tab and its login screen, and register() opens the quick-registration screen from that login,
 * types a number and asks for a code. The first test enters the code the server sent, sets a
 * password, and checks that the user is logged in and the tab screen opens exactly once. The
 * second checks the wrong-code message and the per-device daily limit on codes. The @After stops
 * the server that the shared AccountPath runs.
 */
package com.lordator.cat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.registration.fast.BusinessFastRegtActivity;
import com.lordator.cat.start.PlatformTabHost;
import com.lordator.cat.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registering from the login screen's quick register: code, check, password, easyregister.json, logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class RegisterTest {

	private final AccountPath path = new AccountPath();
	private OperationLoginActivity login;

	@Before
	public void openLogin() throws Exception {
		// The tabs must be running before tab4() can hand back the fourth tab's activity to click
		// on.
		path.startTabs();
		Activity tab4 = path.tab4();
		AccountPath.click(tab4, R.id.tv_message_login);
		login = (OperationLoginActivity) AccountPath.next(tab4);
	}

	@After
	public void stop() {
		path.server.stop();
	}

	/**
	 * Each call starts a fresh registration screen from the same login activity, so one test can
	 * ask codes for several numbers in a row.
	 */
	private Activity register(String mobileNo) {
		login.easy_regist(null);
		Activity regist = AccountPath.next(login);
		assertTrue(regist instanceof BusinessFastRegtActivity);
		AccountPath.type(regist, R.id.et_regist_phone, mobileNo);
		AccountPath.click(regist, R.id.btn_rg_getcode);
		return regist;
	}

	@Test
	public void registrationLogsInAndOpensTheTabsOnce() throws Exception {
		Activity regist = register("13900000001");
		assertEquals(View.VISIBLE, regist.findViewById(R.id.lil_regis_vil).getVisibility());
		AccountPath.type(regist, R.id.et_regist_messa, path.textTo("13900000001"));
		AccountPath.click(regist, R.id.btn_rg_vil);
		// The password field only appears once the code is accepted.
		assertEquals(View.VISIBLE, regist.findViewById(R.id.et_regist_pwd).getVisibility());
		AccountPath.type(regist, R.id.et_regist_pwd, "cat12345");
		AccountPath.click(regist, R.id.btn_rg_regis);

		assertEquals("13900000001", NetPhone.getInstance().getUsers().getUserName());
		assertTrue(AccountPath.next(regist) instanceof NewTabActivity);
		// Waits out delayed work and settles the queues, so a second start of the tab screen would
		// already be recorded before the null check below.
		Thread.sleep(500);
		StartPath.settle();
		assertNull("the tabs open once", AccountPath.next(regist));
		assertTrue(regist.isFinishing());
	}

	@Test
	public void aWrongCodeAndTheDailyLimitShowTheirMessages() {
		Activity regist = register("13900000001");
		// Picks a code that cannot match: if the server's code for the number were "000000", this
		// types "111111", and otherwise "000000".
		AccountPath.type(regist, R.id.et_regist_messa, "000000".equals(path.textTo("13900000001")) ? "111111" : "000000");
		AccountPath.click(regist, R.id.btn_rg_vil);
		assertEquals("短信验证码验证失败", AccountPath.toast());
		assertEquals(View.GONE, regist.findViewById(R.id.et_regist_pwd).getVisibility());

		// four more codes today on this device, then the sixth is refused
		for (int i = 2; i <= 5; i++)
			assertEquals(View.GONE, register("1390000000" + i).findViewById(R.id.btn_rg_getcode).getVisibility());
		// The first number plus the four in the loop make five codes today, so this sixth request
		// gets the limit toast and the get-code button is shown and clickable again.
		regist = register("13900000006");
		assertEquals("每台设备每天只能接收5条短信验证。", AccountPath.toast());
		assertEquals(View.VISIBLE, regist.findViewById(R.id.btn_rg_getcode).getVisibility());
		assertTrue("the get-code button comes back", regist.findViewById(R.id.btn_rg_getcode).isClickable());
		assertFalse(regist.isFinishing());
	}
}
