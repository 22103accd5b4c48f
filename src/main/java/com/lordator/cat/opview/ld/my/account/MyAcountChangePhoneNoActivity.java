/*
 * Lets a signed-in user replace their mobile number: a button click checks the typed number and
 * requests an SMS code, an incoming SMS can fill the code field, and yes() posts user id, number
 * and code with action type 3. A Timer task and a Handler share recLen to run a 60-second
 * countdown on the button, using 10000 as a stop value. Server replies arrive in update() keyed by
 * integer codes. Success stores the number in the user object and shared preferences and returns
 * to the account screen, while some error codes lead to the login screen.
 */
package com.lordator.cat.opview.ld.my.account;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.mohebasetoolsandroidapplication.tools.utils.CheckMobileAndEmai;
import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.receiver.SMSBroadcastReceiver;

import java.util.Timer;
import java.util.TimerTask;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 修改注册时使用的手机号
 */
public class MyAcountChangePhoneNoActivity extends BaseActivity {

    private EditText ed_my_new_account, ed_myaccount_auth_code;
    private Button btn_myaccount_getmessage;
    private Users user = new Users();

    private Timer timer = null;
    /**
     * Seconds left on the resend countdown; decremented off the UI thread by task, read and reset
     * on the UI thread by handler, and held at 10000 while idle.
     */
    private int recLen = 60;
    /**
     * Runs on the main thread, so button text and state can be changed here. Counting from 60 the
     * ticks give 59 down to 0 and then -1, and that 61st tick restores the button.
     */
    final android.os.Handler handler = new android.os.Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    btn_myaccount_getmessage.setText("(" + recLen + "秒)重新获取");
                    if (recLen < 0) {
                        // 10000 stops the countdown in the timer task
                        synchronized (this) { recLen = 10000; }
                        btn_myaccount_getmessage.setClickable(true);
                        btn_myaccount_getmessage.setText("重新获取");
                        btn_myaccount_getmessage.setBackgroundResource(R.drawable.account_getmessage_btnbg);
                        btn_myaccount_getmessage.setTextColor(0xffff823f);
                    }
                    break;
            }
        }
    };

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Locks the handler object, the same monitor the handler's synchronized(this) uses, so
            // a decrement cannot interleave with the reset to 10000.
            synchronized (handler) {
                // While parked at 10000 the task keeps firing each second but posts nothing.
                if (recLen != 10000) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount_change_phone_no);
        // Replaces the Users created at field initialisation; update() later edits and stores this
        // same object.
        user = phone.getUsers();
        findview();

    }

    private void findview() {
        ed_my_new_account = (EditText) findViewById(R.id.ed_my_new_account);
        btn_myaccount_getmessage = (Button) findViewById(R.id.btn_myaccount_getmessage);
        ed_myaccount_auth_code = (EditText) findViewById(R.id.ed_myaccount_auth_code);
        btn_myaccount_getmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_my_new_account.getText().toString().trim().equals("")) {
                    showToast("请填写电话号码");
                } else {
                    // The format check here uses PhoneUtils.isMobile, whereas yes() checks with
                    // CheckMobileAndEmai.isMobileNO.
                    if (PhoneUtils.isMobile(ed_my_new_account.getText().toString().trim())) {

                        btn_myaccount_getmessage.setClickable(false);
                        // Setting 60 is enough to resume an existing timer, since the task only
                        // skips ticks while the value is 10000.
                        recLen = 60;
                        // The Timer is created and the task scheduled only once; a TimerTask
                        // cannot be scheduled a second time, so later clicks reuse the running
                        // timer.
                        if (null == timer) {
                            timer = new Timer();
                            timer.schedule(task, 0, 1000);
                        }
                        btn_myaccount_getmessage.setText("(" + recLen + "秒)重新获取");
                        btn_myaccount_getmessage.setBackgroundResource(R.drawable.reregis_btn_bg);
                        btn_myaccount_getmessage.setTextColor(Color.GRAY);
                        sendMessage(v);
                    } else {
                        showToast(getString(R.string.phone_nutrue));
                    }
                }
            }
        });

    }

    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    protected void onStart() {
        super.onStart();

        // onStart can run again after onStop without onDestroy, so an earlier receiver is
        // unregistered before a new one replaces it.
        if (mSMSBroadcastReceiver != null) {
            unregisterReceiver(mSMSBroadcastReceiver);
        }
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Highest priority so this receiver is offered the SMS broadcast ahead of lower-priority
        // receivers.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                ed_myaccount_auth_code.setText(message);
                // Puts the cursor at the end of the filled-in code.
                ed_myaccount_auth_code.setSelection(message.length());
            }
        });

    }

    /**
     * Takes a View so it can serve as a click handler. It requires both fields to be non-blank and
     * the number to pass isMobileNO before posting to UPDATEUSER; the user id is read from phone
     * rather than from the user field.
     */
    public void yes(View v) {
        if (ed_my_new_account.getText().toString().trim().length() > 0
                && ed_myaccount_auth_code.getText().toString().trim().length() > 0) {
            if (CheckMobileAndEmai.isMobileNO(ed_my_new_account.getText().toString().trim())) {
                MultiValueMap<String, String> mPostParams = new LinkedMultiValueMap<>();
                String user_id = String.valueOf(phone.getUsers().getUserId());
                mPostParams.add("userId", user_id);
                mPostParams.add("mobileNo", ed_my_new_account.getText().toString().trim());
                mPostParams.add("validateCode", ed_myaccount_auth_code.getText().toString().trim());
                mPostParams.add("actionType", "3");
                doTask(RequestFactory.UPDATEUSER, mPostParams, true);
            } else {
                sendCommend("请检查手机号码是否输入正确！", 6);
            }
        } else {
            sendCommend("亲，您有未填写的内容！", 6);
        }
    }

    public void sendMessage(View v) {
        getMessage();
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * Requests a verification code for the typed number, sending actionType 3 (the value yes()
     * also sends) and the device id as token.
     */
    private void getMessage() {
        MultiValueMap<String, String> mPostParams = new LinkedMultiValueMap<>();
        mPostParams.add("mobileNo", ed_my_new_account.getText().toString().trim());
        mPostParams.add("actionType", "3");
        mPostParams.add("token", phone.getDeviceID());
        doTask(RequestFactory.GETVERIFIVATION, mPostParams, true);
    }

    @Override
    public void update(Object id, int wat) {
        super.update(id, wat);
        switch (wat) {
            case 10001:
                NetBean update_net = (NetBean) id;
                // Error code 50001 opens the login screen; any other error shows a generic failure
                // toast.
                if (update_net.getError_code() == 50001) {
                    goLogin();
                } else {
                    showToast("修改失败");
                }
                break;
            // Success: the new number goes into the in-memory user, the "mobileNo" preference and
            // phone before MyAccountActivity is opened and this screen closes.
            case 22322:
                user.setMobileNo(ed_my_new_account.getText().toString().trim());
                SharedConfig config = new SharedConfig(this);
                SharedPreferences preferences = config.GetConfig();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("mobileNo", ed_my_new_account.getText().toString().trim());
                editor.commit();
                phone.setUser(user);
                sendCommend("修改成功", 6);
                Intent intent = new Intent();
                intent.setClass(this, MyAccountActivity.class);
                startActivity(intent);
                finish();
                break;
            case 96961:
                NetBean netbean = (NetBean) id;
                // Error code 9 leads to isLogin(); otherwise the server message is shown, or a
                // generic failure if no bean came back.
                if (netbean != null && netbean.getError_code() == 9) {
                    isLogin();
                } else {
                    if (netbean != null) {
                        showToast(netbean.getMsg());
                    } else {
                        showToast("修改失败");
                    }
                }
                break;
            case 11123:
                showToast("短信验证码验证成功");
                break;
            case 33231:
                showToast("短信验证码验证失败");
                break;
            case 65369:
                sendCommend(getString(R.string.regist_getmessage_succed), 6);
                break;
        }

    }

    private void goLogin() {
        Intent intent = new Intent(this, OperationLoginActivity.class);
        startActivity(intent);
    }

    /**
     * The stored user name counts as usable only if it is non-blank, differs from the Stringnull
     * resource text and is not the literal "null". In that case sendCommend(null, 4) and relogin()
     * run; otherwise the login screen opens.
     */
    private void isLogin() {
        if (phone.getUsers().getUserName().trim().length() != 0
                && !phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
                && !"null".equals(phone.getUsers().getUserName())) {
            sendCommend(null, 4);
            relogin();
        } else {
            Intent intent = new Intent(this, OperationLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onStart.
        unregisterReceiver(mSMSBroadcastReceiver);
        if (timer != null) {
            // Cancelling stops the timer thread, so the task no longer ticks or posts to the
            // handler once the activity is gone.
            timer.cancel();
        }
    }


}
