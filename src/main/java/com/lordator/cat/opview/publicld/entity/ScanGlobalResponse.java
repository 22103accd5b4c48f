package com.lordator.cat.opview.publicld.entity;

import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.tools.activity.entity.NetBean;

/**
 * Reply for ScanCodeTask. It is sent to the receiver with both SCAN_SUCCED and SCAN_FALSE, so its
 * fields may be read after a failed scan too.
 */
public class ScanGlobalResponse extends NetBean
{

	/**
	 * The int fields default to 0 when never set, so 0 cannot be told apart from an absent value.
	 */
	private int    orderId;

	private int    restaurantId;

	private int    actiontype;

	private int    deskId;

	/**
	 * Unlike the other ids this is a String, and it stays null when unset.
	 */
	private String preordainId;

	/**
	 * @return the preordainId
	 */
	public String getPreordainId()
	{
		return preordainId;
	}

	/**
	 * @param preordainId
	 *            the preordainId to set
	 */
	public void setPreordainId(String preordainId)
	{
		this.preordainId = preordainId;
	}

	private int couponsId;

	/**
	 * @return the couponsId
	 */
	public int getCouponsId()
	{
		return couponsId;
	}

	/**
	 * @param couponsId
	 *            the couponsId to set
	 */
	public void setCouponsId(int couponsId)
	{
		this.couponsId = couponsId;
	}

	private OrderRestaurant restaurant;

	/**
	 * @return the restaurant
	 */
	public OrderRestaurant getRestaurant()
	{
		return restaurant;
	}

	/**
	 * @param restaurant
	 *            the restaurant to set
	 */
	public void setRestaurant(OrderRestaurant restaurant)
	{
		this.restaurant = restaurant;
	}

	/**
	 * @return the actiontype
	 */
	public int getActiontype()
	{
		return actiontype;
	}

	/**
	 * @param actiontype
	 *            the actiontype to set
	 */
	public void setActiontype(int actiontype)
	{
		this.actiontype = actiontype;
	}

	/**
	 * @return the orderId
	 */
	public int getOrderId()
	{
		return orderId;
	}

	/**
	 * @param orderId
	 *            the orderId to set
	 */
	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	/**
	 * @return the deskId
	 */
	public int getDeskId()
	{
		return deskId;
	}

	/**
	 * @param deskId
	 *            the deskId to set
	 */
	public void setDeskId(int deskId)
	{
		this.deskId = deskId;
	}

	/**
	 * @return the restaurantId
	 */
	public int getRestaurantId()
	{
		return restaurantId;
	}

	/**
	 * @param restaurantId
	 *            the restaurantId to set
	 */
	public void setRestaurantId(int restaurantId)
	{
		this.restaurantId = restaurantId;
	}

}
