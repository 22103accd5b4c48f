/*
 * Lets the user pick a share target from a dialog and reports how the share ended as a system
 * notification. The caller sets the notification icon and title, the text and an optional
 * callback, then calls show. show keeps the application context that showResult needs later.
 * Picking a row builds the share parameters, lets the callback adjust them, and starts the share
 * with this object as the listener. Whichever of onComplete, onError or onCancel the library then
 * calls posts the matching notification.
 */
package com.lordator.cat.tools.onekeyshare;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.lordator.cat.R;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享: lists the platforms; the chosen one shares the text, after the callback has set that platform's
 * content, and the result shows as a notification with the set icon and title.
 */
public class OnekeyShare implements PlatformActionListener {
	/**
	 * Serves both as the small icon and as the notification id, so a new result replaces an
	 * earlier one shown with the same icon.
	 */
	private int notifyIcon;
	private String notifyTitle;
	private String text;
	private ShareContentCustomizeCallback customizeCallback;
	private Context context;

	/**
	 * 分享结果通知的图标及标题
	 */
	public void setNotification(int icon, String title) {
		notifyIcon = icon;
		notifyTitle = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	/**
	 * 显示分享列表; each platform is named by the string of its name in lower case.
	 */
	public void show(Context context) {
		// The application context outlives the dialog, and showResult uses it when the result
		// arrives later; the dialog itself is built on the passed context.
		this.context = context.getApplicationContext();
		final Platform[] platforms = ShareSDK.getPlatformList(context);
		String[] names = new String[platforms.length];
		for (int i = 0; i < platforms.length; i++) {
			// Looks up a string resource named after the lower-cased platform name, so a platform
			// named Abc needs a string resource called abc.
			names[i] = context.getString(context.getResources().getIdentifier(
					platforms[i].getName().toLowerCase(), "string", context.getPackageName()));
		}
		new AlertDialog.Builder(context).setTitle(R.string.share_to)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the row index, and the rows were built in the order of
						// platforms, so it selects the same platform.
						share(platforms[which]);
					}
				}).show();
	}

	private void share(Platform platform) {
		Platform.ShareParams params = new Platform.ShareParams();
		// The plain text is set first so the callback can replace it or add fields for that
		// platform.
		params.setText(text);
		if (customizeCallback != null) {
			customizeCallback.onShare(platform, params);
		}
		// Registered just before sharing so that this platform's result callbacks come back to
		// this object.
		platform.setPlatformActionListener(this);
		platform.share(params);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		showResult(R.string.share_completed);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		showResult(R.string.share_failed);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		showResult(R.string.share_canceled);
	}

	private void showResult(int textId) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API 26 a notification needs a channel; creating the channel again with the same id
		// on each result does not add a second one.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("share", notifyTitle, NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, "share");
		} else {
			builder = new Notification.Builder(context);
		}
		manager.notify(notifyIcon, builder.setSmallIcon(notifyIcon).setContentTitle(notifyTitle)
				.setContentText(context.getString(textId)).setAutoCancel(true).build());
	}
}
