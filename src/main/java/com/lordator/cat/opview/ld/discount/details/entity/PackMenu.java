/*
 * A serializable bean for one dish of a set meal, holding its id, name, price, unit and image.
 * Each field is read and written through a plain getter and setter, and the class holds no logic.
 */
package com.lordator.cat.opview.ld.discount.details.entity;

import java.io.Serializable;

/**
 * One dish of a coupon's set meal. measureUnit is the unit code as text.
 */
public class PackMenu implements Serializable {
	private int dishId;
	private String dishName;
	/**
	 * A float price can carry rounding error once several dishes are summed.
	 */
	private float price;
	private String measureUnit;
	private String bigImg;

	public int getDishId() {
		return dishId;
	}

	public void setDishId(int dishId) {
		this.dishId = dishId;
	}

	public String getDishName() {
		return dishName;
	}

	public void setDishName(String dishName) {
		this.dishName = dishName;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}

	public void setMeasureUnit(String measureUnit) {
		this.measureUnit = measureUnit;
	}

	public String getBigImg() {
		return bigImg;
	}

	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}
}
