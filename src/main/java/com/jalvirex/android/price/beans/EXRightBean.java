/*
 * Holds one ex-rights or ex-dividend event: its date as a string and four per-10-share figures for
 * bonus shares, rights shares, the rights price and the cash payout, as the field notes describe.
 * Instances start empty and are filled by setters, or are filled all at once by the five-argument
 * constructor. Nothing here applies the figures to prices.
 */
package com.jalvirex.android.price.beans;

/**
 * 除权数据
 */

public class EXRightBean {

    /**
     * 除权日期
     */
    private String XrXdDateTime;
    /**
     * 送股数 10送x股
     */
    private double giveStock;
    /**
     * 配股 10配x股
     */
    private double rationedShares;
    /**
     * 配股价格
     */
    private double rationedSharesPrice;
    /**
     * 现金分红 10派x元
     */
    private double bonusShares;

    public String getXrXdDateTime() {
        return XrXdDateTime;
    }

    /**
     * The field name starts with an uppercase letter, so the lowercase parameter differs from it
     * only in case and the assignment needs no this.
     */
    public void setXrXdDateTime(String xrXdDateTime) {
        XrXdDateTime = xrXdDateTime;
    }

    public double getGiveStock() {
        return giveStock;
    }

    public void setGiveStock(double giveStock) {
        this.giveStock = giveStock;
    }

    public double getRationedShares() {
        return rationedShares;
    }

    public void setRationedShares(double rationedShares) {
        this.rationedShares = rationedShares;
    }

    public double getRationedSharesPrice() {
        return rationedSharesPrice;
    }

    public void setRationedSharesPrice(double rationedSharesPrice) {
        this.rationedSharesPrice = rationedSharesPrice;
    }

    public double getBonusShares() {
        return bonusShares;
    }

    public void setBonusShares(double bonusShares) {
        this.bonusShares = bonusShares;
    }

    public EXRightBean() {

    }

    /**
     * Arguments are positional: date, then bonus shares, rights shares, rights price and cash
     * payout. Swapping two of the doubles still compiles and silently stores them in the wrong
     * fields.
     */
    public EXRightBean(String xrXdDateTime, double giveStock, double rationedShares,
            double  rationedSharesPrice, double bonusShares) {
        XrXdDateTime = xrXdDateTime;
        this.giveStock = giveStock;
        this.rationedShares = rationedShares;
        this.rationedSharesPrice = rationedSharesPrice;
        this.bonusShares = bonusShares;
    }

}
