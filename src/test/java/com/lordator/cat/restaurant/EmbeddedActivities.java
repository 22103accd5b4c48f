package com.lordator.cat.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric can't embed activities, so this starts a LocalActivityManager's child as the platform does: created and
 * resumed with the host as its parent, its window's view free for the host to show (not put on a window of its own).
 */
@Implements(LocalActivityManager.class)
public class EmbeddedActivities {

	@RealObject
	private LocalActivityManager real;
	private final Map<String, ActivityController<? extends Activity>> children = new HashMap<>();

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> child = Robolectric.buildActivity(cls, intent);
			shadowOf(child.get()).setParent((Activity) ReflectionHelpers.getField(real, "mParent"));
			child.create().start().postCreate(null).resume();
			children.put(id, child);
			return child.get().getWindow();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Implementation
	protected Activity getActivity(String id) {
		ActivityController<? extends Activity> child = children.get(id);
		return child == null ? null : child.get();
	}

	@Implementation
	protected Window destroyActivity(String id, boolean finish) {
		ActivityController<? extends Activity> child = children.remove(id);
		if (child == null)
			return null;
		child.pause().stop().destroy();
		return child.get().getWindow();
	}
}
