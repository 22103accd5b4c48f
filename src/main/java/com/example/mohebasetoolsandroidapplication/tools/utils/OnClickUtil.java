package com.example.mohebasetoolsandroidapplication.tools.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class OnClickUtil {

	private static final long INTERVAL = 500;
	private static long lastClickTime;

	/**
	 * True for a click less than 500 ms after the last one that was let through.
	 */
	public static synchronized boolean isFastDoubleClick() {
		long now = SystemClock.uptimeMillis();
		if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
