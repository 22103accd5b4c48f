package com.lordator.cat.opview.ld.order.newappointment.entity;

import java.io.Serializable;

/**
 * The booker's name, phone and sex, remembered for the next booking.
 */
public class PreordainInfomatio implements Serializable {
	private String name;
	private String phone;
	private int sex;

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public int getSex() {
		return sex;
	}

	public PreordainInfomatio(String name, String phone, int sex) {
		this.name = name;
		this.phone = phone;
		this.sex = sex;
	}
}
