/*
 * Variant of the dish-appointment screen opened from order details for an existing order. It reads
 * how much cash has already been paid. If that covers the deposit, findview relabels the pay
 * button "确认预约". saveOrderSucced then checks that label: when it is set, it clears the saved order
 * state, opens BusinessOrderDetailsActivity, calls phone.exit and finishes. Otherwise it opens
 * GoPayBusinessActivity in APPOINTFROMORDER mode. On destroy it calls phone.doTaskPush(true).
 */
package com.lordator.cat.opview.ld.order.appointment.confir.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.io.Serializable;

public class AppointInfoFromOrderDetailsActivity extends AppointInfoDishActivity{
	
	@Override
	protected void baOnCreate(Bundle savedInstanceState) {
		super.baOnCreate(savedInstanceState);
	}
	
	@Override
	public void payDeposit(View v) {
		
		if(!OnClickUtil.isFastDoubleClick()){
			// With orderId 0 a tap does nothing, because this screen only saves an existing order.
			if(orderId != 0){
				isGoDish = false;
				saveAppointOrder(false);
			}
		}
	}
	@Override
	protected void initIntent(Intent intent){
		super.initIntent(intent);
		// The extra defaults to 0. A nonzero value is shown next to the deposit, so 20 appears as
		// "已支付20.0" because hasCash is a float.
		hasCash = intent.getFloatExtra("hasCash", 0f);
		if(hasCash != 0){
			tv_ding.setText("定金:"+String.valueOf(depositPrice)+"元(已支付"+hasCash+")");
		}
		
	}
	
	
	
	
	@Override
	protected void saveOrderSucced() {
		if (tijiaodialogs != null)
			tijiaodialogs.dismiss();
		// The branch depends on the button label set in findview. Changing that text without
		// changing this check sends every case to payment.
		if(payDeposit.getText().toString().trim().equals("确认预约")){
			clearOrderLog();
			Intent it = new Intent(this, BusinessOrderDetailsActivity.class);
			it.putExtra("orderId", String.valueOf(orderId));
			it.putExtra("preordainId", "");
			it.putExtra("comfrom", 1);
			it.putExtra("OrderDetailsBaseActivity.mode.key", OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
			startActivity(it);
			try {
				// A failure in exit is only printed, so finish still runs.
				phone.exit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
		}else{
			Intent it = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("PayDetailBaseActivity.mode.key", GoPayBaseActivity.PayDetailEnum.APPOINTFROMORDER.name());
			bundle.putString("restaurantId", String.valueOf(RestaurantId));
			bundle.putString("restaurantName", resturantName);
			// The money type is fixed at "0" here, unlike the parent, which sends payType.
			bundle.putString("payMoneyType", "0");
			bundle.putString("time", date+" "+time);
			bundle.putInt("comefrom", 2);
			bundle.putString("takeawayPayType", "");//支付方式
			bundle.putString("orderId", ""+orderId);
			bundle.putString("preordainId", preordainId+"");
			bundle.putString("takeawayId", "");
			bundle.putSerializable("dishlist", (Serializable)dishlist);
			it.putExtras(bundle);
			it.setClass(AppointInfoFromOrderDetailsActivity.this, GoPayBusinessActivity.class);
			startActivity(it);
		}
		
	}
	
	
	
	
	@Override
	protected void findview() {
		super.findview();
		// Both branches show the same total; only the label changes. For example, depositPrice 50
		// with hasCash 50 is not less, so the button reads "确认预约". This depends on hasCash having
		// been read before findview runs.
		if(hasCash < depositPrice){
			tv_total.setText("￥"+depositPrice+"元");
		}else{
			tv_total.setText("￥"+depositPrice+"元");
			payDeposit.setText("确认预约");
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	/**
	 * 清除日志
	 */
	protected void clearOrderLog(){
		SharedConfig sc = new SharedConfig(this.getApplicationContext());
		SharedPreferences pdishcount = sc.GetConfig();
		SharedPreferences.Editor ed = pdishcount.edit();
		// Same key scheme as the parent's clearOppointOrderLog, but with prefix "1" and the extra
		// key "order" plus id. For example, RestaurantId 15 and user 7 give "orderid1157".
		String temp = String.valueOf(1)+RestaurantId+String.valueOf(phone.getUsers().getUserId());
		String dishcount = "dishcount" + temp;
		String dishtaste = "dishtaste" + temp;
		String dishdiet = "dishdiet" + temp;
		String dishprace = "dishprace" + temp;
		String dishpackage = "dishpackage" + temp;
		String total = "total" + temp;
		String id = "id" + temp;
		ed.putString(dishcount, "");
		ed.putString(dishdiet, "");
		ed.putString(dishpackage, "");
		ed.putString(dishprace, "");
		ed.putString(dishtaste, "");
		ed.putString(total, "");
		ed.putString("order" + id, "");
		ed.commit();
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy.
		phone.doTaskPush(true);
		super.onDestroy();
	}
	
}
