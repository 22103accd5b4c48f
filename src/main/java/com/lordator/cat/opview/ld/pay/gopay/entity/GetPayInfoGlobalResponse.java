/*
 * Holds the reply for the payment screen; GetPayInfoTask reads the response into this type. The
 * same payment fields appear twice, at top level and inside the nested PayRecordVo. Each getter
 * and setter reads or writes only its own field, so no value is copied between the two levels. A
 * reader must take values from whichever level is filled, because neither level is derived from
 * the other.
 */
package com.lordator.cat.opview.ld.pay.gopay.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

/*
 * 付款界面全局Response
 */
public class GetPayInfoGlobalResponse extends NetBean {

	/**
	 * No initializer creates the nested record, so it stays null until setPayRecordVo is called;
	 * check it before use.
	 */
	private PayRecordVo payRecordVo;
	/**
	 * Amounts are float and carry binary rounding: 0.1f + 0.2f is not exactly 0.3f. Compare totals
	 * with a tolerance, not with ==.
	 */
	private float totalCash;
	/**
	 * No code here relates the paid amount to totalCash, so the caller must compute any remaining
	 * amount, for example 50.0 - 20.0 = 30.0.
	 */
	private float hasPayCash;
	/**
	 * No values for this field are defined in this file; like the other int fields, it stays 0
	 * unless it is set.
	 */
	private int thirdPaySort;
	// 付款方式
	private int payType;
	// 餐厅ID
	private int restaurantId;
	// 预定订单ID
	private int preordainId;
	// 外卖订单ID
	private int takeawayId;
	// 订单id
	private int orderId;
	// 第三方支付返回结果
	private String thirdPayContend;
	// 付款表id
	private int payId;

	/**
	 * Kept apart from totalCash and hasPayCash; nothing in this class computes it from them or
	 * them from it.
	 */
	private float money;

	public PayRecordVo getPayRecordVo() {
		return payRecordVo;
	}

	public void setPayRecordVo(PayRecordVo payRecordVo) {
		this.payRecordVo = payRecordVo;
	}

	public float getTotalCash() {
		return totalCash;
	}

	public void setTotalCash(float totalCash) {
		this.totalCash = totalCash;
	}

	public float getHasPayCash() {
		return hasPayCash;
	}

	public void setHasPayCash(float hasPayCash) {
		this.hasPayCash = hasPayCash;
	}

	public int getThirdPaySort() {
		return thirdPaySort;
	}

	public void setThirdPaySort(int thirdPaySort) {
		this.thirdPaySort = thirdPaySort;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getRestaurantId() {
		return restaurantId;
	}

	public void setRestaurantId(int restaurantId) {
		this.restaurantId = restaurantId;
	}

	public int getPreordainId() {
		return preordainId;
	}

	public void setPreordainId(int preordainId) {
		this.preordainId = preordainId;
	}

	public int getTakeawayId() {
		return takeawayId;
	}

	public void setTakeawayId(int takeawayId) {
		this.takeawayId = takeawayId;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getThirdPayContend() {
		return thirdPayContend;
	}

	public void setThirdPayContend(String thirdPayContend) {
		this.thirdPayContend = thirdPayContend;
	}

	public int getPayId() {
		return payId;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	/**
	 * Non-static inner class, so every instance is tied to an enclosing GetPayInfoGlobalResponse.
	 * Creating one directly needs an outer instance, as in outer.new PayRecordVo().
	 */
	public class PayRecordVo {

		/**
		 * Repeats the outer fields one for one, and these values are independent of the outer
		 * ones. Setting totalCash here leaves the outer totalCash unchanged.
		 */
		private float totalCash;
		private float hasPayCash;
		private int thirdPaySort;
		// 付款方式
		private int payType;
		// 餐厅ID
		private int restaurantId;
		// 预定订单ID
		private int preordainId;
		// 外卖订单ID
		private int takeawayId;
		// 订单id
		private int orderId;
		// 第三方支付返回结果
		private String thirdPayContend;
		// 付款表id
		private int payId;

		/**
		 * Like the outer money, no code in this class ties it to the totals.
		 */
		private float money;

		public int getThirdPaySort() {
			return thirdPaySort;
		}

		public void setThirdPaySort(int thirdPaySort) {
			this.thirdPaySort = thirdPaySort;
		}

		public int getPayType() {
			return payType;
		}

		public void setPayType(int payType) {
			this.payType = payType;
		}

		public int getRestaurantId() {
			return restaurantId;
		}

		public void setRestaurantId(int restaurantId) {
			this.restaurantId = restaurantId;
		}

		public int getPreordainId() {
			return preordainId;
		}

		public void setPreordainId(int preordainId) {
			this.preordainId = preordainId;
		}

		public int getTakeawayId() {
			return takeawayId;
		}

		public void setTakeawayId(int takeawayId) {
			this.takeawayId = takeawayId;
		}

		public int getOrderId() {
			return orderId;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public String getThirdPayContend() {
			return thirdPayContend;
		}

		public void setThirdPayContend(String thirdPayContend) {
			this.thirdPayContend = thirdPayContend;
		}

		public int getPayId() {
			return payId;
		}

		public void setPayId(int payId) {
			this.payId = payId;
		}

		public float getMoney() {
			return money;
		}

		public void setMoney(float money) {
			this.money = money;
		}

		public float getTotalCash() {
			return totalCash;
		}

		public void setTotalCash(float totalCash) {
			this.totalCash = totalCash;
		}

		public float getHasPayCash() {
			return hasPayCash;
		}

		public void setHasPayCash(float hasPayCash) {
			this.hasPayCash = hasPayCash;
		}

	}

}
