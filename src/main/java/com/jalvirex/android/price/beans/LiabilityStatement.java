/*
 * Carries balance-sheet amounts for one reporting period, with the period end kept as an unparsed
 * String. Every amount is a plain double stored exactly as given. No total is computed from its
 * parts here, so totalLiability holds whatever was passed, not totalCurrentLiability plus
 * totalNonCurrentLiability.
 */
package com.jalvirex.android.price.beans;

/**
 * 资产负债表体
 * 
 */
public class LiabilityStatement {
    /**
     * Every amount defaults to 0.0 when unset, so a zero cannot be told apart from a missing
     * value.
     */
    private double      currentAssets;                      // 流动资产合计(元)
    private double      fixedAssets;                        // 固定资产合计(元)
    /**
     * Stored on its own: setting currentAssets to 100 and fixedAssets to 50 leaves totalAssets at
     * whatever it last held.
     */
    private double      totalAssets;                        // 资产总计(元)
    private double      totalCurrentLiability;              // 流动负债合计(元)
    private double      totalNonCurrentLiability;           // 非流动负债合计(元)
    private double      totalLiability;                     // 负债合计(元)
    private double      ownersEquity;                       // 所有者权益(元)
    /**
     * Kept as text in the supplier's format with no parsing or validation. It is null after the
     * no-argument constructor.
     */
    private String      endDate;                            // 封盘日期
    private double      shortterMloan;                      // 短期贷款
    private double      longterMloan;                       // 长期贷款

    public double getCurrentAssets() {
        return currentAssets;
    }

    public void setCurrentAssets(double currentAssets) {
        this.currentAssets = currentAssets;
    }

    public double getFixedAssets() {
        return fixedAssets;
    }

    public void setFixedAssets(double fixedAssets) {
        this.fixedAssets = fixedAssets;
    }

    public double getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(double totalAssets) {
        this.totalAssets = totalAssets;
    }

    public double getTotalCurrentLiability() {
        return totalCurrentLiability;
    }

    public void setTotalCurrentLiability(double totalCurrentLiability) {
        this.totalCurrentLiability = totalCurrentLiability;
    }

    public double getTotalNonCurrentLiability() {
        return totalNonCurrentLiability;
    }

    public void setTotalNonCurrentLiability(double totalNonCurrentLiability) {
        this.totalNonCurrentLiability = totalNonCurrentLiability;
    }

    public double getTotalLiability() {
        return totalLiability;
    }

    public void setTotalLiability(double totalLiability) {
        this.totalLiability = totalLiability;
    }

    public double getOwnersEquity() {
        return ownersEquity;
    }

    public void setOwnersEquity(double ownersEquity) {
        this.ownersEquity = ownersEquity;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Sets eight of the ten fields. shortterMloan and longterMloan stay 0.0 until setShortterMloan
     * and setLongterMloan are called.
     */
    public LiabilityStatement(double currentAssets, double fixedAssets, double totalAssets, double totalCurrentLiability, double totalNonCurrentLiability,
            double totalLiability, double ownersEquity, String endDate) {
        super();
        this.currentAssets = currentAssets;
        this.fixedAssets = fixedAssets;
        this.totalAssets = totalAssets;
        this.totalCurrentLiability = totalCurrentLiability;
        this.totalNonCurrentLiability = totalNonCurrentLiability;
        this.totalLiability = totalLiability;
        this.ownersEquity = ownersEquity;
        this.endDate = endDate;
    }

    /**
     * Every double starts at 0.0 and endDate starts at null; fill through setters before reading.
     */
    public LiabilityStatement() {
        super();
    }

    public double getShortterMloan() {
        return shortterMloan;
    }

    public void setShortterMloan(double shortterMloan) {
        this.shortterMloan = shortterMloan;
    }

    public double getLongterMloan() {
        return longterMloan;
    }

    public void setLongterMloan(double longterMloan) {
        this.longterMloan = longterMloan;
    }

}
