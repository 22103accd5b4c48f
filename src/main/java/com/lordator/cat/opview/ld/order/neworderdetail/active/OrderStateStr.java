/*
 * Static helpers that replace a TextView's text with a sentence built from colored spans. The
 * state messages place grey fixed text around a red restaurant name, while the booker and remark
 * lines use a lighter grey label followed by darker values. Each method clears the view and then
 * appends its spans in order, so no earlier text remains.
 */
package com.lordator.cat.opview.ld.order.neworderdetail.active;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 状态描述字符串
 */
public class OrderStateStr {

	/**
	 * A code of 0 swaps both fixed parts for the save-success wording; any other code keeps the
	 * default prefix and suffix. restaurantName must be non-null because its length bounds the red
	 * span.
	 */
	public static void ToUseString(TextView tv ,String restaurantName,int code){

		String begin = "到达 ";
		String end = " 后，";
		if(code == 0){
			begin = "您在";
			end = "的订单保存成功！";
		}

		SpannableString spanbegin = new SpannableString(begin);
		// The span covers the whole string from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps the
		// color from spreading to text inserted at either edge.
		spanbegin.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanrestaurant = new SpannableString(restaurantName);
		spanrestaurant.setSpan(new ForegroundColorSpan(Color.parseColor("#DB434C")), 0, restaurantName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanend = new SpannableString(end);
		spanend.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append adds to the existing content, so without this reset repeated calls would pile
		// sentences up in the view.
		tv.setText("");
		tv.append(spanbegin);
		tv.append(spanrestaurant);
		tv.append(spanend);
	}

	/**
	 * Same grey, red, grey layout as ToUseString but with a fixed wording and no code switch.
	 */
	public static void ToUsingString(TextView tv,String restaurantName){
		String begin = "您正在 ";
		String end = " 就餐，祝您就餐愉快！";

		SpannableString spanbegin = new SpannableString(begin);
		spanbegin.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanrestaurant = new SpannableString(restaurantName);
		spanrestaurant.setSpan(new ForegroundColorSpan(Color.parseColor("#DB434C")), 0, restaurantName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanend = new SpannableString(end);
		spanend.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText("");
		tv.append(spanbegin);
		tv.append(spanrestaurant);
		tv.append(spanend);
	}

	/**
	 * Same three-span layout as the other state messages, with its own fixed wording.
	 */
	public static void ToSuccessString(TextView tv,String restaurantName){
		String begin = "您在 ";
		String end = " 就餐结束";
		SpannableString spanbegin = new SpannableString(begin);
		spanbegin.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanrestaurant = new SpannableString(restaurantName);
		spanrestaurant.setSpan(new ForegroundColorSpan(Color.parseColor("#DB434C")), 0, restaurantName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanend = new SpannableString(end);
		spanend.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText("");
		tv.append(spanbegin);
		tv.append(spanrestaurant);
		tv.append(spanend);
	}

	/**
	 * Same three-span layout with its own fixed wording; restaurantName must be non-null.
	 */
	public static void ToCloseString(TextView tv,String restaurantName){
		String begin = "您在 ";
		String end = " 的预定时间已过，";
		SpannableString spanbegin = new SpannableString(begin);
		spanbegin.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanrestaurant = new SpannableString(restaurantName);
		spanrestaurant.setSpan(new ForegroundColorSpan(Color.parseColor("#DB434C")), 0, restaurantName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanend = new SpannableString(end);
		spanend.setSpan(new ForegroundColorSpan(Color.parseColor("#676564")), 0, end.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText("");
		tv.append(spanbegin);
		tv.append(spanrestaurant);
		tv.append(spanend);
	}

	/**
	 * userName and phone take the same darker color, and the plain two-space gap between them
	 * carries no span. Both strings must be non-null.
	 */
	public static void PreordainUserInfo(TextView tv,String userName,String phone){
		String begin = "预约人：";
		SpannableString spanbegin = new SpannableString(begin);
		spanbegin.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanrestaurant = new SpannableString(userName);
		spanrestaurant.setSpan(new ForegroundColorSpan(Color.parseColor("#393637")), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanend = new SpannableString(phone);
		spanend.setSpan(new ForegroundColorSpan(Color.parseColor("#393637")), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText("");
		tv.append(spanbegin);
		tv.append(spanrestaurant);
		tv.append("  ");
		tv.append(spanend);
	}

	/**
	 * The label is lighter grey and the remark darker; remark must be non-null because its length
	 * bounds the span.
	 */
	public static void PreordainRemark(TextView tv,String remark){
		tv.setText("");
		String begin = "备    注：";
		SpannableString spanbegin = new SpannableString(begin);
		spanbegin.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString spanrestaurant = new SpannableString(remark);
		spanrestaurant.setSpan(new ForegroundColorSpan(Color.parseColor("#393637")), 0, remark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText("");
		tv.append(spanbegin);
		tv.append(spanrestaurant);

	}
}
