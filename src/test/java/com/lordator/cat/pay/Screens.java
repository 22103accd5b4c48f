package com.lordator.cat.pay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.appliction.LDKJPhone;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.google.gson.JsonObject;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server, a logged-in user (xiaomao), and the steps the payment tests take on screens. */
abstract class Screens {

	StandInServer server;
	String session;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer();
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		logIn(1, "xiaomao", "13800000001", "abc123");
	}

	/** Logs that user in on the server and gives the app the session. */
	void logIn(int userId, String name, String mobile, String password) throws Exception {
		session = null;
		session = post("logon.json", "mobileNo=" + mobile + "&logonPasswd=" + StringUtils.getMD5(password)).get("sessionId")
				.getAsString();
		Users user = new Users();
		user.setUserName(name);
		user.setUserId(userId);
		user.setMobileNo(mobile);
		user.setSessid(session);
		// the server address the earlier requests of the run have set (BaseActivity.beforeNetPost)
		user.setIp(NetPhone.getSettingIP());
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(user);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Asks the stand-in server as the logged-in user, to see what a screen has left there. */
	JsonObject post(String path, String form) throws Exception {
		return StartPath.post(path, form, session);
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T a = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
		settle();
		return a;
	}

	/** The screen that a started last, started; fails when it started none. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		if (it == null)
			fail(a.getClass().getSimpleName() + " started no screen");
		try {
			return start((Class<T>) Class.forName(it.getComponent().getClassName()), it);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) ((LDKJPhone) RuntimeEnvironment.getApplication()).executor;
		for (int quiet = 0; quiet < 3;) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			// a task handed to a worker shows as active only once the worker has started it
			SystemClock.sleep(busy ? 20 : 3);
		}
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("the screen did not get its answer");
			settle();
		}
	}

	/** The text of the app's last toast (ToastUtil shows it in its own view). */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastid)).getText().toString();
	}

	/** The first view under v without an id that answers a click: a button the layout wires by onClick. */
	static View clickable(View v) {
		if (v.isClickable() && !(v instanceof ViewGroup) && v.getId() == View.NO_ID)
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View c = clickable(((ViewGroup) v).getChildAt(i));
				if (c != null)
					return c;
			}
		return null;
	}

	/** A finger put down at fromY on v, moved to toY in small steps, then lifted. */
	static void drag(View v, float fromY, float toY) {
		long down = SystemClock.uptimeMillis(), time = down;
		v.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		float y = fromY;
		for (int i = 1; i <= 20; i++) {
			y = fromY + (toY - fromY) * i / 20;
			time += 16;
			v.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(down, time + 16, MotionEvent.ACTION_UP, 100, y, 0));
		settle();
	}
}
