/*
 * Adds the list of Delivery entries in an address reply to the fields NetBean carries; nothing in
 * this class ever assigns that list.
 */
package com.lordator.cat.opview.ld.baidumap.addressManager.entity;

import com.lordator.cat.opview.ld.baidumap.createAddress.entity.Delivery;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of addressList.json: the user's delivery addresses.
 */
public class GetAddressListGlobalResponse extends NetBean {
	private List<Delivery> deliveryList;

	public List<Delivery> getDeliveryList() {
		return deliveryList;
	}
}
