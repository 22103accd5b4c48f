/*
 * Shows the suggestions screen by inflating activity_sugges on top of BaseActivity, and adds no
 * behaviour of its own.
 */
package com.lordator.cat.opview.ld.setting;

import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

/**
 * @Package com.lordator.cat.opview.ld.setting
 * @The name of the document:{@link SuggestionsActivity}
 */
public class SuggestionsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sugges);
	}
	
}
