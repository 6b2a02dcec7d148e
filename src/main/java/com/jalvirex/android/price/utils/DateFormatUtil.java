/*
 * Formats numbers as text with exactly two decimal places.
 */
package com.jalvirex.android.price.utils;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class DateFormatUtil {

	/**
	 * 保留两位小数，如 12.3 为 "12.30"
	 */
	public static String twoPointForDouble(double value) {
		return new DecimalFormat("0.00").format(value);
	}
}
