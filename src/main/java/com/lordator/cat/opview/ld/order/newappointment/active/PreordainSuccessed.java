/*
 * Shows the result page after a reservation is submitted: it reads the reservation and restaurant
 * from the launching intent, compares the reserved time of day with the restaurant's opening
 * hours, and sets an icon and two text lines to match. onCreate must read the intent before
 * building the view, because the hours check uses the stored opening and closing times. The click
 * handlers then leave this page for a detail screen, for dish ordering or simply back, and each of
 * them finishes this activity.
 */
package com.lordator.cat.opview.ld.order.newappointment.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.entity.DiscountRestaurant;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.tools.activity.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *	预约成功页面
 */
public class PreordainSuccessed extends BaseActivity{
	
	/**
	 * Filled with the minimum and maximum reply minutes from PreordainTimeConfig, which are 2 and
	 * 10, giving a 2-10 minute range.
	 */
	private String BussinessFormat = "预计%1$d-%2$d分钟内，将告知您订座结果";
	/**
	 * Filled with the restaurant's opening time string, the value taken from its start time.
	 */
	private String notBussinessFormat = "您的结果可能在%1$s左右才会得到确认，将及时告知您结果";
	
	private ImageView preordainState;
	private TextView tv_preordainState,tv_preordainTime;
	private String restaurantId,preordainId,beginBussinessTime,endBussinessTime,preordainTime;
	private DiscountRestaurant discountRestaurant;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.preordain_success);
        getIntentDate();
		initView();
	}

	/***
	 *获取intent传过来的数据
	 */
	private void getIntentDate() {
		restaurantId = getIntent().getStringExtra("restrantId");
		preordainId = getIntent().getStringExtra("preordainId");
		discountRestaurant = (DiscountRestaurant)getIntent().getSerializableExtra("restaurant");
		preordainTime = getIntent().getStringExtra("preordainTime");
		// The opening and closing times stay null when no restaurant was passed, and initView then
		// skips the hours check.
		if(discountRestaurant != null){
			beginBussinessTime = discountRestaurant.getStartTime();
			endBussinessTime = discountRestaurant.getEndTime();
		}
	}

	/***
	 * 加载界面布局
	 */
	private void initView() {
		preordainState = (ImageView)findViewById(R.id.preordain_state);
		tv_preordainState = (TextView)findViewById(R.id.preordain_tip);
		tv_preordainTime = (TextView)findViewById(R.id.preordain_timetip);
		// Without a restaurant, or if parsing throws, the icon and both texts keep whatever the
		// layout defines.
		if(discountRestaurant != null){
			
			try {
				Check();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	
	/***
	 * 检查预约时间是否在营业时间内
	 * @throws ParseException 
	 */
	public void Check() throws ParseException{
		// Parsing with HH:mm alone puts every value on the same epoch day, so the comparisons
		// below compare time of day only.
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");
		Date beginDate = simpleDateFormat.parse(beginBussinessTime);
		Date endDate = simpleDateFormat.parse(endBussinessTime);
		Date timeDate = simpleDateFormat.parse(DateTimeToDate());
		// When opening is not after closing, the time must lie between them inclusive. Otherwise
		// the hours cross midnight and either side counts: hours 22:00-02:00 with a 23:30
		// reservation pass because 22:00 <= 23:30, while hours 10:00-22:00 reject 23:00.
		if(beginDate.getTime() <= endDate.getTime()
				? (beginDate.getTime() <= timeDate.getTime() && timeDate.getTime() <= endDate.getTime())
				: (beginDate.getTime() <= timeDate.getTime() || timeDate.getTime() <= endDate.getTime())){
			//已经营业
			SetisBussiness();
		}else{
			//非营业时间
			SetisnotBussiness();
		}
	}

	/***
	 * 日期解析
	 */
	private String DateTimeToDate() {
		// Reduces the full reservation timestamp in yyyy-MM-dd HH:mm:ss form to its hour and
		// minute, so a time of 18:30:45 becomes 18:30.
		SimpleDateFormat datetimeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
		Date d = null;
		try {
			d = datetimeformat.parse(preordainTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateFormat.format(d);
	}

	/***
	 *设置已经开始营业状态
	 */
	private void SetisBussiness(){
		preordainState.setImageResource(R.drawable.preordain_succed);
		tv_preordainState.setText("您的预约订单提交成功");
		tv_preordainTime.setText(String.format(BussinessFormat, PreordainTimeConfig.getPreordainMinTime(),PreordainTimeConfig.getPreordainMaxTime()));
	}
	/***
	 * 设置非营业时间状态
	 */
	private void SetisnotBussiness(){
		preordainState.setImageResource(R.drawable.preordain_close);
		tv_preordainState.setText("现在非商户工作时间");
		tv_preordainTime.setText(String.format(notBussinessFormat, beginBussinessTime));
	}
	
	/***
	 *跳转到订单详情页
	 */
	public void PreordainDetail(View v){
		// The isorder flag picks the order detail screen, which also receives the orderId extra;
		// otherwise the reservation detail screen receives the restaurant id.
		if(getIntent().getBooleanExtra("isorder", false)){
			Intent intent = new Intent(PreordainSuccessed.this,OderdetailActivity.class);
			intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
			intent.putExtra("preordainId", preordainId);
			startActivity(intent);
		}else{
			Intent intent = new Intent(PreordainSuccessed.this,AppointmentDetailActivity.class);
			intent.putExtra("preordainId", preordainId);
			intent.putExtra("restaurantId", String.valueOf(restaurantId));
			startActivity(intent);
		}
		// Finishing removes this result page, so back navigation does not return to it.
		finish();
	}
	
	/***
	 * 跳转至点餐页面
	 */
	public void order(View v){
			addOrder();
	}

	/**
	 * 先预约再点餐
	 */
	private void addOrder() {
		Intent intent = new Intent();
		phone.setOrderType(2);
		intent.putExtra("restrantId", String.valueOf(restaurantId));
		if(discountRestaurant!= null){
			intent.putExtra("RestaurantName", discountRestaurant.getRestaurantName());
			intent.putExtra("RestaurantAddress", discountRestaurant.getRestaurantAddr());
			intent.putExtra("tel", discountRestaurant.getTel());
		}else{
			intent.putExtra("RestaurantName", "");
			intent.putExtra("RestaurantAddress", "");
			intent.putExtra("tel", "");
		}
		// A missing or empty orderId is sent as 0; any other value is parsed to an int, as the
		// reservation id is below.
		String orderId = getIntent().getStringExtra("orderId");
		intent.putExtra("orderId", orderId == null || orderId.isEmpty() ? 0 : Integer.parseInt(orderId));
		intent.putExtra("preordainId", Integer.valueOf(preordainId));
		intent.setClass(PreordainSuccessed.this, OperationDishlistActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void onback(View v) {
		finish();
	}
	
}
