/*
 * Concrete login screen that adds navigation to password recovery and fast registration. It links
 * the third-party MSG_LOGIN path to suceeddoTask, so both login kinds go on to fetch account info.
 * The back key and the onBack button remove it from phone's list and, when fromGuide is set, open
 * NewTabActivity before finishing.
 */
package com.lordator.cat.opview.ld.login.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.registration.fast.BusinessFastRegtActivity;
import com.lordator.cat.opview.ld.registration.forgetpwd.forgetPwdActivity;

public class OperationLoginActivity extends BusinessLoginActivity {
    @Override
    protected void opLoginOmCreate(Bundle savedInstanceState) {
        super.opLoginOmCreate(savedInstanceState);
    }

    @Override
    public void login(View v) {
        super.login(v);
    }

    @Override
    public void forget(View v) {
        super.forget(v);
        startActivity(new Intent(this, forgetPwdActivity.class));
    }

    @Override
    public void easy_regist(View v) {
        super.easy_regist(v);
        startActivity(new Intent(this, BusinessFastRegtActivity.class));
    }

    @Override
    public void loginSuccessed() {
        // This runs from handleMessage after a third-party login, starting the same refresh
        // broadcast and account-info request that password login gets.
        suceeddoTask();
        super.loginSuccessed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        phone.removeActivity(OperationLoginActivity.this);
    }

    @Override
    public void onBackPressed() {
        phone.removeActivity(OperationLoginActivity.this);
        if (fromGuide) {
            startActivity(new Intent(OperationLoginActivity.this,
                    NewTabActivity.class));
        }
        finish();
    }

    public void onBack(View v) {
        phone.removeActivity(OperationLoginActivity.this);
        if (fromGuide) {
            startActivity(new Intent(OperationLoginActivity.this,
                    NewTabActivity.class));
        }
        finish();
    }
}
