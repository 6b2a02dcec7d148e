/*
 * Holds one period's headline per-share amounts, ratios and profit totals, together with the
 * period end date as text. Each value is stored exactly as supplied through the ten-argument
 * constructor or the setters, and none is derived from another. The ratios are therefore not
 * recomputed from the amounts, and the amounts are not checked against each other.
 */
package com.jalvirex.android.price.beans;

/**
 * 主要财务指标实体类
 * 
 */
public class MainFinancialIndexes {
    private double      netAssetsPerShare;                  // 每股净资产(元)
    private double      ebitPerShare;                       // 每股收益EPS(元)
    private double      netCashFlowPerShare;                // 每股现金流量净额(元)
    /**
     * The percentage fields are never scaled by this class. Whether a value arrives as 12.5 or
     * 0.125 for the same rate depends entirely on what the caller passes in.
     */
    private double      netAssetsIncomeRate;                // 净资产收益率ROE(%)
    private double      returnOnTotalAssets;                // 总资产收益率(%)
    private double      currentRatio;                       // 流动比率(%)
    private double      assetsLiabilitiesRatio;             // 资产负债比率(%)
    /**
     * Amounts are held as double, which keeps about 15 to 16 significant digits. For example,
     * 123456789012.34 fits, but longer figures lose their trailing digits to rounding.
     */
    private double      operationProfit;                    // 主营业务利润(元)
    private double      netProfit;                          // 净利润(元)
    /**
     * Unparsed period-end text. It is null after the no-argument constructor, unlike the doubles,
     * which start at 0.0.
     */
    private String      endDate;                            // 封盘日期

    public double getNetAssetsPerShare() {
        return netAssetsPerShare;
    }

    public void setNetAssetsPerShare(double netAssetsPerShare) {
        this.netAssetsPerShare = netAssetsPerShare;
    }

    public double getEbitPerShare() {
        return ebitPerShare;
    }

    public void setEbitPerShare(double ebitPerShare) {
        this.ebitPerShare = ebitPerShare;
    }

    public double getNetCashFlowPerShare() {
        return netCashFlowPerShare;
    }

    public void setNetCashFlowPerShare(double netCashFlowPerShare) {
        this.netCashFlowPerShare = netCashFlowPerShare;
    }

    public double getNetAssetsIncomeRate() {
        return netAssetsIncomeRate;
    }

    public void setNetAssetsIncomeRate(double netAssetsIncomeRate) {
        this.netAssetsIncomeRate = netAssetsIncomeRate;
    }

    public double getReturnOnTotalAssets() {
        return returnOnTotalAssets;
    }

    public void setReturnOnTotalAssets(double returnOnTotalAssets) {
        this.returnOnTotalAssets = returnOnTotalAssets;
    }

    public double getCurrentRatio() {
        return currentRatio;
    }

    public void setCurrentRatio(double currentRatio) {
        this.currentRatio = currentRatio;
    }

    public double getAssetsLiabilitiesRatio() {
        return assetsLiabilitiesRatio;
    }

    public void setAssetsLiabilitiesRatio(double assetsLiabilitiesRatio) {
        this.assetsLiabilitiesRatio = assetsLiabilitiesRatio;
    }

    public double getOperationProfit() {
        return operationProfit;
    }

    public void setOperationProfit(double operationProfit) {
        this.operationProfit = operationProfit;
    }

    public double getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Argument order matches field declaration order. All parameters except the last are double,
     * so two swapped numeric arguments compile without error and land in the wrong fields.
     */
    public MainFinancialIndexes(double netAssetsPerShare, double ebitPerShare, double netCashFlowPerShare, double netAssetsIncomeRate, double returnOnTotalAssets,
            double currentRatio, double assetsLiabilitiesRatio, double operationProfit, double netProfit, String endDate) {
        super();
        this.netAssetsPerShare = netAssetsPerShare;
        this.ebitPerShare = ebitPerShare;
        this.netCashFlowPerShare = netCashFlowPerShare;
        this.netAssetsIncomeRate = netAssetsIncomeRate;
        this.returnOnTotalAssets = returnOnTotalAssets;
        this.currentRatio = currentRatio;
        this.assetsLiabilitiesRatio = assetsLiabilitiesRatio;
        this.operationProfit = operationProfit;
        this.netProfit = netProfit;
        this.endDate = endDate;
    }

    /**
     * Leaves all nine numbers at 0.0 and endDate null.
     */
    public MainFinancialIndexes() {
        super();
    }

}
