/*
 * Plain data holder for one kind of desk: its name and id, opening and closing times kept as
 * strings, integer flags, a capacity and two deposit amounts. It has only getters and setters and
 * does no checking or conversion, so any value a caller sets is stored as given. toString
 * delegates to ObjectAnalyzer.toString.
 */
package com.lordator.cat.opview.ld.order.appointment.businessdata;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

public class DeskSort {

	private String deskSortName;
	
	private int deskSortId;
	
	/**
	 * Stored as raw text. Nothing here parses or compares it with closeTime.
	 */
	private String openTime;
	
	private String closeTime;
	
	/**
	 * Kept as an int instead of a boolean, so any integer value is accepted, not only 0 and 1.
	 */
	private int isPreordain;
	
	private int hasImg;
	
	/**
	 * Kept as a float. When joined into a string it prints with a decimal part, so 20 becomes
	 * "20.0".
	 */
	private float deposit;
	
    private float orderDeposit;//点菜定金
	
	private int isRoom;
	
	/**
	 * No range check; zero or negative values are stored unchanged.
	 */
	private int accommodate;

	public String getDeskSortName() {
		return deskSortName;
	}

	public void setDeskSortName(String deskSortName) {
		this.deskSortName = deskSortName;
	}

	public int getDeskSortId() {
		return deskSortId;
	}

	public void setDeskSortId(int deskSortId) {
		this.deskSortId = deskSortId;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public int getIsPreordain() {
		return isPreordain;
	}

	public void setIsPreordain(int isPreordain) {
		this.isPreordain = isPreordain;
	}

	public int getHasImg() {
		return hasImg;
	}

	public void setHasImg(int hasImg) {
		this.hasImg = hasImg;
	}

	public float getDeposit() {
		return deposit;
	}

	public void setDeposit(float deposit) {
		this.deposit = deposit;
	}

	public float getOrderDeposit() {
		return orderDeposit;
	}

	public void setOrderDeposit(float orderDeposit) {
		this.orderDeposit = orderDeposit;
	}

	public int getIsRoom() {
		return isRoom;
	}

	public void setIsRoom(int isRoom) {
		this.isRoom = isRoom;
	}

	public int getAccommodate() {
		return accommodate;
	}

	public void setAccommodate(int accommodate) {
		this.accommodate = accommodate;
	}
	
	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this);
	}
	
}
