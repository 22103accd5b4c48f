package com.lordator.cat.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.google.gson.JsonObject;
import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.StandInServer;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** What the restaurant tests share: the stand-in server, a signed-in user, and the screens' requests waited for. */
class Run {

	static StandInServer server() throws Exception {
		StandInServer server = new StandInServer();
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		// the screens' double-tap check keeps the last tap's time, and each test's clock starts over
		java.lang.reflect.Field last = OnClickUtil.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
		return server;
	}

	/** Signs in at the stand-in server and hands the account to the app, as the login screen leaves it. */
	static void login(String mobileNo, String password, String userName) throws Exception {
		JsonObject r = StartPath.post("logon.json", "mobileNo=" + mobileNo + "&logonPasswd=" + StringUtils.getMD5(password), null);
		Users user = new Users();
		user.setUserName(userName);
		user.setUserId(r.get("userId").getAsInt());
		user.setSessid(r.get("sessionId").getAsString());
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(user);
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	static void settle() {
		StartPath.settle();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent it) {
		try {
			Class<? extends Activity> cls = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
			Activity a = Robolectric.buildActivity(cls, it).setup().get();
			settle();
			return (T) a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Intent intent(Class<? extends Activity> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/** The intent of the screen that a started last (null when none). */
	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** A user's tap: a second later than the last one (the screens ignore double taps), then the answers. */
	static void tap(View v) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		v.performClick();
		settle();
	}

	/** A finger pulling v up from near its bottom, as a user asks a list for more. */
	static void pullUp(View v) {
		long down = android.os.SystemClock.uptimeMillis();
		float y = v.getHeight() - 10;
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 50, y, 0));
		for (int i = 1; i <= 20; i++)
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 16 * i, android.view.MotionEvent.ACTION_MOVE, 50, y - 20 * i, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 400, android.view.MotionEvent.ACTION_UP, 50, y - 400, 0));
		settle();
	}

	static void tap(Activity a, int id) {
		tap(a.findViewById(id));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Whether v or a view inside it shows text. */
	static boolean shows(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return true;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				if (shows(((android.view.ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.toastid)).getText().toString();
	}

	static int drawn(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}
}
