/*
 * Touch listener that shrinks an ImageView from a sixth to a seventh of the given width while it
 * is pressed, and restores the larger size on release or cancel. For example, a width of 1080
 * gives 180 pixels at rest and 154 pixels while pressed.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.list.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

@SuppressLint("HandlerLeak")
public class ImagePhotosBtnListener implements View.OnTouchListener {
	
	/** 上下文 */
	private Context context = null;
	/**视图 */
	private ImageView imgView = null;
	
	private int width;
	
	public ImagePhotosBtnListener(Context context, ImageView imgView,int width) {
		super();
		this.context = context;
		this.imgView = imgView;
		this.width=width;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width/7, width/7);
			p.gravity = Gravity.CENTER;
			imgView.setLayoutParams(p);
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL
				|| event.getAction() == MotionEvent.ACTION_UP) { // 释放
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width/6, width/6);
			p.gravity = Gravity.CENTER;
			imgView.setLayoutParams(p);// 设置属性
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// receives it.
		return false;
	}

}
