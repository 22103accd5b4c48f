package com.lordator.cat.uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import java.util.WeakHashMap;

/**
 * One per screen: keeps whether a refresh is running and shows a bar along the top of the
 * refreshing layout meanwhile. setRefreshComplete ends it.
 */
public class PullToRefreshAttacher {

	private static final WeakHashMap<Activity, PullToRefreshAttacher> ATTACHERS = new WeakHashMap<Activity, PullToRefreshAttacher>();

	private boolean mRefreshing;
	private ProgressBar mHeader;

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
		if (mHeader == null) {
			mHeader = new ProgressBar(layout.getContext(), null, android.R.attr.progressBarStyleHorizontal);
			mHeader.setIndeterminate(true);
		}
		if (mHeader.getParent() == null) {
			layout.addHeader(mHeader);
		}
		mHeader.setVisibility(View.VISIBLE);
		listener.onRefreshStarted(view);
	}

	public void setRefreshComplete() {
		mRefreshing = false;
		if (mHeader != null) {
			mHeader.setVisibility(View.GONE);
		}
	}

	public interface OnRefreshListener {
		public void onRefreshStarted(View view);
	}
}
