/*
 * Carries one plate's quote and its leading stock's figures. The plate side holds name, code,
 * market and type strings, the current price, high, low, open, previous close and other quote
 * figures. The leader side holds the leading stock's name, code, price and moves. Each field is
 * private and reached only through a getter and setter pair that stores and returns the value as
 * given. Nothing here computes one figure from another or checks figures against each other.
 */
package com.jalvirex.android.price.beans;

public class PlateInfo {
	//板块领涨股涨跌
	private double upLeaderStockUpAndDown;//仅针对板块 板块领涨股涨跌值
	private double upLeaderStockNow;//仅针对板块 板块领涨股现价
	private String upLeaderStockCode;//仅针对板块 板块领涨股 证券代码
	private String plateName;//板块名称
	private String plateCode;//板块代码
	/**
	 * setPlateNow takes a parameter named now but writes this field, and getPlateNow reads it
	 * back.
	 */
	private double plateNow;//板块现价
	private double height;//最高
	private double low;//最低
	private double open;//今开
	/**
	 * The change and change-ratio fields below are stored, not derived from plateNow and
	 * yesterday, so a caller that updates the price must also update them to keep them in step.
	 */
	private double yesterday;//昨收
	private double rental;//换手
	private double quantum;//量比
	/**
	 * The market and type codes are kept as strings with no allowed set enforced, so any value,
	 * including null or empty, is accepted.
	 */
	private String plateMarket;//市场代码 
	private String plateType;//代码类型 
	private double plateUpAndDown;//版块涨跌
	private double plateChangeRatio;//版块涨幅
	private String upLeaderStockName;//领涨股名称
	private double upLeaderStockChangeRatio;//领涨股涨跌幅
	
	
	public double getUpLeaderStockUpAndDown() {
		return upLeaderStockUpAndDown;
	}
	public void setUpLeaderStockUpAndDown(double upLeaderStockUpAndDown) {
		this.upLeaderStockUpAndDown = upLeaderStockUpAndDown;
	}
	public double getUpLeaderStockNow() {
		return upLeaderStockNow;
	}
	public void setUpLeaderStockNow(double upLeaderStockNow) {
		this.upLeaderStockNow = upLeaderStockNow;
	}
	public String getUpLeaderStockCode() {
		return upLeaderStockCode;
	}
	public void setUpLeaderStockCode(String upLeaderStockCode) {
		this.upLeaderStockCode = upLeaderStockCode;
	}
	public String getPlateName() {
		return plateName;
	}
	public void setPlateName(String plateName) {
		this.plateName = plateName;
	}
	public String getPlateCode() {
		return plateCode;
	}
	public void setPlateCode(String plateCode) {
		this.plateCode = plateCode;
	}
	public double getPlateNow() {
		return plateNow;
	}
	public void setPlateNow(double now) {
		this.plateNow = now;
	}
	public double getHeight() {
		return height;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public double getLow() {
		return low;
	}
	public void setLow(double low) {
		this.low = low;
	}
	public double getOpen() {
		return open;
	}
	public void setOpen(double open) {
		this.open = open;
	}
	public double getYesterday() {
		return yesterday;
	}
	public void setYesterday(double yesterday) {
		this.yesterday = yesterday;
	}
	public double getRental() {
		return rental;
	}
	public void setRental(double rental) {
		this.rental = rental;
	}
	public double getQuantum() {
		return quantum;
	}
	public void setQuantum(double quantum) {
		this.quantum = quantum;
	}
	
	public String getPlateMarket() {
		return plateMarket;
	}
	public void setPlateMarket(String plateMarket) {
		this.plateMarket = plateMarket;
	}
	public String getPlateType() {
		return plateType;
	}
	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}
	public double getPlateUpAndDown() {
		return plateUpAndDown;
	}
	public void setPlateUpAndDown(double plateUpAndDown) {
		this.plateUpAndDown = plateUpAndDown;
	}
	public double getPlateChangeRatio() {
		return plateChangeRatio;
	}
	public void setPlateChangeRatio(double plateChangeRatio) {
		this.plateChangeRatio = plateChangeRatio;
	}
	
	public String getUpLeaderStockName() {
		return upLeaderStockName;
	}
	public void setUpLeaderStockName(String upLeaderStockName) {
		this.upLeaderStockName = upLeaderStockName;
	}
	public double getUpLeaderStockChangeRatio() {
		return upLeaderStockChangeRatio;
	}
	public void setUpLeaderStockChangeRatio(double upLeaderStockChangeRatio) {
		this.upLeaderStockChangeRatio = upLeaderStockChangeRatio;
	}
}
