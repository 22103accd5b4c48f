/*
 * Provides the base login screen that subclasses extend through empty hooks: opLoginOmBuCreate,
 * login, upData, startTask_Message and loginSuccessed. onCreate binds the views, runs the hook,
 * and fills lat/lot either from coordinates cached on phone's Users or from the Location helper
 * via the handler. For password login, the subclass's doTask reply reaches update. A success there
 * saves the session to SharedPreferences and phone, then suceeddoTask broadcasts a refresh and
 * starts the account-info request. The account-info result finishes the screen. For third-party
 * login, authorize or the ShareSDK onComplete callback calls upData. On success thirdLoginSucced
 * saves the session and posts MSG_LOGIN, which handleMessage turns into loginSuccessed.
 */
package com.lordator.cat.opview.ld.login.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.android.view.panel.EasingType;
import com.lordator.android.view.panel.ElasticInterpolator;
import com.lordator.android.view.panel.Panel;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.opview.ld.baidumap.Location;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;

import java.util.HashMap;

/**
 * 登录界面<br/>.
 */
public class LoginActivity extends BaseActivity implements Handler.Callback,
        Panel.OnPanelListener, PlatformActionListener {
    /**
     * These are the what-codes posted through UIHandler and handled in handleMessage.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    protected static final int LOGIN_SUCCED = 6;
    protected static final int GET_INFOR_SUCCED = 7;
    public static String mAppid;
    public static QQAuth mQQAuth;
    protected UserInfo mInfo;
    // 输入用户名
    protected EditText et_name_login;
    // 输入密码
    protected EditText et_pwd_login;
    // 登录
    protected Button btn_lg_login;
    // 注册
    protected Button btn_regt_login;
    private Panel bottomPanel;

    /**
     * loginName is returned by getLoginName and written by setLoginName when their flag is not 0.
     */
    private String loginName;

    private String loginPwd;

    // 获取输入法管理器
    private InputMethodManager imm;

    /**
     * mInstance holds the most recently created screen. onDestroy clears it only if it still
     * points to this one, so a newer screen is not cleared when an older one is destroyed.
     */
    private static LoginActivity mInstance;

    public static LoginActivity getInstance() {
        return mInstance;
    }

    protected String thirdType;

    protected String userid;

    protected String token;

    protected String username;

    protected Users users;

    /**
     * platform is static, so every login screen shares it. authorize and onComplete set it; upData
     * and thirdLoginSucced read it.
     */
    protected static Platform platform;

    // 定位
    protected Double lat = 0.0;

    protected Double lot = 0.0;

    private Location location;

    /**
     * fromGuide is read from the "fromGuide" intent extra. It decides whether going back or
     * finishing login also starts NewTabActivity.
     */
    protected boolean fromGuide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;

        Intent intent = getIntent();
        if (intent != null) {
            fromGuide = intent.getBooleanExtra("fromGuide", false);
        }

        // ShareSDK is set up before any third-party button can call authorize and stopped again in
        // onDestroy.
        ShareSDK.initSDK(this);
        setContentView(R.layout.activity_login);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 初始化组件
        findviewbyid();
        // The subclass hook runs after findviewbyid, so overriding code can use the text fields
        // and buttons.
        opLoginOmBuCreate(savedInstanceState);
        // 定位
        if (phone.getUsers().getLats() != null
                && phone.getUsers().getLots() != null) {
            Message msg = new Message();
            String latlots = phone.getUsers().getLats() + ","
                    + phone.getUsers().getLots();
            msg.obj = latlots;
            setLatLot(msg.obj);

        } else {
            location = new Location(this, handler);
        }
    }

    private void findviewbyid() {
        Panel panel = (Panel) findViewById(R.id.bottomPanel);
        bottomPanel = panel;
        panel.setOnPanelListener(this);
        panel.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT,
                1.0F,
                0.3F));
        et_name_login = (EditText) findViewById(R.id.et_name_login);
        et_pwd_login = (EditText) findViewById(R.id.et_pwd_login);
        btn_lg_login = (Button) findViewById(R.id.btn_lg_login);
        btn_regt_login = (Button) findViewById(R.id.btn_regt_login);
    }

    /**
     * 滑动事件
     */
    public void slidlister(View v) {

    }

    /**
     * 获得输入框文本
     * @param flag 0:直接从EditText获取，1:从保存值中获取
     */
    protected String getLoginName(int flag) {
        // Flag 0 reads the trimmed text field; any other flag returns the stored loginName.
        if (flag == 0) {
            return et_name_login.getText().toString().trim();
        } else {
            return loginName;
        }

    }

    protected void setLoginName(String loginName, int flag) {
        if (flag == 0) {
            et_name_login.setText(loginName);
        } else {
            this.loginName = loginName;
        }
    }

    /**
     * 获得密码
     * @param flag 0 EditText
     */
    protected String getLoginPwd(int flag) {
        // Flag 0 reads the trimmed password field; any other flag returns the loginPwd field.
        if (flag == 0) {
            return et_pwd_login.getText().toString().trim();
        } else {
            return loginPwd;
        }

    }

    protected void setLoginPwd(String pwd) {
        et_pwd_login.setText(pwd);
    }

    /**
     * 登录方法
     */
    public void login(View v) {
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(et_pwd_login.getWindowToken(), 0);
    }

    /**
     * 忘记密码方法
     */
    public void forget(View v) {

    }

    /**
     * 极速注册方法
     */
    public void easy_regist(View v) {

    }

    protected void opLoginOmBuCreate(Bundle savedInstanceState) {

    }

    // 点击QQ
    public void onClickQQLogin(View v) {
        authorize(new QZone(this));
        sendCommend("拼命加载中...", 4);
    }

    // 点击新浪
    public void onClickXlLogin(View v) {
        authorize(new SinaWeibo(this));
        sendCommend("拼命加载中...", 4);
    }

    // 点击微信
    public void onClickWxLogin(View v) {

    }

    public void onClickRrLogin(View v) {
        authorize(new Renren(this));
        sendCommend("拼命加载中...", 4);
    }

    @Override
    public void onPanelClosed(Panel panel) {
    }

    @Override
    public void onPanelOpened(Panel panel) {
    }

    /**
     * 检查登录输入框信息是否填写完整
     */
    public Boolean isLogin() {
        // When both fields are empty one combined toast is shown; otherwise an empty name or an
        // empty password each gets its own toast. The method returns true only when both trimmed
        // fields are non-empty.
        Boolean b;
        if ((getLoginName(0).equals("") || getLoginName(0) == null)
                && (getLoginPwd(0).equals("") || getLoginPwd(0) == null)) {
            showToast("请将完整信息填写完整");
            b = false;
            return b;
        }

        if (!getLoginName(0).equals("") && getLoginName(0) != null) {
            if (!getLoginPwd(0).equals("") && getLoginPwd(0) != null) {
                b = true;
            } else {
                showToast("请输入密码");
                b = false;
                return b;
            }
        } else {
            showToast("请输入手机号或者用户名");
            b = false;
            return b;
        }
        return b;
    }

    // 第三方登录
    private void authorize(Platform plat) {
        // A platform that is already valid and holds a stored user id skips authorization and goes
        // straight to upData. Otherwise the listener is registered, SSO is enabled, and
        // showUser(null) starts the flow. That flow ends in onComplete, onError or onCancel.
        if (plat == null) {
            return;
        }
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                platform = plat;
                upData();
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(true);
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action,
            HashMap<String, Object> res) {
        // The loading call with 5 runs for every completed action. Only ACTION_USER_INFOR goes on
        // to post MSG_AUTH_COMPLETE and call upData with the platform stored above.
        sendCommend("拼命加载中...", 5);
        LoginActivity.platform = platform;
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            upData();
        }

    }

    /**
     * Empty here; BusinessLoginActivity posts the third-party login request with the cached
     * platform credentials.
     */
    public void upData() {

    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            // Error and cancel post through UIHandler, so handleMessage shows the toast and ends
            // the loading call.
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    @Override
    public void update(Object bean, int requestState) {
        super.update(bean, requestState);
        // The request state chooses the branch, and each case's comment names its request;
        // unlisted states are ignored.
        switch (requestState) {
        // 普通登录时，用于发消息的时候验证用户的登录信息，超时
        case 9696:
            users.setMobileNo("");
            i = -1;
            break;
        // 网络不可用
        case 100001:
            showToast(getString(R.string.message_error_net_disable));
            break;
        // 第三方登录出错
        case 66675:
            users.setMobileNo("");
            i = -1;
            break;
        // 普通登录成功
        case 2236:
            // For this state the bean is cast to GlobalResponse, and any other type throws
            // ClassCastException.
            GlobalResponse response = (GlobalResponse) bean;
            loginSucced(response);
            // Saving the session comes first, because startTask_Message reads the user name and id
            // that loginSucced stored in phone's Users.
            suceeddoTask();
            break;
        // 第三方登录成功
        case 55586:
            GlobalResponse third = (GlobalResponse) bean;
            thirdLoginSucced(third);
            break;
        // 获取账户信息成功
        case 123:
            // The account info has arrived, which ends the login sequence. A caller that used the
            // "fromfastlogin" extra gets RESULT_OK. A "forgetPw" origin finishes the current
            // NewTabActivity group and restarts it with TYPE "3" before this screen finishes.
            phone.loginSucced_Act(this, true);
            if (fromGuide) {
                startActivity(new Intent(LoginActivity.this,
                        NewTabActivity.class));
            }
            if (getIntent().getBooleanExtra("fromfastlogin", false)) {
                setResult(RESULT_OK);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))
                    && getIntent().getStringExtra("from").equals("forgetPw")) {
                NewTabActivity.group.finish();
                Intent mIntent = new Intent(this, NewTabActivity.class);
                mIntent.putExtra("TYPE", "3");
                startActivity(mIntent);
            }

            finish();
            break;

        default:
            break;
        }

    }

    int i = 0;

    public void suceeddoTask() {
        Intent intent = new Intent();
        intent.setAction("REFRESH_LIST_ACTION");
        sendBroadcast(intent);
        // The argument true is passed on to startTask_Message, which BusinessLoginActivity
        // forwards as doTask's third argument.
        startTask_Message(true);
    }

    /**
     * 获取账户信息
     */
    protected void startTask_Message(boolean b) {

    }

    /**
     * The preferences get the name, session id and time, user id, the isLogin flag, and mobile
     * number and MD5 password under two key pairs each. commit writes them synchronously before
     * the shared Users and phone are updated.
     */
    protected void loginSucced(GlobalResponse response) {

        // 保存相关信息到文件
        SharedPreferences shared = new SharedConfig(LoginActivity.this)
                .GetConfig();
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("First", false);
        editor.putString("name", response.getUserName());
        editor.putString("mobileNo", getLoginName(0));
        editor.putString("pwd", StringUtils.getMD5(getLoginPwd(0)));
        long time = System.currentTimeMillis();
        editor.putLong("sessionTime", time);
        editor.putString("sessionId", response.getSessionId());
        editor.putString("userId", String.valueOf(response.getUserId()));
        editor.putBoolean("isLogin", true);
        editor.putString("loginmobileNo", getLoginName(0));
        editor.putString("loginpwd", StringUtils.getMD5(getLoginPwd(0)));
        editor.commit();

        shared.getString("pwd", "111");
        // 获取登录返回信息
        int userId = response.getUserId();
        // 设置用户信息
        users.setUserName(response.getUserName());
        users.setSessid(response.getSessionId());
        users.setUserId(userId);
        users.setSessionTime(time);
        // 保存到application
        phone.setUser(users);

        // 注册推送
        phone.registPush();
        // 统计登录
        phone.getSendmessage().mWifiListener();

    }

    /**
     * Mirrors loginSucced for third-party accounts. mobileNo is saved empty, and pwd holds the
     * platform token rather than a password hash.
     */
    protected void thirdLoginSucced(GlobalResponse response) {
        // 获取三方登录返回信息
        int userid = response.getUserId();
        String username = response.getUserName();
        // 保存相关信息到文件
        SharedPreferences shared = new SharedConfig(LoginActivity.this)
                .GetConfig();
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("First", false);
        editor.putString("name", username);
        editor.putString("mobileNo", "");
        editor.putString("pwd", token);// 应该是单纯的token
        long time = System.currentTimeMillis();
        editor.putLong("sessionTime", time);
        editor.putString("sessionId", response.getSessionId());
        editor.putString("userId", String.valueOf(userid));
        editor.putBoolean("isLogin", true);
        editor.commit();

        users.setUserName(username);
        users.setSessid(response.getSessionId());
        users.setUserId(userid);
        users.setSessionTime(time);
        // 保存到application
        phone.setUser(users);
        // 注册推送
        phone.registPush();
        // 统计登录
        phone.getSendmessage().mWifiListener();
        // The platform name is handed to login, which posts MSG_LOGIN; handleMessage then calls
        // loginSuccessed on this screen.
        login(platform.getName(), platform.getDb().getUserId(), null);
    }

    /**
     * Only plat is carried in the message; userId and userInfo are not put into it.
     */
    protected void login(String plat, String userId,
            HashMap<String, Object> userInfo) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case MSG_USERID_FOUND: {
            Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT)
                    .show();
        }
            break;
        case MSG_LOGIN: {
            loginSuccessed();
        }
            break;
        case MSG_AUTH_CANCEL: {
            // Each auth outcome repeats the loading call with 5, matching onComplete.
            sendCommend("拼命加载中...", 5);
            Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT)
                    .show();
        }
            break;
        case MSG_AUTH_ERROR: {
            sendCommend("拼命加载中...", 5);
            Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
        }
            break;
        case MSG_AUTH_COMPLETE: {
            sendCommend("拼命加载中...", 5);
            Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT)
                    .show();
        }
            break;
        }
        return false;
    }

    public void loginSuccessed() {
    }

    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK(this);
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 定位
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 2:
                try {
                    // An obj that is not a String, or null, throws inside setLatLot; it is printed
                    // here and lat/lot stay unchanged.
                    setLatLot(msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    };

    /**
     * The string is split on commas and applied only when exactly two parts result. For example,
     * "31.2,121.5" sets lat 31.2 and lot 121.5. A single value, or a part that fails to parse,
     * leaves the previous values, since the exception is swallowed.
     */
    public void setLatLot(Object obj) {
        String latlots = (String) obj;
        String[] latlotd = toShuzu(latlots);
        try {
            if (latlotd.length == 2) {
                lat = Double.parseDouble(latlotd[0].toString().trim());
                lot = Double.parseDouble(latlotd[1].toString().trim());
            }
        } catch (Exception e) {
        }

    }

    /**
     * String.split drops trailing empty strings, so "1,2," gives two parts, while ",2" gives two
     * parts with an empty first one.
     */
    public String[] toShuzu(String s) {
        String[] s1;
        s1 = s.split(",");
        return s1;
    }

}
