/*
 * A panel that starts hidden, slides up into view when shown and hides at once when dismissed,
 * telling an optional listener after each change; isShow reports whether it is visible.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * 呼叫服务面板: slides up from the bottom when shown and is hidden when dismissed; the listener
 * hears both.
 */
public class CallView extends LinearLayout {

	private onStatusListener mListener;

	public CallView(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public CallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void setOnStatusListener(onStatusListener listener) {
		mListener = listener;
	}

	public boolean isShow() {
		return getVisibility() == VISIBLE;
	}

	public void show() {
		setVisibility(VISIBLE);
		// A view that has never been laid out has height 0, so a 300-pixel start offset is used
		// instead; the panel then slides to its place over 250 ms.
		TranslateAnimation up = new TranslateAnimation(0, 0, getHeight() > 0 ? getHeight() : 300, 0);
		up.setDuration(250);
		startAnimation(up);
		if (mListener != null) {
			mListener.onShow();
		}
	}

	public void dismiss() {
		setVisibility(GONE);
		if (mListener != null) {
			mListener.onDismiss();
		}
	}

	public interface onStatusListener {
		public void onShow();

		public void onDismiss();
	}
}
