/*
 * Classifies the current connection as wifi, mobile or none from the system's active network info.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型
 */
public class LDNetWorkUtil {

	/**
	 * noneNet is the value that LDNetworkStateReceiver treats as disconnected.
	 */
	public enum netType {
		wifi, mobile, noneNet
	}

	/**
	 * 当前网络类型, noneNet when not connected
	 */
	public static netType getAPNType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return netType.noneNet;
		}
		// Any connected type other than TYPE_WIFI, such as ethernet, is reported as mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? netType.wifi : netType.mobile;
	}
}
