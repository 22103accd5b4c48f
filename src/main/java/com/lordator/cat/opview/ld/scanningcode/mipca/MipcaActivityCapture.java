/*
 * Runs a camera barcode scan with a switchable manual form for restaurant and desk, and returns
 * what it finds to the caller with result code RESULT. onCreate measures the screen, builds the
 * views and starts a 1 ms timer whose ticks make handler_view grow or shrink the framing
 * rectangle, depending on isAnim. The camera opens once a surface exists, either in onResume or in
 * surfaceCreated, and decoded text arrives in handleDecode, which pulls out restaurantId and
 * tableId. Manual entry goes through doTaskScanCodes to the server, and update() receives the
 * reply and finishes the activity.
 */
package com.lordator.cat.opview.ld.scanningcode.mipca;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.utils.PatternUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.camera.CameraManager;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.decoding.CaptureActivityHandler;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.decoding.InactivityTimer;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.view.ViewLinearLayout;
import com.lordator.cat.opview.ld.scanningcode.app.zxing.view.ViewfinderView;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.IsPeroDialog;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * This activity opens the camera and does the scanning. It draws a viewfinder
 * to help the user place the barcode correctly, and also offers manual entry
 * of the restaurant and desk.
 * 
 */

public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback {
	/**
	 * Read from the launching intent; zero means absent, and such a value is left out of the
	 * manual request.
	 */
	protected int orderId = 0;
	protected int preordainId = 0;
	/**
	 * Filled either from a scanned query string or from the server reply; an empty string means no
	 * value was found.
	 */
	protected String restaurantId = "";// 餐馆id
	protected String tableId = "";// 桌子编号
	protected int actiontype = -1;
	protected int couponsId = 0;
	private String restaurantName = "";
	protected OrderRestaurant restaurant;
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private TextView tv_sao, tv_shou, tv_tt;
	private ImageView iv_flash;
	private LinearLayout lil_layout;//手动
	/**
	 * True selects manual mode; handler_view shrinks the frame while this is true and grows it
	 * back while it is false.
	 */
	private boolean isAnim = false;
	/**
	 * Pixels moved per timer tick, set in initLong to height_real / 600, so a full collapse or
	 * expansion takes about 600 ticks.
	 */
	private float count = 0;
	private float height = 0;
	private int width = 0;
	int leftOffset=0;
	int topOffset = 0;
	/**
	 * Frame height above the fixed handlayout part, moving between 0 and height - handlayout;
	 * getFramingRect adds it to the frame's bottom edge.
	 */
	private float height_real=0;
	private float handlayout;
	private Button btn_yes;
	private View view;
	private ViewLinearLayout viewlinearlayout;
	/**
	 * Runs on the main thread for each timer tick, so the view changes happen on the UI thread
	 * even though the Timer fires on its own thread.
	 */
	Handler handler_view = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isAnim) {
				if (height_real > 0) {
					height_real = height_real-count;
					viewfinderView.setIsOnDraw(true, getFramingRect());
				} else {
					// Ticks keep arriving after the frame has collapsed, so this GONE check lets
					// the swap to the manual layout and the fade-out of tv_tt happen only once.
					if(lil_layout.getVisibility()==View.GONE){
						lil_layout.setVisibility(View.VISIBLE);
						viewfinderView.setVisibility(View.GONE);
						endAnim(tv_tt);
					}
				}
			} else {
				// Only the value before the step is compared, so growth can end up to one count
				// past height - handlayout.
				if (height_real <height-handlayout) {
					height_real= height_real+count;
					viewfinderView.setIsOnDraw(true, getFramingRect());
				} 
			}
		}
	};

	// 定时器
	Timer timer;
	TimerTask timerTask;

	private boolean isClick = false;// 曝光开关。
	Point screenResolution;
	IsPeroDialog isMipca_dialog;
	IsGoWebpage isGoWebpage;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		CameraManager.init(getApplication());
		Intent i = getIntent();
		if (!TextUtils.isEmpty(i.getStringExtra("restaurantName"))) {
			restaurantName = i.getStringExtra("restaurantName");
		}
		orderId = i.getIntExtra("orderId", 0);
		preordainId = i.getIntExtra("preordainId", 0);
		initLong();
		initViews();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = 0;
				handler_view.sendMessage(msg);
			}
		};
		timer = new Timer();
		// Starts at once and repeats every 1 ms for the life of the activity; only onDestroy
		// cancels it.
		timer.schedule(timerTask, 0, 1);	
	}

	private void initViews() {
		iv_flash = (ImageView) findViewById(R.id.iv_flash);
		iv_flash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlashListener(v);
			}
		});
		v_sple = findViewById(R.id.v_sple);
		et_restaurant = (EditText) findViewById(R.id.et_restaurant);
		et_desk = (EditText) findViewById(R.id.et_desk);
		// With a restaurant name from the intent only the desk field is needed, so it takes the
		// standalone background.
		if(!restaurantName.equals("")){
			et_restaurant.setVisibility(View.GONE);
			v_sple.setVisibility(View.GONE);
			et_desk.setBackgroundResource(R.drawable.scancode_etbg);
		}
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		lil_layout=(LinearLayout)findViewById(R.id.lil_layout);
		view=findViewById(R.id.view);
		// Uses width and topOffset from initLong, which is why onCreate calls initLong before
		// initViews.
		LinearLayout.LayoutParams params_view = new LinearLayout.LayoutParams(width, topOffset-10 );
		view.setLayoutParams(params_view);
		viewlinearlayout = (ViewLinearLayout) findViewById(R.id.viewlinearlayout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width + 20,
				(int)handlayout); 
		viewlinearlayout.setLayoutParams(params);
		tv_sao = (TextView)findViewById(R.id.tv_sao);
		tv_shou= (TextView)findViewById(R.id.tv_shou);
		tv_tt= (TextView)findViewById(R.id.tv_tt);
		btn_yes=(Button)findViewById(R.id.btn_yes);
		FrameLayout.LayoutParams params_btn = new FrameLayout.LayoutParams((int) (width * 0.8),
				FrameLayout.LayoutParams.WRAP_CONTENT);
		btn_yes.setLayoutParams(params_btn);
		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doTaskScanCodes();
			}
		});
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		tv_sao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only when leaving manual mode: the scan UI returns at once, and clearing
				// isAnim lets handler_view grow the frame back.
				if (isAnim) {// 扫描码
					selectedTextView(R.drawable.saomiaohou, true, tv_sao);
					selectedTextView(R.drawable.shoudongqian, false, tv_shou);
					lil_layout.setVisibility(View.GONE);
					viewfinderView.setVisibility(View.VISIBLE);
					tv_tt.setVisibility(View.VISIBLE);
					et_restaurant.setVisibility(View.GONE);
					v_sple.setVisibility(View.GONE);
					et_desk.setVisibility(View.GONE);
					startAnim(tv_tt);
					btn_yes.setVisibility(View.GONE);
					isAnim = false;
				}
			}
		});
		
		tv_shou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only sets the flag; handler_view shows the manual layout later, once the frame
				// has shrunk to nothing.
				if (!isAnim) {// 输入码
					selectedTextView(R.drawable.shoudonghou, true, tv_shou);
					selectedTextView(R.drawable.saomiaoqian, false, tv_sao);
					isAnim = true;
				}
			}
		});
	}
	/**
	 * Sizes the frame from the screen, e.g. on 1080x1920: height 960, width 864, leftOffset 108,
	 * topOffset (1920-960)/3 = 320; with handlayout 200, height_real starts at 760 and count is
	 * about 1.27.
	 */
	private void initLong(){
		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		screenResolution = new Point(display.getWidth(), display.getHeight());
		height = screenResolution.y * 5 / 10;
		width = screenResolution.x * 8 / 10;
		// The height of the lower part depends on whether the restaurant field will be shown.
		if(!restaurantName.equals("")){
			handlayout=(int) getResources().getDimension(R.dimen.scan_handheight_one);
		}else{
			handlayout=(int) getResources().getDimension(R.dimen.scan_handheight_two);
		}
		leftOffset = (screenResolution.x - width) / 2;
		// The frame's top sits one third of the way down the vertical space the frame leaves free.
		topOffset = (screenResolution.y - screenResolution.y * 5 / 10) / 3;
		height_real=height-handlayout;
		count = height_real / 600;
	}

	private EditText et_restaurant, et_desk;
	private View v_sple;

	/**
	 * The bottom edge is topOffset + handlayout + height_real; with the numbers above, the full
	 * frame ends at 320 + 200 + 760 = 1280, and when height_real is 0 only handlayout remains.
	 */
	public Rect getFramingRect() {
		 Rect framingRect = new Rect(leftOffset, topOffset, leftOffset
		 + width, (int) (height_real + handlayout + topOffset));

		return framingRect;
	}

	/**
	 * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
	 * its minimum size first.
	 */
	private void selectedTextView(int Drawbg, boolean isSelected, TextView tv) {
		if (isSelected) {
			tv.setTextColor(0xff64d77a);
		} else {
			tv.setTextColor(0xffaaabab);
		}
		Drawable drawable = getResources().getDrawable(Drawbg);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv.setCompoundDrawables(null, drawable, null, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			// Push buffers were needed for camera previews on older Android versions; newer
			// versions set this type themselves.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is skipped in silent or vibrate ringer modes.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}

		vibrate = true;

	}
	/**
	 * A 100 ms fade-in; when the target is btn_yes, its end reveals the input fields and fades
	 * them in too, chaining after endAnim.
	 */
	private void startAnim(View fa){
			Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		    alphaAnimation.setDuration(100);
		    fa.startAnimation(alphaAnimation);
		    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					if(fa.getId() == R.id.btn_yes){
						// The restaurant field and its divider appear only when no restaurant name
						// came with the intent.
						if(!restaurantName.equals("")){
							et_restaurant.setVisibility(View.GONE);
							v_sple.setVisibility(View.GONE);
						}else{
							et_restaurant.setVisibility(View.VISIBLE);
							v_sple.setVisibility(View.VISIBLE);
						}
						et_desk.setVisibility(View.VISIBLE);
						startAnim(v_sple);
						startAnim(et_restaurant);
						startAnim(et_desk);
					}
				}
			});
	}
	/**
	 * A 100 ms fade-out; at its end tv_tt is hidden and btn_yes fades in, which in turn reveals
	 * the fields through startAnim.
	 */
	private void endAnim(View fa){
		Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		// 动画时长
	    alphaAnimation.setDuration(100);
	    fa.startAnimation(alphaAnimation);
	    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				tv_tt.setVisibility(View.GONE);
				btn_yes.setVisibility(View.VISIBLE);
				startAnim(btn_yes);
			}
		});
}
	@Override
	protected void onPause() {
		// Stops decoding and frees the camera; handler becomes null so initCamera builds a new one
		// on the next resume.
		super.onPause();
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops the 1 ms ticks, which would otherwise keep posting to
		// handler_view after the activity is gone.
		inactivityTimer.shutdown();
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		if(timerTask!=null){
			timerTask.cancel();
			timerTask=null;
		}		
		super.onDestroy();		
	}

	/**
	 * Handler scan result
	 * 
	 * @param result
	 * @param barcode
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		String resultString = result.getText();
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
		} else {
			// Without a '?', indexOf gives -1 and substring(0) keeps the whole text. For
			// "a?restaurantId=12&tableId=5" the loop sets restaurantId "12" and tableId "5".
			int res=resultString.indexOf("?");
			String urlString =resultString.substring(res+1);
			String[] date=urlString.split("&");
			for (String names : date) {
					// Keys are matched by prefix, and the value is only the text between the first
					// and second '='.
					if (names.startsWith("restaurantId")) {
						String[] kv = names.split("=");
						restaurantId = kv.length > 1 ? kv[1] : "";
					}
					if (names.startsWith("tableId")) {
						String[] kv = names.split("=");
						tableId = kv.length > 1 ? kv[1] : "";
					}
			}
			// Both values are saved even when empty, replacing whatever was stored before.
			SharedPreferences	shared = new SharedConfig(this).GetConfig();
			SharedPreferences.Editor	editor = shared.edit();
			editor.putString("restaurantId", restaurantId);
			editor.putString("tableId",tableId);
			editor.commit();
			// Both ids present: the raw text goes back to the caller. Otherwise any text that is
			// not an IPv4 address is offered in the IsGoWebpage dialog.
			if(!"".equals(restaurantId) && !"".equals(tableId)){
			Intent i = new Intent();
			i.putExtra("result", resultString);
			setResult(RESULT, i);
			finish();
			}else{
				if (!PatternUtils.isIPv4Address(resultString)) {
					showisProDishDialog(resultString);
				}
			}
		}
	}
	/**
	 * A new dialog with this url is built whenever none is showing, so a visible dialog is left as
	 * it is.
	 */
	public void showisProDishDialog(String url) {
		if (isGoWebpage == null || !isGoWebpage.isShowing()) {
			isGoWebpage = new IsGoWebpage(MipcaActivityCapture.this, R.style.transparentFrameWindowStyle,url);
			isGoWebpage.setCanceledOnTouchOutside(true);
			isGoWebpage.getWindow().setGravity(Gravity.CENTER);
			isGoWebpage.show();
		} else {
			if (!isGoWebpage.isShowing()) {
				isGoWebpage.show();
			}
		}
	}
	private void initCamera(SurfaceHolder surfaceHolder) {
		// Any IOException or RuntimeException from opening the camera shows the settings dialog
		// and leaves handler null, so no decoding starts.
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException e) {
			showMipCaDialog();
			return;
		} catch (RuntimeException e) {
			showMipCaDialog();
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(MipcaActivityCapture.this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag keeps a second callback from opening the camera twice; surfaceDestroyed clears
		// it so a new surface opens it again.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	private static final float BEEP_VOLUME = 0.10f;
	private static final long VIBRATE_DURATION = 200L;

	/**
	 * The beep plays only when allowed and a player exists; the 200 ms vibration happens on every
	 * decode, as onResume always sets vibrate.
	 */
	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinds so the next start() plays the beep from the beginning.
			mediaPlayer.seekTo(0);
		}
	};

	public void onBack(View v) {
		finish();
	}

	/**
	 * The desk is always required; the restaurant field is required only when no restaurant name
	 * came with the intent. Both are trimmed, so whitespace alone counts as empty.
	 */
	private boolean isScanHand() {
		if ( et_desk.getText().toString().trim().equals("")) {
			showToast("请输入桌台信息");
			return false;
		}
		if (restaurantName.equals("") && et_restaurant.getText().toString().trim().equals("")) {
			showToast("请输入饭店名称");
			return false;
		}
		return true;
	}

	// 手工输入桌台后提交到服务器，未登录则跳转登录页
	protected void doTaskScanCodes() {
		// The user counts as not logged in when the name is blank, equals the R.string.Stringnull
		// text, or is the literal "null"; the login screen then opens and nothing is sent.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			if (isScanHand()) {
				MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
				if(!restaurantName.equals("")){
					params.add("restaurantName", restaurantName);
				}else{
					params.add("restaurantName", et_restaurant.getText().toString().trim());
				}
				params.add("deskName", et_desk.getText().toString().trim());
				params.add("userId", String.valueOf(phone.getUsers().getUserId()));
				if (orderId != 0) {
					params.add("orderId", String.valueOf(orderId));
				}
				if (preordainId != 0) {
					params.add("preordainId", String.valueOf(preordainId));
				}
				// The reply comes back through update() with its request state.
				doTask(RequestFactory.SCANCODE, params, true);
			}
		}
	}

	public static final int RESULT = 111;

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		// State 111 copies the server's ids into the result and marks it "Scan_Hand", where a
		// scanned result carries the raw decoded text instead; state 222 only shows a toast and
		// stays on the screen.
		switch (requestState) {
		case 111:// 扫码结束，获得的 服务器数据
			ScanGlobalResponse response = (ScanGlobalResponse) bean;
			Intent i = new Intent();
			orderId = response.getOrderId();
			couponsId = response.getCouponsId();
			actiontype = response.getActiontype();
			restaurant = response.getRestaurant();

			restaurantId = String.valueOf(response.getRestaurantId());
			tableId = String.valueOf(response.getDeskId());
			
			i.putExtra("result", "Scan_Hand");
			i.putExtra("orderId", orderId);
			i.putExtra("couponsId", couponsId);
			i.putExtra("restaurantId", restaurantId);
			i.putExtra("tableId", tableId);
			i.putExtra("actiontype", actiontype);
			i.putExtra("restaurant", restaurant);
			setResult(RESULT, i);
			finish();
			break;
		case 222:// 扫码失败
			showToast("请重新扫描桌台");
			break;
		default:
			break;
		}
	}

	/* 曝光开关。 */
	public void FlashListener(View v) {

		// isClick starts false, so the first tap takes the else branch, calling stopF and showing
		// the off icon; each tap flips it.
		if (isClick) {
			isClick = false;
			iv_flash.setImageResource(R.drawable.ic_flash_on_scan);
			CameraManager.get().openF();
		} else {
			isClick = true;
			iv_flash.setImageResource(R.drawable.ic_flash_off_scan);
			CameraManager.get().stopF();
		}
	}

	public void showMipCaDialog() {
		// Built once and reused; Yes opens the system settings and both buttons dismiss it.
		if (isMipca_dialog == null) {
			isMipca_dialog = new IsPeroDialog(this,R.style.transparentFrameWindowStyle, "确定", "取消",
					"请开启应用的相机权限：设置-应用管理-小懒猫-权限管理-勾选相机权限为允许","温馨提示");
			isMipca_dialog.setUpdateOnClickListener(new IsPeroDialog.UpdateOnclickListener() {

				@Override
				public void dismiss() {
				}

				@Override
				public void BtnYesOnClickListener(View v) {
					startActivity(new Intent(Settings.ACTION_SETTINGS));
					isMipca_dialog.dismiss();
				}

				@Override
				public void BtnCancleOnClickListener(View v) {
					isMipca_dialog.dismiss();
				}
			});
			isMipca_dialog.getWindow().setGravity(Gravity.CENTER);
			isMipca_dialog.show();
		} else {
			isMipca_dialog.show();
		}
	}
}
