/*
 * Runs a spin-the-wheel screen for deciding who pays: the wheel spins when the pointer is tapped,
 * the wheel is swiped vertically, or the phone is shaken. Six labels are loaded from shared
 * preferences in onCreate, or the built-in defaults are used, and they can be replaced through an
 * edit dialog. Every spin trigger goes through xuanZhuan, which picks a random lap count and stop
 * angle. It then starts a RotateAnimation whose listener sets the isxuanzhuan flag while the spin
 * runs. When the spin ends, the listener shows and animates the jiayou image.
 */
package com.lordator.cat.opview.ld.games;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.dishdetial.active.DishDetialBaseActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.Random;

public class YaoAYaoActicity extends BaseActivity implements
		SensorEventListener {
	/**
	 * Static, so the labels are shared by every instance of this screen; onCreate and
	 * setEditContents overwrite it.
	 */
	protected static String[] yaoString = { "我请客", "老板请客", "左边请客", "右边请客",
			"对面请客", "AA制" };

	/**
	 * Static and set in onCreate before initViews reads it for sizing and the touch listener reads
	 * it to split the screen into halves.
	 */
	protected static float screenWidth = 0;

	private RelativeLayout rela_main;
	private ImageView imgPoint;// 指向的箭头
	private LotteryView imgBigWheel;// 转盘控件
	private ImageButton saizi;
	private ImageButton shezhi;

	private ImageView jiayou;

	private Animation translateAnimation;

	private String prizesName[] = { "5", "4", "3", "2", "1", "6" };
	/**
	 * Accumulated end angle of the last spin, used as the next spin's start so fillAfter and the
	 * new animation line up.
	 */
	private int startAngle = 0;// 转盘总共旋转的角度
	private int[] laps = { 5, 8, 10 };// 转盘所转的圈数
	/**
	 * Only indexes 0 to 5 are ever picked, so the seventh entry (360) is never used.
	 */
	private int[] angles = {0,60,120,180,240,300,360};//转盘转到的位置

	private ImageView zhuan_text;
	private LinearLayout.LayoutParams zhuanParams;

	private int[] location;
	private float x_tmp1;
	private float x_tmp2;
	private float y_tmp1;
	private float y_tmp2;
	private int imgLightState = 1;

	private float screenHeight = 0;

	private SensorManager sensorManager = null;
	private Vibrator vibrator = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		SharedConfig shared = new SharedConfig(this);
		SharedPreferences share = shared.GetConfig();
		String contents[] = new String[] {
				share.getString("contents1", ""),
				share.getString("contents2", ""),
				share.getString("contents3", ""),
				share.getString("contents4", ""),
				share.getString("contents5", ""),
				share.getString("contents6", "") };

		// If any of the six stored entries is non-empty, all six are used as they are, empty ones
		// included; only when all six are empty do the defaults remain.
		for (String s : contents) {

			if (!s.equals("") || s.length() > 0) {
				yaoString = contents;
				break;
			}
			yaoString = new String[] { "我请客", "老板请客", "左边请客", "右边请客",
					"对面请客", "AA制" };
		}
		location = new int[2];
		sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

		setContentView(R.layout.layout_yaoayao);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and unregistered in onPause, so shaking only spins the wheel while the
		// screen is in the foreground.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		imgPoint.getLocationOnScreen(location);
		imgPoint.getWidth();
		imgPoint.getHeight();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	protected void setZhuanText(int resource) {
		zhuan_text.setImageBitmap(DishDetialBaseActivity.readBitMap(this,
				resource));
		zhuan_text.setLayoutParams(zhuanParams);
	}

	private void initViews() {
		// Sizes are fractions of the screen width; on a 640-px-wide screen this gives a 97-px
		// settings button, a 122x57 die button and a 465x141 banner.
		int shezhi_width = (int) (screenWidth * 0.1515625d);
		RelativeLayout.LayoutParams shezhiParams = new RelativeLayout.LayoutParams(
				shezhi_width, shezhi_width);
		shezhi = (ImageButton) findViewById(R.id.imb_shezhi);
		shezhi.setLayoutParams(shezhiParams);

		int saizi_width = (int) (screenWidth * 0.190625d);
		int saizi_height = (int) (saizi_width * 57.0d / 122.0d);
		RelativeLayout.LayoutParams saiziParams = new RelativeLayout.LayoutParams(
				saizi_width, saizi_height);
		saizi = (ImageButton) findViewById(R.id.imb_saizi);
		saizi.setLayoutParams(saiziParams);

		zhuan_text = (ImageView) findViewById(R.id.img_zhuan);
		int zhuan_width = (int) (screenWidth * 0.7265625d);
		int zhuan_height = (int) (zhuan_width * 0.3032258064516129d);
		zhuanParams = new LinearLayout.LayoutParams(zhuan_width, zhuan_height);

		SharedConfig shared = new SharedConfig(this);
		SharedPreferences share = shared.GetConfig();
		// Missing key defaults to 1; 2 and 3 select their own banners, and any other value falls
		// through to the default banner.
		int planSwitch = share.getInt("planswitch", 1);
		if (planSwitch == 2) {
			setZhuanText(R.drawable.qianbeibuzui);
		} else if (planSwitch == 3) {
			setZhuanText(R.drawable.maoxiandaren);
		} else {
			setZhuanText(R.drawable.qingkepk);
		}

		rela_main = (RelativeLayout) findViewById(R.id.rela_main);
		imgBigWheel = (LotteryView) findViewById(R.id.imgBigWheel);
		FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imgBigWheel
				.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();

		// Wheel takes the full width and about 46% of the screen height, read from the resources'
		// metrics rather than the window's.
		linearParams.height = (int) (dm.heightPixels * 0.463028169014d);
		linearParams.width = dm.widthPixels;

		imgBigWheel.setLayoutParams(linearParams);

		jiayou = (ImageView) findViewById(R.id.img_jiayou);
		AnimationUtils animationUtils = new AnimationUtils();

		translateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.chooseanim);
		translateAnimation.setDuration(500L);
		int point_width = (int) (screenWidth * 0.1875d);
		// Pointer height comes from the banner width, not the screen: 465 px wide gives 558 px
		// tall.
		int point_height = (int) (zhuan_width * 1.2d);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(point_width,
				point_height);
		layoutParams.gravity = Gravity.CENTER;
		imgPoint = (ImageView) findViewById(R.id.imgPoint);

		imgPoint.setLayoutParams(layoutParams);

		imgPoint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				xuanZhuan(true);
			}
		});

		imgBigWheel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				switch (event.getAction()) {
				// ACTION_DOWN records the start point and the raw screen X; the view-relative X is
				// not used to pick a half.
				case MotionEvent.ACTION_DOWN:
					x_tmp1 = x;
					y_tmp1 = y;
					screenX = event.getRawX();
					break;
				case MotionEvent.ACTION_UP:
					x_tmp2 = x;
					y_tmp2 = y;
					// A gesture with a zero start coordinate is ignored. A vertical move of more
					// than 8 px spins the wheel; upward on the left half or downward on the right
					// half is clockwise, and the other two cases are counterclockwise.
					if (x_tmp1 != 0 && y_tmp1 != 0) {

						if (y_tmp1 - y_tmp2 > 8) {

							if (screenX < screenWidth / 2) {
								xuanZhuan(true);
							} else {
								xuanZhuan(false);
							}

						}
						if (y_tmp2 - y_tmp1 > 8) {
							if (screenX < screenWidth / 2) {
								xuanZhuan(false);
							} else {
								xuanZhuan(true);
							}

						}
					}
					break;

				}
				// Returning true consumes the event, so ACTION_UP is delivered to this listener.
				return true;
			}
		});

		saizi.setVisibility(View.INVISIBLE);
	}

	/*
	 * 根据圈数计算旋转角度，一圈为360度，共6个奖项，每格60度，
	 * 再随机选取停留的格子，防止转盘每次都转到同一个位置
	 */

	float screenX = 0;
	private boolean isxuanzhuan = false;

	private void xuanZhuan(boolean isShunShiZhen) {
		// The flag is set in onAnimationStart and cleared in onAnimationEnd, so triggers during a
		// running spin are dropped.
		if (!isxuanzhuan) {
			if (OnClickUtil.isFastDoubleClick()) {
				return;
			}
			vibrator.vibrate(300);
			// Picks 5, 8 or 10 laps with equal chance.
			int randomLap = (int) (Math.random() * 3);
			int lap = laps[randomLap];
			// 随机选取6个停留角度之一
			int number_dx = (int) (new Random().nextInt(10000) + 1);
			// nextInt(10000)+1 gives 1 to 10000, and mod 6 maps it to 0..5, so the stop offset is
			// one of 0, 60, ..., 300 degrees.
			number_dx = number_dx % 6;
			int angle = angles[number_dx];
			// 动画时长按所转圈数计算

			int time = (lap + (angle / 360)) * 500;
			RotateAnimation rotateAnimation;
			if (isShunShiZhen) {
				rotateAnimation = new RotateAnimation(startAngle, (startAngle
						+ (lap * 360) + angle), RotateAnimation.RELATIVE_TO_SELF,
						0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			} else {
				// Counterclockwise spins start from startAngle reduced mod 360 and run to a
				// negative end angle. From 1920 with 5 laps and 60 degrees, 1920%360=120, so the
				// wheel goes from 120 to -(120+1800)+60 = -1860.
				rotateAnimation = new RotateAnimation(startAngle % 360,
						-((startAngle % 360 + lap * 360)) + angle,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);

			}
			// The end angle is kept so the next spin starts where fillAfter left the wheel;
			// e.g. 5 laps plus 120 degrees clockwise adds 1920.
			if (isShunShiZhen) {
				startAngle += (lap * 360) + angle;
			} else {
				// Stores that negative end; on the next spin Java's % keeps the sign, so -1860 %
				// 360 gives -60 as the start.
				startAngle = -((startAngle % 360 + lap * 360)) + angle;
			}
			rotateAnimation.setDuration(time);
			rotateAnimation.setFillAfter(true);// 保持动画停留在结束位置
			rotateAnimation.setInterpolator(AnimationUtils.loadInterpolator(
					this, android.R.anim.accelerate_decelerate_interpolator));
			rotateAnimation.setAnimationListener(animationListener);
			imgBigWheel.startAnimation(rotateAnimation);
		}

	}

	public void goZhuan(View view) {
		// Editing is only offered while no spin is running.
		if (!isxuanzhuan) {
			showEditDialog();
		}
	}

	public void makeText(int i) {
		// i must be 0..5 to index prizesName.
		Toast.makeText(this, prizesName[i], Toast.LENGTH_SHORT).show();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each message flips imgLightState between 1 and 0.
			if (imgLightState == 1) {
				imgLightState = 0;
			} else {
				imgLightState = 1;
			}
		}
	};

	private void setJiayou() {
		int jiayoutwidth = (int) (screenWidth * 0.15d);

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) jiayou
				.getLayoutParams();
		// Puts the top margin at the banner height plus a quarter of the wheel height, minus half
		// the badge size, so the badge is centred on that point. It reads measured heights, which
		// is why it runs after a spin rather than in initViews.
		layoutParams.setMargins(0, zhuan_text.getHeight() + imgBigWheel.getHeight() / 4 - jiayoutwidth / 2, 0, 0);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		layoutParams.height = jiayoutwidth;
		layoutParams.width = jiayoutwidth;
		jiayou.setLayoutParams(layoutParams);
	}

	Animation.AnimationListener animationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation arg0) {
			// The spin flag is set here, when the animation actually starts, not when xuanZhuan is
			// called.
			jiayou.setVisibility(View.GONE);

			isxuanzhuan = true;
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
			jiayou.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			isxuanzhuan = false;
			rela_main.invalidate();
			// Repositions before making the badge visible, so it first appears at the computed
			// margin.
			setJiayou();
			jiayou.setVisibility(View.VISIBLE);
			jiayou.startAnimation(translateAnimation);

		}
	};

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		// values[0]:X轴，values[1]：Y轴，values[2]：Z轴
		float[] values = event.values;
		float x = values[0];
		float y = values[1];
		float z = values[2];
		if (sensorType == Sensor.TYPE_ACCELEROMETER) {

			// Only the X and Y axes are checked, against 12 m/s²; resting gravity of about 9.8 on
			// one axis stays below this, so a shake is needed.
			if (x >= 12 || x <= -12 || y >= 12 || y <= -12) {
				xuanZhuan(true);
			}
		}
	}

	private EditContentDialog editDialog = null;

	private void showEditDialog() {
		// A new dialog is built on every call with the current labels.
		editDialog = new EditContentDialog(this, R.style.dialog, yaoString);
		Window dialogWindow = editDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);

		editDialog.show();
	}

	protected void setEditContents(String[] contents) {
		// Assigns the static array, so the new labels also become the starting labels for later
		// instances until onCreate reloads preferences.
		this.yaoString = contents;
		imgBigWheel.setStringName(contents);
		imgBigWheel.invalidate();
	}

	public void onback(View v) {
		finish();
	}

}
