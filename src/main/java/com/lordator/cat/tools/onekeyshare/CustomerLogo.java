/*
 * Holds the image, caption and click handler for one custom entry.
 */
package com.lordator.cat.tools.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public Bitmap logo;
	public String label;
	public View.OnClickListener listener;
}
