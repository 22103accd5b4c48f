/*
 * Watches connectivity-change broadcasts and reports through the caller's Handler whether Wi-Fi or
 * mobile data is connected. The constructor only builds the filter and receiver. Nothing is
 * delivered until registerReceiver is called, and unregisterReceiver must follow before the
 * Context goes away.
 */
package com.lordator.cat.tools.ldtools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class MonitorWIFI {
	
	private Context context = null; //上下文内容
	
	private Handler handler = null; //Handler
	
	private IntentFilter mIntenFilter = null; //intent过滤
	
	private BroadcastReceiver mReceiver = null; //广播监听
	
	public MonitorWIFI(Context context, Handler handler){
		this.context = context;
		this.handler = handler;
		broadcastReceiver();
	}
	
	public void registerReceiver(){
		context.registerReceiver(mReceiver, mIntenFilter);
	}
	
	/**
	 * Android throws IllegalArgumentException if the receiver is not currently registered, so each
	 * call must pair with an earlier registerReceiver.
	 */
	public void unregisterReceiver(){
		context.unregisterReceiver(mReceiver);
	}
	
	private void broadcastReceiver(){
		mIntenFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		
		mReceiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				boolean netState = false; //是否有网络
				
				//判断是否有网络
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if(wifiInfo != null && NetworkInfo.State.CONNECTED == wifiInfo.getState()){ //连接wifi
					netState = true;
				}
				
				NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if(mobileInfo != null && NetworkInfo.State.CONNECTED == mobileInfo.getState()){ //连接GPRS
					netState = true;
				}
				
				// Message what 1 means Wi-Fi or mobile is connected and 0 means neither; other
				// network types are not checked.
				if(!netState){ //未连接
					handler.sendEmptyMessage(0);
				}else{ //已连接
					handler.sendEmptyMessage(1);
				}
			}
		};
		
		
	}
	
	
}
