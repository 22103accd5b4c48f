/*
 * Callback that gets the clicked view and its row position.
 */
package com.lordator.cat.opview.ld.scanningcode.scancodewithmime.viewholder;

import android.view.View;

public interface TodoListener {
	
	public void useNewListener(View view, int position);
}
