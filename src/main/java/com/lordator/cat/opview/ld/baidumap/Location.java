/*
 * Each instance owns one LocationClient registered to itself, so every fix comes back through
 * onReceiveLocation on this object. The two public constructors differ only in what receives the
 * fix: a caller's listener with a caller's options, or a handler with bd09ll coordinates and a
 * full address lookup.
 */
package com.lordator.cat.opview.ld.baidumap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lordator.cat.opview.publicld.imp.MyBDLocationListener;
import com.lordator.cat.tools.ldtools.SharedConfig;

/**
 * 百度定位: starts the locator at once. Every fix is saved as the "Lats"/"Lots" floats that the requests read,
 * then handed to the listener, or posted to the handler as what 1 "city,address" and what 2 "lat,lng".
 * Stops at onDestroy.
 */
public class Location implements BDLocationListener {

    private final Context context;
    private final LocationClient client;
    private final Handler handler;
    private final MyBDLocationListener listener;

    /**
     * One fix with its address, posted to the handler.
     */
    public Location(Context context, Handler handler) {
        this(context, defaultOption(), null, handler);
    }

    public Location(Context context, LocationClientOption option, MyBDLocationListener listener) {
        this(context, option, listener, null);
    }

    private Location(Context context, LocationClientOption option, MyBDLocationListener listener, Handler handler) {
        // The client and the preferences use the application context, so an activity passed in is
        // not held here.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.handler = handler;
        client = new LocationClient(this.context);
        client.registerLocationListener(this);
        client.setLocOption(option);
        // Started last, after this listener and the options are set, so the first fix uses the
        // chosen options and reaches this object.
        client.start();
    }

    private static LocationClientOption defaultOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for the full address, which getCity and getAddrStr read for message 1.
        option.setAddrType("all");
        return option;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        SharedPreferences.Editor editor = new SharedConfig(context).GetConfig().edit();
        // Floats keep about seven significant digits; near latitude 31 a stored value is within
        // about 2e-6 degrees of the fix.
        editor.putFloat("Lats", (float) location.getLatitude());
        editor.putFloat("Lots", (float) location.getLongitude());
        // commit writes before the listener and handler run, so code they trigger reads the new
        // Lats and Lots.
        editor.commit();
        if (listener != null) {
            listener.onReceiveLocation(location);
        }
        if (handler != null) {
            handler.obtainMessage(1, location.getCity() + "," + location.getAddrStr()).sendToTarget();
            // The text is double arithmetic joined by a comma, e.g. "31.2304,121.4737".
            handler.obtainMessage(2, location.getLatitude() + "," + location.getLongitude()).sendToTarget();
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }

    public void onDestroy() {
        // Call when the owner closes; until then the client keeps running.
        client.stop();
    }
}
