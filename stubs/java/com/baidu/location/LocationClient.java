// Stand-in for the Baidu Location SDK's LocationClient: a device whose position is a setting (system properties baidu.location.lat/lng/city/addr).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			// The fix is read from system properties with fixed defaults rather than from the
			// device, unlike the Baidu SDK, and the address is filled in only when addrType is
			// "all".
			BDLocation location = new BDLocation(
					Double.parseDouble(System.getProperty("baidu.location.lat", "38.914")),
					Double.parseDouble(System.getProperty("baidu.location.lng", "121.6147")),
					System.getProperty("baidu.location.city", "大连市"),
					"all".equals(option.addrType) ? System.getProperty("baidu.location.addr", "辽宁省大连市西岗区中山路") : null);
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			} else {
				started = false;
			}
			// A listener may stop the client or register another while it is told.
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(report);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}
}
