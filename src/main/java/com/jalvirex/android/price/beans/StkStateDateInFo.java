/*
 * Holds a quote state record: a count of securities and three timestamps kept as digit strings.
 * stkNum can be set but has no getter.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 行情状态日期(29999): 证券数量、行情日期、码表日期和服务器时间。
 */
public class StkStateDateInFo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int stkNum;// 证券数量
	private String hqDate;// 行情日期 yyyyMMdd
	/**
	 * zmDate and serverDate have 14 digits and hqDate 8, so only values of the same format compare
	 * in order as strings.
	 */
	private String zmDate;// 码表日期 yyyyMMddHHmmss
	private String serverDate;// 服务器时间 yyyyMMddHHmmss

	public void setStkNum(int stkNum) {
		this.stkNum = stkNum;
	}

	public String getHqDate() {
		return hqDate;
	}

	public void setHqDate(String hqDate) {
		this.hqDate = hqDate;
	}

	public String getZmDate() {
		return zmDate;
	}

	public void setZmDate(String zmDate) {
		this.zmDate = zmDate;
	}

	public String getServerDate() {
		return serverDate;
	}

	public void setServerDate(String serverDate) {
		this.serverDate = serverDate;
	}

}
