/*
 * Callback with a single no-argument method for page clicks; implementers are not told which page
 * was clicked.
 */
package com.lordator.cat.opview.ld.newhome.home.imp;

public interface OnPageClickListener {

	public void onpageclick();
}
