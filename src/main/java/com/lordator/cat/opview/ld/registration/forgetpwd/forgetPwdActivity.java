/*
 * Runs a three-step password recovery screen. The user enters an 11-digit phone number and asks
 * for an SMS code, then submits the code for checking, then sets a new password of 6 to 16
 * characters. Each button builds form parameters and passes them to doTask with a RequestFactory
 * key. Results come back through update, whose tag picks which views to hide or show and which
 * step comes next. The isClick flag from the phone-number watcher gates the code, check and submit
 * requests, while a Timer task and the Handler share recLen to drive the resend countdown.
 */
package com.lordator.cat.opview.ld.registration.forgetpwd;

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
import com.lordator.cat.configer.AppConfiger;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.home.home.active.MainTabHostActivity;
import com.lordator.cat.opview.ld.login.active.LoginActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.receiver.SMSBroadcastReceiver;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class
forgetPwdActivity extends BaseActivity {
    private EditText et_regist_pwd, et_regist_messa, et_regist_phone;
    private Button btn_rg_getcode, btn_rg_regis, btn_rg_vil, btn_rg_regetvil;
    private TextView tv_yaodian_xieyi, tv_two, tv_three;
    private View view_two, view_three, view_four;
    ViewAnimators viewAnimators;
    /**
     * Set by the phone field's watcher: true when the text it holds has exactly 11 characters.
     * While false, registgetmessage, checkMessage and regist shake the pressed button instead of
     * sending.
     */
    boolean isClick = false;
    /**
     * Starts true and turns false once a code request is sent. Only update's 65369 and 25632
     * branches set it back, so until then another code request shows the wait toast.
     */
    boolean wanlslow = true;
    /**
     * Created lazily by reGis and cancelled in onDestroy.
     */
    private Timer timer = null;
    /**
     * Seconds left on the resend countdown. reGis sets it to 60 before the timer first runs, and
     * the value 10000 makes the timer task skip its tick.
     */
    private int recLen = 120;
    private LinearLayout lil_regis_vil;
    private Users user;
    //自动获取短信验证码
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * The SMS-received broadcast action that onStart's intent filter listens for.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_forgetpwd);
        // This Users object is kept for checkMessage and regist, which set its IP and hand it back
        // to phone.
        user = phone.getUsers();

        viewAnimators = new ViewAnimators(200);

        findviewbyid();


        // Hook run after the views are bound; it is empty here and can be overridden.
        BuOnCreate(arg0);

    }
    /**
     * Both stay 0.0 unless a what-2 message supplies a location, and regist sends them as lat and
     * lng.
     */
    protected Double lat = 0.0;
    protected Double lot = 0.0;

    /**
     * Expects a "lat,lng" String; for example "30.5, 114.3" gives lat 30.5 and lot 114.3 after
     * trimming. Any other number of parts leaves both values unchanged. A non-String or unparsable
     * part throws, and the handler catches it.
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

    /**
     * 按逗号拆分经纬度字符串
     * @param s
     * @return
     */
    public String[] toShuzu(String s) {
        // For example "1,2,3" gives three parts, which setLatLot rejects.
        String[] result = s.split(",");
        return result;

    }

    /**
     * 刷新倒计时按钮，以及接收经纬度
     */
    final Handler handler = new Handler() {


        // Runs on the thread that created the handler, so the countdown text can be updated here
        // while the TimerTask ticks on the Timer thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    btn_rg_regetvil.setText("(" + recLen + "秒)重新获取验证码");
                    // After 0 the next tick gives -1; the text set just above is replaced at once,
                    // and writing 10000 stops the task from counting further.
                    if (recLen < 0) {
                        // Locks the handler, the same monitor the timer task holds, so this write
                        // cannot interleave with its decrement.
                        synchronized (this) { recLen = 10000; }
                        btn_rg_regetvil.setClickable(true);
                        btn_rg_regetvil.setText("重新获取验证码");
                        btn_rg_regetvil.setBackgroundResource(R.drawable.btn_bg);
                        btn_rg_regetvil.setTextColor(0xFFFF823F);
                    }
                    break;
                // msg.obj must be a "lat,lng" String; errors are printed and the previous
                // coordinates remain.
                case 2:
                    //获取经纬度后的回调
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
     * 计时器
     */
    TimerTask task = new TimerTask() {
        // Scheduled by reGis to run every 1000 ms from the first call. It decrements recLen and
        // posts message 1 so the handler does the UI work.
        @Override
        public void run() {
            synchronized (handler) {
                // While recLen is 10000 the timer keeps firing but does nothing, until reGis
                // writes a new starting value.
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
     * 控件初始化
     */
    private void findviewbyid() {
        lil_regis_vil = (LinearLayout) findViewById(R.id.lil_regis_vil);
        TextView tv_remi = (TextView) findViewById(R.id.tv_remi);
        tv_remi.setText("设置密码");
        btn_rg_regis = (Button) findViewById(R.id.btn_rg_regis);
        btn_rg_regetvil = (Button) findViewById(R.id.btn_rg_regetvil);
        btn_rg_vil = (Button) findViewById(R.id.btn_rg_vil);
        view_two = findViewById(R.id.view_two);
        view_three = findViewById(R.id.view_three);
        view_four = findViewById(R.id.view_four);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_yaodian_xieyi = (TextView) findViewById(R.id.tv_yaodian_xieyi);
        setFlag(tv_yaodian_xieyi);
        btn_rg_getcode = (Button) findViewById(R.id.btn_rg_getcode);
        btn_rg_getcode.setClickable(false);
        et_regist_pwd = (EditText) findViewById(R.id.et_regist_pwd);
        et_regist_messa = (EditText) findViewById(R.id.et_regist_messa);
        et_regist_phone = (EditText) findViewById(R.id.et_regist_phone);


        et_regist_phone.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            //editText内容改变前，会走该方法
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                temp = s;//监听字符串的改变前的数据
            }

            //监听editText中的数据改变时，会走该方法
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            /**
             * 监听editText文本改变后，会执行该方法
             *
             * @param s
             */
            @Override
            public void afterTextChanged(Editable s) {

                /**
                 * 获取光标位置
                 */
                selectionStart = et_regist_phone.getSelectionStart();
                selectionEnd = et_regist_phone.getSelectionEnd();
                /**
                 *判断字符是否大于11,超出则删除光标左侧的字符，并恢复光标位置
                 */
                if (temp.length() > 11) {
                    showToast(getString(R.string.regist_num_limit));
                    //删除输入框中的字符
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;//获取光标位置
                    et_regist_phone.setText(s);//为输入框重新赋值
                    et_regist_phone.setSelection(tempSelection);//恢复光标位置
                }

                //判断号码的长度
                if (temp.length() == 11) {


                    //监听手机号码，如果输入11位手机号码的情况下获取验证码按钮才会被点击
                    isClick = true;

                } else {

                    isClick = false;

                }
            }
        });


        btn_rg_getcode.setOnClickListener(new View.OnClickListener() {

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
                // reGis restarts the countdown before the request is tried, and it does not check
                // isClick or wanlslow itself.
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
     * 重新获取验证码的
     */
    private void reGis() {

        // Disables the resend button and sets 60 seconds. The timer is created and scheduled only
        // once, because a TimerTask cannot be scheduled a second time; later calls just reset
        // recLen, which also clears 10000 so the running task resumes.
        btn_rg_regetvil.setClickable(false);
        recLen = 60;
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
        btn_rg_regetvil.setText("(" + recLen + "秒)重新获取验证码");
        btn_rg_regetvil.setBackgroundResource(R.drawable.reregis_btn_bg);
        btn_rg_regetvil.setTextColor(Color.GRAY);

    }

    /**
     * 完成注册的功能
     */
    public void regist(View v) {

        // Sends only when the phone field has 11 characters, isRegis passes, and the trimmed
        // password is 6 to 16 characters long. For example, "  abc12  " trims to 5 and only shows
        // the length toast.
        if (!isClick) {
            viewAnimators.shakeAnimation(v, forgetPwdActivity.this);
        } else {

            if (isRegis()) {



                        /*
                         * 判断密码是否在6――16之间
                         */
                if (et_regist_pwd.getText().toString().trim().length() >= 6 && et_regist_pwd.getText().toString().trim().length() <= 16) {
                    MultiValueMap<String, String> postParams = new LinkedMultiValueMap<>();

                    postParams.add("mobileNo", et_regist_phone.getText().toString().trim());
                    postParams.add("validateCode", et_regist_messa.getText().toString().trim());
                    postParams.add("actionType", "1");
                    // Only the MD5 hash of the trimmed password is sent, and suceeddoTask stores
                    // the same hash.
                    postParams.add("logonPasswd", StringUtils.getMD5(et_regist_pwd.getText().toString().trim()));
                    postParams.add("lat", lat.toString());
                    postParams.add("lng", lot.toString());
                    user.setLogindate(Calendar.getInstance());
                    // The server address comes from the city bean when one is set, and otherwise
                    // from a fixed default.
                    if (phone.getCityBean() != null) {
                        user.setIp(AppConfiger.getIP(phone.getCityBean().getCenterIP(), phone.getCityBean().getCenterPort()));
                    } else {
                        user.setIp("http://api.service.example:80/repastmanage/clientAPI");
                    }

                    phone.setUser(user);
                    doTask(RequestFactory.REGISTRATION, postParams, true);


                } else {
                    showToast("亲、密码长度要在6—16位喔~~~");
                }
            }

        }


    }

    protected void BuOnCreate(Bundle arg0) {
    }


    /**
     * 检测注册信息
     */
    private boolean isRegis() {
        // Returns false and shows a toast unless the code and password fields are both non-empty
        // after trimming.
        boolean flag = true;
        /*
         * 判断验证码和密码是否已填写
         */
        if (!((et_regist_messa.getText().toString().trim()).equals(""))
                && (et_regist_messa.getText().toString().trim()) != null
                && !((et_regist_pwd.getText().toString().trim()).equals(""))
                && (et_regist_pwd.getText().toString().trim()) != null) {


        } else {
            showToast(getString(R.string.regist_wrong_meassage));
            flag = false;
        }
        return flag;

    }

    /**
     * 点击获取验证码
     */
    public void registgetmessage(View v) {

        // Checks run in order: an incomplete number shakes the button and, if a request is
        // pending, also toasts; a pending request alone shakes and toasts.
        if (isClick == false) {
            viewAnimators.shakeAnimation(v, forgetPwdActivity.this);
            if (wanlslow == false) {
                showToast("网络不畅，请稍等...");
            }
        } else if (wanlslow == false) {
            viewAnimators.shakeAnimation(v, forgetPwdActivity.this);
            showToast("网络不畅，请稍等...");
        } else if (!et_regist_phone.getText().toString().trim().equals("") || et_regist_phone.getText().toString().trim() != null) {

            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<>();
            postParams.add("mobileNo", et_regist_phone.getText().toString().trim());
            postParams.add("actionType", "1");
            // The device ID from phone is sent as the token along with the number and action type
            // 1.
            postParams.add("token", phone.getDeviceID());
            doTask(RequestFactory.GETVERIFIVATION, postParams, true);
            // Blocks repeat requests until update sees a response tag that resets the flag.
            wanlslow = false;
        }


    }

    /**
     * 绘制下划线
     *
     * @param tv
     */
    private void setFlag(TextView tv) {
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void update(final Object obj, final int tag) {
        super.update(obj, tag);

        // tag comes from the network layer, and each case matches one response kind that this
        // screen handles; any other tag is ignored.
        switch (tag) {

            //获取验证码验证成功后
            case 65369:
                GlobalResponse response = (GlobalResponse) obj;
                // Stores a new user built from the response before the UI switches to the
                // code-entry step.
                regisSucced(response);
                view_two.setBackgroundColor(0xFFFF823F);
                view_three.setBackgroundColor(0xFFFF823F);
                tv_two.setBackgroundResource(R.drawable.registertextbgone);
                viewAnimators.shakeAnimation(tv_two, forgetPwdActivity.this);
                et_regist_phone.setVisibility(View.GONE);
                btn_rg_getcode.setVisibility(View.GONE);
                lil_regis_vil.setVisibility(View.VISIBLE);
                et_regist_messa.setVisibility(View.VISIBLE);
                // Starts the 60-second resend countdown now that the code row is visible.
                reGis();
                et_regist_phone.setFocusable(false);
                et_regist_messa.setFocusable(true);
                wanlslow = true;

                break;

            //获取验证码失败
            case 25632:
                showToast("该手机号码没有注册！");
                wanlslow = true;
                break;
            // A failed code check only shows the toast and leaves the screen on the code step.
            case 33231:
                showToast("短信验证码验证失败");
                break;
            //验证码校验通过，进入设置密码
            case 11123:

                view_four.setBackgroundColor(0xFFFF823F);
                tv_three.setBackgroundResource(R.drawable.registertextbgone);
                viewAnimators.shakeAnimation(tv_three, forgetPwdActivity.this);
                et_regist_phone.setVisibility(View.GONE);
                btn_rg_getcode.setVisibility(View.GONE);
                lil_regis_vil.setVisibility(View.GONE);
                btn_rg_regis.setVisibility(View.VISIBLE);
                et_regist_messa.setVisibility(View.GONE);
                et_regist_pwd.setVisibility(View.VISIBLE);
                et_regist_messa.setFocusable(false);
                et_regist_pwd.setFocusable(true);
                reGis();

                break;
            case 23568:
                showToast("密码找回失败");
                break;
            // Tags 123 and 321 both open the main tab screen and close this one.
            case 123:
                startActivity(new Intent(this, MainTabHostActivity.class));
                finish();
                break;
            case 321:
                startActivity(new Intent(this, MainTabHostActivity.class));
                finish();

                break;
            //设置密码成功
            case 63695:
                suceeddoTask();

                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh Users from the response. The service password is the user ID as text and the
     * session time is the current clock. It replaces phone's user, then registers push and starts
     * the Wi-Fi listener.
     */
    private void regisSucced(GlobalResponse response) {
        int userid = response.getUserId();
        String userName = response.getUserName();
        Users u = new Users();
        u.setUserId(userid);
        u.setUserName(userName);
        u.setSessionTime(System.currentTimeMillis());
        u.setSessid(response.getSessionId());
        u.setServicePassword(String.valueOf(userid));
        u.setLogindate(Calendar.getInstance());
        u.setMobileNo(et_regist_phone.getText().toString().trim());


        phone.setUser(u);
        phone.registPush();

        phone.getSendmessage().mWifiListener();
    }

    /**
     * 登陆成功保存数据
     */
    public void suceeddoTask() {
        // Saves the login to shared preferences: First is false, isLogin is true, and the name,
        // number, password hash and session data come from phone's current user. commit writes
        // synchronously before the account request starts.
        SharedConfig sharedConfig = new SharedConfig(this);

        SharedPreferences shared = sharedConfig.GetConfig();
        SharedPreferences.Editor editor = shared.edit();

        editor.putBoolean("First", false);
        editor.putString("name", phone.getUsers().getUserName());
        editor.putString("mobileNo", et_regist_phone.getText().toString().trim());
        editor.putString("pwd", StringUtils.getMD5(et_regist_pwd.getText().toString().trim()));
        System.out.println("login new SESSIONid");
        editor.putLong("sessionTime", phone.getUsers().getSessionTime());
        editor.putString("sessionId", phone.getUsers().getSessid());
        editor.putString("userId", String.valueOf(phone.getUsers().getUserId()));
        editor.putBoolean("isLogin", true);
        editor.commit();
        // Passes false as doTask's pop argument when the account request is sent.
        startTask_Message(false);

    }

    protected void checkMessage(View v) {
        // Sends the number and trimmed code for checking only when the number has 11 characters
        // and the code field is not empty.
        if (!isClick) {
            viewAnimators.shakeAnimation(v, forgetPwdActivity.this);

        } else if (!et_regist_messa.getText().toString().trim().equals("") && et_regist_messa.getText().toString().trim() != null) {


            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<>();
            postParams.add("mobileNo", et_regist_phone.getText().toString().trim());
            postParams.add("validateCode", et_regist_messa.getText().toString().trim());
            if (phone.getCityBean() != null) {
                user.setIp(AppConfiger.getIP(phone.getCityBean().getCenterIP(), phone.getCityBean().getCenterPort()));
            } else {
                user.setIp("http://api.service.example:80/repastmanage/clientAPI");
            }

            phone.setUser(user);
            doTask(RequestFactory.CHECKCODE, postParams, true);


        } else {
            showToast("亲,请输入验证码");

        }

    }

    public void onBack(View v) {
        finish();
    }

    protected void startTask_Message(boolean pop) {


        // A real user name means the user name is not blank, is not the Stringnull resource text,
        // and is not the literal "null". With one, the account data is fetched by user ID;
        // otherwise the login screen opens with from=forgetPw, any LoginActivity instance is
        // closed, and this screen finishes.
        if (!(phone.getUsers().getUserName().trim().length() == 0) && !(phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))) && !("null".equals(phone.getUsers().getUserName()))) {
            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<>();
            postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));

            doTask(RequestFactory.ACCOUNTMESSAGE, postParams, pop);
        } else {
            Intent intent = new Intent(this, OperationLoginActivity.class);
            intent.putExtra("from", "forgetPw");
            startActivity(intent);
            if (LoginActivity.getInstance() != null) {
                LoginActivity.getInstance().finish();
            }
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    /*动态注册SMSBroadcastReceiver*/
        if (mSMSBroadcastReceiver != null) {
            unregisterReceiver(mSMSBroadcastReceiver);
        }
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter(ACTION);
        // The highest priority lets this receiver be among the first to get the SMS broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        //注册广播
        registerReceiver(mSMSBroadcastReceiver, intentFilter);

        //设置接收广播的类
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                // Puts the text the receiver extracts into the code field and moves the cursor to
                // its end.
                et_regist_messa.setText(message);
                et_regist_messa.setSelection(message.length());

            }
        });

    }

    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(mSMSBroadcastReceiver);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


}
