package com.lordator.cat.opview.ld.login.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in with QQ: the ShareSDK account goes through ThirdLoginTask to the server, which opens
 * a session; the account request that follows on that session gives the screen the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

	private final StandInServer server = new StandInServer();

	@After
	public void stop() {
		server.stop();
		System.clearProperty("baidu.location.lat");
		System.clearProperty("baidu.location.lng");
	}

	@Test
	public void qqSignInLogsTheUserIn() throws Exception {
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		System.setProperty("baidu.location.lat", "38.92");
		System.setProperty("baidu.location.lng", "121.63");
		OperationLoginActivity login = Robolectric.buildActivity(OperationLoginActivity.class).setup().get();

		login.onClickQQLogin(null);
		for (int i = 0; i < 200 && !login.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertTrue("the account request on the new session succeeded", login.isFinishing());
		Users user = NetPhone.getInstance().getUsers();
		assertEquals("QZone用户", user.getUserName());
		assertEquals(38.92, user.getLats(), 1e-6);
		assertEquals(121.63, user.getLots(), 1e-6);
		SharedPreferences shared = new SharedConfig(login).GetConfig();
		assertTrue(shared.getBoolean("isLogin", false));
		assertEquals(String.valueOf(user.getUserId()), shared.getString("userId", ""));
	}
}
