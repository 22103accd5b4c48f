/*
 * Turns the device's connectivity into a message for the app's Wi-Fi handler. mWifiListener sets
 * what to WIFI when the Wi-Fi or mobile network is connected and NWIFI otherwise, and arg1 to the
 * active network type from getNetType.
 */
package com.lordator.cat.tools.wlan.swicthIp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.lordator.cat.configer.NetPhone;

public class SendWifiChangMessage {
	private ConnectivityManager mWifiManager;
	public static final int WIFI=0;
	public static final int NWIFI=1;
	private NetPhone phone;
	private Context mContext;
	public SendWifiChangMessage(Context context) {
		this.mContext = context;
		// The application context must be a NetPhone, or this cast throws ClassCastException.
		phone = (NetPhone) mContext.getApplicationContext();
		 mWifiManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public void mWifiListener() {
		ConnectivityManager connectivityManager=null;
		connectivityManager=(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Runs outside the try block, so a failure reading the Wi-Fi state reaches the caller
		// instead of being swallowed.
		NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		 boolean isConnect = false;
		if (NetworkInfo.State.CONNECTED == wifiState)
		{
		    isConnect = true;
		 }
		try {
			// Example: Wi-Fi disconnected but mobile connected still yields what = WIFI, because
			// either connection sets isConnect.
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			 if (mobileInfo != null && NetworkInfo.State.CONNECTED == mobileInfo.getState())
			{
				  isConnect = true;
			 }
			 Message msg=new Message();
			if (!isConnect) {
				msg.what =NWIFI;
			}else {
				msg.what =WIFI;
			}
			msg.arg1 = getNetType();
			phone.getmWifiHanlder().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns a ConnectivityManager type constant for the active network, such as TYPE_WIFI or
	 * TYPE_MOBILE, or -1 when there is no manager or no active network.
	 */
	private int getNetType() {
		int netType = -1;
		if (mWifiManager == null) {
			return netType;
		}
		NetworkInfo networkInfo = mWifiManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
			return nType;
		
	}
}
