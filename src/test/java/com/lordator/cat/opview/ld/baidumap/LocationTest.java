/*
 * Starts the launcher screen with a device position given through two system properties and checks
 * that it ends up in the shared config as the floats "Lats" and "Lots". The static flag
 * WelecomeActivity.kaifa and the properties are set before the screen is built, and the @After
 * method puts kaifa back to true and clears both properties, so later tests see neither.
 */
package com.lordator.cat.opview.ld.baidumap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher locates the device; the fix is kept as the "Lats"/"Lots" that the requests read. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	@After
	public void clearPosition() {
		WelecomeActivity.kaifa = true;
		System.clearProperty("baidu.location.lat");
		System.clearProperty("baidu.location.lng");
	}

	@Test
	public void launcherSavesTheSetPositionForRequests() {
		System.setProperty("baidu.location.lat", "39.915");
		System.setProperty("baidu.location.lng", "116.404");
		WelecomeActivity.kaifa = false;
		NetPhone.host = "127.0.0.1";

		WelecomeActivity welcome = Robolectric.buildActivity(WelecomeActivity.class).setup().get();
		// Runs what the screen posted to the main looper during setup, so the reads below come
		// after that work.
		shadowOf(Looper.getMainLooper()).idle();

		SharedPreferences shared = new SharedConfig(welcome).GetConfig();
		// getFloat falls back to 0 when the key is missing, so a launcher that stored nothing
		// fails here; the delta of 0 asks for exactly the float parsed from "39.915".
		assertEquals(39.915f, shared.getFloat("Lats", 0), 0f);
		assertEquals(116.404f, shared.getFloat("Lots", 0), 0f);
	}
}
