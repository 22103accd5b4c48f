/*
 * Checks the password reset reached from the login screen. Setup opens OperationLoginActivity from
 * Tab4 and calls its forget handler directly. The tests then drive the reset screen's phone, code
 * and password fields. The success case proves the reset reached the server by logging in with
 * both the old and the new password, then reading the name on Tab4.
 */
package com.lordator.cat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.registration.forgetpwd.forgetPwdActivity;
import com.lordator.cat.start.PlatformTabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A forgotten password, from the login screen: a code to the known number, a new password, then the login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class ForgetPwdTest {

	private final AccountPath path = new AccountPath();
	private Activity forget;

	@Before
	public void openForget() throws Exception {
		path.startTabs();
		Activity tab4 = path.tab4();
		AccountPath.click(tab4, R.id.tv_message_login);
		OperationLoginActivity login = (OperationLoginActivity) AccountPath.next(tab4);
		// forget is invoked directly with a null view rather than through a tap.
		login.forget(null);
		forget = AccountPath.next(login);
		assertTrue(forget instanceof forgetPwdActivity);
	}

	@After
	public void stop() {
		path.server.stop();
	}

	@Test
	public void newPasswordLogsInAndTheOldOneNoLonger() {
		AccountPath.type(forget, R.id.et_regist_phone, "13800000002");
		AccountPath.click(forget, R.id.btn_rg_getcode);
		AccountPath.type(forget, R.id.et_regist_messa, path.textTo("13800000002"));
		// The code is confirmed with btn_rg_vil before the new password is typed and submitted.
		AccountPath.click(forget, R.id.btn_rg_vil);
		AccountPath.type(forget, R.id.et_regist_pwd, "new654321");
		AccountPath.click(forget, R.id.btn_rg_regis);

		Activity login = AccountPath.next(forget);
		assertTrue(login instanceof OperationLoginActivity);
		// The test takes 654321 as this number's old password; its refusal shows the old password
		// no longer logs in.
		AccountPath.logIn(login, "13800000002", "654321");
		assertEquals("用户名或密码错误", AccountPath.toast());
		AccountPath.logIn(login, "13800000002", "new654321");
		assertTrue(login.isFinishing());
		Activity tabs = AccountPath.next(login);
		assertTrue(tabs instanceof NewTabActivity);
		path.tabs = tabs;
		assertEquals("dalianren", AccountPath.text(path.tab4(), R.id.tv_message));
	}

	@Test
	public void anUnknownNumberIsRefused() {
		AccountPath.type(forget, R.id.et_regist_phone, "13900000007");
		AccountPath.click(forget, R.id.btn_rg_getcode);
		assertEquals("该手机号码没有注册！", AccountPath.toast());
	}
}
