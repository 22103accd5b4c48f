/*
 * Base screen for a three-step phone registration: phone number, SMS code, then password. onCreate
 * binds the views and wires the buttons, then calls BuOnCreate so subclasses can add setup.
 * Subclasses also supply the request logic in registgetmessage, regist and checkMessage, which are
 * empty here. Server replies come through update, keyed by request-state codes: these switch the
 * visible step and re-enable buttons, and on success they store the session in shared preferences
 * and request account data. A Timer decrements recLen once a second under the handler's lock, and
 * the handler redraws the resend button from that value. An SMS receiver registered in onStart
 * fills in the code field.
 */
package com.lordator.cat.opview.ld.registration.fast;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.animation.ViewAnimators;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.receiver.SMSBroadcastReceiver;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class RegistrationFastActivity extends BaseActivity {
	protected EditText et_regist_messa, et_regist_phone, et_regist_pwd;
	protected static final int GETMESSAGE_SUCCED = 1;
	protected static final int GETMESSAGE_FALSE = 2;
	protected static final int SUGGEST_SUCCED = 3;
	protected static final int SUGGEST_FALSE = 4;
	protected static final int MESSAGERG_SUCCED = 5;
	protected static final int MESSAGERG_FALSE = 6;
	protected static final int GETINFOMATION_SUCCED = 7;
	protected static final int GETINFOMATION_FAILED = 8;
	protected Users user;
	private Button btn_rg_regetvil;
	protected Button btn_rg_regis;
	private LinearLayout lil_regis_vil;
	public Button sbtn;
	protected boolean fromGuide=false;//判断从引导页点注册进入的设为true，可以跳转到首页。
	private TextView tv_one, tv_two, tv_three;
	private View view_one, view_two, view_three, view_four;
	private Button btn_rg_getcode, btn_rg_vil;
	private TextView tv_yaodian_xieyi;
	/**
	 * lat and lot remain 0.0 unless the handler passes a location string to setLatLot.
	 */
	protected Double lat = 0.0, lot = 0.0;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_regist);
		Intent i=getIntent();
		if(i!=null){
			fromGuide=i.getBooleanExtra("fromGuide", false);
		}
		viewAnimators=new ViewAnimators(200);
		findviewbyid();
		BuOnCreate(arg0);
	}

	/**
	 * Expects "lat,lng": "30.5,114.3" gives lat 30.5 and lot 114.3. Any other number of parts
	 * leaves both unchanged, and a part that is not a number throws NumberFormatException, which
	 * the handler catches.
	 */
	public void setLatLot(Object obj) {
		String latlots = (String) obj;
		String[] latlotd = toShuzu(latlots);
		if (latlotd.length == 2) {
			lat = Double.parseDouble(latlotd[0].toString().trim());
			System.out.println("经纬度1" + lat + " " + lot);
			lot = Double.parseDouble(latlotd[1].toString().trim());
		}
	}

	public String[] toShuzu(String s) {
		String[] arrayStrings = s.split(",");
		return arrayStrings;
	}

	/**
	 * Gates the subclasses' request actions; the phone watcher sets it true only when it measures
	 * exactly 11 characters.
	 */
	boolean isClick = false;

	private void findviewbyid() {
		lil_regis_vil = (LinearLayout) findViewById(R.id.lil_regis_vil);
		TextView tv_remi = (TextView) findViewById(R.id.tv_remi);
		tv_remi.setText("设置密码");
		btn_rg_vil = (Button) findViewById(R.id.btn_rg_vil);
		sbtn = (Button) findViewById(R.id.btn_rg_getcode);
		btn_rg_regis = (Button) findViewById(R.id.btn_rg_regis);
		btn_rg_regetvil = (Button) findViewById(R.id.btn_rg_regetvil);
		view_one = findViewById(R.id.view_one);
		view_two = findViewById(R.id.view_two);
		view_three = findViewById(R.id.view_three);
		view_four = findViewById(R.id.view_four);
		tv_one = (TextView) findViewById(R.id.tv_one);
		tv_two = (TextView) findViewById(R.id.tv_two);
		tv_three = (TextView) findViewById(R.id.tv_three);
		tv_yaodian_xieyi = (TextView) findViewById(R.id.tv_yaodian_xieyi);
		setFlag(tv_yaodian_xieyi);
		// Both btn_rg_getcode and sbtn refer to the same button.
		btn_rg_getcode = (Button) findViewById(R.id.btn_rg_getcode);
		btn_rg_getcode.setClickable(false);
		et_regist_pwd = (EditText) findViewById(R.id.et_regist_pwd);
		et_regist_messa = (EditText) findViewById(R.id.et_regist_messa);
		et_regist_phone = (EditText) findViewById(R.id.et_regist_phone);
		et_regist_phone.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = et_regist_phone.getSelectionStart();
				selectionEnd = et_regist_phone.getSelectionEnd();
				// Past 11 characters, the character just before the cursor is removed and the text
				// is reset; setText fires this watcher again with the shortened text.
				if (temp.length() > 11) {
					showToast(getString(R.string.regist_num_limit));
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart;
					et_regist_phone.setText(s);
					et_regist_phone.setSelection(tempSelection);
				}
				// Checked after any trimming above, so an over-long entry that was cut back to 11
				// characters enables the actions.
				if (temp.length() == 11) {
					isClick = true;
				} else {
					isClick = false;
				}
			}
		});

		sbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				registgetmessage(v);
			}
		});
		btn_rg_regis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				regist(v);
			}
		});
		btn_rg_regetvil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restarts the countdown before asking the subclass to request a new code.
				reGis();
				registgetmessage(v);
			}
		});
		btn_rg_vil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkMessage(v);
			}
		});
	}

	/**
	 * Restarts the resend countdown at 60 seconds. The Timer is created and the TimerTask
	 * scheduled only once, because a TimerTask cannot be scheduled twice; later calls only reset
	 * recLen.
	 */
	private void reGis() {
		btn_rg_regetvil.setClickable(false);
		// The handler is the lock shared by the TimerTask and the handler's case 1, so the reset
		// cannot interleave with a tick.
		synchronized (handler) {
			recLen = 60;
		}
		if (timer == null) {
			timer = new Timer();
			timer.schedule(task, 0, 1000);
		}
		btn_rg_regetvil.setText("(" + recLen + "秒)重新获取验证码");
		btn_rg_regetvil.setBackgroundResource(R.drawable.reregis_btn_bg);
		btn_rg_regetvil.setTextColor(Color.GRAY);
	}

	protected void BuOnCreate(Bundle arg0) {
	}

	ViewAnimators viewAnimators;

	/**
	 * The 120 is never counted down, because reGis sets 60 before the timer first starts. The
	 * value 10000 means the countdown is stopped.
	 */
	private int recLen = 120;
	private Timer timer = null;
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Trace: after reGis sets 60, the first tick fires at once and shows 59. The 61st tick
			// brings the value to -1, and the button is then restored and recLen set to 10000,
			// which the task skips, stopping the countdown.
			case 1:
				// Inside handleMessage, this is the handler itself, so this lock is the same one
				// that reGis and the TimerTask use.
				synchronized (this) {
				btn_rg_regetvil.setText("(" + recLen + "秒)重新获取验证码");
				if (recLen < 0) {
					recLen = 10000;
					btn_rg_regetvil.setClickable(true);
					btn_rg_regetvil.setText("重新获取验证码");
					btn_rg_regetvil.setBackgroundResource(R.drawable.btn_bg);
					btn_rg_regetvil.setTextColor(0xffff823f);
				}
				}
				break;
			// Messages with what 2 carry a "lat,lng" string for setLatLot; a parse failure is only
			// logged.
			case GETMESSAGE_FALSE:
				System.out.println("获取经纬度handler" + msg.toString());
				try {
					setLatLot(msg.obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}

	};
	/**
	 * Runs on the Timer thread. It changes recLen only when the countdown is not stopped and posts
	 * what=1 so the button is updated on the handler's thread.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			synchronized (handler) {
			// 10000 marks a stopped countdown
			if (recLen != 10000) {
				recLen--;
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
			}
		}
	};

	/**
	 * Checks the code first, then the password, and shows the same toast for either. It returns
	 * false at the first empty field.
	 */
	protected boolean isRegis() {
		boolean ret = true;
		if (et_regist_messa.getText().toString().trim().equals("")
				|| et_regist_messa.getText().toString().trim() == null) {
			showToast(getString(R.string.regist_wrong_meassage));
			ret = false;
		} else if (et_regist_pwd.getText().toString().trim().equals("")
				|| et_regist_pwd.getText().toString().trim() == null) {
			showToast(getString(R.string.regist_wrong_meassage));
			ret = false;
		}
		return ret;
	}

	public void registgetmessage(View v) {
	}

	private void setFlag(TextView tv) {
		tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
	}

	public void regist(View v) {
	}

	protected void checkMessage(View v) {
	}

	/**
	 * Saves the login state after a successful registration: the user fields set by regisSucced,
	 * the trimmed phone number, the MD5 of the trimmed password, and isLogin true. commit writes
	 * synchronously. It then requests account data without a progress indicator.
	 */
	public void suceeddoTask() {
		SharedConfig conf = new SharedConfig(this);
		SharedPreferences preferences = conf.GetConfig();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("First", false);
		editor.putString("name", phone.getUsers().getUserName());
		editor.putString("mobileNo", et_regist_phone.getText().toString()
				.trim());
		String md5pwd=StringUtils.getMD5(et_regist_pwd.getText().toString().trim());
		editor.putString("pwd", md5pwd);
		editor.putLong("sessionTime", phone.getUsers().getSessionTime());
		editor.putString("sessionId", phone.getUsers().getSessid());
		editor.putString("userId", String.valueOf(phone.getUsers().getUserId()));
		editor.putBoolean("isLogin", true);
		editor.commit();
		startTask_Message(false);
	}

	protected void exit() {
	}

	/**
	 * When the screen was opened from the guide, the home tab is opened before this activity
	 * closes.
	 */
	public void onBack(View v) {
		if(fromGuide){
			startActivity(new Intent(this, NewTabActivity.class));
		}
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		unregisterReceiver(mSMSBroadcastReceiver);
	}
	/**
	 * 验证码接收广播
	 */
	private SMSBroadcastReceiver mSMSBroadcastReceiver;
	private static final String ACTION="android.provider.Telephony.SMS_RECEIVED";
	/**
	 * Sends the user to login when the stored name is empty, equals the Stringnull resource, or is
	 * the literal "null". Otherwise it posts the userId to ACCOUNTMESSAGE.
	 */
	protected void startTask_Message(boolean isProgress) {
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			Intent intent = new Intent(this, OperationLoginActivity.class);
			startActivity(intent);
		} else {
			MultiValueMap<String, String> post = new LinkedMultiValueMap<String, String>();
			post.add("userId", String.valueOf(phone.getUsers().getUserId()));
			doTask(RequestFactory.ACCOUNTMESSAGE, post, isProgress);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(fromGuide){
			startActivity(new Intent(this, NewTabActivity.class));
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Skips registration if onStart runs again, so only one receiver is registered; it is
		// removed only in onDestroy.
		if (mSMSBroadcastReceiver != null) return;
		mSMSBroadcastReceiver=new SMSBroadcastReceiver();
		IntentFilter intentFilter=new IntentFilter(ACTION);
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(mSMSBroadcastReceiver, intentFilter);
		mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
			@Override
			public void onReceived(String message) {
				// Fills the code field with the received text and puts the cursor at its end.
				et_regist_messa.setText(message);
				et_regist_messa.setSelection(message.length());
			}
		});
	}
	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		// regisSucced must run before suceeddoTask, because suceeddoTask reads the session from
		// phone.getUsers().
		case 63695:
			GlobalResponse response = (GlobalResponse) id;
			regisSucced(response);
			btn_rg_regis.setClickable(true);
			suceeddoTask();
			break;
		case 23568:
			btn_rg_regis.setClickable(true);
			showToast("注册失败");
			break;
		// Moves to the code step: hides the phone field and the code-request button, shows the
		// code area and starts the resend countdown.
		case 65369:
			view_two.setBackgroundColor(0xffff823f);
			view_three.setBackgroundColor(0xffff823f);
			tv_two.setBackgroundResource(R.drawable.registertextbgone);
			viewAnimators.shakeAnimation(tv_two, this);
			et_regist_phone.setVisibility(View.GONE);
			sbtn.setVisibility(View.GONE);
			reGis();
			lil_regis_vil.setVisibility(View.VISIBLE);
			et_regist_phone.setFocusable(false);
			et_regist_messa.setVisibility(View.VISIBLE);
			et_regist_messa.setFocusable(true);
			break;
		// Both of these replies re-enable the code-request button so the user can try again; 25632
		// also shows an already-registered message.
		case 50106:
			sbtn.setClickable(true);
			break;
		case 25632:
			sbtn.setClickable(true);
			showToast("该手机号码已经被注册");
			break;
		// Moves to the password step: hides the code area and shows the password field and the
		// register button.
		case 11123:
			view_four.setBackgroundColor(0xffff823f);
			tv_three.setBackgroundResource(R.drawable.registertextbgone);
			viewAnimators.shakeAnimation(tv_three, this);
			et_regist_phone.setVisibility(View.GONE);
			sbtn.setVisibility(View.GONE);
			lil_regis_vil.setVisibility(View.GONE);
			btn_rg_regis.setVisibility(View.VISIBLE);
			et_regist_messa.setVisibility(View.GONE);
			et_regist_pwd.setVisibility(View.VISIBLE);
			et_regist_messa.setFocusable(false);
			et_regist_pwd.setFocusable(true);
			reGis();
			break;
		case 33231:
			showToast("短信验证码验证失败");
			break;
		// Re-enables the register button that regist disabled, so the user can submit again after
		// a network error.
		case 100001:
			btn_rg_regis.setClickable(true);
			showToast(getString(R.string.message_error_net_disable));
			break;
		// 321 and 123 are handled the same way: open the home tab and close this screen.
		case 321:
			startActivity(new Intent(this, NewTabActivity.class));
			finish();
			break;
		case 123:
			startActivity(new Intent(this, NewTabActivity.class));
			finish();
			break;
		}
	}

	/**
	 * This class never assigns user, so a subclass must set it before a success reply;
	 * BusinessFastRegtActivity does so in BuOnCreate.
	 */
	private void regisSucced(GlobalResponse response) {
		int userid = response.getUserId();
		String userName = response.getUserName();
		user.setSessid(response.getSessionId());
		user.setUserId(userid);
		user.setUserName(userName);
		user.setSessionTime(System.currentTimeMillis());
		// The service password is the user id as text, so id 42 gives "42".
		user.setServicePassword(String.valueOf(userid));
		user.setLogindate(Calendar.getInstance());
		phone.setUser(user);
		phone.registPush();
		phone.getSendmessage().mWifiListener();
		// The success text is sent under code 6, the same code used for server messages in the
		// task classes.
		sendCommend(getString(R.string.login_regt_succed), 6);
	}
}
