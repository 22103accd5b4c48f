package com.lordator.cat.opview.ld.order.form;

import java.io.Serializable;

/**
 * A chosen taste, cooking method or diet, as the order sends it: {id, name}.
 */
public class CookingPracticeList implements Serializable {
	private int id;
	private String name;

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
}
