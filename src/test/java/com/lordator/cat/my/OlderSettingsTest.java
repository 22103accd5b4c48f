/*
 * Exercises the older settings screens: the rows of MoreActivity, the cache clearing of
 * SettingActivity, several screens that need only to start, and WebViewActivity's title and loaded
 * address. A server is started and a login made before each test, and the server is stopped after
 * it. The row helper clicks MoreActivity's list rows and hands back the Intent started in
 * response, which the tests compare by class name or extra.
 */
package com.lordator.cat.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.setting.CopyrightActivity;
import com.lordator.cat.opview.ld.setting.MoreActivity;
import com.lordator.cat.opview.ld.setting.OtherActivity;
import com.lordator.cat.opview.ld.setting.ScoreActivity;
import com.lordator.cat.opview.ld.setting.SettingActivity;
import com.lordator.cat.opview.ld.setting.ShareActivity;
import com.lordator.cat.opview.ld.setting.SuggestionsActivity;
import com.lordator.cat.opview.ld.setting.updataapp.AppUpdataActivity;
import com.lordator.cat.opview.ld.setting.updataapp.NotificationUpdateActivity;
import com.lordator.cat.opview.ld.webview.WebViewActivity;
import com.lordator.cat.stub.StandInServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The older settings screens, started by their intents as the system would. */
@RunWith(RobolectricTestRunner.class)
public class OlderSettingsTest {

	private StandInServer server;

	@Before
	public void up() throws Exception {
		server = My.server();
		My.login("13800000001", "abc123");
	}

	@After
	public void down() {
		server.stop();
	}

	/**
	 * Builds row i's view from the adapter and passes it to performItemClick with i as both
	 * position and id, so the list's item click listener runs without that row being laid out;
	 * returns the intent started afterwards.
	 */
	private static Intent row(MoreActivity more, int i) {
		ListView rows = (ListView) more.findViewById(R.id.lv_more);
		rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
		My.settle();
		return My.started(more);
	}

	@Test
	public void moreRowsOpenTheirScreensAndTheUpdate() {
		NetPhone phone = (NetPhone) RuntimeEnvironment.getApplication();
		// The installed versionName is set to 0.9 before the screen starts, below the server's
		// 1.0, so the version row has an update to offer.
		shadowOf(phone.getPackageManager()).getInternalMutablePackageInfo(phone.getPackageName()).versionName = "0.9";
		MoreActivity more = My.start(MoreActivity.class);
		assertEquals(SettingActivity.class.getName(), row(more, 0).getComponent().getClassName());
		// Rows 2 and 3 start OtherActivity with its mode as a String extra; the key is written
		// once literally and once as OtherActivity.MODE_KEY, so the two must stay equal.
		assertEquals("SUGGEST", row(more, 2).getStringExtra("OtherActivity.mode.key"));
		assertEquals("COPYRIGHT", row(more, 3).getStringExtra(OtherActivity.MODE_KEY));
		// version update: the server's newer version, downloaded from its address
		row(more, 1);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		My.click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
		Intent download = My.started(more);
		assertEquals(NotificationUpdateActivity.class.getName(), download.getComponent().getClassName());
		// versionPath is built from the local address, NetPhone.port and the server's download
		// path for the 1.0 file.
		assertEquals("http://127.0.0.1:" + NetPhone.port + "/repastmanage/download/cat-1.0.apk", download.getStringExtra("versionPath"));
	}

	@Test
	public void settingActivityClearsTheCacheToTheEndOfItsBar() {
		SettingActivity settings = My.start(SettingActivity.class);
		My.click(settings.findViewById(R.id.tv_clearmemory));
		ProgressDialog bar = (ProgressDialog) ShadowDialog.getLatestDialog();
		// idleFor moves the main looper's clock six seconds ahead and runs all that falls due, so
		// the bar's whole run finishes within this call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(bar.getMax(), bar.getProgress());
		assertFalse(bar.isShowing());
		// This screen writes the cleared size as "0.0MB"; NewSettingActivity writes "0.00M".
		assertEquals("0.0MB", ((TextView) settings.findViewById(R.id.tv_cachesize)).getText().toString());
	}

	@Test
	public void plainScreensOpenAndTheWebPageGetsItsAddress() {
		// Each of these screens only has to start and have a window; nothing on them is checked.
		for (Class<? extends android.app.Activity> c : java.util.Arrays.asList(ShareActivity.class, SuggestionsActivity.class,
				ScoreActivity.class, CopyrightActivity.class, AppUpdataActivity.class))
			assertNotNull(My.start(c).getWindow().getDecorView());
		String page = "http://127.0.0.1:" + NetPhone.port + "/repastmanage/img/r101.png";
		WebViewActivity web = My.start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("URI", page).putExtra("title", "活动详情"));
		assertEquals("活动详情", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
		// The WebView's last loaded URL is the URI extra unchanged, while the title extra lands in
		// tv_title.
		assertEquals(page, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
