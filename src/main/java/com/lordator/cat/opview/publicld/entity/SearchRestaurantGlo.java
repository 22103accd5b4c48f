/*
 * Holds the restaurant list of a search reply; RestaurantSearchTask checks the NetBean validity
 * flag and passes the whole bean on.
 */
package com.lordator.cat.opview.publicld.entity;

import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.SearchRestaurant;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class SearchRestaurantGlo extends NetBean
{

	private List<SearchRestaurant> restaurantList;

	/**
	 * @return the restaurantList
	 */
	public List<SearchRestaurant> getRestaurantList()
	{
		// Returns the stored list reference; it is null until setRestaurantList is called.
		return restaurantList;
	}

	/**
	 * @param restaurantList
	 *            the restaurantList to set
	 */
	public void setRestaurantList(
	        List<SearchRestaurant> restaurantList)
	{
		this.restaurantList = restaurantList;
	}

}
