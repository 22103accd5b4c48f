/*
 * Answers connectivity questions from the system's active network only, and each check returns
 * false when there is none. isOpenWifi and isOpen3G also require that network's type to be Wi-Fi
 * or mobile, so when both radios are up only the one in use counts. isOpen3G is true for any
 * mobile generation.
 */
package com.lordator.cat.tools.ldtools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态: whether a network, or Wi-Fi or mobile data in particular, is connected.
 */
public class NetManager {

	private final ConnectivityManager mManager;

	public NetManager(Context context) {
		mManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** 是否有可用网络 */
	public boolean isOpenNetwork() {
		NetworkInfo info = mManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** wifi是否开启可用 */
	public boolean isOpenWifi() {
		NetworkInfo info = mManager.getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** 是否在用移动网络(2G/3G) */
	public boolean isOpen3G() {
		NetworkInfo info = mManager.getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_MOBILE;
	}
}
