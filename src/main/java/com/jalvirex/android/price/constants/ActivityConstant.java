/*
 * Holds three String stack keys, whose values do not always match their constant names, and two
 * consecutive int fragment IDs.
 */
package com.jalvirex.android.price.constants;

/**
 * 所有activity保存到栈中的key值
 */
public class ActivityConstant {
	public static final String STOCKACTIVITY = "StockaAtivity";
	public static final String TIMESHARGINGPLANACTIVITY = "BigStockChartActivity";
	public static final String STOCKDETAILSACTIVITY = "StockDetailsActivity";
	public static final int STOCKHEAD_FRAGMENT_ID = 1001;// 头部Fragment的ID
	public static final int STOCKMIDDLE_FRAGMENT_ID = 1002;// 中部Fragment的ID
}
