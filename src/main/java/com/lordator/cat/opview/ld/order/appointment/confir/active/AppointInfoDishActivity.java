/*
 * Appointment screen for orders that include dishes, built on AppointinformationActivity. It
 * shares that class's state, such as orderId, RestaurantId, payType and the date and time. It adds
 * a progress dialog that stays up while the order is saved. Pressing pay saves the order. On
 * success with orderId 0 it defers to the parent. Otherwise it blanks the saved dish selection and
 * opens GoPayBusinessActivity with the order details in a bundle. findview looks up the dish views
 * only when orderId is nonzero.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.Dishlists;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.GetOrderInfo;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBaseActivity;
import com.lordator.cat.opview.ld.pay.gopay.active.GoPayBusinessActivity;
import com.lordator.cat.tools.dialog.TijiaoProgressDialog;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.io.Serializable;
import java.util.List;

public class AppointInfoDishActivity extends AppointinformationActivity{

	protected Button btn_appointinfo_paydeposit;//支付定金
	
	/**
	 * Reset to false before a save on an existing order.
	 */
	protected boolean isGoDish = false;
	
	protected List<Dishlists> dishlist;
	
	protected GetOrderInfo orderInfo;
	
	private LinearLayout lil_dish;
	
	private TextView tv_zong;//总共
	
	private LinearLayout lil_dishlist;
	
	AppoinDishListAdapter mresAdapter;
	
	TijiaoProgressDialog tijiaodialogs;
	
	public static final int GETORDER_SUCCED=0;
	
	public static final int GETORDER_FALSE=1;
	@Override
	protected void baOnCreate(Bundle savedInstanceState) {
		// Created before super.baOnCreate so the dialog exists for later calls. showingLoadings
		// uses it without a null check.
		tijiaodialogs = new TijiaoProgressDialog(this, R.style.transparentFrameWindowStyle, "正在保存订单,请稍后...");
		tijiaodialogs.setCanceledOnTouchOutside(false);
		super.baOnCreate(savedInstanceState);
	}
	/**
	 * 支付定金
	 * @param v
	 */
	@Override
	public void payDeposit(View v){
		// isFastDoubleClick filters out rapid repeat taps, so one press cannot start two saves.
		if(!OnClickUtil.isFastDoubleClick()){
			// With orderId 0 and isAlipay true, the tap does nothing. Every other case saves the
			// order; only the existing-order case also clears isGoDish.
			if (orderId == 0) {
				if (isAlipay) {
					return;
				}
				saveAppointOrder(false);
			} else {
				isGoDish = false;
				saveAppointOrder(false);
			}
		}
		
	}
	
	@Override
	public void showingLoadings() {
		 // Checks isShowing first so the dialog is not shown a second time when it is already up.
		 if (!tijiaodialogs.isShowing())
			 tijiaodialogs.show();
	}
	
	/**
	 * 更新页面信息
	 */
	private void initViews() {
		if(dishlist != null){
			//点菜定金
			if(orderInfo.getHasPayCash() != 0){
				tv_zong.setText("点餐定金:"+String.valueOf(orderInfo.getTotalCash())+"元   已付金额:"+String.valueOf(orderInfo.getHasPayCash())+"元");
			}else{
				tv_zong.setText("点餐定金:"+orderInfo.getTotalCash()+"元");
			}
			btn_appointinfo_paydeposit.setText("支付定金");
			payType = 1;
			if(dishlist.size() == 0){
				lil_dish.setVisibility(View.GONE);
			}else{
				lil_dish.setVisibility(View.VISIBLE);
			}
			
			if (mresAdapter == null) {
				mresAdapter = new AppoinDishListAdapter(this);
				mresAdapter.setHasDiv(false);
				mresAdapter.setData(dishlist);
				mresAdapter.setInitView(lil_dishlist);
			}else{
				mresAdapter.setData(dishlist);
				mresAdapter.notifyDataSetChanged();
			}
			
		}else{
			lil_dish.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	protected void initIntent(Intent intent){
		super.initIntent(intent);
		// Defaults to 0 when the extra is missing, and only a nonzero value replaces orderId, so
		// any orderId already held is kept.
		int id = intent.getIntExtra("orderId",0);
		if(id != 0 ){
			orderId = id;
		}
	}
	
	@Override
	protected void saveOrderFalse() {
		// On failure the dialog is only dismissed. The user stays on the screen.
		if (tijiaodialogs != null)
			tijiaodialogs.dismiss();
	}
	
	@Override
	protected void saveOrderSucced() {
		if (tijiaodialogs != null)
			tijiaodialogs.dismiss();
		// With a new order (id 0) the parent handles success. With an existing order the saved
		// dish state is blanked before moving to payment.
		if(orderId == 0){
			super.saveOrderSucced();
		}else{
			clearOppointOrderLog();
			jumpToPay();
		}
	}
	/**
	 * 填充控件，找到控件
	 */
	@Override
	protected void findview() {
		// When orderId is 0 the dish views are never looked up, so those fields stay null.
		if(orderId != 0){
			super.findview();
			btn_appointinfo_paydeposit = (Button) findViewById(R.id.btn_appointinfo_paydeposit);
			tv_zong = (TextView) findViewById(R.id.tv_zong);
			lil_dishlist = (LinearLayout) findViewById(R.id.lil_dishlist);
			lil_dish = (LinearLayout) findViewById(R.id.lil_dish);
		}else{
			super.findview();
		}
		
	}
	
	@Override
	protected void clearOppointOrderLog() {
		SharedConfig sc = new SharedConfig(this.getApplicationContext());
		SharedPreferences pdishcount = sc.GetConfig();
		SharedPreferences.Editor ed = pdishcount.edit();
		// The key suffix is "2" followed by the restaurant id and the user id, with no separator.
		// For example, RestaurantId 15 and user 7 give "2157", so the count key is
		// "dishcount2157". The order-details screen uses prefix "1" instead.
		String temp = String.valueOf(2)+RestaurantId+String.valueOf(phone.getUsers().getUserId());
		String dishcount = "dishcount" + temp;
		String dishtaste = "dishtaste" + temp;
		String dishdiet = "dishdiet" + temp;
		String dishprace = "dishprace" + temp;
		String dishpackage = "dishpackage" + temp;
		String total = "total" + temp;
		// This string is never a key by itself. Only "oppoint" plus it is cleared, giving for
		// example "oppointid2157".
		String id = "id" + temp;
		// Each entry is overwritten with an empty string instead of being removed. commit writes
		// synchronously before the method returns.
		ed.putString(dishcount, "");
		ed.putString(dishdiet, "");
		ed.putString(dishpackage, "");
		ed.putString(dishprace, "");
		ed.putString(dishtaste, "");
		ed.putString(total, "");
		ed.putString("oppoint" + id, "");
		ed.commit();
	}
	
	
	
	@Override
	protected void jumpToPay() {
		// The parent's jumpToPay runs first, and then this screen starts its own payment activity.
		super.jumpToPay();
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("PayDetailBaseActivity.mode.key", GoPayBaseActivity.PayDetailEnum.APPOINT.name());
		bundle.putString("restaurantId", String.valueOf(RestaurantId));
		bundle.putString("restaurantName", resturantName);
		// payType is passed as text, and the receiver gets a string such as "1".
		bundle.putString("payMoneyType", String.valueOf(payType));
		// Date and time are joined with one space into a single string.
		bundle.putString("time", date+" "+time);
		bundle.putInt("comefrom", 2);
		bundle.putString("takeawayPayType", "");//支付方式
		bundle.putString("orderId", ""+orderId);
		bundle.putString("preordainId", preordainId+"");
		bundle.putString("takeawayId", "");
		// The cast works when dishlist is null or a Serializable list such as ArrayList. A list
		// type that is not Serializable throws ClassCastException here.
		bundle.putSerializable("dishlist", (Serializable)dishlist);
		it.putExtras(bundle);
		it.setClass(AppointInfoDishActivity.this, GoPayBusinessActivity.class);
		startActivity(it);
	}
	
}
