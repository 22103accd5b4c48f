/*
 * Date and time helpers built on SimpleDateFormat and Calendar. They parse date strings, test them
 * against the current day or year, reformat between patterns, and format epoch milliseconds or the
 * current clock. Parsing and formatting use the device's default locale and time zone. Each method
 * builds its own SimpleDateFormat, so no instance of that thread-unsafe class is shared between
 * callers.
 */
package com.lordator.cat.tools.ldtools;

import com.example.mohebasetoolsandroidapplication.tools.utils.DealDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {

	/**
	 * Compares the calendar year, month and day of the parsed date with now, ignoring the time of
	 * day; an unparseable string returns false.
	 */
	public static boolean isToday(String time) {
		Calendar today = Calendar.getInstance();
		Calendar timeNow = StringToCalendar(time);
		if (timeNow == null) {
			return false;
		}
		int year = today.get(Calendar.YEAR);
		int month = today.get(Calendar.MONTH);
		int day = today.get(Calendar.DATE);
		int ryear = timeNow.get(Calendar.YEAR);
		int rmonth = timeNow.get(Calendar.MONTH);
		int rday = timeNow.get(Calendar.DATE);
		if (year == ryear && month == rmonth && day == rday) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否是当前年分
	 * @param time
	 * @return
	 *
	 */
	public static boolean isCurrentYear(String time) {
		Calendar today = Calendar.getInstance();
		Calendar timeNow = StringToCalendar(time);
		if (timeNow == null) {
			return false;
		}
		int year = today.get(Calendar.YEAR);
		int ryear = timeNow.get(Calendar.YEAR);
		if (year == ryear) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Parsing stops after the date part, so a yyyy-MM-dd HH:mm:ss string is accepted and yields
	 * midnight of that date. The default lenient parser also rolls out-of-range fields forward, so
	 * month 13 becomes January of the next year.
	 */
	public static Calendar StringToCalendar(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			// A bad string is logged and null is returned.
			e.printStackTrace();
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}
	/**
	 * 格式化时间
	 * @param time
	 * @param format
	 * @return
	 *
	 */
	public static String StringByFormat(String time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d = new Date(time);
		return sdf.format(d);
	}

	/**
	 *
	 * @param date 日期
	 * @param format1 格式化前
	 * @param format2 格式化后
	 * @return
	 */
	public static String StringFormat(String date, String format1, String format2) {
		SimpleDateFormat sdf1 = new SimpleDateFormat(format1);
		SimpleDateFormat sdf2 = new SimpleDateFormat(format2);
		Date d = null;
		try {
			d = sdf1.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sdf2.format(d);
	}

	/**
	 * 如果是当前年，显示几月几日 ，否则，显示几年几月几日
	 * @param time 格式必须是：yyyy-MM-dd HH:mm:ss
	 * @return
	 *
	 */
	public static String StringToXXMouthXXDay(String time) {
		// isCurrentYear reads only the leading date, while DateTimeByFormat parses the full
		// date-time with seconds, which is why the input must have that format.
		return isCurrentYear(time) ? DateTimeByFormat(time, "MM月dd日") : DateTimeByFormat(time, "yyyy年MM月dd日");
	}

	/**获取当前星期几
	 * @param time 格式必须是：yyyy-MM-dd
	 * @return
	 *
	 */
	public static String GetWeek(String time) {
		return DealDate.getWeekString(time);
	}

	// 把long型时间转换成Sting
	public static String LongToString(Long times) {
		// Treats times as epoch milliseconds in the default time zone; a null Long throws when
		// unboxed.
		SimpleDateFormat sdf1 = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date d = new Date(times);
		return sdf1.format(d);
	}

	// 把当前时间转换成Sting
	public static String getcurrentDate() {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		long mil = System.currentTimeMillis();
		Date d = new Date(mil);
		return sdf1.format(d);
	}

	/**
	 * 获取当前时间（HH:mm）
	 * 
	 * @return
	 */
	public static String getCurrentTime() {
		// HH is the 24-hour clock, so results run from 00:00 to 23:59.
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
		long mil = System.currentTimeMillis();
		Date d = new Date(mil);
		return sdf1.format(d);
	}

	// 把当前星期转换成Sting
	public static String getCurrentWeek() {
		// Produces the yyyy-MM-dd string that GetWeek requires.
		String time = getcurrentDate();
		return GetWeek(time);
	}

	//获取时间格式 yyyy-MM-dd
	public static String getDate(Long times) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		Date d = new Date(times);
		return sdf1.format(d);
	}

	public static String getCurrentDateTime() {
		SimpleDateFormat sdf1 = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date d = new Date(System.currentTimeMillis());
		return sdf1.format(d);
	}

	/***
	 *
	 * @param date 格式有这样的规定：yyyy-MM-dd
	 * @param format
	 * @return
	 */
	public static String DateByFormat(String date, String format) {
		SimpleDateFormat sdf1 = new SimpleDateFormat(
				"yyyy-MM-dd");
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d = null;
		try {
			d = sdf1.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return sdf.format(d);
	}

	public static String DateTimeByFormat(String datetime, String format) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d = null;
		try {
			d = sdf1.parse(datetime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return sdf.format(d);
	}
}
