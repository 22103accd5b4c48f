package com.lordator.cat.opview.ld.order.dish.edit.entity;

/**
 * A dish of a set-meal group; total is how many of it are chosen.
 */
public class Packages {
	private int dishId;
	private String dishName;
	private int total;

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

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
