/*
 * Keeps one Toast per instance, with its view inflated once; each show call sets the text and
 * duration on that same Toast and shows it again. show uses LENGTH_LONG and showShort uses
 * LENGTH_SHORT, and the toast sits at the centre of the screen.
 */
package com.lordator.cat.tools.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.cat.R;

/**
 * 自定义Toast: one toast per screen in the app's own look, its text replaced on each call.
 */
public class ToastUtil {

	private final Toast mToast;
	private final TextView mText;

	public ToastUtil(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
		mText = (TextView) view.findViewById(R.id.toastid);
		mToast = new Toast(context.getApplicationContext());
		mToast.setView(view);
		mToast.setGravity(Gravity.CENTER, 0, 0);
	}

	public void show(String text) {
		show(text, Toast.LENGTH_LONG);
	}

	public void showShort(String text) {
		show(text, Toast.LENGTH_SHORT);
	}

	private void show(String text, int duration) {
		mText.setText(text);
		mToast.setDuration(duration);
		mToast.show();
	}
}
