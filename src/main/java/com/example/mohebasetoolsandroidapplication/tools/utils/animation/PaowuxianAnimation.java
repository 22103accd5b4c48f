/*
 * Builds an Android AnimationSet that moves a view along a curve: a constant-speed horizontal
 * shift combined with an accelerating vertical shift bends the path like a thrown object's, while
 * the view fades from full to 10% opacity. Offsets default to the screen's pixel width and height
 * unless setToX or setToY supplies a nonzero value before getAnimationSet is called. The returned
 * set is not started or attached to any view here.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils.animation;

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

/**
 * 抛物线动画
 *
 */
public class PaowuxianAnimation {
	/**
	 * Zero means "use the screen size", so an offset of exactly 0 cannot be requested. Negative
	 * values move the view left or up.
	 */
	private int toX = 0;//0表示水平方向偏移使用屏幕宽度
	private int toY = 0;//0表示竖直方向偏移使用屏幕高度
	private int duration=800;
	private ImageButton imgb;
	private ImageView img;
	private TextView tv;
	private Button btn;
	private Context context;
	 
	public PaowuxianAnimation(Context context, int duration, ImageView target){
		this.context = context;
		this.duration = duration;
		this.img= target;
	}
	
	public PaowuxianAnimation(Context context, int duration, ImageButton target){
		this.context = context;
		this.duration = duration;
		this.imgb = target;
	}
	
	public PaowuxianAnimation(Context context, int duration,TextView target){
		this.context = context;
		this.duration = duration;
		this.tv = target;
	}
	
	public PaowuxianAnimation(Context context, int duration,Button target){
		this.context = context;
		this.duration = duration;
		this.btn = target;
	}
	
	
	/**
	 * Example: on a 1080x1920 screen with toX 0 and toY 300, the view moves 1080 px right and 300
	 * px down.
	 */
	public AnimationSet getAnimationSet(){
		
		//屏幕宽度
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int mWidth = dm.widthPixels;
		int mHeight = dm.heightPixels;
		
		// delta factor
		int deltaX = mWidth;//默认的水平方向偏移= 屏幕宽度
		int deltaY = mHeight;
		
		if(this.toX != 0){
			deltaX = this.getToX();
		}
		if(this.toY != 0){
			deltaY = this.getToY();
		}
		
		
		// animation sets
		AnimationSet animationSet = new AnimationSet(false);
		/***
		 * 水平动画
		 */
			// set horizontal translate animation
			TranslateAnimation translateHorizontal = new TranslateAnimation(0, deltaX,0 ,0);
	
			// set animation linear interpolator
			LinearInterpolator lp = new LinearInterpolator();
			// The set was created with shareInterpolator false, so this linear interpolator and
			// the accelerating one below each stay on their own animation. A shared interpolator
			// would flatten the curve into a straight line.
			translateHorizontal.setInterpolator(lp);
			translateHorizontal.setRepeatCount(0);
			
		/***
		 * 竖直动画
		 */
			// set vertical translate animation
			TranslateAnimation translateVertical = new TranslateAnimation(0, 0,0, deltaY);
	
			// set animation accelerate interpolator
			AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
			translateVertical.setInterpolator(accelerateInterpolator);
			translateVertical.setRepeatCount(0);
			
		/***
		 * 渐变动画
		 */
			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, .1f);
			accelerateInterpolator = new AccelerateInterpolator();
			alphaAnimation.setInterpolator(accelerateInterpolator);
			alphaAnimation.setRepeatCount(0);
			
		// add animation to animation set
		animationSet.addAnimation(translateVertical);
		animationSet.addAnimation(translateHorizontal);
		animationSet.addAnimation(alphaAnimation);
		// set duration
		animationSet.setDuration(this.duration);
		
		// The set's duration applies to all three children, which start together, so the order
		// they were added in does not change the motion. With default fill settings, the view
		// snaps back to its start when the set ends.
		return animationSet;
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
