/*
 * Holds one menu category's id and name with plain getters and setters and no checks. An instance
 * built in code keeps id 0 and a null name until they are set.
 */
package com.lordator.cat.opview.ld.order.dish.businessdata.type;

/**
 * A dish category of the menu.
 */
public class MenuTypes {
	private int classificationId;
	private String name;

	public int getClassificationId() {
		return classificationId;
	}

	public void setClassificationId(int classificationId) {
		this.classificationId = classificationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
