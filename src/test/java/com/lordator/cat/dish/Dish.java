package com.lordator.cat.dish;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.google.gson.JsonObject;
import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The stand-in server for the dish tests, the logged-in user, and waiting for the app's requests. */
class Dish {

	final StandInServer server = new StandInServer();
	/** the logged-in user's session */
	String session;

	Dish() throws Exception {
		this(0);
	}

	/** The server on that port (0: any free one). */
	Dish(int port) throws Exception {
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(port);
		NetPhone.api = "repastmanage";
	}

	/** Logs xiaomao in at the server and in the app, as the login screen leaves it. */
	Dish login() throws Exception {
		return login(1, "xiaomao", "13800000001", "abc123");
	}

	Dish login(int userId, String name, String mobileNo, String password) throws Exception {
		session = post("logon.json", "mobileNo=" + mobileNo + "&logonPasswd=" + StringUtils.getMD5(password), null)
				.get("sessionId").getAsString();
		Users user = new Users();
		user.setUserName(name);
		user.setUserId(userId);
		user.setMobileNo(mobileNo);
		user.setSessid(session);
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(user);
		return this;
	}

	JsonObject post(String path, String form, String session) throws Exception {
		return StartPath.post(path, form, session);
	}

	static <T extends Activity> T start(Class<T> cls, Intent it) {
		// the screens drop taps closer than half a second to the last one, whose time stays from an
		// earlier test, whose clock ran ahead of this one's
		ReflectionHelpers.setStaticField(OnClickUtil.class, "lastClickTime", 0L);
		// a screen that embeds others (LocalActivityManager) launches them through the activity thread,
		// which asks its system context (one Robolectric leaves unset) about each intent
		ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mSystemContext",
				((ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext());
		try {
			Object pm = ReflectionHelpers.callStaticMethod(Class.forName("android.app.ActivityThread"), "getPackageManager");
			Class<?> ipm = Class.forName("android.content.pm.IPackageManager");
			Object sandboxless = java.lang.reflect.Proxy.newProxyInstance(ipm.getClassLoader(), new Class<?>[] { ipm },
					(p, m, args) -> m.getName().equals("getSdkSandboxPackageName") ? "none" : m.invoke(pm, args));
			ReflectionHelpers.setStaticField(Class.forName("android.app.ActivityThread"), "sPackageManager", sandboxless);
			ReflectionHelpers.setField(RuntimeEnvironment.getApplication().getPackageManager(), "mPM", sandboxless);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		T a = Robolectric.buildActivity(cls, it.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
		settle();
		return a;
	}

	/** The screen that a started last, started. */
	static Activity next(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		if (it == null)
			fail("no screen was started");
		try {
			return start(Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	static void settle() {
		StartPath.settle();
	}

	/** The dish rows of a menu screen, drawn as its list draws them. */
	static List<View> rows(Activity menu) {
		ListView list = (ListView) menu.findViewById(R.id.lv_dish_infolist);
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(list.getAdapter().getView(i, null, list));
		return rows;
	}

	static List<String> names(Activity menu) {
		List<String> names = new ArrayList<String>();
		for (View row : rows(menu))
			names.add(text(row, R.id.tv_dish_name));
		return names;
	}

	/** The row of that dish. */
	static View row(Activity menu, String name) {
		for (View row : rows(menu))
			if (text(row, R.id.tv_dish_name).equals(name))
				return row;
		throw new AssertionError("no row " + name);
	}

	/** That dish's row as the menu's list shows it, scrolled to as a user scrolls. */
	static View shown(Activity menu, String name) {
		ListView list = (ListView) menu.findViewById(R.id.lv_dish_infolist);
		int at = names(menu).indexOf(name);
		list.setSelection(at);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		return list.getChildAt(at - list.getFirstVisiblePosition());
	}

	/** Taps + on that dish's row count times. */
	static void plus(Activity menu, String name, int count) {
		for (int i = 0; i < count; i++)
			tap(row(menu, name).findViewById(R.id.tv_dish_jia));
		settle();
	}

	/** A tap (the screens drop taps closer than half a second to the last one). */
	static void tap(View v) {
		// the test's clock stands still between taps
		ReflectionHelpers.setStaticField(OnClickUtil.class, "lastClickTime", 0L);
		v.performClick();
		settle();
	}

	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastid)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
