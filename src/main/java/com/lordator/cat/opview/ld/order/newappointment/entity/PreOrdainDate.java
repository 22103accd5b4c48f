/*
 * Holds the booking rules returned for one desk category: deposit, lead minutes, selectable dates
 * as long values, a list of time windows and two int flags. getTimes merges the slot labels of
 * every window into one list, computing it once and then returning the cached list.
 */
package com.lordator.cat.opview.ld.order.newappointment.entity;

import java.util.ArrayList;
import java.util.List;

public class PreOrdainDate {
	private String deskSortId;
	private float deposit;
	private String preMinutes;
	private List<Long> dateList;
	private List<PreordainTime> timeList;
	private int isPreHall;
	private int isPreRoom;
	private List<String> times;
	/**
	 * Setting a list here makes getTimes return it as is, skipping the merge of timeList.
	 */
	public void setTimes(List<String> times) {
		this.times = times;
	}
	public String getDeskSortId() {
		return deskSortId;
	}
	public void setDeskSortId(String deskSortId) {
		this.deskSortId = deskSortId;
	}
	public float getDeposit() {
		return deposit;
	}
	public void setDeposit(float deposit) {
		this.deposit = deposit;
	}
	public String getPreMinutes() {
		return preMinutes;
	}
	public void setPreMinutes(String preMinutes) {
		this.preMinutes = preMinutes;
	}

	public List<Long> getDateList() {
		return dateList;
	}
	public void setDateList(List<Long> dateList) {
		this.dateList = dateList;
	}
	public List<PreordainTime> getTimeList() {
		return timeList;
	}
	public void setTimeList(List<PreordainTime> timeList) {
		this.timeList = timeList;
	}
	public int getIsPreHall() {
		return isPreHall;
	}
	public void setIsPreHall(int isPreHall) {
		this.isPreHall = isPreHall;
	}
	public int getIsPreRoom() {
		return isPreRoom;
	}
	public void setIsPreRoom(int isPreRoom) {
		this.isPreRoom = isPreRoom;
	}
	/**
	 * When times is null, each window's labels are appended in order with "·" between consecutive
	 * windows but not after the last. For example, windows giving [11:00, 11:15] and [17:00]
	 * produce [11:00, 11:15, ·, 17:00]. timeList must be non-null on that first call, and later
	 * changes to timeList are not picked up.
	 */
	public List<String> getTimes() {
		if(times == null){
			times = new ArrayList<String>();
			for(int i=0;i<timeList.size();i++){
				PreordainTime preordainTime = timeList.get(i);
				times.addAll(preordainTime.getTimes());
				if(i!=timeList.size()-1){
					times.add("·");
				}
			}
		}
		return times;
	}
	
	

}
