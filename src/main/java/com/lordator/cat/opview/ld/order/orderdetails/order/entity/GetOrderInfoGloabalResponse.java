/*
 * Holds the decoded reply of the order-info request: GetOrderInfoTask passes this class to getPost
 * and casts the result to it before checking validity. The int fields are flags kept as plain
 * numbers, and the three object fields hold nested restaurant, order and reservation data. The
 * getters and setters only copy values in and out, with no checks.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.entity;

import com.lordator.cat.opview.ld.order.orderdetails.order.business.GetOrderInfo;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.PreordainInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

/**
 * isVaild, which GetOrderInfoTask calls on this type, is not declared here and comes from NetBean.
 */
public class GetOrderInfoGloabalResponse extends NetBean {

	/**
	 * 是否可评价
	 */
	private int appraiseAble;
	/**
	 * 菜品是否已经上菜
	 */
	private int isArrived;
	/**
	 * 餐厅信息
	 */
	private OrderRestaurant restaurant;
	/**
	 * 订单基本信息
	 */
	private GetOrderInfo orderInfo;
	/**
	 * 是否存在预订
	 */
	private int isPreordain;
	/**
	 * 预订信息
	 */
	private PreordainInfo preordainInfo;
	/**
	 * 订单请求状态是否能操作
	 */
	private int orderRequestAble;
	
	/**
	 * 是否已支付小费
	 */
	private int isPayTip;

	public int getAppraiseAble() {
		return appraiseAble;
	}

	public void setAppraiseAble(int appraiseAble) {
		this.appraiseAble = appraiseAble;
	}

	public int getIsArrived() {
		return isArrived;
	}

	public void setIsArrived(int isArrived) {
		this.isArrived = isArrived;
	}

	/**
	 * The three object fields start as null and stay null until their setter is called, so readers
	 * must check them.
	 */
	public OrderRestaurant getRestaurant() {
		return restaurant;
	}

	public void setRestaurant(OrderRestaurant restaurant) {
		this.restaurant = restaurant;
	}

	public GetOrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(GetOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public int getIsPreordain() {
		return isPreordain;
	}

	public void setIsPreordain(int isPreordain) {
		this.isPreordain = isPreordain;
	}

	public PreordainInfo getPreordainInfo() {
		return preordainInfo;
	}

	public void setPreordainInfo(PreordainInfo preordainInfo) {
		this.preordainInfo = preordainInfo;
	}

	public int getOrderRequestAble() {
		return orderRequestAble;
	}

	public void setOrderRequestAble(int orderRequestAble) {
		this.orderRequestAble = orderRequestAble;
	}

	public int getIsPayTip() {
		return isPayTip;
	}

	public void setIsPayTip(int isPayTip) {
		this.isPayTip = isPayTip;
	}
}
