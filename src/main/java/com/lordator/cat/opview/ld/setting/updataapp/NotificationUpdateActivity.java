/*
 * Shows no screen. onCreate reads the extras, creates the notification channel on API 26 and
 * later, starts a download thread when an address is given, and finishes at once. The thread
 * writes the file to the app's external files folder and keeps replacing one notification: first
 * with progress, then with a tap-to-install notice or a failure note.
 */
package com.lordator.cat.opview.ld.setting.updataapp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.lordator.cat.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 新版本下载：在通知栏显示进度，下载完成后点通知安装（extra versionPath 下载地址，newVersion 版本号）
 */
public class NotificationUpdateActivity extends Activity {

	/**
	 * Every notice of the download uses this one id, so each notify replaces the one before.
	 */
	private static final int NOTIFY_ID = 0x1234;
	private static final String CHANNEL = "update";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String versionPath = getIntent().getStringExtra("versionPath");
		final String newVersion = getIntent().getStringExtra("newVersion");
		// The thread gets the application context rather than the activity, which finishes right
		// after the thread starts.
		final Context context = getApplicationContext();
		final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
		}
		if (versionPath != null && versionPath.length() > 0) {
			// Named by version, so a second download of the same version writes over the earlier
			// file; a null newVersion gives update_null.apk.
			final File apk = new File(getExternalFilesDir(null), "update_" + newVersion + ".apk");
			new Thread(new Runnable() {
				@Override
				public void run() {
					download(context, manager, versionPath, newVersion, apk);
				}
			}).start();
		}
		// 下载在通知栏里进行
		finish();
	}

	private static void download(Context context, NotificationManager manager,
			String versionPath, String newVersion, File apk) {
		String title = context.getString(R.string.app_name) + " " + (newVersion == null ? "" : newVersion);
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(versionPath).openConnection();
			int total = conn.getContentLength();
			in = conn.getInputStream();
			out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			int len;
			int done = 0;
			int shown = -1;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				done += len;
				// Long arithmetic keeps done*100 from overflowing an int; for example, 5,000,000
				// of 20,000,000 bytes gives 25. An unknown length (-1) keeps percent at 0 and
				// shows an indeterminate bar.
				int percent = total > 0 ? (int) ((long) done * 100 / total) : 0;
				// Notifies only when the whole percent changes, at most 101 times, rather than
				// once per chunk.
				if (percent != shown) {
					shown = percent;
					manager.notify(NOTIFY_ID, builder(context, title).setContentText("正在下载 " + percent + "%")
							.setProgress(100, percent, total <= 0).setOngoing(true).build());
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Tapping the finished notification fires this PendingIntent, which opens the
			// installer for the downloaded file.
			PendingIntent pending = PendingIntent.getActivity(context, 0, install,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			manager.notify(NOTIFY_ID, builder(context, title).setContentText("下载完成，点击安装")
					.setContentIntent(pending).setAutoCancel(true).build());
		} catch (Exception e) {
			e.printStackTrace();
			closeQuietly(out);
			closeQuietly(in);
			if (conn != null) {
				conn.disconnect();
			}
			// Any failure deletes the partial file, so no incomplete apk is left to install.
			apk.delete();
			manager.notify(NOTIFY_ID, builder(context, title).setContentText("下载失败")
					.setAutoCancel(true).build());
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static Notification.Builder builder(Context context, String title) {
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL)
				: new Notification.Builder(context);
		return builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title);
	}
}
