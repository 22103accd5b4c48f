/*
 * Reacts to each received broadcast by having the app's SendWifiChangMessage report the current
 * connectivity.
 */
package com.lordator.cat.tools.wlan.swicthIp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordator.cat.configer.NetPhone;

public class WifiChangeBroadcastReceiver extends BroadcastReceiver {
	private NetPhone phone;
	@Override
	public void onReceive(Context context, Intent intent) {
		phone = (NetPhone) context.getApplicationContext();
		// Runs synchronously within onReceive, so the connectivity read and handler message happen
		// on the receiver's thread.
		phone.getSendmessage().mWifiListener();
	}

}
