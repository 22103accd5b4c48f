package com.lordator.cat.start;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric's TabHost, but like the platform's: it changes nothing (and tells no listener) when asked for the tab
 * it shows, each added tab puts its indicator (icon over an android.R.id.title label) into the tab widget, and the
 * widget marks the current tab.
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowTabHost {

	@Implementation
	@Override
	protected void addTab(TabHost.TabSpec spec) {
		super.addTab(spec);
		ShadowTabSpec shadow = Shadow.extract(spec);
		LinearLayout indicator = new LinearLayout(getTabWidget().getContext());
		indicator.setOrientation(LinearLayout.VERTICAL);
		indicator.setGravity(Gravity.CENTER);
		ImageView icon = new ImageView(indicator.getContext());
		icon.setImageDrawable(shadow.getIndicatorIcon());
		indicator.addView(icon);
		TextView title = new TextView(indicator.getContext());
		title.setId(android.R.id.title);
		title.setText(shadow.getIndicatorLabel());
		indicator.addView(title);
		getTabWidget().addView(indicator);
		getTabWidget().setCurrentTab(getCurrentTab());
	}

	@Implementation
	@Override
	protected void setCurrentTabByTag(String tag) {
		if (!tag.equals(getCurrentTabTag())) {
			super.setCurrentTabByTag(tag);
			getTabWidget().setCurrentTab(getCurrentTab());
		}
	}
}
