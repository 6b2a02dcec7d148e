/*
 * Holds one bond quote, filled through setters and read back by getters. Prices, volumes and
 * amounts are all Strings, so this class does no numeric work.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 债券行情
 */
public class BondsInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * All fields are text, so a price such as "101.25" is kept exactly as set. Any comparison or
	 * arithmetic needs parsing by the caller.
	 */
	private String name;// 名称
	private String code;// 代码
	private String marketCode;// 市场代码
	private String type;// 类型
	private String now;// 现价
	private String begin;// 今开
	private String height;// 最高
	private String low;// 最低
	private String yesterday;// 昨收
	private String ups_and_downs;// 涨跌
	private String ups_and_downs_amount;// 涨跌幅
	/**
	 * One field carries either a change rate or a yield, so the caller must know which one a given
	 * quote holds before formatting it.
	 */
	private String uporyield;// 涨跌幅或收益率
	private String totalAmount;// 成交额
	private String totalQuantum;// 成交量

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMarketCode() {
		return marketCode;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNow() {
		return now;
	}

	public void setNow(String now) {
		this.now = now;
	}

	public void setBegin(String begin) {
		this.begin = begin;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public void setYesterday(String yesterday) {
		this.yesterday = yesterday;
	}

	public String getUps_and_downs() {
		return ups_and_downs;
	}

	public void setUps_and_downs(String ups_and_downs) {
		this.ups_and_downs = ups_and_downs;
	}

	public String getUps_and_downs_amount() {
		return ups_and_downs_amount;
	}

	public void setUps_and_downs_amount(String ups_and_downs_amount) {
		this.ups_and_downs_amount = ups_and_downs_amount;
	}

	public String getUporyield() {
		return uporyield;
	}

	public void setUporyield(String uporyield) {
		this.uporyield = uporyield;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalQuantum(String totalQuantum) {
		this.totalQuantum = totalQuantum;
	}

}
