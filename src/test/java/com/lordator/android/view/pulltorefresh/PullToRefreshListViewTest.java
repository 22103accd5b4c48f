/*
 * Drives a PullToRefreshListView inside a Robolectric activity with synthetic finger gestures, and
 * checks which end refreshes and when the last-item listener fires. list builds and lays out the
 * view. drag feeds it one down, twenty moves and one up. idle runs the paused main looper so that
 * posted animations and scroll resets finish before the asserts read state. Each test builds its
 * own activity and view, so the tests share no view state.
 */
package com.lordator.android.view.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A pull-to-refresh list refreshes when pulled past its header or footer, and tells when its last row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {

    /**
     * Starts an activity and fills an ArrayAdapter with rows "row 0", "row 1" and so on. It gives
     * the view a fixed 320 by 480 size, so how many rows fit does not depend on the default
     * window: 3 rows leave the list shorter than the view, and 60 overflow it.
     */
    private PullToRefreshListView list(int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView view = new PullToRefreshListView(activity, null);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < rows; i++) {
            items.add("row " + i);
        }
        view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(view, new ViewGroup.LayoutParams(320, 480));
        // Robolectric's main looper is paused, so layout and any posted work run only when it is
        // idled; this lets the first layout pass finish before touches arrive.
        idle();
        return view;
    }

    private static void idle() {
        // Moves virtual time three seconds ahead and runs every task due in that span, including
        // posted animation frames and the header or footer snapping back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A finger put down at fromY and moved to toY in small steps, then lifted. */
    private static void drag(PullToRefreshListView view, float fromY, float toY) {
        // Every event shares the down time, and each move comes 16 ms after the last, about one
        // frame, so the view sees a steady drag with a real time base.
        long down = SystemClock.uptimeMillis();
        long time = down;
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        float y = fromY;
        for (int i = 1; i <= 20; i++) {
            // The drag is split into twenty equal steps. From 50 to 400 each step is 17.5 px, so
            // the moves land at 67.5, 85 and so on up to 400, and the last one lands exactly on
            // toY.
            y = fromY + (toY - fromY) * i / 20;
            time += 16;
            view.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The up uses the last move's y, so release adds no distance. Idling afterwards lets any
        // refresh callback or snap-back animation complete.
        view.dispatchTouchEvent(MotionEvent.obtain(down, time + 16, MotionEvent.ACTION_UP, 100, y, 0));
        idle();
    }

    @Test
    public void pullingDownOrUpRefreshesFromThatEnd() {
        PullToRefreshListView view = list(3);
        view.setMode(PullToRefreshBase.Mode.BOTH);
        final List<PullToRefreshBase.Mode> refreshed = new ArrayList<PullToRefreshBase.Mode>();
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshed.add(refreshView.getCurrentMode());
            }
        });

        // A 30 px pull from 100 to 130 is too short to trigger a refresh, so the header only shows
        // and springs back.
        drag(view, 100, 130);
        assertTrue("a short pull only shows the header", refreshed.isEmpty());
        assertFalse(view.isRefreshing());

        // A 350 px pull from the top does trigger a refresh. The listener records getCurrentMode
        // at that moment, which tells which end fired.
        drag(view, 50, 400);
        assertEquals(1, refreshed.size());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, refreshed.get(0));
        assertTrue(view.isRefreshing());
        // Completing the refresh hides the header again; after idling, the view's own scroll is
        // back at 0.
        view.onRefreshComplete();
        idle();
        assertFalse(view.isRefreshing());
        assertEquals(0, view.getScrollY());

        // With only 3 rows the list is already at its end, so pulling up from 430 to 50 drags the
        // footer and fires PULL_FROM_END.
        drag(view, 430, 50);
        assertEquals(2, refreshed.size());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, refreshed.get(1));
        view.onRefreshComplete();

        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        idle();
        drag(view, 430, 50);
        assertEquals("pulling up is off in PULL_FROM_START", 2, refreshed.size());
    }

    @Test
    public void scrollingToTheEndTellsTheLastItemIsVisible() {
        // Sixty rows overflow the 480 px view, so an upward drag scrolls the list instead of
        // pulling the footer.
        PullToRefreshListView view = list(60);
        view.setMode(PullToRefreshBase.Mode.BOTH);
        // A one-element array lets the anonymous listener count its calls, because it can only
        // capture effectively final locals.
        final int[] calls = new int[1];
        view.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                calls[0]++;
            }
        });
        ListView listView = view.getRefreshableView();

        // The first 300 px drag moves the list off row 0 but does not reach the end, so the
        // listener must not have fired yet.
        drag(view, 400, 100);
        assertTrue(listView.getFirstVisiblePosition() > 0);
        assertEquals(0, calls[0]);
        // Repeats the same drag until the last row shows. It is capped at 30 tries, so if
        // scrolling stalls the test fails on the assert below instead of looping forever.
        for (int i = 0; i < 30 && listView.getLastVisiblePosition() < listView.getCount() - 1; i++) {
            drag(view, 400, 100);
        }
        assertEquals(listView.getCount() - 1, listView.getLastVisiblePosition());
        assertTrue(calls[0] > 0);
        assertFalse("scrolling the list is not a pull", view.isRefreshing());
    }
}
