package com.example.mohebasetoolsandroidapplication.tools.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

	private static final String TAG = "LDKJ";

	/**
	 * 调试模式: on when the "LDKJ" log tag is set to DEBUG (adb shell setprop log.tag.LDKJ DEBUG).
	 */
	public static boolean isDebug() {
		return Log.isLoggable(TAG, Log.DEBUG);
	}

	/**
	 * Debug log under the tag of the caller's class.
	 */
	public static void paintD(String msg, Object owner) {
		Log.d(owner == null ? TAG : owner.getClass().getSimpleName(), msg);
	}
}
