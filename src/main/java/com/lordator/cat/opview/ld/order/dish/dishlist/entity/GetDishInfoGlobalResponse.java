/*
 * Reply bean passed to getPost by GetDishInfoTask and GetDishInfoZipTask, then cast back from the
 * ResponseEntity and checked with isVaild before it is handed on. It holds a MenuSimple list, a
 * DishRestaurant, a GetOrderInfo and two int values, each behind a getter and setter that does no
 * checks.
 */
package com.lordator.cat.opview.ld.order.dish.dishlist.entity;

import com.lordator.cat.opview.ld.order.dish.businessdata.dish.DishRestaurant;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.GetOrderInfo;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class GetDishInfoGlobalResponse extends NetBean {
	private List<MenuSimple> dishesList;
	private DishRestaurant resautrant;
	/**
	 * preordainId and isDishes are plain ints, so they read as 0 whenever they were never set, and
	 * no null can mark either one as absent.
	 */
	private int preordainId;
	private int isDishes;
	private GetOrderInfo orderInfo;

	public List<MenuSimple> getDishesList() {
		return dishesList;
	}

	public void setDishesList(List<MenuSimple> dishesList) {
		this.dishesList = dishesList;
	}

	public DishRestaurant getResautrant() {
		return resautrant;
	}

	public void setResautrant(DishRestaurant resautrant) {
		this.resautrant = resautrant;
	}

	public int getPreordainId() {
		return preordainId;
	}

	public void setPreordainId(int preordainId) {
		this.preordainId = preordainId;
	}

	public int getIsDishes() {
		return isDishes;
	}

	public void setIsDishes(int isDishes) {
		this.isDishes = isDishes;
	}

	public GetOrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(GetOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	
}
