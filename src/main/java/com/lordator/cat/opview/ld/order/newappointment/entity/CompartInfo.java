package com.lordator.cat.opview.ld.order.newappointment.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A private room that can be booked: its desk, category, deposit, photos and how many people
 * it seats.
 */
public class CompartInfo implements Serializable {
	private String deskId;
	private String deskSortId;
	private String deposit;
	private String name;
	private List<String> imgList;
	private int minPeople;
	private int maxPeople;
	private List<String> peoples;

	public String getDeskId() {
		return deskId;
	}

	public String getDeskSortId() {
		return deskSortId;
	}

	public String getDeposit() {
		return deposit;
	}

	public String getName() {
		return name;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public int getMinPeople() {
		return minPeople;
	}

	public int getMaxPeople() {
		return maxPeople;
	}

	/**
	 * The people counts to choose from; when the reply has none, minPeople to maxPeople.
	 */
	public List<String> getPeoples() {
		if (peoples == null) {
			peoples = new ArrayList<String>();
			for (int i = minPeople; i <= maxPeople; i++) {
				peoples.add(String.valueOf(i));
			}
		}
		return peoples;
	}
}
