/*
 * Holds one stock's order-flow snapshot: a code plus buy and sell figures split into four size
 * tiers, each paired with a ratio field. Every field is private, with a getter and setter that
 * store and return the value unchanged. Nothing here validates a value, derives one value from
 * another, or checks fields against each other, so callers fill and read each value on its own.
 */
package com.jalvirex.android.price.beans;

public class Order {
	/**
	 * Starts as null until setStockCode is called, while the numeric fields start at 0.0, so an
	 * unset figure cannot be told apart from a real zero.
	 */
	private String  stockCode;//代码
	private double biggestBillBuy;//超大买
	private double bigBillBuy;//大买
	private double middleBillBuy;//中买
	private double smallBillBuy;//小买
	/**
	 * The ratio fields are never computed from the amounts above, so a caller that changes an
	 * amount must also set the matching ratio or the two will disagree.
	 */
	private double biggestBillBuyPer;//超大买比例
	private double bigBillBuyPer;//大买比例
	private double middleBillBuyPer;//中买比例
	private double smallBillBuyPer;//小买比例
	/**
	 * The sell fields mirror the buy fields tier for tier, so adding a tier means adding a field,
	 * getter and setter on both sides.
	 */
	private double biggestBillSell;//超大卖
	private double bigBillSell;//大卖
	private double middleBillSell;//中卖
	private double smallBillSell;//小卖
	private double biggestBillSellPer;//超大卖比例
	private double bigBillSellPer;//大卖比例
	private double middleBillSellPer;//中卖比例
	private double smallBillSellPer;//小卖比例
	
	
	public String getStockCode() {
		return stockCode;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public double getBiggestBillBuy() {
		return biggestBillBuy;
	}
	/**
	 * Setters accept any double, including negative, NaN or infinite values, and store it exactly
	 * as given.
	 */
	public void setBiggestBillBuy(double biggestBillBuy) {
		this.biggestBillBuy = biggestBillBuy;
	}
	public double getBigBillBuy() {
		return bigBillBuy;
	}
	public void setBigBillBuy(double bigBillBuy) {
		this.bigBillBuy = bigBillBuy;
	}
	public double getMiddleBillBuy() {
		return middleBillBuy;
	}
	public void setMiddleBillBuy(double middleBillBuy) {
		this.middleBillBuy = middleBillBuy;
	}
	public double getSmallBillBuy() {
		return smallBillBuy;
	}
	public void setSmallBillBuy(double smallBillBuy) {
		this.smallBillBuy = smallBillBuy;
	}
	public double getBiggestBillBuyPer() {
		return biggestBillBuyPer;
	}
	public void setBiggestBillBuyPer(double biggestBillBuyPer) {
		this.biggestBillBuyPer = biggestBillBuyPer;
	}
	public double getBigBillBuyPer() {
		return bigBillBuyPer;
	}
	public void setBigBillBuyPer(double bigBillBuyPer) {
		this.bigBillBuyPer = bigBillBuyPer;
	}
	public double getMiddleBillBuyPer() {
		return middleBillBuyPer;
	}
	public void setMiddleBillBuyPer(double middleBillBuyPer) {
		this.middleBillBuyPer = middleBillBuyPer;
	}
	public double getSmallBillBuyPer() {
		return smallBillBuyPer;
	}
	public void setSmallBillBuyPer(double smallBillBuyPer) {
		this.smallBillBuyPer = smallBillBuyPer;
	}
	public double getBiggestBillSell() {
		return biggestBillSell;
	}
	public void setBiggestBillSell(double biggestBillSell) {
		this.biggestBillSell = biggestBillSell;
	}
	public double getBigBillSell() {
		return bigBillSell;
	}
	public void setBigBillSell(double bigBillSell) {
		this.bigBillSell = bigBillSell;
	}
	public double getMiddleBillSell() {
		return middleBillSell;
	}
	public void setMiddleBillSell(double middleBillSell) {
		this.middleBillSell = middleBillSell;
	}
	public double getSmallBillSell() {
		return smallBillSell;
	}
	public void setSmallBillSell(double smallBillSell) {
		this.smallBillSell = smallBillSell;
	}
	public double getBiggestBillSellPer() {
		return biggestBillSellPer;
	}
	public void setBiggestBillSellPer(double biggestBillSellPer) {
		this.biggestBillSellPer = biggestBillSellPer;
	}
	public double getBigBillSellPer() {
		return bigBillSellPer;
	}
	public void setBigBillSellPer(double bigBillSellPer) {
		this.bigBillSellPer = bigBillSellPer;
	}
	public double getMiddleBillSellPer() {
		return middleBillSellPer;
	}
	public void setMiddleBillSellPer(double middleBillSellPer) {
		this.middleBillSellPer = middleBillSellPer;
	}
	public double getSmallBillSellPer() {
		return smallBillSellPer;
	}
	public void setSmallBillSellPer(double smallBillSellPer) {
		this.smallBillSellPer = smallBillSellPer;
	}
	
	
}
