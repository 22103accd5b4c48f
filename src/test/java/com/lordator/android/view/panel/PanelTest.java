/*
 * Builds a Panel in code and checks that it opens and closes, both by a call and by a tap on its
 * handle. The attribute set names the handle and content ids, and the two children are added by
 * hand. onFinishInflate is then called directly, so the panel looks up those ids as it would after
 * inflation. Each animated change gets two seconds of looper time to finish before its state is
 * checked. For a close, the listener also records whether isOpen was already false, which checks
 * that the state changes before onPanelClosed runs.
 */
package com.lordator.android.view.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lordator.cat.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart panel opens and closes with its content, and says so when the slide ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PanelTest {

    @Test
    public void openAndCloseShowTheContentAndTellTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute values are id references, which must match the ids given to the children
        // below.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.handle, "@id/panelHandle")
                .addAttribute(R.attr.content, "@id/panelContent").build();
        Panel panel = new Panel(activity, attrs);
        LinearLayout handle = new LinearLayout(activity);
        handle.setId(R.id.panelHandle);
        LinearLayout content = new LinearLayout(activity);
        content.setId(R.id.panelContent);
        // The content starts hidden, matching a closed panel.
        content.setVisibility(View.GONE);
        panel.addView(handle, new LinearLayout.LayoutParams(320, 40));
        panel.addView(content, new LinearLayout.LayoutParams(320, 200));
        panel.onFinishInflate();
        activity.setContentView(panel, new ViewGroup.LayoutParams(320, ViewGroup.LayoutParams.WRAP_CONTENT));
        final List<String> events = new ArrayList<String>();
        panel.setOnPanelListener(new Panel.OnPanelListener() {
            @Override
            public void onPanelClosed(Panel p) {
                events.add(p.isOpen() ? "closed but open" : "closed");
            }

            @Override
            public void onPanelOpened(Panel p) {
                events.add("opened");
            }
        });
        panel.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT, 1.0f, 0.3f));
        shadowOf(Looper.getMainLooper()).idle();
        // A new panel starts closed.
        assertFalse(panel.isOpen());

        panel.setOpen(true, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(panel.isOpen());
        assertEquals(View.VISIBLE, content.getVisibility());

        // A tap on the handle toggles the panel, here closing it.
        handle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(panel.isOpen());
        assertEquals(View.GONE, content.getVisibility());
        // Exactly one event per change, in order.
        assertEquals("[opened, closed]", events.toString());
    }
}
