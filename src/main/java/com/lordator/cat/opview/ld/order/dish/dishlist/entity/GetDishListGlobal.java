/*
 * NetBean subclass that carries only a GetOrderInfo through a plain getter and setter; the field
 * is null until setOrderInfo is called.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.entity;

import com.lordator.cat.opview.ld.order.orderdetails.order.business.GetOrderInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

public class GetDishListGlobal extends NetBean {
	private GetOrderInfo orderInfo;

	public GetOrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(GetOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	
	
}
