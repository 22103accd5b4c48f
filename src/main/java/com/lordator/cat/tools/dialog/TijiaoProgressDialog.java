package com.lordator.cat.tools.dialog;

import android.content.Context;

import com.lordator.cat.R;

/**
 * 提交进度对话框: shown while an order is sent, e.g. "正在为您生成订单,请稍后...".
 */
public class TijiaoProgressDialog extends OrderSplashDialog {

	public TijiaoProgressDialog(Context context, int theme, String text) {
		super(context, theme, text, R.layout.loading_process_dialog_anim);
	}
}
