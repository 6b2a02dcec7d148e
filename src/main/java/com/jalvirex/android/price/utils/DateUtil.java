/*
 * Date and time helpers for the quote screens, all based on the device clock and its default time
 * zone.
 */
package com.jalvirex.android.price.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：当前日期的各种格式、分钟数转时间、资讯更新时间与今天的比较。
 */
public class DateUtil {

	/**
	 * 当前日期
	 *
	 * @param type 1: yyyy-MM-dd, 3: yyyyMMdd, 其他: yyyy-MM-dd HH:mm:ss
	 */
	public static String getDate(int type) {
		String pattern;
		switch (type) {
		case 1:
			pattern = "yyyy-MM-dd";
			break;
		case 3:
			pattern = "yyyyMMdd";
			break;
		default:
			pattern = "yyyy-MM-dd HH:mm:ss";
			break;
		}
		// A new formatter is made on each call, so concurrent callers share no SimpleDateFormat
		// state.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * 五日分时横轴的日期(MM-dd)：date之前第daysBefore个交易日(跳过周六、周日)，0为date当天。
	 */
	public static String getDate(Date date, int daysBefore) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int count = 0;
		// Steps back one calendar day at a time and counts only weekdays. For example, a Monday
		// with daysBefore 1 gives the Friday before it, and 0 or less returns date itself.
		while (count < daysBefore) {
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			int week = calendar.get(Calendar.DAY_OF_WEEK);
			if (week != Calendar.SATURDAY && week != Calendar.SUNDAY) {
				count++;
			}
		}
		return new SimpleDateFormat("MM-dd").format(calendar.getTime());
	}

	/**
	 * yyyyMMdd 转成 yyyy-MM-dd，不能解析时原样返回
	 */
	public static String getStringDate(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyyMMdd").parse(date));
		} catch (Exception e) {
			return date;
		}
	}

	/**
	 * 当日分钟数转 HH:mm，如 570 为 09:30
	 */
	public static String getTimeByMinute(int minute) {
		// Integer division and remainder split the minutes: 570 / 60 = 9 and 570 % 60 = 30.
		return String.format("%02d:%02d", minute / 60, minute % 60);
	}

	/**
	 * 比较时间(yyyy-MM-dd...)的日期部分与今天：早于今天 -1，今天 0，晚于今天 1
	 */
	public static int compareDate(String time) {
		// Needs at least 10 characters or substring throws; plain string order matches date order
		// because yyyy-MM-dd is zero-padded.
		String day = time.substring(0, 10);
		int result = day.compareTo(getDate(1));
		return result < 0 ? -1 : (result > 0 ? 1 : 0);
	}

	/**
	 * 时间(yyyy-MM-dd...)是否是昨天
	 */
	public static boolean compare_date1(String time) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		return time.substring(0, 10).equals(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
	}
}
