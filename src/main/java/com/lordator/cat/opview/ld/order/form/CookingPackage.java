package com.lordator.cat.opview.ld.order.form;

import java.io.Serializable;

/**
 * A dish chosen in a set meal, as the order sends it: {id, name, total}.
 */
public class CookingPackage implements Serializable {
	private int id;
	private String name;
	private int total;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
