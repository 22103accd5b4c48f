/*
 * Checks password login from Tab4's prompt. Setup starts the tabs, checks that the prompt is
 * visible and taps it. The tests then fill the login screen's fields and press its button through
 * AccountPath.logIn. Each empty field gets its own toast, and a wrong password leaves the screen
 * open.
 */
package com.lordator.cat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.start.PlatformTabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging in with a password from Tab4's login prompt: logon.json, then getSpace.json; Tab4 then shows the user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class LoginTest {

	private final AccountPath path = new AccountPath();
	private Activity login;

	@Before
	public void openLogin() throws Exception {
		path.startTabs();
		Activity tab4 = path.tab4();
		assertEquals(View.VISIBLE, tab4.findViewById(R.id.tv_message_login).getVisibility());
		AccountPath.click(tab4, R.id.tv_message_login);
		login = AccountPath.next(tab4);
		assertTrue(login instanceof OperationLoginActivity);
	}

	@After
	public void stop() {
		path.server.stop();
	}

	@Test
	public void passwordLoginShowsTheUserOnTab4() {
		AccountPath.logIn(login, "13800000001", "abc123");
		assertTrue("getSpace.json answered: the login screen closes", login.isFinishing());
		Activity tab4 = path.tab4();
		assertEquals(View.GONE, tab4.findViewById(R.id.tv_message_login).getVisibility());
		assertEquals("xiaomao", AccountPath.text(tab4, R.id.tv_message));
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() {
		// All three failing logins reuse the same screen, since none of them closes it. The toast
		// read after each attempt is the latest one shown.
		AccountPath.logIn(login, "", "abc123");
		assertEquals("请输入手机号或者用户名", AccountPath.toast());
		AccountPath.logIn(login, "13800000001", "");
		assertEquals("请输入密码", AccountPath.toast());
		AccountPath.logIn(login, "13800000001", "abc124");
		assertEquals("用户名或密码错误", AccountPath.toast());
		assertFalse(login.isFinishing());
	}
}
