/*
 * Drives a WheelView with synthetic touch events and checks where it settles. The wheel gets 20
 * text items and a 300 by 300 size in an activity, and the main looper is idled so that it is laid
 * out. A listener records the selected position when fling ends. After the drag, two seconds of
 * looper time let the settling motion finish before the checks.
 */
package com.lee.wheel.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A wheel dragged by the finger comes to rest on the nearest item and reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

	@Test
	public void dragSettlesOnNearestItemAndReportsIt() {
		Application app = RuntimeEnvironment.getApplication();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 20; i++) {
			items.add("item " + i);
		}
		WheelView wheel = new WheelView(app);
		wheel.setAdapter(new ArrayAdapter<String>(app, android.R.layout.simple_list_item_1, items));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(wheel, new FrameLayout.LayoutParams(300, 300));
		shadowOf(Looper.getMainLooper()).idle();
		// An array, so that the anonymous listener can write the result.
		final int[] reported = { -1 };
		wheel.setOnEndFlingListener(new TosGallery.OnEndFlingListener() {
			public void onEndFling(TosGallery v) {
				reported[0] = v.getSelectedItemPosition();
			}
		});

		// Three rows of 100 px: a slow drag up by 240 px stops between items 2 and 3.
		long down = SystemClock.uptimeMillis();
		touch(wheel, down, 0, MotionEvent.ACTION_DOWN, 250);
		for (int i = 1; i <= 5; i++) {
			// Five steps of 48 px, one every 100 ms, take the finger from 250 down to 10.
			touch(wheel, down, i * 100, MotionEvent.ACTION_MOVE, 250 - i * 48);
		}
		// The long pause at y 10 before release is what makes the drag slow.
		touch(wheel, down, 1500, MotionEvent.ACTION_MOVE, 10);
		touch(wheel, down, 1600, MotionEvent.ACTION_UP, 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(2, reported[0]);
		// getChildAt(1) is the middle of the three visible rows, which must hold the selected
		// item.
		assertEquals(2, wheel.getSelectedItemPosition());
		assertEquals("item 2", ((android.widget.TextView) wheel.getChildAt(1)).getText().toString());
	}

	private static void touch(View v, long down, long offset, int action, float y) {
		// x 150 is the middle of the view; every event shares the down time, so all of them form
		// one gesture.
		MotionEvent e = MotionEvent.obtain(down, down + offset, action, 150, y, 0);
		v.dispatchTouchEvent(e);
		// Recycled after dispatch, since obtain takes the event from a pool.
		e.recycle();
	}
}
