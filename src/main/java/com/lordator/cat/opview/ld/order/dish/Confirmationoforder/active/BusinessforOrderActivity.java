/*
 * Submits the chosen dishes from the order confirmation screen, using fields inherited from
 * ConfirmationforOrderActivity. dish_SaveOrder runs the superclass handler, ignores fast repeat
 * clicks, then calls SaveOrder. SaveOrder opens the login screen if the stored user name is blank,
 * "暂无数据" or "null". Otherwise it checks the phone field and builds a MenuSubmitTijiao from the
 * current menu and ids. It then posts that object as JSON in the orderAttributeMap parameter
 * through doTask.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationoforder.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.google.gson.Gson;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.form.MenuSubmit;
import com.lordator.cat.opview.ld.order.form.MenuSubmitTijiao;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 下单后确认订单页面
 * 
 */
public class BusinessforOrderActivity extends ConfirmationforOrderActivity {
	
	@Override
	protected void OnCreateBu(Bundle arg0) {
		super.OnCreateBu(arg0);
	}

	void SaveOrder(){
		// 判断用户是否登录
		
		if (!(phone.getUsers().getUserName().trim().length() == 0 ) 
				&& !(phone.getUsers().getUserName().equals("暂无数据")) && !("null").equals(phone.getUsers().getUserName())
				) {// 已登录
			
			if (et_con_phone.getText().toString().trim().equals("") || et_con_phone.getText().toString().trim().length() == 0) {
				showToast("亲,请输入电话号码哦...");
			} else {// 提交类表
				// A non-blank number that fails PhoneUtils.isMobile shows a toast and moves focus
				// back to the field instead of submitting.
				if (!PhoneUtils.isMobile(et_con_phone.getText().toString().trim())) {
					showToast(getString(R.string.phone_nutrue));
					et_con_phone.requestFocus();
				}else {
					showingLoading();
				try {
					// The result is discarded; if mMenuCurrent is null this throws, so the catch
					// reports failure before any request is built.
					mMenuCurrent.getCount();
						
						MenuSubmit ms = new MenuSubmit(mMenuCurrent);
						MenuSubmitTijiao map = new MenuSubmitTijiao();
						map.setDishesList(ms.getDishesList());
						map.setComefrom(phone.getOrderType());
						map.setOrderId(orderId);
						// A missing remark field sends an empty comment rather than failing.
						if (et_con_remark == null) {
							map.setComment("");
						} else {
							map.setComment(et_con_remark.getText().toString().trim());
						}
						map.setPhone(et_con_phone.getText().toString().trim());
						map.setUserId(phone.getUsers().getUserId());
						map.setRestaurantId(Integer.valueOf(RestaurantId));
						map.setPreordainId(preordainId);
						
						Gson g = new Gson();
						String jsonStr = g.toJson(map);
						MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
						postParams.add("orderAttributeMap",jsonStr);
						this.doTask(RequestFactory.MENUPOSTWORKAPPEND,postParams,false);
						
				} catch (Exception e) {
					// The exception text goes out under code 6 only in debug mode, while code 13
					// with 23232 is sent every time.
					if (LogUtils.isDebug()) {
						sendCommend(e.getMessage(), 6);
					}
					sendCommend(null, 13, 23232);

				}}
			}
		} else {
			startActivity(new Intent(BusinessforOrderActivity.this,
					OperationLoginActivity.class));
		}
	}

	public void dish_SaveOrder(View v) {
		super.dish_SaveOrder(v);
		if (OnClickUtil.isFastDoubleClick()) {
			return;
		}else {
			SaveOrder();
		}
	}
}
