/*
 * Lets the signed-in user change one account detail per launch: user name, email, password, or the
 * phone number after an SMS code check. The mode comes from the intent extra under MODE_KEY.
 * onCreate binds views, reads the mode into the static mMode, and initTableSelection shows the
 * matching inputs and wires the buttons. Validation in yes() or the name-mode OK listener then
 * calls updateUser, which sends a request through the inherited doTask. Results return through
 * update(Object, int) as numeric states; on success the new value goes into the shared user object
 * and, for most modes, into SharedConfig preferences. A Timer-driven countdown on the get-code
 * button and an SMS receiver that fills the code box serve the phone flow.
 */
package com.lordator.cat.opview.ld.my.account;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.CheckMobileAndEmai;
import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.FormatPhoneNumber;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.receiver.SMSBroadcastReceiver;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class MyAccountUpdataActivity extends BaseActivity {
	
	/**
	 * Extra key whose value must be the exact name of an AccountMode constant; AccountMode.valueOf
	 * throws IllegalArgumentException for any other non-empty string.
	 */
	public static final String MODE_KEY = "MyAcountUpdataActivity.mode.key";
	/**
	 * Static, so it outlives the activity: initMode assigns it only when the extra is non-empty,
	 * so a launch without the extra keeps an earlier instance's mode, and null matches no branch
	 * anywhere.
	 */
	public static  AccountMode mMode;
	
	/**
	 * Each constant selects one layout arrangement in initTableSelection, one validation branch in
	 * yes(), one parameter set in updateUser and one persistence step in update.
	 */
	public  enum AccountMode{
		NAME,PHONE,EMAILS,UPDATAACCOUNT;
	}

	/** 手机验证码ID **/
	private EditText ed_myaccount_mess;
	/** 旧密码ID **/
	private EditText ed_myaccount_oldpwd;
	/** 新密码ID **/
	private EditText ed_myaccount_newpwd;
	/** 新密码ID **/
	private EditText ed_myaccount_newpwd2;
	/** 新手机 **/
	private EditText ed_myaccount_newphone;
	/** 获取验证码 **/
	private Button btn_myaccount_getmessage;
	/** 输入框 **/
	private EditText ed_myaccount;
	private EditText ed_myaccount2;
	/** 手机号 **/
	private TextView tv_account_phone;
	/** 获取验证码UI **/
	private LinearLayout lil_myaccount;
	/** 电话UI **/
	RelativeLayout rel_phone;
	/** 密码UI **/
	RelativeLayout rel_pwd;
	/** 确认UI **/
	private Button ok_button;
	private Button yes_button;
	private TextView title_text;
	/** 用户名 前UI **/
	private TextView myname_pre;
	/** 用户名 后UI **/
	private TextView remind_tview;
	
	/**
	 * Replaced in onCreate by the object from phone.getUsers(); update mutates it on success and
	 * hands it back through phone.setUser.
	 */
	Users user = new Users();
	/**
	 * Request code for opening the phone-number change screen after the SMS code is accepted.
	 */
	public static final int REQUSET = 1;
	private final static int UPDATE_SUCCED = 1;
	// 设置计时器
	private Timer timer = null;
	// 设置计时器从60秒开始
	private int recLen = 60;
	private SMSBroadcastReceiver mSMSBroadcastReceiver;
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
	// Handler处理器进行UI界面处理
	final Handler handler = new Handler() {
		// Created while the activity is constructed, so messages are handled on the main thread,
		// while the TimerTask posts from the timer's background thread.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				synchronized (MyAccountUpdataActivity.this) {
					// The count is written first; when recLen has dropped below 0 the text is
					// replaced in the same message, e.g. 61 ticks after a reset to 60 recLen is -1
					// and the button resets at once.
					btn_myaccount_getmessage.setText("(" + recLen + "秒)重新获取");
					if (recLen < 0) {
						// 10000 is the stop sentinel checked by the TimerTask, so later ticks
						// leave recLen and the button alone until a new click sets it back to 60.
						recLen = 10000;
						btn_myaccount_getmessage.setClickable(true);
						btn_myaccount_getmessage.setText("重新获取");
						btn_myaccount_getmessage
								.setBackgroundResource(R.drawable.account_getmessage_btnbg);
						btn_myaccount_getmessage.setTextColor(-32193);
					}
				}
				break;
			}
		};

	};

	/** 创建计时器，不需要手动输入 **/
	TimerTask task = new TimerTask() {
		// Scheduled once, every 1000 ms with no initial delay, and keeps firing for the activity's
		// lifetime; locking on the activity keeps its decrement from interleaving with the
		// handler's reset.
		public void run() {
			synchronized (MyAccountUpdataActivity.this) {
				// While recLen is 10000 a tick does nothing, which pauses the countdown without
				// cancelling the timer.
				if (recLen != 10000) {
					// 通知更新UI界面
					recLen--;
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			}
		}
	};
	CheckMobileAndEmai check = new CheckMobileAndEmai();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_myaccountupdata);
		user=phone.getUsers();
		findview();
		// initMode must run before initTableSelection, which branches on mMode, and findview
		// before both because initTableSelection uses the bound views.
		initMode();
		initTableSelection();
	}
	
	private void findview(){
		lil_myaccount=(LinearLayout) findViewById(R.id.lil_myaccount);
		btn_myaccount_getmessage=(Button) findViewById(R.id.btn_myaccount_getmessage);
		ed_myaccount=(EditText) findViewById(R.id.ed_myaccount);
		ed_myaccount2=(EditText) findViewById(R.id.ed_myaccount2);
		rel_phone=(RelativeLayout) findViewById(R.id.rel_phone);
		rel_pwd=(RelativeLayout) findViewById(R.id.rel_pwd);
		ok_button=(Button) findViewById(R.id.ok_button);
		yes_button=(Button) findViewById(R.id.yes_button);
		title_text = (TextView) findViewById(R.id.title_text);
		myname_pre=(TextView) findViewById(R.id.myname_pre);
		remind_tview=(TextView) findViewById(R.id.remind_tview);
	}
	
	
	
  private void initMode(){
		Intent intent = getIntent();
		if(intent!=null){
			String value = intent.getStringExtra(MODE_KEY);
			if(!TextUtils.isEmpty(value)){
				mMode =AccountMode.valueOf(value);
			}
		}
	}
	
	

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on every return to the foreground, so the receiver is created and
		// registered only once; onDestroy unregisters it.
		if (mSMSBroadcastReceiver != null) {
			return;
		}
		//动态注册短信监听器
		mSMSBroadcastReceiver = new SMSBroadcastReceiver();
		//实例化过滤器并设置要过滤的广播
		IntentFilter intentFilter = new IntentFilter(ACTION);
		//设置优先级最大
		intentFilter.setPriority(Integer.MAX_VALUE);
		//注册广播
		this.registerReceiver(mSMSBroadcastReceiver, intentFilter);
		mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
			@Override
			public void onReceived(String message) {
				// 验证码输入框只在手机模式下存在
				if (ed_myaccount_mess == null) {
					return;
				}
				ed_myaccount_mess.setText(message);
				ed_myaccount_mess.setSelection(message.length());
			}
		});
	}

	/**
	 * PHONE and UPDATAACCOUNT also bind extra views through initViewsPhone and initViewsModify, so
	 * those EditText fields stay null in every other mode.
	 */
	public void initTableSelection() {
		if (mMode == AccountMode.NAME) {
			remind_tview.setVisibility(View.VISIBLE);
			myname_pre.setVisibility(View.VISIBLE);
			title_text.setText("修改用户名");
			yes_button.setVisibility(View.GONE);
			ok_button.setVisibility(View.VISIBLE);
			rel_phone.setVisibility(View.GONE);
			rel_pwd.setVisibility(View.GONE);
			ed_myaccount.setVisibility(View.VISIBLE);
			ed_myaccount.setText(getIntent().getStringExtra("myname"));
			ed_myaccount.setSelection(getIntent().getStringExtra("myname")
					.length());
			ed_myaccount.setFocusable(true);
			lil_myaccount.setVisibility(View.VISIBLE);
			//强制获取焦点并弹出键盘
			ed_myaccount.setFocusableInTouchMode(true);
			ed_myaccount.requestFocus();
			ok_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					String name = ed_myaccount.getText().toString().trim();
					int size = 0;
					try {
						// GBK counts each Chinese character as 2 bytes and each letter or digit as
						// 1: "小明ab" measures 6 and passes here, "abcde" measures 5 and fails; if
						// the encoding throws, size stays 0 and the name is rejected.
						size = name.getBytes("gbk").length;
					} catch (UnsupportedEncodingException e) {
					}
					if (isCheckName(name) && size>=6&&size<=16) {
						if (ed_myaccount.getText().toString().trim().length() > 0) {
							updateUser();
						} else {
							sendCommend("亲，您的新用户名没有输入！", 6);
						}
					}else{
						showToast("用户名格式不正确");
					}
					
				}
			});
		} else if (mMode==AccountMode.PHONE) {
			title_text.setText("安全验证");
			rel_phone.setVisibility(View.VISIBLE);
			ed_myaccount.setVisibility(View.GONE);
			lil_myaccount.setVisibility(View.GONE);
			rel_pwd.setVisibility(View.GONE);
			btn_myaccount_getmessage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tv_account_phone.getText().toString().trim()
							.equals("")) {
						showToast("请填写电话号码");
					} else if (!PhoneUtils.isMobile(phone.getUsers().getMobileNo())) {
						showToast(getString(R.string.phone_nutrue));
					} else {
						// The Timer is created only on the first click; later clicks just reset
						// recLen to 60, and the still-running task resumes counting from there.
						btn_myaccount_getmessage.setClickable(false);
						recLen = 60;
						if (timer == null) {
							timer = new Timer();
							timer.schedule(task, 0, 1000);
						}
						btn_myaccount_getmessage.setText("(" + recLen + "秒)重新获取");
						btn_myaccount_getmessage
								.setBackgroundResource(R.drawable.reregis_btn_bg);
						btn_myaccount_getmessage.setTextColor(Color.GRAY);
						sendMessage(v);
					}
				}
			});
			initViewsPhone();
		} else if (mMode==AccountMode.EMAILS) {
			rel_phone.setVisibility(View.GONE);
			rel_pwd.setVisibility(View.GONE);
			lil_myaccount.setVisibility(View.GONE);
			ed_myaccount2.setVisibility(View.VISIBLE);
			ed_myaccount2.setHint("请输入新邮箱");
			ed_myaccount2.setFocusable(true);
			//强制获取焦点并弹出键盘
			ed_myaccount2.setFocusableInTouchMode(true);
			ed_myaccount2.requestFocus();
		} else if (mMode==AccountMode.UPDATAACCOUNT) {
			title_text.setText("修改密码");
			rel_pwd.setVisibility(View.VISIBLE);
			rel_phone.setVisibility(View.GONE);
			ed_myaccount.setVisibility(View.GONE);
			lil_myaccount.setVisibility(View.GONE);
			initViewsModify();
		}
	}

	/**
	 * Allows only characters in the range 4E00–9FA5, ASCII letters and digits, and at least one of
	 * them; spaces, punctuation and an empty string fail.
	 */
	private boolean isCheckName(String name){
		//定义正则表达式,只允许中文字符,英文字母和数字。
		String check = "^[\u4E00-\u9FA5A-Za-z0-9]+$";
		Pattern regex = Pattern.compile(check);
		Matcher matcher = regex.matcher(name);
		return matcher.matches();
	}
	
	

	/** 确认按钮 **/
	public void yes(View v) {
		if (mMode==AccountMode.NAME) {
			
			String name = ed_myaccount.getText().toString().trim();
			int size = 0;
			try {
				size = name.getBytes("gbk").length;
			} catch (UnsupportedEncodingException e) {
			}
			// Same GBK measure as the OK-button listener but from 4 bytes, so "小明" (4 bytes)
			// passes here and fails there.
			if (isCheckName(name) && size>=4 && size <=16) {
				if (ed_myaccount.getText().toString().trim().length() > 0) {
					updateUser();
				} else {
					sendCommend("亲，您的新用户名没有输入！", 6);
				}
			}else{
				showToast("用户名格式不正确");
			}
			
		} else if (mMode==AccountMode.PHONE) {
			// Requires only a stored number and a non-empty code; the code itself is checked by
			// the CHECKCODE request that updateUser sends.
			if ((phone.getUsers().getMobileNo().length() > 0)
					&& (ed_myaccount_mess.getText().toString().trim()
							.length() > 0)) {
				if (CheckMobileAndEmai.isMobileNO(phone.getUsers()
						.getMobileNo())) {
					updateUser();
				} else {
					sendCommend("请检查手机号码是否输入正确！", 6);
				}
			} else {
				sendCommend("亲，您有未填写的内容！", 6);
			}
		} else if (mMode==AccountMode.EMAILS) {
			if (ed_myaccount2.getText().toString().trim().length()>0) {
				if(CheckMobileAndEmai.checkEmail(ed_myaccount2.getText().toString().trim())){
					updateUser();
				}else{
					sendCommend("请检查邮箱格式是否输入正确！", 6);
				}
			} else {
				sendCommend("亲，您的新邮箱没有填写！", 6);
			}
		} else if (mMode==AccountMode.UPDATAACCOUNT) {
			if (ed_myaccount_oldpwd.getText().toString().trim().length() > 0
					&& ed_myaccount_newpwd.getText().toString().trim()
							.length() > 0
					&& ed_myaccount_newpwd2.getText().toString().trim()
							.length() > 0) {
				// Compares untrimmed texts while the length check below uses trimmed ones, so
				// "abc123" and "abc123 " count as different.
				if (ed_myaccount_newpwd.getText().toString()
						.equals(ed_myaccount_newpwd2.getText().toString())) {
					if (ed_myaccount_newpwd.getText().toString().trim()
							.length() >= 6
							&& ed_myaccount_newpwd.getText().toString().trim()
									.length() <= 16) {
						updateUser();
					} else {
						showToast("亲、密码长度要在6——16位嗷~~~");
					}

				} else {
					sendCommend("两次新密码输入不一致\n请确认后输入!", 6);
				}
			} else {
				sendCommend("亲，您有未填写的内容！", 6);
			}
		}
	}

	public void sendMessage(View v) {
		getMessage();
	}

	/**
	 * ed_myaccount_mess is bound only here, which is why the SMS listener and the PHONE branches
	 * find it non-null only in this mode.
	 */
	private void initViewsPhone() {
		tv_account_phone = (TextView) findViewById(R.id.tv_account_phone);
		tv_account_phone.setText(FormatPhoneNumber.getPwdMobileNumber(phone
				.getUsers().getMobileNo()));
		yes_button.setText("验证");
		ed_myaccount_newphone = (EditText) findViewById(R.id.ed_myaccount_newphone);
		ed_myaccount_mess = (EditText) findViewById(R.id.ed_myaccount_mess);
	}

	private void initViewsModify() {
		ed_myaccount_oldpwd = (EditText) findViewById(R.id.ed_myaccount_oldpwd);
		ed_myaccount_newpwd = (EditText) findViewById(R.id.ed_myaccount_newpwd);
		ed_myaccount_newpwd2 = (EditText) findViewById(R.id.ed_myaccount_newpwd2);
	}

	public void onBack(View v) {
		finish();
	};

	private void updateUser() {
		// An empty name, the R.string.Stringnull text or the literal "null" counts as not signed
		// in and opens the login screen without sending; isLogin uses the same test.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId",
					String.valueOf(phone.getUsers().getUserId()));
			if (mMode == AccountMode.NAME) {
				postParams.add("userName", ed_myaccount.getText().toString()
						.trim());
			} else if (mMode==AccountMode.PHONE) {
				postParams.add("mobileNo", phone.getUsers().getMobileNo());
				postParams.add("validateCode", ed_myaccount_mess.getText()
						.toString().trim());
				// Phone mode stops after the code check and never sends UPDATEUSER here; the
				// change screen opens only from update on state 11123.
				doTask(RequestFactory.CHECKCODE, postParams, true);
				return;
			} else if (mMode==AccountMode.EMAILS) {
				postParams.add("email", ed_myaccount2.getText().toString()
						.trim());
			} else if (mMode==AccountMode.UPDATAACCOUNT) {
				// Both passwords pass through StringUtils.getMD5 before sending, and update saves
				// the same getMD5 value of the new password under "loginpwd".
				postParams.add("oldPassword",
						StringUtils
								.getMD5(
										ed_myaccount_oldpwd.getText()
												.toString().trim()).toString()
								.trim());
				postParams.add(
						"newPassword",
						StringUtils.getMD5(ed_myaccount_newpwd.getText()
								.toString().trim()));
			}
			doTask(RequestFactory.UPDATEUSER, postParams, true);
		}

	}

	// 通过手机获取验证码
	private void getMessage() {
		// Requests a code for the stored number, with actionType "3" and phone.getDeviceID() as
		// token.
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		Log.d("test", phone.getUsers().getMobileNo());
		postParams.add("mobileNo", phone.getUsers().getMobileNo());
		postParams.add("actionType", "3");
		postParams.add("token", phone.getDeviceID());
		doTask(RequestFactory.GETVERIFIVATION, postParams, true);
	}

	@Override
	public void update(Object o, int state) {
		super.update(o, state);
		switch (state) {
		case 10000:
			// Rebuilds the current mode's request from the inputs and sends it again.
			updateUser();
			break;
		case 10001:
			NetBean net = (NetBean) o;
			// Error code 50001 opens the login screen; any other code only shows a failure toast.
			if (net.getError_code() == 50001) {
				goLogin();
			} else {
				showToast("修改失败");
			}
			break;
		case 22322:
			GlobalResponse globalresponse = (GlobalResponse) o;
			// Name, phone and password also go to SharedConfig preferences; email is stored only
			// in user.
			if (mMode==AccountMode.NAME) {
				SharedPreferences shared = new SharedConfig(this).GetConfig();
				SharedPreferences.Editor edit = shared.edit();
				edit.putString("name", ed_myaccount.getText().toString().trim());
				edit.commit();
				user.setUserName(ed_myaccount.getText().toString().trim());
			}  else if (mMode==AccountMode.PHONE) {
				user.setMobileNo(ed_myaccount_newphone.getText()
						.toString().trim());
				SharedPreferences shared = new SharedConfig(this).GetConfig();
				SharedPreferences.Editor edit = shared.edit();
				edit.putString("mobileNo", ed_myaccount_newphone.getText()
						.toString().trim());
				edit.commit();
			} else if (mMode== AccountMode.EMAILS) {
				user.setUserEmail(ed_myaccount2.getText().toString());
			} else if (mMode==AccountMode.UPDATAACCOUNT) {
				SharedPreferences shared = new SharedConfig(this).GetConfig();
				SharedPreferences.Editor edit = shared.edit();
				edit.putString("loginpwd", StringUtils.getMD5(ed_myaccount_newpwd
						.getText().toString().trim()));
				edit.commit();
			}
			phone.setUser(user);
			sendCommend("修改成功", 6);
			finish();
			break;
		case 11123:// 验证成功跳转
			showToast("短信验证码验证成功");
			Intent intent = new Intent();
			intent.setClass(MyAccountUpdataActivity.this,
					MyAcountChangePhoneNoActivity.class);
			startActivityForResult(intent, REQUSET);
			break;
		case 33231:// 验证失败
			showToast("短信验证码验证失败");
			break;
		case 65369:
			sendCommend(getString(R.string.regist_getmessage_succed), 6);
			break;
		case 96961:
			NetBean netbean = (NetBean) o;
			// Code 9 goes through isLogin, other responses show the server's message, and a null
			// response shows a generic failure.
			if (netbean != null && netbean.getError_code() == 9) {
				isLogin();
			} else if (netbean != null) {
				showToast(netbean.getMsg());
			} else {
				showToast("修改失败");
			}
			break;
		default:
			break;
		}
	}

	private void goLogin() {
		startActivity(new Intent(this, OperationLoginActivity.class));
	}

	/**
	 * When the signed-in test passes, it calls the inherited sendCommend with code 4 and then
	 * relogin.
	 */
	private void isLogin() {
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			sendCommend(null, 4);
			relogin();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the repeating task from posting to the handler after the activity is gone; timer
		// stays null if the code button was never clicked.
		if (timer != null) {
			timer.cancel();
		}
		unregisterReceiver(mSMSBroadcastReceiver);
	}
}
