package com.lordator.cat.opview.ld.order.dish.edit.entity;

/**
 * A taste a dish can have.
 */
public class MenuTaste {
	private int tasteId;
	private String tasteName;

	public int getTasteId() {
		return tasteId;
	}

	public String getTasteName() {
		return tasteName;
	}
}
