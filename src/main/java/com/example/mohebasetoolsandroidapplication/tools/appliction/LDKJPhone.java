/*
 * Application base class that owns the shared request executor, the LDKJSyncAdapter and
 * network-state tracking for its activities. onCreate builds the adapter, initialises the app
 * manager and registers an observer. The observer's connect and disconnect callbacks set
 * networkAvailable and forward to the current activity. onActivityCreated keeps a single current
 * activity, finishing the previous one. Subclasses supply user storage through setUser and
 * getUsers.
 */
package com.example.mohebasetoolsandroidapplication.tools.appliction;

import android.app.Application;

import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivity;
import com.example.mohebasetoolsandroidapplication.tools.auth.LDKJUser;
import com.example.mohebasetoolsandroidapplication.tools.net.LDKJHttpHandler;
import com.example.mohebasetoolsandroidapplication.tools.net.LDKJSyncAdapter;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.SwitchIpTaskConfiger;
import com.example.mohebasetoolsandroidapplication.tools.utils.netstate.LDNetChangeObserver;
import com.example.mohebasetoolsandroidapplication.tools.utils.netstate.LDNetWorkUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.netstate.LDNetworkStateReceiver;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LDKJPhone extends Application {
     private static int httpThreadCount = 3;
     /**
      * Three worker threads are shared by every sendPost. sThreadFactory is static, so it is
      * already set when this instance field is initialised.
      */
     public final Executor executor = Executors.newFixedThreadPool(httpThreadCount, sThreadFactory);
     private static final ThreadFactory sThreadFactory = new ThreadFactory() {
          private final AtomicInteger mCount = new AtomicInteger(1);
          @Override
          public Thread newThread(Runnable r) {
               // Thread names count up from FinalHttp #1, and each thread runs one step below
               // normal priority.
               Thread tread = new Thread(r,"FinalHttp #" + mCount.getAndIncrement());
               tread.setPriority(Thread.NORM_PRIORITY - 1);
               return tread;
          }
     };
     private LDKJBaseActivity currentActivity;
     private LDKJAppManager mAppManager;
     private LDKJSyncAdapter netAdapter;
     private LDNetChangeObserver ldNetChangeObserver;
     protected SwitchIpTaskConfiger swIp;
     private Boolean networkAvailable = false;

	@Override
	public void onCreate() {
		netAdapter = new LDKJSyncAdapter(this, false);
		 getAppManager();
		ldNetChangeObserver = new LDNetChangeObserver() {
               @Override
               public void onConnect(LDNetWorkUtil.netType type) {
                    super.onConnect(type);
                    LDKJPhone.this.onConnect(type);
               }
               @Override
               public void onDisConnect() {
                    super.onDisConnect();
                    LDKJPhone.this.onDisConnect();
               }
          };
          LDNetworkStateReceiver.registerObserver(ldNetChangeObserver);

	}

    public void onActivityCreated(LDKJBaseActivity activity) {
		// Finishing the previous activity means at most one LDKJBaseActivity receives network
		// callbacks at a time.
		if(currentActivity != null)
			currentActivity.finish();
		currentActivity = activity;
	}

	public void onDisConnect() {
		networkAvailable = false;
		if (currentActivity != null)
			currentActivity.onDisConnect();
	}

	protected void onConnect(LDNetWorkUtil.netType type) {
		networkAvailable = true;
		if (currentActivity != null)
			currentActivity.onConnect(type);
	}

	public LDKJSyncAdapter getNetAdapter() {
		return netAdapter;
	}

	public LDKJAppManager getAppManager() {
		if (mAppManager == null) {
			mAppManager = LDKJAppManager.getAppManager();
		}
		return mAppManager;
	}

	public void exitApp(Boolean isBackground) {
		// Relies on mAppManager having been set, which onCreate does through getAppManager.
		mAppManager.AppExit(this, isBackground);
	}

	public abstract void setUser(LDKJUser user);
	public abstract LDKJUser getUsers() ;

	public SwitchIpTaskConfiger getSwIp() {
		return swIp;
	}

	/**
	 * Reports false until the first connect callback, because the field starts false rather than
	 * reading the current network state.
	 */
	public Boolean isNetworkAvailable() {
		return networkAvailable;
	}
    public <T> void sendPost(ITask task, boolean isShowingDialog) {
        new LDKJHttpHandler<T>(this, task, isShowingDialog).executeOnExecutor(executor, false);
    }
}
