/*
 * Shows the activity_score layout and does nothing else; BaseActivity's onCreate runs first.
 */
package com.lordator.cat.opview.ld.setting;

import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

public class ScoreActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
	}
}
