package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

/**
 * A recommended dish in the restaurant detail; it shows as its name.
 */
public class Recommend extends RecDish {

	@Override
	public String toString() {
		return getName();
	}
}
