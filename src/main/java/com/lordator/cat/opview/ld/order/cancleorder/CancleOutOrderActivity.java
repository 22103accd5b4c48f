/*
 * Shows the activity_cancleout layout; update only forwards each call to BaseActivity and handles
 * no index of its own.
 */
package com.lordator.cat.opview.ld.order.cancleorder;

import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

/**
 * 餐位退订
 */
public class CancleOutOrderActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancleout);
		
	}
	
	@Override
	public void update(Object data, int index) {
		super.update(data, index);
	}
}
