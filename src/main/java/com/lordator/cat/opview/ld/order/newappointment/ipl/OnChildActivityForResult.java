/*
 * Callback receiving an activity result as requestCode, resultCode and Intent.
 */
package com.lordator.cat.opview.ld.order.newappointment.ipl;

import android.content.Intent;

public interface OnChildActivityForResult {
	public void onResult(int requestCode, int resultCode, Intent data);

}
