package com.lordator.cat.opview.ld.baidumap.createAddress.entity;

import java.io.Serializable;

/**
 * One delivery address. isDefault is 1 for the default one; userAddress is the point (lat, lng)
 * that becomes the user's default address.
 */
public class Delivery implements Serializable {
	private int deliveryAddressId;
	private int isDefault;
	private String address;
	private String lat;
	private String lng;
	private String clUserName;
	private String telephone;
	private String city;
	private Delivery userAddress;

	public int getDeliveryAddressId() {
		return deliveryAddressId;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public String getAddress() {
		return address;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getClUserName() {
		return clUserName;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getCity() {
		return city;
	}

	public Delivery getUserAddress() {
		return userAddress;
	}
}
