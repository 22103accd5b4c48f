package com.lordator.cat.opview.ld.order.dish.edit.entity;

/**
 * A cooking method a dish can have.
 */
public class MenuPractice {
	private int practiceId;
	private String practiceName;

	public int getPracticeId() {
		return practiceId;
	}

	public String getPracticeName() {
		return practiceName;
	}
}
