/*
 * Drives the delivery-address screens under Robolectric: the manager list opened with a
 * current-location string, the create/edit form, and the map picker that pins a point. Each test
 * opens a screen with the intent its caller would build, acts on it through clicks and synthetic
 * touches, then checks both what the screens draw and what addressList.json returns afterwards.
 * Results between screens are handed over by answer(), first from the map to the form and then
 * from the form to the manager, so a finished child only reaches its caller once answer runs. The
 * drawn, swipedOpen and inView helpers check rows as laid out on screen, not just as the adapter
 * holds them.
 */
package com.lordator.cat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.baidumap.addressManager.active.AdressManageActivity;
import com.lordator.cat.opview.ld.baidumap.createAddress.active.CreateAdressActivity;
import com.lordator.cat.opview.ld.baidumap.movemap.SelectMapActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.start.StartPath;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Delivery addresses: the list with the current location, default, edit, delete, create, and the map pin. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends Screens {

	/**
	 * The location given to the manager as its extra; tests wait for it in the location header and
	 * expect the map to settle on it after the pan and after a failed search.
	 */
	static final String HERE = "辽宁省大连市西岗区中山路";

	@Before
	public void home() {
		// JUnit runs this before every test, so the home tab activity is always started before the
		// screen under test.
		start(NewTabActivity.class, new Intent());
	}

	/** The intent the takeaway list builds (OutOrderRestrantBaseActivity), for a result. */
	static AdressManageActivity manager() {
		// The location travels under "AdressManageActivity.code"; waiting until the header shows
		// HERE means callers get a screen whose first load has finished.
		AdressManageActivity a = start(AdressManageActivity.class, new Intent().putExtra("AdressManageActivity.code", HERE));
		waitFor(() -> HERE.equals(text(a.getWindow().getDecorView(), R.id.tv_adress_location)));
		return a;
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.lv_adress_items);
	}

	/** Row i of the list as it draws it. */
	static View drawn(ListView list, int i) {
		// Maps a data index to a child index, since a ListView only has children for visible
		// positions and those positions count headers. Example: one header, first visible position
		// 0, data row 1 is child 1 + 1 - 0 = 2.
		return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
	}

	/** Row i, swiped leftwards from its right edge as a user opens its edit and delete; those are then in view. */
	static View swipedOpen(ListView list, int i) {
		View row = StartPath.shown(drawn(list, i));
		long t = SystemClock.uptimeMillis();
		// The touch starts 10 px inside the right edge at the row's vertical centre.
		float x = list.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Four moves, 20 ms apart, each an eighth of the width further left; with a width of 480
		// that is x = 470, 410, 350, 290, 230, and the up lands at 470 - 240 = 230 as well.
		for (int step = 1; step <= 4; step++)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE, x - list.getWidth() / 8f * step, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - list.getWidth() / 2f, y, 0));
		// Lets the slide run to its end before item_right is checked, so the assertion sees the
		// row's final position.
		settle();
		inView(row.findViewById(R.id.item_right));
		return row;
	}

	/** v, drawn and within the screen as the user sees it. */
	static View inView(View v) {
		// getGlobalVisibleRect returns false when no part of the view lies on screen, and the
		// message names the offending view.
		assertTrue(v + " is out of view", StartPath.shown(v).getGlobalVisibleRect(new android.graphics.Rect()));
		return v;
	}

	JsonArray addresses() throws Exception {
		// The delivery list for user 1, used to confirm that a change reached the server and not
		// just the screen.
		return post("addressList.json", "userId=1").getAsJsonArray("deliveryList");
	}

	static Intent result(Activity a) {
		// The intent the activity last passed to setResult; null if it never set one.
		return shadowOf(a).getResultIntent();
	}

	/** Hands screen's result to the screen that started it for that result, as the system does. */
	static void answer(Activity caller, Intent started, Activity screen) {
		ShadowActivity s = shadowOf(screen);
		// Delivers the child's result code and data to the caller as a result for the intent it
		// started; settle then lets the caller act on it.
		shadowOf(caller).receiveResult(started, s.getResultCode(), s.getResultIntent());
		settle();
	}

	@Test
	public void addressesLocationDefaultEditDelete() throws Exception {
		AdressManageActivity a = manager();
		// User 1 starts with two addresses; the first is drawn with the default icon and is
		// already set as the result as soon as the list loads.
		assertEquals(2, BillsTest.count(list(a)));
		View first = StartPath.shown(drawn(list(a), 0));
		assertEquals("中山路100号", text(first, R.id.tv_adress_text));
		assertEquals(View.VISIBLE, first.findViewById(R.id.defaulticon).getVisibility());
		assertEquals("中山路100号", result(a).getStringExtra("address"));

		// Opening the second row's edit starts the form in update mode for address 302.
		StartPath.shown(swipedOpen(list(a), 1).findViewById(R.id.item_right_edit)).performClick();
		Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals("ADDRESSUPDATA", edit.getStringExtra(CreateAdressActivity.ADDRESSMODE_KEY));
		assertEquals("302", edit.getStringExtra("deliveryAddressId"));

		// choosing the second makes it the default and hands it back
		StartPath.shown(drawn(list(a), 1).findViewById(R.id.item_left)).performLongClick();
		settle();
		// Choosing a row finishes the manager, and the server now marks that row (index 1) as the
		// default.
		assertTrue(a.isFinishing());
		assertEquals("人民路88号", result(a).getStringExtra("address"));
		assertEquals(1, addresses().get(1).getAsJsonObject().get("isDefault").getAsInt());

		// A fresh manager is needed because the first one has finished.
		AdressManageActivity b = manager();
		StartPath.shown(swipedOpen(list(b), 0).findViewById(R.id.delete)).performClick();
		// the question's two answers, each with its word
		assertEquals("取消", text(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle).getRootView(), R.id.btn_cancle));
		assertEquals("删除", text(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).getRootView(), R.id.btn_yes));
		// Only the confirm button of the dialog removes the row; the list and the server each drop
		// to one address.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		waitFor(() -> BillsTest.count(list(b)) == 1);
		assertEquals(1, addresses().size());

		// the current location as the delivery point: the home opens on it
		inView(b.findViewById(R.id.tv_adress_location));
		click(b, R.id.tv_adress_location);
		Intent home = shadowOf(b).getNextStartedActivity();
		assertEquals(NewTabActivity.class.getName(), home.getComponent().getClassName());
		// The location reaches the home tab under the "frome_address" extra.
		assertEquals(HERE, home.getStringExtra("frome_address"));
	}

	@Test
	public void expiredSessionLogsInAgainAndLists() {
		// Stores the login number, the MD5 of the password and an expired session id; the app's
		// users get the same expired id, and the test expects the list to load both addresses
		// regardless.
		new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putString("loginmobileNo", "13800000001")
				.putString("loginpwd", StringUtils.getMD5("abc123")).putString("sessionId", "expired").commit();
		((NetPhone) RuntimeEnvironment.getApplication()).getUsers().setSessid("expired");
		AdressManageActivity a = manager();
		waitFor(() -> BillsTest.count(list(a)) == 2);
	}

	@Test
	public void editLoadsTheAddressAndSavesUnchangedTextDirectly() throws Exception {
		CreateAdressActivity edit = start(CreateAdressActivity.class, new Intent()
				.putExtra(CreateAdressActivity.ADDRESSMODE_KEY, "ADDRESSUPDATA").putExtra("deliveryAddressId", "302"));
		assertEquals("人民路88号", ((EditText) edit.findViewById(R.id.et_adress)).getText().toString());
		EditText people = (EditText) edit.findViewById(R.id.et_people), phone = (EditText) edit.findViewById(R.id.et_phone);
		assertEquals("小猫", people.getText().toString());

		// Three saves in turn: an empty name is refused with the address_name message, a
		// five-digit phone with phone_nutrue, and only the valid pair is saved.
		people.setText("");
		clickable(edit.getWindow().getDecorView()).performClick();
		assertEquals(edit.getString(R.string.address_name), toast());
		people.setText("老猫");
		phone.setText("12345");
		clickable(edit.getWindow().getDecorView()).performClick();
		assertEquals(edit.getString(R.string.phone_nutrue), toast());
		phone.setText("13900000009");
		clickable(edit.getWindow().getDecorView()).performClick();
		settle();
		// The address text was never changed, so saving finishes the form itself without starting
		// the map; the server's row 1 holds the new name and phone.
		assertTrue(edit.isFinishing());
		JsonObject saved = addresses().get(1).getAsJsonObject();
		assertEquals("老猫", saved.get("clUserName").getAsString());
		assertEquals("13900000009", saved.get("telephone").getAsString());
	}

	/** A finger on the map moved by dx, dy, then lifted. */
	static void pan(View map, int dx, int dy) {
		long t = SystemClock.uptimeMillis();
		// From the map's centre, a halfway move after 50 ms and the lift at the full offset after
		// 100 ms. Example: dx 94, dy -20 gives (cx, cy), (cx + 47, cy - 10), (cx + 94, cy - 20).
		int x = map.getWidth() / 2, y = map.getHeight() / 2;
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2f, y + dy / 2f, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		settle();
	}

	@Test
	public void newAddressPinnedOnTheMapShowsInTheList() throws Exception {
		AdressManageActivity a = manager();
		assertEquals("新建送餐地址", text(inView(a.findViewById(R.id.btn_create)), R.id.btn_create));
		// The create button starts the form; the test starts that form itself from the very intent
		// the manager built.
		click(a, R.id.btn_create);
		Intent create = shadowOf(a).getNextStartedActivity();
		CreateAdressActivity form = start(CreateAdressActivity.class, create);
		// A new form is prefilled with the current location and with the logged-in user's number.
		assertEquals(HERE, ((EditText) form.findViewById(R.id.et_adress)).getText().toString());
		assertEquals("13800000001", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
		((EditText) form.findViewById(R.id.et_people)).setText("小猫");
		((EditText) form.findViewById(R.id.et_adress)).setText("人民路99号");
		clickable(form.getWindow().getDecorView()).performClick();
		// With a new address typed, the form's save starts the map picker rather than saving.
		Intent pin = shadowOf(form).getNextStartedActivity();
		SelectMapActivity map = start(SelectMapActivity.class, pin);
		// The map opens on the place found for the typed street.
		assertEquals("辽宁省大连市中山区人民路", text(map.getWindow().getDecorView(), R.id.create_address));

		// zoom out four steps, then drag the map west to the centre of 中山路
		inView(map.findViewById(R.id.zoomin));
		inView(map.findViewById(R.id.zoomout));
		for (int i = 0; i < 4; i++)
			click(map, R.id.zoomout);
		pan(map.findViewById(R.id.bmapView), 94, -20);
		// After the zoom and the pan the address under the pin is the current location, while the
		// typed text stays as entered.
		assertEquals(HERE, text(map.getWindow().getDecorView(), R.id.create_address));

		assertEquals("保存", text(inView(map.findViewById(R.id.tv_save)), R.id.tv_save));
		click(map, R.id.tv_save);
		assertTrue(map.isFinishing());
		// The map's result goes to the form first, and the form finishing then has its result
		// passed up to the manager.
		answer(form, pin, map);
		assertTrue(form.isFinishing());
		answer(a, create, form);
		waitFor(() -> BillsTest.count(list(a)) == 3);
		assertEquals("人民路99号", text(BillsTest.row(list(a), 2), R.id.tv_adress_text));
		JsonObject saved = addresses().get(2).getAsJsonObject();
		// The pinned coordinates are saved with the new row and must lie within 0.002 of 38.914,
		// 121.6147; the manager also returns the new latitude as its result.
		assertEquals(38.914, Double.parseDouble(saved.get("lat").getAsString()), 0.002);
		assertEquals(121.6147, Double.parseDouble(saved.get("lng").getAsString()), 0.002);
		assertEquals(saved.get("lat").getAsString(), result(a).getStringExtra("lat"));
	}

	@Test
	public void firstAddressOfAUserWithNoneShowsInTheList() throws Exception {
		// User 2 has no addresses, so the list is gone and the tv_xi note is shown.
		logIn(2, "dalianren", "13800000002", "654321");
		AdressManageActivity a = manager();
		assertEquals(View.GONE, list(a).getVisibility());
		StartPath.shown(a.findViewById(R.id.tv_xi));
		inView(a.findViewById(R.id.btn_create)).performClick();
		Intent create = shadowOf(a).getNextStartedActivity();
		CreateAdressActivity form = start(CreateAdressActivity.class, create);
		((EditText) form.findViewById(R.id.et_people)).setText("大连人");
		((EditText) form.findViewById(R.id.et_adress)).setText("人民路99号");
		StartPath.shown(clickable(form.getWindow().getDecorView())).performClick();
		Intent pin = shadowOf(form).getNextStartedActivity();
		SelectMapActivity map = start(SelectMapActivity.class, pin);
		// Saving without moving the map keeps the point the map found for the typed street.
		inView(map.findViewById(R.id.tv_save)).performClick();
		settle();
		answer(form, pin, map);
		answer(a, create, form);
		waitFor(() -> BillsTest.count(list(a)) == 1);
		// the new address is drawn in the list, and the no-address note gives way to it
		StartPath.shown(list(a));
		assertEquals("人民路99号", text(StartPath.shown(drawn(list(a), 0)), R.id.tv_adress_text));
		assertFalse(a.findViewById(R.id.tv_xi).isShown());
	}

	@Test
	public void addressTheMapCannotFindFallsBackToWhereTheDeviceIs() {
		// An empty deliveryAddressId means a new address; the street "无名小巷" is not found, so a
		// message appears and the map falls back to the current location.
		SelectMapActivity map = start(SelectMapActivity.class, new Intent().putExtra("people", "小猫").putExtra("phone",
				"13800000001").putExtra("address", "无名小巷").putExtra("city", "大连").putExtra("deliveryAddressId", ""));
		assertEquals("未搜索到您输入的位置，您还可以手动拖动地图。", toast());
		waitFor(() -> HERE.equals(text(map.getWindow().getDecorView(), R.id.create_address)));
	}
}
