/*
 * Business variant of fast registration that fills in the request hooks the base activity leaves
 * empty. Each handler runs the base version first, then refuses to act unless isClick holds (the
 * base phone watcher sets it at exactly 11 characters), shaking the tapped view instead. Otherwise
 * it builds a form map and passes it to doTask with a RequestFactory key. The base update method
 * handles the replies. The activity registers with phone on creation and removes itself on
 * destroy.
 */
package com.lordator.cat.opview.ld.registration.fast;

import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessFastRegtActivity extends RegistrationFastActivity {
	@Override
	protected void BuOnCreate(Bundle arg0) {
		super.BuOnCreate(arg0);
		phone.addActivity(this);
		// regisSucced in the base class writes into this object, so it has to be set before any
		// registration reply arrives.
		user=phone.getUsers();
	}
	@Override
	public void registgetmessage(View v) {
		super.registgetmessage(v);
		if(!isClick){
			viewAnimators.shakeAnimation(v, this);
			return ;
		}
		if(!et_regist_phone.getText().toString().trim().equals("")||et_regist_phone.getText().toString().trim()!=null){
			if(!PhoneUtils.isMobile(et_regist_phone.getText().toString().trim())){
				showToast(getString(R.string.phone_nutrue));
				return;
			}
			MultiValueMap<String, String> post=new LinkedMultiValueMap<String, String>();
			post.add("mobileNo", et_regist_phone.getText().toString().trim());
			// actionType "2" goes with both the code request and the registration; checkMessage
			// sends no actionType.
			post.add("actionType", "2");
			// Stays disabled until the base update re-enables it on reply 50106 or 25632.
			sbtn.setClickable(false);
			post.add("token",phone.getDeviceID());
			doTask(RequestFactory.GETVERIFIVATION, post, true);
		}
	}

	@Override
	public void regist(View v) {
		super.regist(v);
		if(!isClick){
			viewAnimators.shakeAnimation(v, this);
			return ;
		}
		// The length is measured after trimming, so "12345" (5) is rejected and 6 to 16 characters
		// pass.
		if(et_regist_pwd.getText().toString().trim().length()<6||et_regist_pwd.getText().toString().trim().length()>16){
			showToast("亲、密码长度要在6—16位喔~~~");
			return;
		}
		if(isRegis()){
			// Greyed and disabled to block double submits; the base update re-enables it on 63695,
			// 23568 or 100001.
			btn_rg_regis.setBackgroundResource(R.drawable.btn_gray);
			btn_rg_regis.setClickable(false);
			MultiValueMap<String, String> post=new LinkedMultiValueMap<String, String>();
			post.add("mobileNo", et_regist_phone.getText().toString().trim());
			post.add("validateCode",et_regist_messa.getText().toString().trim());
			post.add("actionType", "2");
			// Only the MD5 of the trimmed password is sent; suceeddoTask stores the same hash.
			post.add("logonPasswd",StringUtils.getMD5(et_regist_pwd.getText().toString().trim()));
			// lat and lot stay 0.0 unless setLatLot has parsed a location.
			post.add("lat",lat.toString());
			post.add("lng", lot.toString());
			doTask(RequestFactory.REGISTRATION, post, true);
		}
			
	}
	

	@Override
	protected void exit() {
		super.exit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after the base onDestroy, which cancels the countdown timer and unregisters the SMS
		// receiver.
		phone.removeActivity(this);
	}
	@Override
	protected void checkMessage(View v) {
		super.checkMessage(v);
		if(!isClick){
			viewAnimators.shakeAnimation(v, this);
			return ;
		}
		if(!et_regist_messa.getText().toString().trim().equals("")&&et_regist_messa.getText().toString().trim()!=null){
			MultiValueMap<String, String> post=new LinkedMultiValueMap<String, String>();
			post.add("mobileNo", et_regist_phone.getText().toString().trim());
			post.add("validateCode",et_regist_messa.getText().toString().trim());
			doTask(RequestFactory.CHECKCODE, post, true);
		}else{
			showToast("亲、请输入验证码");
		}
	}
}
