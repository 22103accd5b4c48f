package com.lordator.cat.opview.ld.order.appointment.util.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel's base under this package's name; com.lee.wheel.widget.TosGallery does the work.
 */
public class TosGallery extends com.lee.wheel.widget.TosGallery {

	public TosGallery(Context context) {
		super(context);
	}

	public TosGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
