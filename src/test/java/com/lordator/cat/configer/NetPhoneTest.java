package com.lordator.cat.configer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.dishtools.MenuUnit;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts as the manifest's NetPhone, and the launcher's version request goes through the
 * request pipeline to the server set in NetPhone (no city chosen yet) and back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NetPhoneTest {

	private StandInServer server;

	@Before
	public void setUp() {
		NetPhone.host = "127.0.0.1";
		NetPhone.api = "repastmanage";
		// past the server screen (SetIpActivity), not the first run: the launcher asks for the version
		WelecomeActivity.kaifa = false;
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putBoolean("First", false).commit();
		// an older build is installed, so the server has a newer version for it
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
	}

	@After
	public void tearDown() {
		WelecomeActivity.kaifa = true;
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void startsAsTheManifestApplication() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof NetPhone);
		assertSame(RuntimeEnvironment.getApplication(), NetPhone.getInstance());
		assertEquals("斤", new MenuUnit(2).getName());
	}

	@Test
	public void versionReplyReachesTheLauncher() throws Exception {
		server = new StandInServer();
		NetPhone.port = server.start(0);

		Intent next = launch();

		assertEquals(NewTabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isUpdate", false));
		assertEquals("1.0", next.getStringExtra("newVersion"));
		assertEquals("http://127.0.0.1:" + NetPhone.port + "/repastmanage/download/cat-1.0.apk",
				next.getStringExtra("versionPath"));
	}

	@Test
	public void refusedConnectionGoesOnWithoutUpdate() throws Exception {
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			NetPhone.port = socket.getLocalPort();
		}

		Intent next = launch();

		assertEquals(NewTabActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("isUpdate", true));
		assertEquals("", next.getStringExtra("versionPath"));
	}

	/** Starts the launcher and waits for the screen it goes on to. */
	private static Intent launch() throws InterruptedException {
		WelecomeActivity welcome = Robolectric.buildActivity(WelecomeActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(welcome).getNextStartedActivity();
		}
		assertNotNull("the launcher went on", next);
		return next;
	}
}
