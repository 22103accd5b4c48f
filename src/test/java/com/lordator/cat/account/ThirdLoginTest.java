/*
 * Logs in through QQ Zone, Sina Weibo and Renren in turn, starting logged out each time. Each pass
 * opens the login screen from tab 4 and taps one platform. It then checks that the login screen
 * closes, that exactly one list-refresh broadcast goes out, and that tab 4 shows the platform's
 * user name. refreshes() counts those broadcasts so far, and each pass compares against the count
 * taken just before its tap.
 */
package com.lordator.cat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.start.PlatformTabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signing in with QQ Zone, Sina Weibo and Renren: thirdRegister.json once, then getSpace.json; Tab4 shows the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class ThirdLoginTest {

	private final AccountPath path = new AccountPath();

	@After
	public void stop() {
		path.server.stop();
	}

	/**
	 * Robolectric keeps every broadcast the application has sent, so this total only grows and
	 * callers compare differences.
	 */
	private int refreshes() {
		int n = 0;
		for (Intent it : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			n += "REFRESH_LIST_ACTION".equals(it.getAction()) ? 1 : 0;
		return n;
	}

	@Test
	public void eachPlatformLogsInOnceAlsoWhenAlreadyAuthorised() throws Exception {
		path.startTabs();
		// With no stored account, QZone and Renren go through authorisation, while Sina Weibo is
		// marked authorised below, so both paths are covered.
		ShareSDK.getPlatform(path.tabs, QZone.NAME).removeAccount();
		ShareSDK.getPlatform(path.tabs, Renren.NAME).removeAccount();
		// Sina Weibo was authorised before, in another run of the app
		new SinaWeibo(path.tabs).showUser(null);
		String[] names = { "QZone用户", "SinaWeibo用户", "Renren用户" };
		for (int i = 0; i < 3; i++) {
			// Logging out first lets tab 4 offer the login entry again on every pass.
			NetPhone.getInstance().logout();
			Activity tab4 = path.tab4();
			AccountPath.click(tab4, R.id.tv_message_login);
			OperationLoginActivity login = (OperationLoginActivity) AccountPath.next(tab4);
			int before = refreshes();
			if (i == 0)
				login.onClickQQLogin(null);
			else if (i == 1)
				login.onClickXlLogin(null);
			else
				login.onClickRrLogin(null);
			AccountPath.settle();

			assertTrue(names[i], login.isFinishing());
			// A difference of 2 or more would mean the login's success work ran more than once.
			assertEquals("the success work ran once", before + 1, refreshes());
			assertEquals(names[i], AccountPath.text(path.tab4(), R.id.tv_message));
		}
	}
}
