/*
 * Request outcome codes 0 to 4 that reuse the numbers of ActionConstant's general codes, so a bare
 * int does not show which set it came from.
 */
package com.jalvirex.android.price.constants;

public class ProjectConstant {

	/**
	 * 正常请求成绩
	 */
	public static final int REQUEST_SUCCESS = 0;
	/**
	 * 请求超时
	 */
	public static final int REQUEST_TIME_OUT = 1;
	/**
	 * 数据为空
	 */
	public static final int NO_DATA = 2;
	/**
	 * 无网络，包括点击了选其他时无网络
	 */
	public static final int NET_CANT_USE = 3;

	/**
	 * 停牌数据
	 */
	public static final int TING_PAI = 4;

}
