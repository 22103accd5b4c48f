/*
 * Reply type shared by several plain requests: PayBaseActivity's payment-status check and
 * GetAliPaySignTask both read their replies as it. The fields have getters only, so they are
 * filled outside this class, while the error code and its check come from NetBean.
 */
package com.lordator.cat.opview.publicld.entity;

import com.lordator.cat.tools.activity.entity.NetBean;
import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

/**
 * 通用返回结果: the envelope plus the fields that the plain replies carry (login, orders, opening
 * times).
 */
@SuppressWarnings("serial")
public class GlobalResponse extends NetBean {

	private String sessionId;
	private int userId;
	private String userName;
	private int orderId;
	private int takeawayId;
	private String openTime;
	private String closeTime;
	private int isPayOnline;
	private int isArrived;

	public String getSessionId() {
		return sessionId;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getTakeawayId() {
		return takeawayId;
	}

	public String getOpenTime() {
		return openTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public int getIsPayOnline() {
		return isPayOnline;
	}

	public int getIsArrived() {
		return isArrived;
	}

	/**
	 * Delegates to ObjectAnalyzer, unlike NetBean's version, which prints only the error code.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this);
	}
}
