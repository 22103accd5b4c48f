package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

import java.io.Serializable;

/**
 * A recommended dish. sales is text, shown as it is.
 */
public class RecDish implements Serializable {
	private String smallImgPath;
	private String name;
	private float price;
	private String sales;

	public String getSmallImgPath() {
		return smallImgPath;
	}

	public String getName() {
		return name;
	}

	public float getPrice() {
		return price;
	}

	public String getSales() {
		return sales;
	}
}
