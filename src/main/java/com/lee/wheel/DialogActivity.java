/*
 * Activity whose onCreate only calls the superclass, setting no layout or content.
 */
package com.lee.wheel;

import android.app.Activity;
import android.os.Bundle;

public class DialogActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
