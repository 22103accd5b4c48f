/*
 * Links the numeric pay-type codes 0 and 1 to display names, each constant overriding getName.
 * mIntToValue scans the constants in order and falls back to DEPOSITPAY for any unmatched code, so
 * mValueToString(5) returns DEPOSITPAY's name rather than failing.
 */
package com.lordator.cat.tools.ldtools;

public enum PayTypeState {

	DEPOSITPAY(0) {
		@Override
		public String getName() {
			return "定金支付";
		}
	},
	ORDERPAY(1) {
		@Override
		public String getName() {
			return "订单支付";
		}
	};

	private PayTypeState(int value) {
		this.value = value;
	}

	private int value;

	public int getValue() {
		return value;
	}

	public abstract String getName();

	/**
	 * 获取PayTypeState
	 * 
	 * @param modeInt
	 * @return
	 */
	public static PayTypeState mIntToValue(int modeInt) {
		for (PayTypeState value : PayTypeState.values()) {
			if (modeInt == value.getValue()) {
				return value;
			}
		}
		return getDefault(); // 默认
	}

	public static String mValueToString(int modeInt) {
		return mIntToValue(modeInt).getName();
	}

	// 返回默认
	static PayTypeState getDefault() {
		return DEPOSITPAY;
	}
}
