/*
 * Translates numeric status codes for orders, payments, coupons, reservations and takeaway orders
 * into Chinese display labels. Each method is a switch over the code, and any code without a case
 * keeps the initial empty string, so callers get "" rather than null or an exception. The order
 * codes line up with StatusVariable.OrderType and the takeaway codes with
 * StatusVariable.TakeawayStatus. The switches use literal numbers, so changing those constants
 * does not change the labels here.
 */
package com.lordator.cat.tools.dishtools;

// 返回状态值转换
public class ReturnString {
	// 用户端状态
	public String getOrderStatus(int status) {
		// Example: status 2 yields 结单, while status 8 has no case and yields the empty string.
		String orderStatus = "";
		switch (status) {
		case 0:
			orderStatus = "预定";
			break;
		case 1:
			orderStatus = "落单";
			break;
		case 2:
			orderStatus = "结单";
			break;
		case 3:
			orderStatus = "开台";
			break;
		case 4:
			orderStatus = "订单取消";
			break;
		case 5:
			orderStatus = "未落单";
			break;
		case 6:
			orderStatus = "未下单";
			break;
		case 7:
			orderStatus = "使用完毕";
			break;
		}
		return orderStatus;
	}

	// 付款状态
	public String getPayStatus(int status) {
		String payStatus = "";
		switch (status) {
		case 0:
			payStatus = "未完成";
			break;
		case 1:
			payStatus = "已下单";
			break;
		case 2:
			payStatus = "已发货";
			break;
		case 3:
			payStatus = "未完成";
			break;
		}
		return payStatus;
	}

	// 优惠券使用状态
	public String getUseStatus(int status) {
		String useStatus = "";
		// Only 0 and 1 are mapped, so StatusVariable's expired coupon code 2 yields an empty
		// string.
		switch (status) {
		case 0:
			useStatus = "未使用";
			break;
		case 1:
			useStatus = "已使用";
		}
		return useStatus;
	}

	// 预约状态
	public String getOppointStatus(int status) {
		String oppintstatus = "";
		// Codes 4 and 13 from StatusVariable.PreordainStatus have no case here and return an empty
		// string.
		switch (status) {
		case 0:
			oppintstatus = "预约失败";

			break;
		case 1:
			oppintstatus = "预约中";
			break;
		case 2:
			oppintstatus = "预约成功";
			break;
		case 3:
			oppintstatus = "已预约";
			break;
		case 5:
			oppintstatus = "预约完成";
			break;
		case 6:
			oppintstatus = "评价完毕";
			break;
		case 7:
			oppintstatus = "已退订";
			break;
		case 8:
			oppintstatus = "过期失效";
			break;
		case 9:
			oppintstatus = "等待受理";
			break;
		case 10:
			oppintstatus = "拒绝受理";
			break;
		case 11:
			oppintstatus = "申请退订";
			break;
		case 12:
			oppintstatus = "拒绝退订";
			break;
		}
		return oppintstatus;
	}

	// 外卖状态
	public String getOutOrderStatus(int status) {
		// Cases 0 to 14 follow the zero-based values of StatusVariable.TakeawayStatus.
		String outorderStatus = "";
		switch (status) {
		case 0:
			outorderStatus = "订单超时";
			break;
		case 1:
			outorderStatus = "未完成";
			break;
		case 2:
			outorderStatus = "未付款";
			break;
		case 3:
			outorderStatus = "已下单";
			break;
		case 4:
			outorderStatus = "待评价";
			break;
		case 5:
			outorderStatus = "已完成";
			break;
		case 6:
			outorderStatus = "配送中";
			break;
		case 7:
			outorderStatus = "等待接单";
			break;
		case 8:
			outorderStatus = "卖家接单";
			break;
		case 9:
			outorderStatus = "拒绝受理";
			break;
		case 10:
			outorderStatus = "申请退款";
			break;
		case 11:
			outorderStatus = "拒绝退款";
			break;
		case 12:
			outorderStatus = "退款成功";
			break;
		case 13:
			outorderStatus = "订单取消";
			break;
		case 14:
			outorderStatus = "商家取消";
		}
		return outorderStatus;
	}
}
