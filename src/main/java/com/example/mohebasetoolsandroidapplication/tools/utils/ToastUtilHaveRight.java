/*
 * Shows short, centred toasts built from a custom layout. The constructor inflates the view and
 * builds one Toast, and each show call puts its text into that same Toast and shows it again.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalin.yaodian.customer.R;

/**
 * 带对勾的提示 (layout toastright), one toast reused for every message.
 */
public class ToastUtilHaveRight {

	private Toast toast;
	private TextView text;

	public ToastUtilHaveRight(Context context) {
		// Inflating with the application context means the held view and Toast do not reference
		// the Activity that was passed in.
		View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toastright, null);
		text = (TextView) view.findViewById(R.id.toastid);
		toast = new Toast(context.getApplicationContext());
		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
	}

	/**
	 * The one Toast is reused, so only its text changes between messages.
	 */
	public void show(String msg) {
		text.setText(msg);
		toast.show();
	}
}
