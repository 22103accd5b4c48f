package com.lordator.cat.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.AccountRoutes;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The way to the account screens: a later run's start to the main tabs, and what a user reads and types there. */
class AccountPath {

	final StandInServer server = new StandInServer();
	Activity tabs;

	/** Launcher, server setting, splash, main tabs (a later run, so no guide). */
	Activity startTabs() throws Exception {
		return tabs = StartPath.next(splash(server.start(0)));
	}

	/** Launcher and server setting of a later run; returns the splash screen they open, started. */
	static Activity splash(int port) throws Exception {
		// a new run of the app: no tap yet (the double-tap guard is static, and tests share the class)
		Field lastTap = OnClickUtil.class.getDeclaredField("lastClickTime");
		lastTap.setAccessible(true);
		lastTap.setLong(null, 0);
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putBoolean("First", false).commit();
		WelecomeActivity.kaifa = true;
		Activity setIp = StartPath.next(StartPath.launch());
		StartPath.confirm(StartPath.setServer(setIp, port));
		return StartPath.next(setIp);
	}

	/** Tab4 ("我的"), embedded in the tab host as the platform embeds it. */
	Activity tab4() {
		return embed(StartPath.tab(tabs, "Tab4"));
	}

	Activity embed(Activity screen) {
		shadowOf(screen).setParent(tabs);
		return screen;
	}

	/** The screen a opened, started; null when it opened none. */
	static Activity next(Activity a) {
		return StartPath.next(a);
	}

	/** Types text into the field, as a keyboard does: into the field's own text. */
	static void type(Activity a, int id, String text) {
		EditText field = (EditText) a.findViewById(id);
		field.getText().clear();
		field.getText().append(text);
	}

	/** Taps the view a second after the last tap (the app takes taps 500 ms apart as one). */
	static void click(Activity a, int id) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		a.findViewById(id).performClick();
		StartPath.settle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of the last toast the app's ToastUtil showed. */
	static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.toastid)).getText().toString();
	}

	/** Waits until the screen's answers arrive (requests on the app's executor, then the main looper). */
	static void settle() {
		StartPath.settle();
	}

	/** The text code the server last sent to that phone, as the phone shows it. */
	String textTo(String mobileNo) {
		return AccountRoutes.textTo(server, mobileNo);
	}

	/** The error_code the server gives that request on the app's current session (9: no session). */
	int post(String name, String form) throws Exception {
		return StartPath.post(name, form, NetPhone.getInstance().getUsers().getSessid()).get("error_code").getAsInt();
	}

	/** Logs in with the login screen's own fields and button; returns the login screen. */
	static Activity logIn(Activity login, String name, String password) {
		type(login, R.id.et_name_login, name);
		type(login, R.id.et_pwd_login, password);
		click(login, R.id.btn_lg_login);
		return login;
	}
}
