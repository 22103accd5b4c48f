package com.example.mohebasetoolsandroidapplication.tools.utils.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 视图动画, each lasting the duration given to the constructor (ms).
 */
public class ViewAnimators {

	private final long duration;

	public ViewAnimators(long duration) {
		this.duration = duration;
	}

	/**
	 * 左右抖动, to point at a field that is not filled in right
	 */
	public void shakeAnimation(View view, Context context) {
		float offset = 10 * context.getResources().getDisplayMetrics().density;
		TranslateAnimation shake = new TranslateAnimation(0, offset, 0, 0);
		shake.setInterpolator(new CycleInterpolator(4));
		shake.setDuration(duration);
		view.startAnimation(shake);
	}

	/**
	 * 搜索栏进入: fades in while sliding down from above its place
	 */
	public void search_Anim_in(View view, Context context) {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new AlphaAnimation(0f, 1f));
		set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
				TranslateAnimation.RELATIVE_TO_SELF, 0));
		set.setDuration(duration);
		view.startAnimation(set);
	}
}
