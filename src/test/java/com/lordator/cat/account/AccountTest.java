/*
 * Runs account flows end to end against a StandInServer. Setup starts the app to the main tabs,
 * opens the login from Tab4 and logs in as a fixed user; teardown stops the server. The account
 * and edit helpers open screens through real taps and check each screen's type. Results are read
 * back from views, toasts, the stored session, and direct posts that carry the app's current
 * session id. Some tests clear NetPhone's singleton user to mimic a restart, so that later steps
 * must rebuild it from storage.
 */
package com.lordator.cat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.my.account.MyAccountActivity;
import com.lordator.cat.opview.ld.my.account.MyAccountUpdataActivity;
import com.lordator.cat.opview.ld.my.account.MyAcountChangePhoneNoActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.start.PlatformTabHost;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account of a logged-in user, from Tab4's header: see it, edit it, change the number, log out, stay logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class AccountTest {

	private final AccountPath path = new AccountPath();

	@Before
	public void logIn() throws Exception {
		// The order is required: tab4 can only be embedded once the tabs exist, and the screen
		// opened by the login prompt is the one the credentials are typed into.
		path.startTabs();
		Activity tab4 = path.tab4();
		AccountPath.click(tab4, R.id.tv_message_login);
		AccountPath.logIn(AccountPath.next(tab4), "13800000001", "abc123");
	}

	@After
	public void stop() {
		// Each test's setup starts its own server, so each one is stopped here.
		path.server.stop();
	}

	/** The account screen, opened from Tab4's header. */
	private Activity account() {
		// Tab4 is embedded anew on every call, so its header reflects the latest user. Tapping
		// rel_message then opens the account screen.
		Activity tab4 = path.tab4();
		AccountPath.click(tab4, R.id.rel_message);
		Activity account = AccountPath.next(tab4);
		assertTrue(account instanceof MyAccountActivity);
		return account;
	}

	/** The edit screen that the account screen's row opens. */
	private static Activity edit(Activity account, int row) {
		// The row tapped decides which fields the edit screen carries. my_account gives
		// ed_myaccount, my_emails gives ed_myaccount2, and my_modify gives the three password
		// fields. my_phone gives the code check screen.
		AccountPath.click(account, row);
		Activity edit = AccountPath.next(account);
		assertTrue(edit instanceof MyAccountUpdataActivity);
		return edit;
	}

	@Test
	public void accountShowsNamePhoneAndEmail() {
		Activity account = account();
		assertEquals("xiaomao", AccountPath.text(account, R.id.my_account));
		assertEquals("已绑定手机 138****0001", AccountPath.text(account, R.id.my_phone));
		assertEquals("xiaomao@example.com（修改邮箱）", AccountPath.text(account, R.id.my_emails));
	}

	@Test
	public void renameEmailAndPasswordAreSaved() {
		// Each edit starts from a newly opened account screen, and a last account screen reads
		// back all the changes at once.
		Activity edit = edit(account(), R.id.my_account);
		AccountPath.type(edit, R.id.ed_myaccount, "xiaomao2");
		AccountPath.click(edit, R.id.ok_button);
		// Only the rename and the password saves are asserted to close their screens. The email
		// save is checked through the account screen's text.
		assertTrue(edit.isFinishing());
		edit = edit(account(), R.id.my_emails);
		AccountPath.type(edit, R.id.ed_myaccount2, "cat@example.com");
		AccountPath.click(edit, R.id.yes_button);
		edit = edit(account(), R.id.my_modify);
		AccountPath.type(edit, R.id.ed_myaccount_oldpwd, "abc123");
		AccountPath.type(edit, R.id.ed_myaccount_newpwd, "abc456");
		AccountPath.type(edit, R.id.ed_myaccount_newpwd2, "abc456");
		AccountPath.click(edit, R.id.yes_button);
		assertTrue(edit.isFinishing());

		Activity account = account();
		assertEquals("xiaomao2", AccountPath.text(account, R.id.my_account));
		assertEquals("cat@example.com（修改邮箱）", AccountPath.text(account, R.id.my_emails));
		// a later login: the old password is refused, the new one logs in
		AccountPath.click(account, R.id.btn__my_account_logout);
		// Logging out opens the next screen from the account screen. That screen becomes the tab
		// host for the later tab4 lookups.
		path.tabs = AccountPath.next(account);
		Activity tab4 = path.tab4();
		AccountPath.click(tab4, R.id.tv_message_login);
		Activity login = AccountPath.logIn(AccountPath.next(tab4), "xiaomao2", "abc123");
		// The old password fails for the renamed user, which shows the password change reached the
		// server and not only the app.
		assertEquals("用户名或密码错误", AccountPath.toast());
		AccountPath.logIn(login, "xiaomao2", "abc456");
		assertTrue(login.isFinishing());
	}

	@Test
	public void aWrongOldPasswordIsRefused() {
		Activity edit = edit(account(), R.id.my_modify);
		AccountPath.type(edit, R.id.ed_myaccount_oldpwd, "abc999");
		AccountPath.type(edit, R.id.ed_myaccount_newpwd, "abc456");
		AccountPath.type(edit, R.id.ed_myaccount_newpwd2, "abc456");
		AccountPath.click(edit, R.id.yes_button);
		assertEquals("输入密码与原始密码不匹配", AccountPath.toast());
	}

	@Test
	public void phoneNumberChangesWithACodeToEachNumber() {
		Activity check = edit(account(), R.id.my_phone);
		AccountPath.click(check, R.id.btn_myaccount_getmessage);
		AccountPath.type(check, R.id.ed_myaccount_mess, path.textTo("13800000001"));
		AccountPath.click(check, R.id.yes_button);
		MyAcountChangePhoneNoActivity change = (MyAcountChangePhoneNoActivity) AccountPath.next(check);
		AccountPath.type(change, R.id.ed_my_new_account, "13813811234");
		AccountPath.click(change, R.id.btn_myaccount_getmessage);
		AccountPath.type(change, R.id.ed_myaccount_auth_code, path.textTo("13813811234"));
		// Unlike the other submits, this one calls yes directly with a null view rather than
		// tapping, so settle is called here to wait for its requests.
		change.yes(null);
		AccountPath.settle();

		Activity account = AccountPath.next(change);
		assertTrue(account instanceof MyAccountActivity);
		// its digits 4 to 7 (1381) also begin it: those in the middle are the ones hidden
		assertEquals("已绑定手机 138****1234", AccountPath.text(account, R.id.my_phone));
		// The masked number is checked on the screen the change opens and again on a newly opened
		// account screen.
		assertEquals("已绑定手机 138****1234", AccountPath.text(account(), R.id.my_phone));
	}

	@Test
	public void aWrongCodeForTheCurrentNumberIsRefused() {
		Activity check = edit(account(), R.id.my_phone);
		AccountPath.click(check, R.id.btn_myaccount_getmessage);
		// Types whichever of the two fixed codes differs from the one sent, so the wrong code can
		// never match by chance.
		AccountPath.type(check, R.id.ed_myaccount_mess, "000000".equals(path.textTo("13800000001")) ? "111111" : "000000");
		AccountPath.click(check, R.id.yes_button);
		assertEquals("短信验证码验证失败", AccountPath.toast());
	}

	@Test
	public void logoutEndsTheSessionAndTab4AsksForALogin() throws Exception {
		Activity account = account();
		AccountPath.click(account, R.id.btn__my_account_logout);
		// A direct post with the app's session id now gets 9. This shows logout ended the session
		// on the server, not only in the app.
		assertEquals(9, path.post("getSpace.json", "userId=1"));
		Activity tabs = AccountPath.next(account);
		assertTrue(tabs instanceof NewTabActivity);
		path.tabs = tabs;
		Activity tab4 = path.tab4();
		// The new host's Tab4 shows the login prompt and hides the name, and my_order now leads to
		// the login screen instead of the orders.
		assertEquals(View.VISIBLE, tab4.findViewById(R.id.tv_message_login).getVisibility());
		assertEquals(View.GONE, tab4.findViewById(R.id.tv_message).getVisibility());
		AccountPath.click(tab4, R.id.my_order);
		assertTrue(AccountPath.next(tab4) instanceof OperationLoginActivity);
	}

	@Test
	public void storedSessionIsUsedAndAnExpiredOneLogsInAgain() throws Exception {
		// a restart: the user is read back from what the login stored
		NetPhone.getInstance().setUser(null);
		// This edit can only work if the app reloads the cleared user from what the login stored.
		Activity edit = edit(account(), R.id.my_account);
		AccountPath.type(edit, R.id.ed_myaccount, "xiaomao3");
		AccountPath.click(edit, R.id.ok_button);
		assertTrue(edit.isFinishing());
		edit = edit(account(), R.id.my_modify);
		AccountPath.type(edit, R.id.ed_myaccount_oldpwd, "abc123");
		AccountPath.type(edit, R.id.ed_myaccount_newpwd, "abc456");
		AccountPath.type(edit, R.id.ed_myaccount_newpwd2, "abc456");
		AccountPath.click(edit, R.id.yes_button);
		assertTrue(edit.isFinishing());
		// the server ends the session: the next edit logs in again silently (new password) and is sent again
		assertEquals(0, path.post("cancllation.json", "userId=1"));
		edit = edit(account(), R.id.my_emails);
		AccountPath.type(edit, R.id.ed_myaccount2, "cat3@example.com");
		AccountPath.click(edit, R.id.yes_button);
		assertTrue(edit.isFinishing());
		// Both edits show: the email edit went through a silent login with the changed password
		// abc456.
		Activity account = account();
		assertEquals("xiaomao3", AccountPath.text(account, R.id.my_account));
		assertEquals("cat3@example.com（修改邮箱）", AccountPath.text(account, R.id.my_emails));
	}

	@Test
	public void aSessionOlderThanTwelveHoursLogsInAgainAtTheStart() throws Exception {
		// the server has ended the session, and the app is started again 13 hours after the login
		assertEquals(0, path.post("cancllation.json", "userId=1"));
		SharedPreferences stored = new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig();
		// Moves the stored session time 13 × 3600 × 1000 = 46,800,000 ms into the past, beyond
		// twelve hours. The L suffix keeps the product in long arithmetic.
		stored.edit().putLong("sessionTime", System.currentTimeMillis() - 13 * 3600 * 1000L).commit();
		// Clearing the singleton user mimics a restart, so the splash has only the stored values
		// to work from.
		NetPhone.getInstance().setUser(null);
		// The splash is pointed at the server already running on NetPhone.port rather than at a
		// new one.
		Activity splash = AccountPath.splash(NetPhone.port);
		// the splash has logged in again with the stored number and password before the tabs open
		assertEquals(0, path.post("getSpace.json", "userId=1"));
		// The session id the app now holds has been written back to storage, and the stored time
		// was refreshed less than a minute ago.
		assertEquals(NetPhone.getInstance().getUsers().getSessid(), stored.getString("sessionId", ""));
		assertTrue(System.currentTimeMillis() - stored.getLong("sessionTime", 0) < 60 * 1000L);
		// The tabs are only checked as the splash's next started intent; they are not brought up.
		Intent tabs = shadowOf(splash).getNextStartedActivity();
		assertEquals(NewTabActivity.class.getName(), tabs.getComponent().getClassName());
	}
}
