/*
 * Formats the current device time as month-day and 24-hour clock text for display.
 */
package com.jalvirex.android.price.constants;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 标题栏显示的当前时间
 */
public class MyDate {

	/**
	 * 当前日期和时间，如 "06-14 10:30:12"
	 */
	public static String getDateAndTime() {
		return new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date());
	}
}
