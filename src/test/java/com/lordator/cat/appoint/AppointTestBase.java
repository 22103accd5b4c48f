package com.lordator.cat.appoint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.google.gson.JsonObject;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.stub.StandInServer;


import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The stand-in server on loopback, the app pointed at it, and the steps the booking tests share. */
abstract class AppointTestBase {

	StandInServer server;
	String session;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer();
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		// the double-tap guard keeps the last tap's uptime, which a new test's clock starts below
		java.lang.reflect.Field last = OnClickUtil.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Logs xiaomao in on the server and gives the app that session. */
	void login() throws Exception {
		session = post("logon.json", "mobileNo=13800000001&logonPasswd=" + StringUtils.getMD5("abc123"))
				.get("sessionId").getAsString();
		Users user = new Users();
		user.setUserName("xiaomao");
		user.setUserId(1);
		user.setMobileNo("13800000001");
		user.setSessid(session);
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(user);
	}

	JsonObject post(String path, String form) throws Exception {
		return StartPath.post(path, form, session);
	}

	/** The booking as the server now keeps it (its detail), or its error reply. */
	JsonObject booking(String preordainId) throws Exception {
		JsonObject r = post("getMyPreordainDetail.json", "userId=1&preordainId=" + preordainId);
		return r.has("preordainDetail") ? r.getAsJsonObject("preordainDetail") : r;
	}

	static Activity start(Intent it) {
		return StartPath.start(it);
	}

	/** The screen that a opened, started; null when it opened none. */
	static Activity next(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		return it == null ? null : start(it);
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	static void settle() {
		StartPath.settle();
	}

	/** The text of view id in row position of list as its adapter draws it. */
	static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** The text the app's last toast shows. */
	static String toast() {
		android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(com.lordator.cat.R.id.toastid)).getText().toString();
	}
}
