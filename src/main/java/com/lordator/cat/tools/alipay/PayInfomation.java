/*
 * Plain holder of the order sent for payment: PayBaseActivity.payAppoint sends all four fields,
 * and GetPrepayId sends all but subject. The fields start null, and price is kept as text and sent
 * unchanged.
 */
package com.lordator.cat.tools.alipay;

/**
 * 支付宝订单信息: what an order string for Alipay is built from.
 */
public class PayInfomation {

	private String orderId;
	private String subject;
	private String body;
	private String price;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
