/*
 * Builds an animation set that moves a view along a curve while fading it: a linear horizontal
 * slide, an accelerating vertical drop and an accelerating fade share one duration. Each
 * constructor stores the context, duration and one view. getAnimationSet measures the screen
 * through the context and uses its size as the travel distance, unless setToX or setToY set a
 * nonzero target first.
 */
package com.lordator.android.animation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class PaowuxianAnimation {
	private int duration = 800;
	private int toX = 0;
	private int toY = 0;
	private ImageButton imgb;
	private TextView tv;
	private Button btn;
	private ImageView img;
	private Context context;
	
	public PaowuxianAnimation(Context context, int duration, Button btn) {
		this.context = context;
		this.duration = duration;
		this.btn = btn;
	}
	
	public PaowuxianAnimation(Context context, int duration, ImageButton imgb) {
		this.context = context;
		this.duration = duration;
		this.imgb = imgb;
	}

	public PaowuxianAnimation(Context context, int duration, ImageView img) {
		this.context = context;
		this.duration = duration;
		this.img = img;
	}
	
	public PaowuxianAnimation(Context context, int duration, TextView tv) {
		this.context = context;
		this.duration = duration;
		this.tv = tv;
	}
	
	public AnimationSet getAnimationSet() {
		

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		
		// Zero means unset, so a target of exactly 0 pixels cannot be chosen; with toX 0 on a
		// 1080-pixel-wide screen the slide covers 1080 pixels.
		if (toX != 0) {
			width = getToX();
		}
		
		if (toY != 0) {
			height = getToY();
		}
		// false lets each child keep its own interpolator instead of sharing one from the set.
		AnimationSet as = new AnimationSet(false);
		TranslateAnimation ta = new TranslateAnimation(0, width,0,0);
		ta.setInterpolator(new LinearInterpolator());
		ta.setRepeatCount(0);//设置重复次数
		
		// Because this drop accelerates while the slide stays linear, the combined path bends
		// downward, steepest near the end.
		TranslateAnimation ta2 = new TranslateAnimation(0, 0,0, height);
		ta2.setInterpolator(new AccelerateInterpolator());
		ta2.setRepeatCount(0);
		
		// Fades from fully opaque to 10% opacity, not to fully transparent.
		AlphaAnimation a = new AlphaAnimation(1, 0.1f);
		a.setInterpolator(new AccelerateInterpolator());
		a.setRepeatCount(0);
		
		as.addAnimation(ta2);
		as.addAnimation(ta);
		as.addAnimation(a);
		// Set on the set after the children are added so all three run for the same length of
		// time.
		as.setDuration(duration);
		return as;
	}

	public int getToX() {
		return toX;
	}

	public void setToX(int toX) {
		this.toX = toX;
	}

	public int getToY() {
		return toY;
	}

	public void setToY(int toY) {
		this.toY = toY;
	}
	
}
