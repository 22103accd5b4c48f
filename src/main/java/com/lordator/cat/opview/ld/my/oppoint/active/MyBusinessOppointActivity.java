package com.lordator.cat.opview.ld.my.oppoint.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class MyBusinessOppointActivity extends MyOppointBaseActivity {
    @Override
    protected void mbOnCreate(Bundle arg0) {
        super.mbOnCreate(arg0);
        mboOnCreate(arg0);
        get_oppint(false);
        showLoading();
    }

    protected void mboOnCreate(Bundle arg0) {

    }

    @Override
    public void deleteOrder(View v, int position, int oppintId) {
        super.deleteOrder(v, position, oppintId);
        if (phone.getUsers().getUserName().trim().length() == 0
                || phone.getUsers().getUserName()
                .equals(getResources().getString(R.string.Stringnull))
                || ("null").equals(phone.getUsers().getUserName())) {
            startActivity(new Intent(MyBusinessOppointActivity.this, OperationLoginActivity.class));
            return;
        }
        MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
        postParams.add("cancelType", "2");
        postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
        postParams.add("id", String.valueOf(oppintId));
        doTask(RequestFactory.DELETEPAY, postParams, true);
    }

    @Override
    protected void get_oppint(boolean isshow) {
        super.get_oppint(isshow);
        if (phone.getUsers().getUserName().trim().length() == 0
                || phone.getUsers().getUserName()
                .equals(getResources().getString(R.string.Stringnull))
                || ("null").equals(phone.getUsers().getUserName())) {
            startActivity(new Intent(MyBusinessOppointActivity.this, OperationLoginActivity.class));
            return;
        }
        MultiValueMap<String, String> paramsMap = new LinkedMultiValueMap<String, String>();
        paramsMap.add("userId", String.valueOf(phone.getUsers().getUserId()));
        paramsMap.add("showType", "" + page);
        doTask(RequestFactory.GETMYAPPOINT, paramsMap, isshow);
    }

    @Override
    protected void doTaskScanCodes() {
        super.doTaskScanCodes();
        if (phone.getUsers().getUserName().trim().length() == 0
                || phone.getUsers().getUserName()
                .equals(getResources().getString(R.string.Stringnull))
                || ("null").equals(phone.getUsers().getUserName())) {
            startActivity(new Intent(MyBusinessOppointActivity.this, OperationLoginActivity.class));
            return;
        }
        MultiValueMap<String, String> paramsMap = new LinkedMultiValueMap<String, String>();
        paramsMap.add("userId", String.valueOf(phone.getUsers().getUserId()));
        paramsMap.add("restaurantId", restaurantId);
        paramsMap.add("preordainId", String.valueOf(preordainId));
        paramsMap.add("deskId", tableId);
        doTask(RequestFactory.SCANCODE, paramsMap, true);
    }
}
