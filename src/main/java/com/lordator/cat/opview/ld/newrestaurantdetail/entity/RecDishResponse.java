/*
 * NetBean response carrying a list of RecDish entries, the element type that
 * RecDishAdapter.setData and add accept.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class RecDishResponse extends NetBean{
	private List<RecDish> recDishesList;

	public List<RecDish> getRecDishesList() {
		return recDishesList;
	}

	public void setRecDishesList(List<RecDish> recDishesList) {
		this.recDishesList = recDishesList;
	}
	
	

}
