/*
 * Keeps one pending task on a single daemon scheduler thread. Each onActivity call cancels that
 * task and schedules a fresh 300-second countdown, after which the activity is finished on its UI
 * thread.
 */
package com.lordator.cat.opview.ld.scanningcode.app.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scanning screen after five minutes without a scan, so the camera is not left on.
 */
public final class InactivityTimer {

	private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

	private final ScheduledExecutorService inactivityTimer = Executors
			.newSingleThreadScheduledExecutor(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r);
					// Daemon, so the timer thread never keeps the process alive by itself.
					t.setDaemon(true);
					return t;
				}
			});
	private final Activity activity;
	private ScheduledFuture<?> inactivityFuture;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	public void onActivity() {
		cancel();
		inactivityFuture = inactivityTimer.schedule(new Runnable() {
			public void run() {
				// finish runs through runOnUiThread because the countdown fires on the scheduler
				// thread.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.finish();
					}
				});
			}
		}, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
	}

	private void cancel() {
		if (inactivityFuture != null) {
			inactivityFuture.cancel(true);
			inactivityFuture = null;
		}
	}

	public void shutdown() {
		cancel();
		// After this the executor rejects new tasks, so onActivity must not be called again.
		inactivityTimer.shutdown();
	}
}
