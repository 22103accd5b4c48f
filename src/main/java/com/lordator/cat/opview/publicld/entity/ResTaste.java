/*
 * Carries a taste list from a network reply; NetBean supplies the isVaild check and the message
 * that GetResTasteTask reads before passing the bean on.
 */
package com.lordator.cat.opview.publicld.entity;

import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class ResTaste extends NetBean
{

	private List<RestaurantTaste> tasteList;

	/**
	 * @return the tasteList
	 */
	public List<RestaurantTaste> getTasteList()
	{
		// Returns the stored list reference; it is null until setTasteList runs.
		return tasteList;
	}

	/**
	 * @param tasteList
	 *            the tasteList to set
	 */
	public void setTasteList(List<RestaurantTaste> tasteList)
	{
		this.tasteList = tasteList;
	}

}
