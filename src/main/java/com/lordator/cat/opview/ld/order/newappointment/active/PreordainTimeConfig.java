/*
 * Holds the reply window for a reservation as millisecond constants of 2 and 10 minutes, and
 * returns them as whole minutes for display.
 */
package com.lordator.cat.opview.ld.order.newappointment.active;

/**
 * preordainMinTimeMils - preordainMaxTimeMils
 * 
 */
public class PreordainTimeConfig {
	
	public static final int minute = 60*1000;
	
	public static final int preordainMinTimeMils = 2*minute;
	
	public static final int preordainMaxTimeMils = 10*minute;
	
	public static int getPreordainMinTime(){
		return preordainMinTimeMils/minute;
	}
	
	public static int getPreordainMaxTime(){
		return preordainMaxTimeMils/minute;
	}
	
}
