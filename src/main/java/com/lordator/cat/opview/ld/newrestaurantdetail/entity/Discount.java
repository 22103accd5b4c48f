/*
 * Serializable holder for a single discount title string, read and written through its getter and
 * setter.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

import java.io.Serializable;

public class Discount implements Serializable{
	
	private String discountTitle;

	public String getDiscountTitle() {
		return discountTitle;
	}

	public void setDiscountTitle(String discountTitle) {
		this.discountTitle = discountTitle;
	}
	
	

}
