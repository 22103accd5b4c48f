/*
 * Broadcast receiver that passes connectivity changes on to a static list of observers.
 * registerObserver adds each observer once. onReceive reads the current network type and calls
 * onDisConnect or onConnect on every registered observer.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态广播 (android.net.conn.CONNECTIVITY_CHANGE): tells every registered observer that the
 * network connected (with its type) or went away.
 */
public class LDNetworkStateReceiver extends BroadcastReceiver {

	/**
	 * Static, so registrations are shared by every receiver instance; all access synchronizes on
	 * the list itself.
	 */
	private static final List<LDNetChangeObserver> observers = new ArrayList<LDNetChangeObserver>();

	public static void registerObserver(LDNetChangeObserver observer) {
		synchronized (observers) {
			if (!observers.contains(observer)) {
				observers.add(observer);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The type is read once per broadcast from the live connection, not from the intent
		// extras.
		LDNetWorkUtil.netType type = LDNetWorkUtil.getAPNType(context);
		List<LDNetChangeObserver> list;
		synchronized (observers) {
			// Callbacks run on a copy taken under the lock. An observer can therefore register
			// another during a callback without a ConcurrentModificationException, and the lock is
			// not held while observers run.
			list = new ArrayList<LDNetChangeObserver>(observers);
		}
		for (LDNetChangeObserver observer : list) {
			if (type == LDNetWorkUtil.netType.noneNet) {
				observer.onDisConnect();
			} else {
				observer.onConnect(type);
			}
		}
	}
}
