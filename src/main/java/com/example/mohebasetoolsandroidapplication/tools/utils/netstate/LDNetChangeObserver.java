/*
 * Empty callbacks that LDNetworkStateReceiver invokes on connectivity changes; subclasses override
 * the ones they need.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils.netstate;

/**
 * 网络状态变化的观察者
 */
public class LDNetChangeObserver {

	public void onConnect(LDNetWorkUtil.netType type) {
	}

	public void onDisConnect() {
	}
}
