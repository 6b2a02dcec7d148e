/*
 * Holds a five-level quote snapshot in twenty independent fields: five buy prices with their
 * volumes and five sell prices with their volumes. They are filled either by the twenty-argument
 * constructor or by setters. Prices are primitive doubles that default to 0.0, while volumes are
 * boxed Long that default to null. A reader must therefore null-check volumes, but cannot tell an
 * unset price from a real zero price.
 */
package com.jalvirex.android.price.beans;

/**
 * 五档行情
 * 
 */
public class FiveSpeedBean {
	/**
	 * Nothing here orders the five buy prices relative to each other. Any sorting, such as best
	 * price at level 1, is up to whoever fills the bean.
	 */
	private double buyPrice1;
	private double buyPrice2;
	private double buyPrice3;
	private double buyPrice4;
	private double buyPrice5;

	/**
	 * Boxed volumes: getBuyVol1 through getBuyVol5 return null until set. Unboxing a null one, for
	 * example long v = getBuyVol1(), throws NullPointerException.
	 */
	private Long buyVol1;
	private Long buyVol2;
	private Long buyVol3;
	private Long buyVol4;
	private Long buyVol5;

	/**
	 * The sell side mirrors the buy side level for level. sellPriceN is paired with sellVolN only
	 * by the shared index N.
	 */
	private double sellPrice1;
	private double sellPrice2;
	private double sellPrice3;
	private double sellPrice4;
	private double sellPrice5;

	private Long sellVol1;
	private Long sellVol2;
	private Long sellVol3;
	private Long sellVol4;
	private Long sellVol5;

	public double getBuyPrice1() {
		return buyPrice1;
	}

	public void setBuyPrice1(double buyPrice1) {
		this.buyPrice1 = buyPrice1;
	}

	public double getBuyPrice2() {
		return buyPrice2;
	}

	public void setBuyPrice2(double buyPrice2) {
		this.buyPrice2 = buyPrice2;
	}

	public double getBuyPrice3() {
		return buyPrice3;
	}

	public void setBuyPrice3(double buyPrice3) {
		this.buyPrice3 = buyPrice3;
	}

	public double getBuyPrice4() {
		return buyPrice4;
	}

	public void setBuyPrice4(double buyPrice4) {
		this.buyPrice4 = buyPrice4;
	}

	public double getBuyPrice5() {
		return buyPrice5;
	}

	public void setBuyPrice5(double buyPrice5) {
		this.buyPrice5 = buyPrice5;
	}

	public Long getBuyVol1() {
		return buyVol1;
	}

	public void setBuyVol1(Long buyVol1) {
		this.buyVol1 = buyVol1;
	}

	public Long getBuyVol2() {
		return buyVol2;
	}

	public void setBuyVol2(Long buyVol2) {
		this.buyVol2 = buyVol2;
	}

	public Long getBuyVol3() {
		return buyVol3;
	}

	public void setBuyVol3(Long buyVol3) {
		this.buyVol3 = buyVol3;
	}

	public Long getBuyVol4() {
		return buyVol4;
	}

	public void setBuyVol4(Long buyVol4) {
		this.buyVol4 = buyVol4;
	}

	public Long getBuyVol5() {
		return buyVol5;
	}

	public void setBuyVol5(Long buyVol5) {
		this.buyVol5 = buyVol5;
	}

	public double getSellPrice1() {
		return sellPrice1;
	}

	public void setSellPrice1(double sellPrice1) {
		this.sellPrice1 = sellPrice1;
	}

	public double getSellPrice2() {
		return sellPrice2;
	}

	public void setSellPrice2(double sellPrice2) {
		this.sellPrice2 = sellPrice2;
	}

	public double getSellPrice3() {
		return sellPrice3;
	}

	public void setSellPrice3(double sellPrice3) {
		this.sellPrice3 = sellPrice3;
	}

	public double getSellPrice4() {
		return sellPrice4;
	}

	public void setSellPrice4(double sellPrice4) {
		this.sellPrice4 = sellPrice4;
	}

	public double getSellPrice5() {
		return sellPrice5;
	}

	public void setSellPrice5(double sellPrice5) {
		this.sellPrice5 = sellPrice5;
	}

	public Long getSellVol1() {
		return sellVol1;
	}

	public void setSellVol1(Long sellVol1) {
		this.sellVol1 = sellVol1;
	}

	public Long getSellVol2() {
		return sellVol2;
	}

	public void setSellVol2(Long sellVol2) {
		this.sellVol2 = sellVol2;
	}

	public Long getSellVol3() {
		return sellVol3;
	}

	public void setSellVol3(Long sellVol3) {
		this.sellVol3 = sellVol3;
	}

	public Long getSellVol4() {
		return sellVol4;
	}

	public void setSellVol4(Long sellVol4) {
		this.sellVol4 = sellVol4;
	}

	public Long getSellVol5() {
		return sellVol5;
	}

	public void setSellVol5(Long sellVol5) {
		this.sellVol5 = sellVol5;
	}

	/**
	 * Leaves every price at 0.0 and every volume null.
	 */
	public FiveSpeedBean() {
		super();
	}

	/**
	 * Parameters run buy prices 1–5, buy volumes 1–5, sell prices 1–5, then sell volumes 1–5.
	 * Swapping a price with a volume fails to compile, because double and Long differ. Swapping
	 * two prices, or two volumes, compiles and silently stores values at the wrong level.
	 */
	public FiveSpeedBean(double buyPrice1, double buyPrice2, double buyPrice3, double buyPrice4, double buyPrice5, Long buyVol1, Long buyVol2, Long buyVol3,
			Long buyVol4, Long buyVol5, double sellPrice1, double sellPrice2, double sellPrice3, double sellPrice4, double sellPrice5, Long sellVol1,
			Long sellVol2, Long sellVol3, Long sellVol4, Long sellVol5) {
		this.buyPrice1 = buyPrice1;
		this.buyPrice2 = buyPrice2;
		this.buyPrice3 = buyPrice3;
		this.buyPrice4 = buyPrice4;
		this.buyPrice5 = buyPrice5;
		this.buyVol1 = buyVol1;
		this.buyVol2 = buyVol2;
		this.buyVol3 = buyVol3;
		this.buyVol4 = buyVol4;
		this.buyVol5 = buyVol5;
		this.sellPrice1 = sellPrice1;
		this.sellPrice2 = sellPrice2;
		this.sellPrice3 = sellPrice3;
		this.sellPrice4 = sellPrice4;
		this.sellPrice5 = sellPrice5;
		this.sellVol1 = sellVol1;
		this.sellVol2 = sellVol2;
		this.sellVol3 = sellVol3;
		this.sellVol4 = sellVol4;
		this.sellVol5 = sellVol5;
	}
}
