/*
 * Robolectric tests of two shake games: a wheel that spins on a tap, a swipe or a shake and keeps
 * its editable texts, and a screen that shakes up a random restaurant or dish and shows it in a
 * dialog. start adds an accelerometer to the shadow sensor manager before any screen opens, so
 * that a screen finds it when it registers. shake sends one reading to every registered listener
 * and then runs the main looper forward, and tap checks that a control is shown and labelled
 * before it clicks it. Between actions the tests call SystemClock.sleep, which moves Robolectric's
 * clock on by a second.
 */
package com.lordator.cat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.games.YaoAYaoActicity;
import com.lordator.cat.opview.ld.games.YaoRestaurantActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.start.StartPath;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The "who pays" wheel and its texts; shaking for a random restaurant or dish. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	/**
	 * The local server the games load from; each test gets its own and stops it.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Screens.server();
		// the phone's accelerometer
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Delivers one accelerometer reading with x = 20 beside the 9.8 of gravity on z, then moves
	 * the main looper two seconds on and settles, so that any delayed work the shake starts has
	 * run before the caller looks.
	 */
	static void shake(Activity a) {
		SensorManager sensors = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
		// getDefaultSensor finds the accelerometer only because start added one; without it the
		// builder would get no sensor.
		SensorEvent e = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				new float[] { 20, 0, 9.8f }).build();
		shadowOf(sensors).sendSensorEventToListeners(e);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Screens.settle();
	}

	/** Taps a button a user can see, which reads label. */
	static void tap(android.view.View v, String label) {
		// Checked first, so a hidden control fails here rather than at the label comparison.
		StartPath.shown(v);
		assertEquals(label, ((android.widget.TextView) v).getText().toString());
		v.performClick();
	}

	@Test
	public void wheelSpinsAndKeepsItsTexts() {
		YaoAYaoActicity wheel = Screens.start(YaoAYaoActicity.class, new Intent());
		// the pointer on the wheel's centre
		android.view.View big = wheel.findViewById(R.id.imgBigWheel), point = StartPath.shown(wheel.findViewById(R.id.imgPoint));
		// The vertical centres, top plus half the height, must agree to within 1 pixel.
		assertEquals(big.getTop() + big.getHeight() / 2f, point.getTop() + point.getHeight() / 2f, 1);
		// Tapping the pointer spins the big wheel, and the spin shows as a RotateAnimation set on
		// it.
		point.performClick();
		assertTrue(wheel.findViewById(R.id.imgBigWheel).getAnimation() instanceof RotateAnimation);

		// Ten seconds of the looper let the spin end, and the one-second sleep spaces the next tap
		// from it on the clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		SystemClock.sleep(1000);
		wheel.findViewById(R.id.imb_shezhi).performClick();
		// The settings button opens the edit dialog; it is taken as the latest dialog and idled so
		// its views are laid out.
		Dialog edit = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idle();
		// the plans and the submit drawn to be tapped
		for (int control : new int[] { R.id.lunpanedit_planB, R.id.imb_submit }) {
			android.view.View v = edit.findViewById(control);
			StartPath.shown(v);
		}
		// the second plan fills in its six texts; one is edited
		edit.findViewById(R.id.lunpanedit_planB).performClick();
		assertEquals("我喝酒", ((EditText) edit.findViewById(R.id.et_lunpan1)).getText().toString());
		((EditText) edit.findViewById(R.id.et_lunpan1)).setText("小王请客");
		edit.findViewById(R.id.imb_submit).performClick();
		// Submitting writes the texts to the shared config as contents1, contents2 and so on; the
		// edited first text is saved, and the untouched second text keeps plan B's 老板喝酒.
		assertEquals("小王请客", new SharedConfig(wheel).GetConfig().getString("contents1", ""));
		assertEquals("老板喝酒", new SharedConfig(wheel).GetConfig().getString("contents2", ""));
		// kept: the wheel opened again offers the plan and the texts saved
		YaoAYaoActicity again = Screens.start(YaoAYaoActicity.class, new Intent());
		again.findViewById(R.id.imb_shezhi).performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.lunpanedit_planB).isSelected());
		assertEquals("小王请客", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_lunpan1)).getText().toString());
	}

	@Test
	public void wheelSpinsOnASwipeAndOnAShake() {
		YaoAYaoActicity wheel = Screens.start(YaoAYaoActicity.class, new Intent());
		android.view.View big = wheel.findViewById(R.id.imgBigWheel);
		// A drag across the wheel from 200 to 20 counts as a swipe and starts a spin.
		Screens.drag(big, 200, 20);
		android.view.animation.Animation swiped = big.getAnimation();
		assertTrue(swiped instanceof RotateAnimation);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		SystemClock.sleep(1000);
		shake(wheel);
		assertTrue(big.getAnimation() instanceof RotateAnimation);
		// A different animation object shows that the shake started a spin of its own after the
		// swiped one had ended.
		assertTrue(swiped != big.getAnimation());
	}

	@Test
	public void shakeFindsARestaurantOrDishAndItsButtonOpensTheLastOne() {
		NewTabActivity tabs = Screens.start(NewTabActivity.class, new Intent());
		YaoRestaurantActivity shake = Screens.start(YaoRestaurantActivity.class, new Intent());
		// The shake screen gets the tab host as its parent, as it has when the host holds it.
		shadowOf(shake).setParent(tabs);
		shake(shake);
		Dialog found = ShadowDialog.getLatestDialog();
		// The restaurant name is read through the dialog's root view.
		String first = Screens.text(found.findViewById(R.id.tv_restaurantName).getRootView(), R.id.tv_restaurantName);
		tap(found.findViewById(R.id.gorestaurant), "进入餐厅");
		// The dialog's button started the restaurant screen with this id in resturantId.
		String firstId = shadowOf(shake).getNextStartedActivity().getStringExtra("resturantId");
		// Dismissed and settled before the next shake; the test then reads the same dialog object
		// again, taking the shake to refill and show it.
		found.dismiss();
		Screens.settle();
		shake(shake);
		// The second shake has to land on a different restaurant, both by name and by the id its
		// button sends.
		assertNotEquals(first, Screens.text(found.findViewById(R.id.tv_restaurantName).getRootView(), R.id.tv_restaurantName));
		found.findViewById(R.id.gorestaurant).performClick();
		assertNotEquals(firstId, shadowOf(shake).getNextStartedActivity().getStringExtra("resturantId"));
		found.dismiss();
		Screens.settle();

		// yao_food switches the screen to dishes, and the dialog then carries godish in place of
		// gorestaurant.
		shake.findViewById(R.id.yao_food).performClick();
		shake(shake);
		Dialog dish = ShadowDialog.getLatestDialog();
		assertTrue(dish.isShowing());
		tap(dish.findViewById(R.id.godish), "进入餐厅");
		// The dish's restaurant id must be all digits, since which dish comes up is not fixed.
		assertTrue(shadowOf(shake).getNextStartedActivity().getStringExtra("resturantId").matches("\\d+"));
	}
}
