package com.lordator.cat.tools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lordator.cat.R;

/**
 * 提交进度对话框: shown while an order is sent, e.g. "正在为您生成订单,请稍后...".
 */
public class TijiaoProgressDialog extends Dialog {

	private final String text;

	public TijiaoProgressDialog(Context context, int theme, String text) {
		super(context, theme);
		this.text = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_process_dialog_anim);
		((TextView) findViewById(R.id.tv_con)).setText(text);
	}
}
