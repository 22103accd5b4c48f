/*
 * Handles account-and-password login and third-party login on top of LoginActivity's screen. login
 * checks the name and password, fills the Users object shared through phone, and posts a
 * NORMALLOGIN request. upData builds a THIRDLOGIN request from the platform credentials cached by
 * LoginActivity. After a login succeeds, startTask_Message either requests the account details or,
 * when the stored user name is blank, opens OperationLoginActivity. Replies come back through
 * LoginActivity.update.
 */
package com.lordator.cat.opview.ld.login.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.cat.R;
import com.lordator.cat.configer.AppConfiger;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessLoginActivity extends LoginActivity {
    @Override
    protected void opLoginOmBuCreate(Bundle savedInstanceState) {
        // LoginActivity.onCreate calls this after the views are bound. The base hook is empty, so
        // the real setup is the opLoginOmCreate hook, which OperationLoginActivity overrides, plus
        // grabbing users before any button can be pressed.
        super.opLoginOmBuCreate(savedInstanceState);
        opLoginOmCreate(savedInstanceState);
        // users is the Users instance held by phone; the login and success handlers write into it,
        // then hand it back through phone.setUser.
        users = phone.getUsers();
        phone.addActivity(this);
    }

    protected void opLoginOmCreate(Bundle savedInstanceState) {

    }

    @Override
    public void slidlister(View v) {
        super.slidlister(v);
    }

    @Override
    public void login(View v) {
        super.login(v);
        // isLogin shows its own toast when a field is empty, so nothing more is shown here in that
        // case.
        if (isLogin()) {
            // 输入校验
            String name = getLoginName(0);
            int size = 0;
            // 汉字长度判断
            try {
                // Length is counted in GBK bytes, where a Chinese character takes two, so two
                // Chinese characters plus four letters give 4+4=8 and pass the 6–16 range. If the
                // charset is unsupported, size stays 0 and the range check fails.
                size = name.getBytes("gbk").length;
            } catch (UnsupportedEncodingException e1) {

            }
            // Both the character rule and the byte range must hold; otherwise the format-error
            // toast is shown and nothing is sent.
            if (isCheckName(name) && size >= 6
                    && size <= 16) {
                if (name.length() <= 0) {
                    sendCommend("亲，您的用户名没有输入！", 6);
                    return;
                }
            } else {
                showToast("用户名格式不正确");
                return;
            }
            String pw = getLoginPwd(0);
            int pw_size = 0;
            // 汉字长度判断
            try {
                // isCheckPw allows only ASCII letters and digits, so for a passing password the
                // byte count equals the character count: 6 to 16 characters.
                pw_size = pw.getBytes("gbk").length;
            } catch (UnsupportedEncodingException e1) {
            }
            if (isCheckPw(pw) && pw_size >= 6 && pw_size <= 16) {
                if (pw.length() <= 0) {
                    sendCommend("亲，您的密码没有输入！", 6);
                    return;
                }
            } else {
                showToast("密码格式不正确");
                return;
            }

            // 验证完毕
            // 获取输入框
            users.setMobileNo(getLoginName(0));
            // Only the MD5 digest of the trimmed password is kept and sent, never the plain text.
            users.setServicePassword(StringUtils.getMD5(getLoginPwd(0)));
            users.setLogindate(Calendar.getInstance());
            // A chosen city supplies the server address from its centre IP and port; without one
            // the NetPhone setting is used.
            if (phone.getCityBean() != null) {
                users.setIp(AppConfiger.getIP(phone.getCityBean()
                        .getCenterIP(), phone.getCityBean().getCenterPort()));
            } else {
                users.setIp(NetPhone.getSettingIP());
            }

            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
            postParams.add("mobileNo", users.getMobileNo());

            postParams.add("logonPasswd", users.getServicePassword() + "");
            postParams.add("logonType", "2");
            // 添加经纬度
            if (phone.getUsers().getLats() != null
                    && phone.getUsers().getLots() != null) {
                postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
                postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
            } else {
                postParams.add("lat", String.valueOf(lat));
                postParams.add("lng", String.valueOf(lot));
            }

            // The server reply is delivered to LoginActivity.update, which dispatches on the
            // request state.
            doTask(RequestFactory.NORMALLOGIN, postParams, true);
        }
    }

    /**
     * 验证用户名
     */
    private boolean isCheckName(String name) {
        // Matches one or more CJK unified ideographs, ASCII letters or digits, and nothing else;
        // an empty name fails.
        String s = "^[\u4E00-\u9FA5a-zA-Z0-9]+$";

        Pattern p = Pattern.compile(s);

        Matcher m = p.matcher(name);

        return m.matches();
    }

    /**
     * 验证密码
     */
    private boolean isCheckPw(String pw) {
        String s = "^[a-zA-Z0-9]+$";

        Pattern p = Pattern.compile(s);

        Matcher m = p.matcher(pw);

        return m.matches();
    }

    @Override
    public void forget(View v) {
        super.forget(v);
    }

    @Override
    public void easy_regist(View v) {
        super.easy_regist(v);
    }

    @Override
    public void upData() {
        // platform is the static set by authorize or onComplete just before upData is called.
        userid = platform.getDb().getUserId();
        username = platform.getDb().getUserName();
        token = platform.getDb().getToken();

        // Any other platform name leaves thirdType at its previous value, which is null on first
        // use.
        if (platform.getName().equals("QZone")) {
            thirdType = "1";
        } else if (platform.getName().equals("Renren")) {
            thirdType = "2";
        } else if (platform.getName().equals("SinaWeibo")) {
            thirdType = "3";
        }
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("logonId", userid);
        postParams.add("logonName", username);
        postParams.add("thirdType", thirdType);
        postParams.add("token", token);
        // lat and lot start at 0.0, so toString yields "0.0" when no location has been set.
        postParams.add("lat", lat.toString());
        postParams.add("lng", lot.toString());
        doTask(RequestFactory.THIRDLOGIN, postParams, false);
    }

    /**
     * 重写获取账户信息方法
     */
    @Override
    protected void startTask_Message(boolean b) {
        super.startTask_Message(b);
        // A name that is blank after trimming, equal to the Stringnull resource, or the literal
        // "null" counts as no account name. The operation login screen is opened instead of
        // fetching account info.
        if (phone.getUsers().getUserName().trim().length() == 0
                || phone.getUsers().getUserName()
                        .equals(getResources().getString(R.string.Stringnull))
                || "null".equals(phone.getUsers().getUserName())) {
            startActivity(new Intent(this, OperationLoginActivity.class));
        } else {
            MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
            postParams.add("userId",
                    String.valueOf(phone.getUsers().getUserId()));
            // userId comes from the Users object that loginSucced or thirdLoginSucced has just
            // filled.
            doTask(RequestFactory.ACCOUNTMESSAGE, postParams, b);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity leaves phone's activity list before finishing; when opened from the guide,
        // the tab home is started so the user lands there.
        phone.removeActivity(BusinessLoginActivity.this);
        if (fromGuide) {
            startActivity(new Intent(BusinessLoginActivity.this,
                    NewTabActivity.class));
        }
        finish();
    }
}
