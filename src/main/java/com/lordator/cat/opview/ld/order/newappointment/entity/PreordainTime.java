/*
 * One bookable window, given as "HH:mm" start and end strings, expanded into labels spaced 15
 * minutes apart. The millisecond getters reparse the strings on every call, and getTimes reads the
 * millisecond fields that getCount has just refreshed through those getters. The label list is
 * built once and then cached, so later changes to startTime or endTime do not change it.
 */
package com.lordator.cat.opview.ld.order.newappointment.entity;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PreordainTime {
	private String startTime;
	private String endTime;
	private long startTimeMillis;
	private long endTimeMillis;
	/**
	 * Slot step of 15 minutes, which is 900000 ms.
	 */
	private static final int TimeSpace = 1000*60*15;//毫秒数
	private List<String> times;
	
	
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
	
	
	
	/**
	 * Recomputed from startTime on every call, so a value passed to setStartTimeMillis is
	 * overwritten here.
	 */
	public long getStartTimeMillis() {
		startTimeMillis = StringToMillis(startTime);
		return startTimeMillis;
	}

	public void setStartTimeMillis(long startTimeMillis) {
		this.startTimeMillis = startTimeMillis;
	}

	/**
	 * Recomputed from endTime on every call, replacing any value set directly.
	 */
	public long getEndTimeMillis() {
		endTimeMillis = StringToMillis(endTime);
		return endTimeMillis;
	}

	public void setEndTimeMillis(long endTimeMillis) {
		this.endTimeMillis = endTimeMillis;
	}

	/**
	 * The loop runs count+1 times, and any step past the end is clamped to the end time. For 11:00
	 * to 11:40 the count is 3, giving 11:00, 11:15, 11:30 and then 11:40 in place of 11:45.
	 */
	public List<String> getTimes() {
		System.currentTimeMillis();
		if(times ==null){
			times = new ArrayList<String>();
			// getCount() also refreshes startTimeMillis and endTimeMillis
			for(int i=0;i<=getCount();i++){
				long millis = startTimeMillis+TimeSpace*i;
				if(millis <= endTimeMillis){
					times.add(MillisToString(millis));
				}else{
					times.add(MillisToString(endTimeMillis));
				}
				
				
			}
			
		}
		return times;
	}
	
	/**
	 * Number of 15-minute steps in the window, rounded up; 11:00 to 11:40 is 2400000/900000 ≈
	 * 2.67, which becomes 3.
	 */
	public int getCount(){
		float count = (float)(getEndTimeMillis()-getStartTimeMillis())/TimeSpace;
		return (int) Math.ceil(count);
	}
	
	/**
	 * Parses "HH:mm" onto the default date in the local time zone. On a ParseException the
	 * calendar is cleared, giving 00:00 on the default date.
	 */
	public long StringToMillis(String time){
		long millis;
		Calendar c = Calendar.getInstance();
        try {
			c.setTime(new SimpleDateFormat("HH:mm").parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
			c.clear();
		}
       millis = c.getTimeInMillis();
        return millis;
	}
	
	/**
	 * Formats in the default time zone, the same one StringToMillis parses in, so a parsed "HH:mm"
	 * value comes back unchanged.
	 */
	public String MillisToString(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Date d = new Date(millis);
        String s = dateFormat.format(d);
        
        return s;
}
}
