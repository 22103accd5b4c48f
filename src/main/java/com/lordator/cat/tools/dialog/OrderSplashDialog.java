package com.lordator.cat.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * 加载中对话框: a spinner with one line of text, e.g. "小喵玩命加载中...".
 */
public class OrderSplashDialog extends Dialog {

	private final String text;
	private final int layout;

	public OrderSplashDialog(Context context, int theme, String text) {
		this(context, theme, text, R.layout.ordersplash);
	}

	/** The same dialog drawn by another layout holding the text view tv_con. */
	protected OrderSplashDialog(Context context, int theme, String text, int layout) {
		super(context, theme);
		this.text = text;
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		((TextView) findViewById(R.id.tv_con)).setText(text);
	}
}
