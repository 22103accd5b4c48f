/*
 * Logs in by phone number and SMS code. getCode requests a code, and the update result 65369
 * starts a 60-second countdown on the code button, driven by delayed Handler messages. Login posts
 * the number and code. Result 1111 in update then saves the session to shared preferences and to
 * the in-memory user, and closes the screen. The link to the password login screen also closes
 * this screen when that screen returns RESULT_OK.
 */
package com.lordator.cat.opview.ld.fastlogin.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.fastlogin.entity.FastResponse;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 快读登陆 Activity
 */
public class FastLoginActivity extends BaseActivity {
	private TextView goLogin;
	private EditText login_phone, login_code;
	private Button GetCode,Login;
	FastResponse response;
	/**
	 * Remaining countdown in milliseconds. updateCode lowers it by one tick each time, and remove
	 * resets it to 60000.
	 */
	private int totalTime = 60 * 1000; // 总时间
	private static final int CodeTime = 1000; // 验证码倒计时间隔（毫秒）
	private static final int SendCode = 111;
	private static final String begin = "已有小懒猫账号，";
	private static final String end = "请登录 >";
	private static final int goLoginCode = 1;
	protected Users users;
	/**
	 * Each SendCode message either ends the countdown, once totalTime has reached 0, or shows the
	 * next number and schedules another tick.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SendCode:
				if (totalTime == 0) {
					remove();
				} else {
					updateCode();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Example: starting at 60000, the button shows 60, the next tick is set for 1000 ms later, and
	 * totalTime drops to 59000. The last number shown is 1, which leaves totalTime at 0, so the
	 * next tick calls remove.
	 */
	private void updateCode() {
		setCodeClickable(false);
		int code = totalTime / CodeTime;
		GetCode.setText("重新发送（" + code + ")");
		// The tick is scheduled before the decrement, so the number shown is the value from before
		// this tick.
		mHandler.sendEmptyMessageDelayed(SendCode, CodeTime);
		totalTime -= CodeTime;
	}
	private void remove() {
		setCodeClickable(true);
		GetCode.setText("发送验证码");
		totalTime = 60 * 1000;
		// Clears any tick still queued, so a stale message cannot restart the countdown.
		mHandler.removeMessages(SendCode);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fastlogin);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Drops queued ticks so the handler does not update the button after the activity is gone.
		mHandler.removeMessages(SendCode);
		super.onDestroy();
	}

	private void initView() {
		login_phone=(EditText) findViewById(R.id.login_phone);
		login_code=(EditText) findViewById(R.id.login_code);
		GetCode=(Button) findViewById(R.id.getCode);
		Login=(Button) findViewById(R.id.login);
		goLogin = (TextView) findViewById(R.id.gologin);
		goLogin.setOnClickListener(goLoginListener);
		// Builds the link text from two spans, grey for begin and red for end, appended to a
		// cleared TextView.
		SpannableString spanbegin = new SpannableString(begin);
		spanbegin.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, begin.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		SpannableString spanend = new SpannableString(end);
		spanend.setSpan(new ForegroundColorSpan(Color.parseColor("#C26368")), 0, end.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		goLogin.setText("");
		goLogin.append(spanbegin);
		goLogin.append(spanend);
	}
	private void Login() {
		String phone_no = login_phone.getText().toString().trim();
		String code=login_code.getText().toString().trim();
		// Only checks that both fields are non-empty. The phone number format is checked only in
		// getCode.
		if (phone_no.length() != 0 && code.length()!=0) {
			MultiValueMap<String, String> task = new LinkedMultiValueMap<String, String>();
			task.add("mobileNo", phone_no);
			task.add("validateCode", code);
			task.add("lng", "");
			task.add("lat", "");
			doTask(RequestFactory.FastLogin, task, true);
			// The login button stays disabled until update runs, and update re-enables it for
			// every result.
			SetLoginClickable(false);
		} else {
			showToast("手机号码或验证码不能为空");
		}
	}
	/**
	 * 获取验证码
	 */
	private void getCode() {
		String phone_no = login_phone.getText().toString().trim();
		if (phone_no.length() != 0 && PhoneUtils.isMobile(phone_no)) {
			MultiValueMap<String, String> task = new LinkedMultiValueMap<String, String>();
			task.add("mobileNo", phone_no);
			task.add("actionType", "2");
			// The device ID is sent as the token.
			task.add("token", phone.getDeviceID());
			doTask(RequestFactory.GETVERIFIVATION, task, true);
		} else {
			showToast(getString(R.string.phone_nutrue));
		}
	}
	public View.OnClickListener goLoginListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent=new Intent(FastLoginActivity.this, OperationLoginActivity.class);
			// Starts the password login screen for a result. onActivityResult finishes this screen
			// too when that one returns RESULT_OK.
			intent.putExtra("fromfastlogin", true);
			startActivityForResult(intent, goLoginCode);
		}
	};
	/**
	 * 登陆
	 * 
	 * @param v
	 */
	public void Login(View v) {
		Login();
	}

	/**
	 * 获取验证码
	 * 
	 * @param v
	 */
	public void GetCode(View v) {
		getCode();
	}
	/**
	 * 验证码 是否可以点击状态
	 * 
	 * @param isclick
	 *            true 可以点击 fale 不可以点击
	 */
	private void setCodeClickable(boolean isclick) {
		GetCode.setClickable(isclick);
		if (isclick) {
			GetCode.setBackgroundResource(R.drawable.fastlogin_code_selector);
		} else {
			GetCode.setBackgroundResource(R.drawable.fastlogin_code_enclick_shape);
		}
	}
	/**
	 * 登录按钮 是否可以点击状态
	 * 
	 * @param isclick
	 *            true 可以点击 fale 不可以点击
	 */
	private void SetLoginClickable(boolean isclick) {
		Login.setClickable(isclick);
		if (isclick) {
			Login.setBackgroundResource(R.drawable.custom_red_button_have_width_corner);
		} else {
			Login.setBackgroundResource(R.drawable.custom_alpred_button_cornerwidth);
		}
	}

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		// Runs for every result code, including the code-request result, so a pending login never
		// keeps the button disabled.
		SetLoginClickable(true);
		switch (requestState) {
		case 1111:
			response = (FastResponse) id;
			loginSuccess();
			break;
		case 65369:
			updateCode();
			break;
		case 1112:
			showToast("登录失败");
			break;
		default:
			break;
		}
	}
	/**
	 * Copies the FastResponse stored by update into both the preferences and the shared Users
	 * object. It must run only after update has assigned response.
	 */
	private void loginSuccess() {
		users = phone.getUsers();
		String mobileNo = login_phone.getText().toString().trim();
		SharedConfig Config=new SharedConfig(this);
		SharedPreferences shared=Config.GetConfig();
		SharedPreferences.Editor editor=shared.edit();
		editor.putBoolean("First", false);
		editor.putString("name", response.getUserName());
		editor.putString("mobileNo", mobileNo);
		// The same timestamp goes into preferences and into the Users object, so the two agree.
		long time=System.currentTimeMillis();
		editor.putLong("sessionTime",time);
		editor.putString("sessionId",response.getSessionId());
		editor.putString("userId",String.valueOf(response.getUserId()));
		editor.putBoolean("isLogin", true);
		// commit writes synchronously, so the session is stored before push registration and
		// finish run.
		editor.commit();
		int userId=response.getUserId();
		users.setUserName(response.getUserName());
		users.setSessid(response.getSessionId());
		users.setUserId(userId);
		users.setSessionTime(time);
		// The Users object taken from phone is changed and set back before registPush, so push
		// registration sees the new user.
		phone.setUser(users);
		phone.registPush();
		phone.getSendmessage().mWifiListener();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case goLoginCode:
			if (resultCode == RESULT_OK) {
				finish();
			}
			break;
		default:
			break;
		}
	}

	public void onBack(View v) {
		finish();
	}
}
