package com.lordator.cat.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordator.cat.R;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.camera.CameraManager;
import com.lordator.cat.stub.StandInServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server with the seed's user 1 logged in, and steps a user takes through the order screens. */
abstract class OrdersRun {

	StandInServer server;
	String session;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer();
		NetPhone.host = "127.0.0.1";
		NetPhone.port = server.start(0);
		NetPhone.api = "repastmanage";
		logIn();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Logs the seed's user 1 in on the server and gives the app its session. */
	void logIn() throws Exception {
		session = null;
		session = post("logon.json", "mobileNo=13800000001&logonPasswd=" + StringUtils.getMD5("abc123")).get("sessionId")
				.getAsString();
		Users user = new Users();
		user.setUserName("xiaomao");
		user.setUserId(1);
		user.setMobileNo("13800000001");
		user.setSessid(session);
		((NetPhone) RuntimeEnvironment.getApplication()).setUser(user);
	}

	/** What another client (the restaurant, another phone) posts to the server, in the user's session. */
	JsonObject post(String path, String form) throws Exception {
		return StartPath.post(path, form, session);
	}

	/** Waits for the requests on the app's executor and runs their answers on the main looper. */
	static void settle() {
		StartPath.settle();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	static <T extends Activity> T start(Class<T> cls, Intent it) {
		T a = Robolectric.buildActivity(cls, it).setup().get();
		settle();
		return a;
	}

	/** The screen a started last, started as the system starts it. */
	static Activity next(Activity a) {
		return StartPath.next(a);
	}

	/** The tab's screen as the tab host starts it, with the tab host as its parent. */
	static Activity tab(Activity tabs, String tag) {
		TabHost host = (TabHost) tabs.findViewById(R.id.tabhost);
		host.setCurrentTabByTag(tag);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(((ShadowTabHost) Shadow.extract(host)).getSpecByTag(tag));
		Intent it = spec.getContentAsIntent();
		try {
			ActivityController<? extends Activity> c = Robolectric.buildActivity(
					Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it);
			shadowOf(c.get()).setParent(tabs);
			c.setup();
			settle();
			return c.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The rows of a list as it draws them (headers and footers left out). */
	static View[] rows(ListView list) {
		int first = list.getHeaderViewsCount(), n = list.getAdapter().getCount() - first - list.getFooterViewsCount();
		View[] rows = new View[n];
		for (int i = 0; i < n; i++)
			rows[i] = list.getAdapter().getView(first + i, null, list);
		return rows;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The text of the app's last toast (ToastUtil's own view). */
	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastid)).getText().toString();
	}

	/**
	 * Holds a table's QR code holding text before the camera of the open scanning screen: the
	 * platform creates its preview surface, and the camera's next preview frame shows the code.
	 * Returns once the screen has finished with its answer.
	 */
	static void showCode(Activity capture, String text) throws Exception {
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback cb : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks()))
			cb.surfaceCreated(holder);
		Field f = CameraManager.class.getDeclaredField("camera");
		f.setAccessible(true);
		Camera camera = (Camera) f.get(CameraManager.get());
		Camera.Size size = camera.getParameters().getPreviewSize();
		shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
		for (int i = 0; i < 500 && !capture.isFinishing(); i++) {
			sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** An NV21 frame: the code, black on white, in the middle of the luminance plane. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		int side = Math.min(width, height) * 3 / 4;
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		byte[] data = new byte[width * height * 3 / 2];
		Arrays.fill(data, (byte) 0xff);
		Arrays.fill(data, width * height, data.length, (byte) 0x80);
		int left = (width - side) / 2, top = (height - side) / 2;
		for (int y = 0; y < side; y++)
			for (int x = 0; x < side; x++)
				if (code.get(x, y))
					data[(top + y) * width + left + x] = 0;
		return data;
	}

	/** The screen's answer handed back to the screen that started it for that result. */
	static void answer(Activity from, Activity to) {
		Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		settle();
	}
}
