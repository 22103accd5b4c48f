/*
 * Holds the refresh state for one activity and the progress bar shown while a refresh lasts. get
 * returns the same attacher for an activity each time. Layouts call startRefresh when a pull
 * completes, and the app calls setRefreshComplete to hide the bar and allow the next pull.
 */
package com.lordator.cat.uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * One per screen: keeps whether a refresh is running and shows a bar along the top of the
 * refreshing layout meanwhile. setRefreshComplete ends it.
 */
public class PullToRefreshAttacher {

	/**
	 * Weak keys let an activity be collected without its entry being removed by hand.
	 */
	private static final WeakHashMap<Activity, PullToRefreshAttacher> ATTACHERS = new WeakHashMap<Activity, PullToRefreshAttacher>();

	private boolean mRefreshing;
	/**
	 * Held weakly so the bar does not keep a discarded layout alive; a new bar is made if this one
	 * has been collected.
	 */
	private WeakReference<ProgressBar> mHeader;

	public static PullToRefreshAttacher get(Activity activity) {
		PullToRefreshAttacher attacher = ATTACHERS.get(activity);
		if (attacher == null) {
			attacher = new PullToRefreshAttacher();
			ATTACHERS.put(activity, attacher);
		}
		return attacher;
	}

	boolean isRefreshing() {
		return mRefreshing;
	}

	void startRefresh(PullToRefreshLayout layout, View view, OnRefreshListener listener) {
		mRefreshing = true;
		ProgressBar header = mHeader != null ? mHeader.get() : null;
		if (header == null) {
			header = new ProgressBar(layout.getContext(), null, android.R.attr.progressBarStyleHorizontal);
			header.setIndeterminate(true);
			mHeader = new WeakReference<ProgressBar>(header);
		}
		// A bar already inside a layout is not added again; it is only made visible.
		if (header.getParent() == null) {
			layout.addHeader(header);
		}
		header.setVisibility(View.VISIBLE);
		// The flag is set and the bar shown before the listener runs, so a layout will not start a
		// second refresh meanwhile.
		listener.onRefreshStarted(view);
	}

	public void setRefreshComplete() {
		mRefreshing = false;
		ProgressBar header = mHeader != null ? mHeader.get() : null;
		if (header != null) {
			header.setVisibility(View.GONE);
		}
	}

	public interface OnRefreshListener {
		public void onRefreshStarted(View view);
	}
}
