package com.example.mohebasetoolsandroidapplication.tools.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理
 */
public class DealDate {

	private static final String TIME = "HH:mm:ss";
	private static final String[] WEEKS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/**
	 * 当前时间, formatted with pattern
	 */
	public static String getDate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * 是否符合格式: the whole text must be a valid date in pattern ("2015-02-30" or
	 * "2015-01-01 12:00:00" for "yyyy-MM-dd HH:mm" are not).
	 */
	public static boolean checkDate(String date, String pattern) {
		if (date == null) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		return format.parse(date, position) != null && position.getIndex() == date.length();
	}

	/**
	 * 两个时间相差的小时数 (HH:mm:ss): end minus start, e.g. ("10:00:00", "11:30:00") gives 1.5;
	 * 0 when either is not a time.
	 */
	public static double discrepancyByHour(String start, String end) {
		SimpleDateFormat format = new SimpleDateFormat(TIME);
		try {
			return (format.parse(end).getTime() - format.parse(start).getTime()) / 3600000d;
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 时间(HH:mm:ss)加上分钟数, e.g. ("10:00:00", 30) gives "10:30:00", ("22:00:00", -30) gives
	 * "21:30:00"; text that is not a time comes back as it is.
	 */
	public static String getBeforeMinuteByHour(String time, int minute) {
		SimpleDateFormat format = new SimpleDateFormat(TIME);
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(format.parse(time));
			calendar.add(Calendar.MINUTE, minute);
			return format.format(calendar.getTime());
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * 星期几 of a date that starts with yyyy-MM-dd, e.g. "2015-03-01" gives "星期日"; "" for other
	 * text.
	 */
	public static String getWeekString(String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
			return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			return "";
		}
	}
}
