package com.lordator.cat.tools.ldtools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 程序配置文件: the one preferences file that the app keeps its settings and login state in.
 */
public class SharedConfig {

	private static final String CONFIG_NAME = "config";

	private final Context mContext;

	public SharedConfig(Context context) {
		this.mContext = context;
	}

	public SharedPreferences GetConfig() {
		return mContext.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
	}
}
