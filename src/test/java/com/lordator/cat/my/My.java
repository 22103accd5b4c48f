package com.lordator.cat.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the "my" screens against the stand-in server, as the user does. */
final class My {

	/** Starts the stand-in server and points the server setting at it. */
	static StandInServer server() throws Exception {
		StandInServer server = new StandInServer();
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		return server;
	}

	/** Logs in on the server as the login screen does and keeps what it keeps (user with the server address, session, credentials). */
	static NetPhone login(String mobile, String password) throws Exception {
		String md5 = StringUtils.getMD5(password);
		com.google.gson.JsonObject r = StartPath.post("logon.json", "mobileNo=" + mobile + "&logonPasswd=" + md5, null);
		Users user = new Users();
		user.setUserName(r.get("userName").getAsString());
		user.setUserId(r.get("userId").getAsInt());
		user.setSessid(r.get("sessionId").getAsString());
		user.setMobileNo(mobile);
		user.setIp(NetPhone.getSettingIP());
		NetPhone phone = (NetPhone) RuntimeEnvironment.getApplication();
		phone.setUser(user);
		new SharedConfig(phone).GetConfig().edit().putString("loginmobileNo", mobile).putString("loginpwd", md5)
				.putString("sessionId", user.getSessid()).commit();
		return phone;
	}

	static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	static <T extends Activity> T start(Class<T> cls, Intent it) {
		T a = Robolectric.buildActivity(cls, it).setup().get();
		settle();
		return a;
	}

	/** The screen that a opened, started; null when none. */
	static Activity next(Activity a) {
		return StartPath.next(a);
	}

	/** The intent a screen started last (without starting it). */
	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	static void settle() {
		StartPath.settle();
	}

	static void click(View v) {
		v.performClick();
		settle();
	}

	/** The app's own toast text. */
	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastid)).getText().toString();
	}

	/** The text of view id in each row of the list. */
	static List<String> column(PullToRefreshListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (View row : rows(list))
			out.add(text(row, id));
		return out;
	}

	/** The rows of a pull list as the adapter draws them. */
	static List<View> rows(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		List<View> rows = new ArrayList<View>();
		int headers = lv.getHeaderViewsCount(), footers = lv.getFooterViewsCount();
		for (int i = headers; lv.getAdapter() != null && i < lv.getAdapter().getCount() - footers; i++)
			rows.add(lv.getAdapter().getView(i, null, lv));
		return rows;
	}

	/** The row at position as the list shows it on screen, scrolled to the top as a user scrolls to it. */
	static View shown(PullToRefreshListView list, int position) {
		ListView lv = list.getRefreshableView();
		lv.setSelection(lv.getHeaderViewsCount() + position);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		return lv.getChildAt(lv.getHeaderViewsCount() + position - lv.getFirstVisiblePosition());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The first view under root that shows text. */
	static View byText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = byText(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	static View byText(Activity a, String text) {
		return byText(a.getWindow().getDecorView(), text);
	}

	/** Confirms the latest dialog with its button of that id. */
	static void confirm(int button) {
		Dialog d = ShadowDialog.getLatestDialog();
		click(d.findViewById(button));
	}

	/** Pulls the list up from its end to load the next page: the widget tells its listener it refreshes from the end. */
	static void pullUp(PullToRefreshListView list) {
		try {
			java.lang.reflect.Field mode = PullToRefreshBase.class.getDeclaredField("mCurrentMode");
			mode.setAccessible(true);
			mode.set(list, PullToRefreshBase.Mode.PULL_FROM_END);
			java.lang.reflect.Method call = PullToRefreshBase.class.getDeclaredMethod("callRefreshListener");
			call.setAccessible(true);
			call.invoke(list);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		settle();
	}
}
