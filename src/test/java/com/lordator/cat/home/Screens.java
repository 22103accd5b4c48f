package com.lordator.cat.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.StandInServer;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home area's tests' way to the screens: the stand-in server, screens started as the system starts them, waiting for requests. */
class Screens {

	static StandInServer server() throws Exception {
		// the app's double-tap guard keeps the last tap's time across tests, whose clocks start again
		java.lang.reflect.Field tap = com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil.class
				.getDeclaredField("lastClickTime");
		tap.setAccessible(true);
		tap.setLong(null, 0);
		StandInServer server = new StandInServer();
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		return server;
	}

	/** Logs the user in at the stand-in server, as the login screen leaves it: the app's user with its session. */
	static void login(String mobileNo, String password, int userId) throws Exception {
		com.google.gson.JsonObject r = StartPath.post("logon.json", "mobileNo=" + mobileNo + "&logonPasswd="
				+ com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils.getMD5(password), null);
		com.lordator.cat.auth.Users user = new com.lordator.cat.auth.Users();
		user.setUserId(userId);
		user.setUserName(mobileNo);
		user.setMobileNo(mobileNo);
		user.setSessid(r.get("sessionId").getAsString());
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(user);
	}

	static <T extends Activity> T start(Class<T> cls, Intent it) {
		it.setClass(RuntimeEnvironment.getApplication(), cls);
		T a = Robolectric.buildActivity(cls, it).setup().get();
		settle();
		return a;
	}

	/** The screen that a opened, started as the system would; null when it opened none. */
	static Activity next(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		if (it == null)
			return null;
		return start(it.getComponent().getClassName(), it);
	}

	static Activity start(String cls, Intent it) {
		try {
			return start(Class.forName(cls).asSubclass(Activity.class), it);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	static void settle() {
		StartPath.settle();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Shows the tab tag of the tab host and starts its screen as the tab's intent asks, the host as its parent. */
	static Activity tab(Activity tabs, String tag) {
		android.widget.TabHost host = (android.widget.TabHost) tabs.findViewById(R.id.tabhost);
		host.setCurrentTabByTag(tag);
		org.robolectric.shadows.ShadowTabHost.ShadowTabSpec spec = org.robolectric.shadow.api.Shadow.extract(
				((org.robolectric.shadows.ShadowTabHost) org.robolectric.shadow.api.Shadow.extract(host)).getSpecByTag(tag));
		Intent it = spec.getContentAsIntent();
		Activity a = start(it.getComponent().getClassName(), it);
		shadowOf(a).setParent(tabs);
		return a;
	}

	/** The view of a that shows text (a button named by its label). */
	static View button(Activity a, String text) {
		return button(a.getWindow().getDecorView(), text);
	}

	static View button(View in, String text) {
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		if (found.isEmpty())
			throw new AssertionError("no view shows " + text);
		return found.get(0);
	}

	/** Pulls the view down by half its height, as a finger does, and waits for what it asks. */
	static void pull(View v) {
		drag(v, 10, v.getHeight() / 2 + 10);
	}

	/** A finger put down on v at fromY, moved to toY in small steps and lifted; then waits for what it asks. */
	static void drag(View v, float fromY, float toY) {
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, fromY, 0));
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, 10,
					fromY + (toY - fromY) * i / 20, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 10, toY, 0));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		settle();
	}

	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastid)).getText().toString();
	}
}
