package com.lordator.cat.opview.ld.pay.paydetails.active;

import com.lordator.cat.opview.ld.my.noeval.business.PayInfo;

/**
 * A payment with its restaurant (payDetail of getPayDetail.json). comefrom 1 dine-in, 2 booking,
 * 3 takeaway; isDishes 1 for a booking with dishes.
 */
public class PayDetailsInfo extends PayInfo {
	private String lat;
	private String lng;
	private String range;
	private String restaurantAddr;
	private String tel;
	private int comefrom;
	private int isDishes;

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getRange() {
		return range;
	}

	public String getRestaurantAddr() {
		return restaurantAddr;
	}

	public String getTel() {
		return tel;
	}

	public int getComefrom() {
		return comefrom;
	}

	public int getIsDishes() {
		return isDishes;
	}
}
