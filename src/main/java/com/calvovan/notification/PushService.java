package com.calvovan.notification;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;

/**
 * The push service: keeps the connection to the push server (XMPP_HOST/XMPP_PORT, stored by
 * ServiceManager) for the user it was started for, and hands each message, as an intent with
 * the message's fields as extras, to the notification receiver on the main thread.
 */
public class PushService extends Service {

	private static final String LOGTAG = LogUtil.makeLogTag(PushService.class);

	public static final String ACTION_SHOW_NOTIFICATION = "com.calvovan.notification.SHOW_NOTIFICATION";

	private static BroadcastReceiver notificationReceiver;

	private PushServer.Connection connection;

	private Handler handler;

	/**
	 * serviceName is the package of the app that hosts the service.
	 */
	public static Intent getIntent(String serviceName) {
		Intent intent = new Intent();
		intent.setClassName(serviceName, PushService.class.getName());
		return intent;
	}

	public static void setNotificationReceiver(BroadcastReceiver receiver) {
		notificationReceiver = receiver;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String xmppHost = sharedPrefs.getString("XMPP_HOST", "");
		int xmppPort = sharedPrefs.getInt("XMPP_PORT", 5222);
		String userId = intent == null ? null : intent.getStringExtra("userId");
		if (connection != null) {
			connection.close();
		}
		Log.i(LOGTAG, "connect " + xmppHost + ":" + xmppPort + " userId=" + userId);
		connection = PushServer.connect(xmppHost, xmppPort, userId, new PushServer.Listener() {
			@Override
			public void onMessage(final Map<String, String> message) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						notifyReceiver(message);
					}
				});
			}
		});
		return START_STICKY;
	}

	private void notifyReceiver(Map<String, String> message) {
		Intent intent = new Intent(ACTION_SHOW_NOTIFICATION);
		for (Map.Entry<String, String> field : message.entrySet()) {
			intent.putExtra(field.getKey(), field.getValue());
		}
		if (notificationReceiver != null) {
			notificationReceiver.onReceive(this, intent);
		}
	}

	@Override
	public void onDestroy() {
		if (connection != null) {
			connection.close();
			connection = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
