/*
 * Tests NewSettingActivity, the settings screen, and what it opens: switches that last across a
 * restart through WelecomeActivity, rows to the guide, dialler, introduction, about and cache
 * clearing, the feedback screen, and the version check with its download and an answer that
 * arrives after the screen is gone. Each test starts a server and logs in first. Answers from
 * background work are awaited with waitFor, which runs the main looper between wall-clock checks.
 * down() puts WelecomeActivity.kaifa back to true before stopping the server.
 */
package com.lordator.cat.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.setting.AppIntroduceActivity;
import com.lordator.cat.opview.ld.setting.NewSettingActivity;
import com.lordator.cat.opview.ld.setting.OtherActivity;
import com.lordator.cat.opview.ld.setting.SettingMainFragment;
import com.lordator.cat.opview.ld.setting.updataapp.NotificationUpdateActivity;
import com.lordator.cat.opview.ld.welecome.guide.GuidePageSetActivity;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.stub.StandInServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen opened from Tab4's settings button, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private StandInServer server;
	/**
	 * The NetPhone returned by My.login, used below as a Context and to read and set the four
	 * switch flags and the stored user.
	 */
	private NetPhone phone;

	@Before
	public void up() throws Exception {
		server = My.server();
		phone = My.login("13800000001", "abc123");
	}

	@After
	public void down() {
		// Reset before the server stops, so the false set in switchesAreKeptAcrossARestart does
		// not reach later tests through this static field.
		WelecomeActivity.kaifa = true;
		server.stop();
	}

	/**
	 * Polls done for up to 10 s of wall-clock time and fails with "no answer came" after that.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("no answer came", System.currentTimeMillis() < end);
			// Running the main looper between checks lets answers posted back from background
			// threads be handled, which is what done usually waits on.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void switchesAreKeptAcrossARestart() {
		// Built through a controller instead of started, so the test can close it through pause,
		// stop and destroy itself.
		ActivityController<NewSettingActivity> c = Robolectric.buildActivity(NewSettingActivity.class).setup();
		NewSettingActivity settings = c.get();
		My.settle();
		// Start values of the four flags, kept to set them back and to compare against after the
		// restart.
		boolean wife = phone.isWife(), push = phone.isPush(), coupon = phone.isCoupon(), update = phone.isUpdate();
		My.click(settings.findViewById(R.id.lil_wife));
		My.click(settings.findViewById(R.id.tv_tsong));
		My.click(settings.findViewById(R.id.lil_tui));
		My.click(settings.findViewById(R.id.lil_li));
		My.click(settings.findViewById(R.id.lil_update));
		// The screen is taken through its full lifecycle before the flags are reset below.
		c.pause().stop().destroy();
		// a new run: the flags start as a new process has them and the splash reads them back
		phone.setWife(wife);
		phone.setPush(push);
		phone.setCoupon(coupon);
		phone.setUpdate(update);
		WelecomeActivity.kaifa = false;
		My.start(WelecomeActivity.class);
		// Each flag ends as the opposite of its start value: each one was flipped by the clicks
		// and the flip outlasted the restart.
		assertEquals(!wife, phone.isWife());
		assertEquals(!push, phone.isPush());
		assertEquals(!coupon, phone.isCoupon());
		assertEquals(!update, phone.isUpdate());
	}

	@Test
	public void rowsOpenTheirScreens() {
		NewSettingActivity settings = My.start(NewSettingActivity.class);
		My.click(settings.findViewById(R.id.tv_newpeo));
		assertEquals(GuidePageSetActivity.class.getName(), My.started(settings).getComponent().getClassName());
		My.click(settings.findViewById(R.id.tv_phone));
		My.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
		// The phone row needs its dialog's yes before the dial intent starts; only its data is
		// compared.
		assertEquals("tel:000-00000000", My.started(settings).getData().toString());
		My.click(settings.findViewById(R.id.tv_app_introduce));
		Activity intro = My.next(settings);
		assertTrue(intro instanceof AppIntroduceActivity);
		// The introduction page loads a fixed address on the example host, not the local server.
		assertEquals("http://api.app.example:80/repastmanage/html/my.html",
				shadowOf((android.webkit.WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl());
		My.click(settings.findViewById(R.id.tv_about));
		Activity about = My.next(settings);
		assertEquals("小懒猫\nV1.0", text(about, R.id.tv_copyright));
		My.click(settings.findViewById(R.id.tv_clear));
		// Clearing the cache leaves the size label at "0.00M".
		assertEquals("0.00M", text(settings, R.id.tv_clear_data));
	}

	@Test
	public void feedbackIsSentAndThanked() {
		NewSettingActivity settings = My.start(NewSettingActivity.class);
		My.click(settings.findViewById(R.id.tv_advice));
		OtherActivity other = (OtherActivity) My.next(settings);
		((EditText) other.findViewById(R.id.ed_sugges_content)).setText("菜单图片加载慢");
		My.click(other.findViewById(R.id.btn_fasong));
		// A typed suggestion is sent: the thanks toast shows and OtherActivity finishes.
		assertTrue(My.toast().startsWith("小喵收到了您的评价"));
		assertTrue(other.isFinishing());
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		// Started directly with mode SUGGEST and nothing typed, so the send button must refuse.
		Intent it = new Intent(phone, OtherActivity.class).putExtra("OtherActivity.mode.key", "SUGGEST");
		OtherActivity other = My.start(OtherActivity.class, it);
		My.click(other.findViewById(R.id.btn_fasong));
		assertEquals("请输入建议内容", My.toast());
		assertFalse(other.isFinishing());
	}

	@Test
	public void newerVersionIsOfferedAndDownloaded() throws Exception {
		// the app installed is older than the server's 1.0
		shadowOf(phone.getPackageManager()).getInternalMutablePackageInfo(phone.getPackageName()).versionName = "0.9";
		NewSettingActivity settings = My.start(NewSettingActivity.class);
		My.click(settings.findViewById(R.id.tv_check));
		// The check's answer comes from a background request, so the test waits until its dialog
		// shows.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog update = ShadowDialog.getLatestDialog();
		// The dialog shows the release text the server sends for 1.0.
		assertEquals("首个版本", ((TextView) update.findViewById(R.id.uptv_content)).getText().toString());
		My.click(update.findViewById(R.id.btn_yes));
		Intent download = My.started(settings);
		assertEquals(NotificationUpdateActivity.class.getName(), download.getComponent().getClassName());
		My.start(NotificationUpdateActivity.class, download);
		NotificationManager nm = (NotificationManager) phone.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> {
			// 0x1234 is the id under which the download's notification is read.
			Notification n = shadowOf(nm).getNotification(0x1234);
			return n != null && "下载完成，点击安装".equals(n.extras.getString(Notification.EXTRA_TEXT));
		});
		// The downloaded file, named after version 1.0, must hold all 64 * 1024 = 65536 bytes.
		assertEquals(64 * 1024, new File(phone.getExternalFilesDir(null), "update_1.0.apk").length());
	}

	@Test
	public void noNewerVersionSaysSoAndAnAnswerAfterLeavingIsDropped() throws Exception {
		NewSettingActivity settings = My.start(NewSettingActivity.class);
		My.click(settings.findViewById(R.id.tv_check));
		// No newer version here: tv_check changes to the text of R.string.checkforupdates_ver once
		// the answer is in.
		waitFor(() -> text(settings, R.id.tv_check).equals(settings.getString(R.string.checkforupdates_ver)));

		// checked again, and the settings left before the answer comes
		ActivityController<NewSettingActivity> c = Robolectric.buildActivity(NewSettingActivity.class).setup();
		// the pager's first page, under the tag its adapter gives it
		SettingMainFragment page = (SettingMainFragment) c.get().getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager_menu + ":0");
		// The first page's private handler is read by reflection, so the test can see the check's
		// answer queued as message 1.
		Handler handler = ReflectionHelpers.getField(page, "handler");
		c.get().findViewById(R.id.tv_check).performClick();
		// The screen is destroyed right after the click, before the background answer can come.
		c.pause().stop().destroy();
		long end = System.currentTimeMillis() + 10000;
		// Only sleeps, no looper run: the answer stays queued and is visible through hasMessages.
		while (!handler.hasMessages(1) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertTrue("no answer came", handler.hasMessages(1));
		// idle() delivers message 1 to the handler of the destroyed screen; reaching the last
		// assert without an exception shows the late answer was taken and dropped.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(handler.hasMessages(1));
	}
}
