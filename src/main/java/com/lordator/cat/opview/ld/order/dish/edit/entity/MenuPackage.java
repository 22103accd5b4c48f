package com.lordator.cat.opview.ld.order.dish.edit.entity;

import java.util.List;

/**
 * A group of a set meal: num dishes to choose from dishList; remark is its label.
 */
public class MenuPackage {
	private int num;
	private List<Packages> dishList;
	private String remark;

	public int getNum() {
		return num;
	}

	public List<Packages> getDishList() {
		return dishList;
	}

	public String getRemark() {
		return remark;
	}
}
