/*
 * Response body for the dish-detail request: NetBean's fields plus dishesInfMap, holding one
 * MenuDetail, read by GetMenuDetailTask.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

/**
 * 单个商品详情
 */
public class MenuDetialResponse extends NetBean {

	private MenuDetail dishesInfMap;

	public MenuDetail getDishesInfMap() {
		return dishesInfMap;
	}

	public void setDishesInfMap(MenuDetail dishesInfMap) {
		this.dishesInfMap = dishesInfMap;
	}

}
