package com.lordator.cat.tools.alipay;

/**
 * 一次支付的内容：商品名、描述、金额和订单号
 */
public class PayInfomation {

	private String subject = "";
	private String body = "";
	private String price = "";
	private String orderId = "";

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

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
