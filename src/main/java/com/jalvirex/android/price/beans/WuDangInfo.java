/*
 * Holds a five-level order-book snapshot as floats: last, high, low and previous close, then price
 * and size for five buy and five sell levels. Levels are separate fields rather than arrays, so
 * code walking the book calls getBuy1 to getBuy5 and getSell1 to getSell5 in turn. Every value is
 * 0 until set, which reads the same as a real zero.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 五档盘口: 买卖各五档的价格和数量。
 */
public class WuDangInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private float now;// 现价
	private float high;// 最高
	private float low;// 最低
	/**
	 * The base for any change a caller computes: now 10.5 against yesterday 10.0 is a change of
	 * 0.5.
	 */
	private float yesterday;// 昨收
	private float buy1;// 买1价
	private float buy2;// 买2价
	private float buy3;// 买3价
	private float buy4;// 买4价
	private float buy5;// 买5价
	/**
	 * A float holds every whole number only up to 16777216. A larger size, such as 16777217, is
	 * stored as the nearest float, so large volumes may lose their last digits.
	 */
	private float buyValume1;// 买1量
	private float buyValume2;// 买2量
	private float buyValume3;// 买3量
	private float buyValume4;// 买4量
	private float buyValume5;// 买5量
	private float sell1;// 卖1价
	private float sell2;// 卖2价
	private float sell3;// 卖3价
	private float sell4;// 卖4价
	private float sell5;// 卖5价
	private float sellValume1;// 卖1量
	private float sellValume2;// 卖2量
	private float sellValume3;// 卖3量
	private float sellValume4;// 卖4量
	private float sellValume5;// 卖5量

	public float getNow() {
		return now;
	}

	public void setNow(float now) {
		this.now = now;
	}

	/**
	 * high and low have setters only, so nothing can read them back through this class.
	 */
	public void setHigh(float high) {
		this.high = high;
	}

	public void setLow(float low) {
		this.low = low;
	}

	public float getYesterday() {
		return yesterday;
	}

	public void setYesterday(float yesterday) {
		this.yesterday = yesterday;
	}

	public float getBuy1() {
		return buy1;
	}

	public void setBuy1(float buy1) {
		this.buy1 = buy1;
	}

	public float getBuy2() {
		return buy2;
	}

	public void setBuy2(float buy2) {
		this.buy2 = buy2;
	}

	public float getBuy3() {
		return buy3;
	}

	public void setBuy3(float buy3) {
		this.buy3 = buy3;
	}

	public float getBuy4() {
		return buy4;
	}

	public void setBuy4(float buy4) {
		this.buy4 = buy4;
	}

	public float getBuy5() {
		return buy5;
	}

	public void setBuy5(float buy5) {
		this.buy5 = buy5;
	}

	public float getBuyValume1() {
		return buyValume1;
	}

	public void setBuyValume1(float buyValume1) {
		this.buyValume1 = buyValume1;
	}

	public float getBuyValume2() {
		return buyValume2;
	}

	public void setBuyValume2(float buyValume2) {
		this.buyValume2 = buyValume2;
	}

	public float getBuyValume3() {
		return buyValume3;
	}

	public void setBuyValume3(float buyValume3) {
		this.buyValume3 = buyValume3;
	}

	public float getBuyValume4() {
		return buyValume4;
	}

	public void setBuyValume4(float buyValume4) {
		this.buyValume4 = buyValume4;
	}

	public float getBuyValume5() {
		return buyValume5;
	}

	public void setBuyValume5(float buyValume5) {
		this.buyValume5 = buyValume5;
	}

	public float getSell1() {
		return sell1;
	}

	public void setSell1(float sell1) {
		this.sell1 = sell1;
	}

	public float getSell2() {
		return sell2;
	}

	public void setSell2(float sell2) {
		this.sell2 = sell2;
	}

	public float getSell3() {
		return sell3;
	}

	public void setSell3(float sell3) {
		this.sell3 = sell3;
	}

	public float getSell4() {
		return sell4;
	}

	public void setSell4(float sell4) {
		this.sell4 = sell4;
	}

	public float getSell5() {
		return sell5;
	}

	public void setSell5(float sell5) {
		this.sell5 = sell5;
	}

	public float getSellValume1() {
		return sellValume1;
	}

	public void setSellValume1(float sellValume1) {
		this.sellValume1 = sellValume1;
	}

	public float getSellValume2() {
		return sellValume2;
	}

	public void setSellValume2(float sellValume2) {
		this.sellValume2 = sellValume2;
	}

	public float getSellValume3() {
		return sellValume3;
	}

	public void setSellValume3(float sellValume3) {
		this.sellValume3 = sellValume3;
	}

	public float getSellValume4() {
		return sellValume4;
	}

	public void setSellValume4(float sellValume4) {
		this.sellValume4 = sellValume4;
	}

	public float getSellValume5() {
		return sellValume5;
	}

	/**
	 * Setters store values as given; no check keeps sizes non-negative or levels in order.
	 */
	public void setSellValume5(float sellValume5) {
		this.sellValume5 = sellValume5;
	}

}
