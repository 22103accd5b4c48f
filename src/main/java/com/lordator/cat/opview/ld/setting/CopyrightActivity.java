package com.lordator.cat.opview.ld.setting;

import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

public class CopyrightActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android throws at startup unless super.onCreate is called.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_copyright);
	}
}
