/*
 * An Activity that only calls the superclass onCreate and sets no layout of its own.
 */
package com.lordator.cat.opview.ld.pay.tbpaid.active;

import android.app.Activity;
import android.os.Bundle;

public class AlreadyPayCheckActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
