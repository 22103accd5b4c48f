/*
 * Reads connection settings from the caller's intent and from a raw properties resource, stores
 * them in the default shared preferences, then starts the service whose intent
 * PushService.getIntent builds for the given service name. The constructor records the calling
 * Activity's package and class names, which startService saves next to host, port and API key.
 * startService sets its fields on a worker thread, and stopService reads serviceName from that
 * thread's work.
 */
package com.calvovan.notification;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The utility class used to start the notification service.
 * 
 */
public final class ServiceManager {

	private static final String LOGTAG = LogUtil.makeLogTag(ServiceManager.class);

	/**
	 * Saved to preferences under VERSION on every startService call.
	 */
	private String version = "0.5.0";
	private String apiKey;
	private String xmppHost;
	private String xmppPort;
	private String callbackActivityPackageName;
	private String callbackActivityClassName;

	private Context context;
	private Properties props;
	private SharedPreferences sharedPrefs;
	private String serviceName;

	/**
	 * Constructor.
	 * 
	 */
	public ServiceManager(Context context) {
		this.context = context;

		// Only an Activity context supplies callback names; otherwise both fields stay null and
		// are saved as null.
		if (context instanceof Activity) {
			Log.i(LOGTAG, "Callback Activity...");
			Activity callbackActivity = (Activity) context;
			callbackActivityPackageName = callbackActivity.getPackageName();
			callbackActivityClassName = callbackActivity.getClass().getName();
		}

	}


	/**
	 * Stores the connection settings from the intent and starts the push service on a background thread.
	 * @param intent
	 */
	public void startService(final Intent intent) {
		// All setup runs off the caller's thread, so this method returns before any preference is
		// written or the service starts.
		Thread serviceThread = new Thread(new Runnable() {
			@Override
			public void run() {
				serviceName = intent.getExtras().getString("serviceName");
				Intent serviceIntent = PushService.getIntent(serviceName);

				props = loadProperties();
				xmppHost = intent.getExtras().getString("host");
				// Falls back to an empty string when the resource could not be loaded or has no
				// apiKey entry.
				apiKey = props.getProperty("apiKey", "");
				xmppPort = intent.getExtras().getString("xmppPort");
				Log.i(LOGTAG, "apiKey loaded");
				Log.i(LOGTAG, "xmppHost=" + xmppHost);
				Log.i(LOGTAG, "xmppPort=" + xmppPort);
				Log.i(LOGTAG, "userName=" + intent.getExtras().getString("userName"));
				Log.i(LOGTAG, "userId=" + intent.getExtras().getString("userId"));

				sharedPrefs = PreferenceManager
						.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString("API_KEY", apiKey);
				editor.putString("VERSION", version);
				editor.putString("XMPP_HOST", xmppHost);
				// A port extra that is missing or not a decimal number makes parseInt throw, which
				// ends the thread before commit and before the service is started.
				editor.putInt("XMPP_PORT", Integer.parseInt(xmppPort));
				editor.putString("CALLBACK_ACTIVITY_PACKAGE_NAME",
						callbackActivityPackageName);
				editor.putString("CALLBACK_ACTIVITY_CLASS_NAME",
						callbackActivityClassName);
				// commit writes synchronously, so the settings are stored before the service
				// intent is sent below.
				editor.commit();
				serviceIntent.putExtra("userName",intent.getExtras().getString("userName"));
				serviceIntent.putExtra("userId",intent.getExtras().getString("userId"));
                Log.i(LOGTAG, "....context.startService....");
				context.startService(serviceIntent);
			}
		});
		serviceThread.start();
	}

	/**
	 * Stops the notification service.
	 */
	public void stopService() {
		// serviceName is only set inside startService's worker thread, so this must be called
		// after that thread has run.
		Intent intent = PushService.getIntent(serviceName);
		context.stopService(intent);
	}

	private Properties loadProperties() {
		Properties props = new Properties();
		InputStream in = null;
		try {
			// Looks the raw resource up by name at runtime; any failure, including a missing
			// resource, is logged and leaves the returned Properties empty.
			int id = context.getResources().getIdentifier("androidpn", "raw",
					context.getPackageName());
			in = context.getResources().openRawResource(id);
			props.load(in);
		} catch (Exception e) {
			Log.e(LOGTAG, "Could not find the properties file.", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.e(LOGTAG, "Could not close the properties file.", e);
				}
			}
		}
		return props;
	}

	/**
	 * Sets the notification icon.
	 * 
	 * @param iconId
	 *            the notification icon's resource ID
	 */
	public void setNotificationIcon(int iconId) {
		// The default preferences are read here directly, so this does not depend on the
		// startService thread having run.
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		editor.putInt("NOTIFICATION_ICON", iconId);
		editor.commit();
	}

	/**
	 * 设置通知接受者
	 * @param notificationReceiver
	 */
	public void setNotificationReceiver(BroadcastReceiver notificationReceiver){
		PushService.setNotificationReceiver(notificationReceiver);
	}

}
