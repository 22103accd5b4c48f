package com.lordator.cat.opview.ld.evaluation.evalist.list.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the comment picture pager.
 */
public class SmoothImageView extends ImageView {

	public SmoothImageView(Context context) {
		super(context);
	}

	public SmoothImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
