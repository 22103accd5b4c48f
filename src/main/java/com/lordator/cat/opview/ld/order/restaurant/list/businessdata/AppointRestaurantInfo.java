package com.lordator.cat.opview.ld.order.restaurant.list.businessdata;

/**
 * A restaurant of the booking list: a restaurant list entry plus whether it has a hall
 * (hasApart) and rooms (hasRoom), and its booking hours.
 */
public class AppointRestaurantInfo extends OrderRestaurantInfo {
	private int hasApart;
	private int hasRoom;
	private String startTime;
	private String endTime;

	public int getHasApart() {
		return hasApart;
	}

	public int getHasRoom() {
		return hasRoom;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
