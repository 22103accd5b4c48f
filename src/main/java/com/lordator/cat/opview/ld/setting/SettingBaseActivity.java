/*
 * Base for the settings screens that gives subclasses the shared phone field.
 */
package com.lordator.cat.opview.ld.setting;

import android.os.Bundle;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivityFragment;
import com.lordator.cat.configer.NetPhone;

/**
 * 设置界面的基类：可以放Fragment的Activity，带请求功能和phone
 */
public class SettingBaseActivity extends LDKJBaseActivityFragment {

	public NetPhone phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// phone stays null until this onCreate has run, so subclasses use it only after calling
		// super.onCreate.
		phone = NetPhone.getInstance();
	}
}
