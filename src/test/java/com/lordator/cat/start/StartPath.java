package com.lordator.cat.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.example.mohebasetoolsandroidapplication.tools.appliction.LDKJPhone;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** Drives the app as a user starts it: the launcher, the server setting, and whatever each screen opens next. */
public class StartPath {

	/** The launcher activity of the manifest, started as the launcher starts it. */
	public static Activity launch() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent it = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(it);
	}

	public static Activity start(Intent it) {
		try {
			Class<? extends Activity> cls = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
			Activity a = Robolectric.buildActivity(cls, it).setup().get();
			settle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen that a opened, started; null when it opened none. */
	public static Activity next(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		return it == null ? null : start(it);
	}

	/** What another client posts to the server of the app's setting, in that session (none when null); its reply. */
	public static JsonObject post(String path, String form, String session) throws Exception {
		HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(NetPhone.getSettingIP() + "/" + path))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
		if (session != null)
			req.header("Cookie", "JSESSIONID=" + session);
		return JsonParser.parseString(HttpClient.newHttpClient().send(req.build(), HttpResponse.BodyHandlers.ofString())
				.body()).getAsJsonObject();
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) ((LDKJPhone) RuntimeEnvironment.getApplication()).executor;
		for (int quiet = 0; quiet < 3;) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			// a task handed to a worker shows as active only once the worker has started it
			try {
				Thread.sleep(busy ? 20 : 3);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Shows the tab tag of the tab host and starts its activity as the tab's intent asks. */
	public static Activity tab(Activity tabs, String tag) {
		TabHost host = (TabHost) tabs.findViewById(R.id.tabhost);
		host.setCurrentTabByTag(tag);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(((ShadowTabHost) Shadow.extract(host)).getSpecByTag(tag));
		return start(spec.getContentAsIntent());
	}

	/**
	 * In the open share list, chooses Sina Weibo (the fifth platform); returns what the screen printed, once the
	 * platform's answer shows as a completed share.
	 */
	public static String share(Activity screen) throws IOException {
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
		System.setOut(new java.io.PrintStream(printed, true, "UTF-8"));
		try {
			shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setOut(out);
		}
		android.app.Notification done = shadowOf((android.app.NotificationManager) screen
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(R.drawable.launcher);
		org.junit.Assert.assertEquals(screen.getString(R.string.share_completed),
				done.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
		return printed.toString("UTF-8");
	}

	/** Types the server's address into the server setting and confirms it; returns the confirm dialog. */
	public static AlertDialog setServer(Activity setIp, int port) {
		((EditText) setIp.findViewById(R.id.ip)).setText("127.0.0.1");
		((EditText) setIp.findViewById(R.id.host)).setText(String.valueOf(port));
		((EditText) setIp.findViewById(R.id.api)).setText("repastmanage");
		setIp.findViewById(R.id.submit).performClick();
		settle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	public static void confirm(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** v, once it is seen to be drawn (shown, with a width and a height), as a user can only read or tap what is drawn. */
	public static View shown(View v) {
		org.junit.Assert.assertNotNull("no view drawn", v);
		org.junit.Assert.assertTrue(v + " is not shown", v.isShown());
		org.junit.Assert.assertTrue(v + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
		return v;
	}

	/** Draws view as shown and saves it as dir/name.png. */
	static void shot(View view, File dir, String name) throws IOException {
		shot(view, null, dir, name);
	}

	/** Draws the tab host as shown with the tab's screen in its content area, as the platform shows it. */
	static void shotTab(Activity tabs, Activity tab, File dir, String name) throws IOException {
		shot(tabs.getWindow().getDecorView(), tab, dir, name);
	}

	private static void shot(View view, Activity tab, File dir, String name) throws IOException {
		dir.mkdirs();
		Bitmap bmp = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		view.draw(canvas);
		if (tab != null) {
			View content = view.findViewById(android.R.id.tabcontent);
			int[] at = new int[2];
			content.getLocationInWindow(at);
			canvas.clipRect(at[0], at[1], at[0] + content.getWidth(), at[1] + content.getHeight());
			canvas.translate(at[0], at[1]);
			tab.getWindow().getDecorView().findViewById(android.R.id.content).draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
