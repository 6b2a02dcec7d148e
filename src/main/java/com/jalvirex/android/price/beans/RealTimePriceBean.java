/*
 * Holds one real-time quote snapshot for a security as plain mutable fields covering prices,
 * volumes, ratios and valuation figures. Nothing is derived here: each getter returns its stored
 * field and each setter overwrites it without any range or null check, so a value reads back
 * exactly as the filler supplied it. An instance is either created empty and filled through the
 * setters, or filled in one call through the 28-argument constructor.
 */
package com.jalvirex.android.price.beans;

/**
 * Ratio-type fields are float, while prices and amounts are double. A float keeps only about seven
 * significant digits, so 1234567.89 stored in a float field reads back as 1234567.875; keep large
 * money or volume figures in the double fields.
 */
public class RealTimePriceBean
{
    //涨快
    private float changeRatio;
    //现价
    private double currentPrice;
    //涨跌额
    private double changeAmount;
    //买价
    private double bidPrice;
    //卖价
    private double askPrice;
    //交量
    private Long totalVolume;
    //ACCER
    private float ACCER;
    //换手率
    private float turnoverRatio;
    //开盘价
    private double open;
    //昨天收盘价
    private double close;
    //市盈率
    private float PERatio;
    //总金额
    private double totalAmount;
    //量比
    private float amountRatio;
    //振幅
    private double amplitude;
    //均价
    private double averagePrice;
    //内盘
    private double inVol;
    //外盘
    private double outVol;
    //基础量
    private double baseVolume;
    //新量
    private double newVol;
    //PB，市净率
    private float PB;
    //总市值、流通市值
    private double marketCapitalisation;
    /**
     * Has no description of its own; like every primitive field here it reads as 0 until setWC or
     * the full constructor assigns it.
     */
    private double WC;
    //每股收益
    private float WB;
    //总市值
    private double totalMarketCapitalisation;
    /**
     * Stored as double, while the per-share earnings field WB above is float, so the two per-share
     * figures keep different precision.
     */
    private double netAssetsPerShare;
    //百分比percent
    private double perChange;
    //停牌恢复交易第1个交易日收盘价
    private double newStockListingOpen;
    //某一个数值，有指数返回0，新股上市即100,沪深不等
    private Long boardLot;

    public float getChangeRatio() {
        return changeRatio;
    }

    /**
     * The parameter is a float, so a double from a parser needs an explicit cast and is rounded to
     * float precision before it is stored.
     */
    public void setChangeRatio(float changeRatio) {
        this.changeRatio = changeRatio;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public double getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(double askPrice) {
        this.askPrice = askPrice;
    }

    /**
     * Returns null when no volume has been set, because the field is a boxed Long; assigning the
     * result to a primitive long unboxes it and throws NullPointerException in that case.
     */
    public Long getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(Long totalVolume) {
        this.totalVolume = totalVolume;
    }

    public float getACCER() {
        return ACCER;
    }

    public void setACCER(float ACCER) {
        this.ACCER = ACCER;
    }

    public float getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setTurnoverRatio(float turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public float getPERatio() {
        return PERatio;
    }

    public void setPERatio(float PERatio) {
        this.PERatio = PERatio;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getAmountRatio() {
        return amountRatio;
    }

    public void setAmountRatio(float amountRatio) {
        this.amountRatio = amountRatio;
    }

    public double getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public double getInVol() {
        return inVol;
    }

    public void setInVol(double inVol) {
        this.inVol = inVol;
    }

    public double getOutVol() {
        return outVol;
    }

    public void setOutVol(double outVol) {
        this.outVol = outVol;
    }

    public double getBaseVolume() {
        return baseVolume;
    }

    public void setBaseVolume(double baseVolume) {
        this.baseVolume = baseVolume;
    }

    public double getNewVol() {
        return newVol;
    }

    public void setNewVol(double newVol) {
        this.newVol = newVol;
    }

    public float getPB() {
        return PB;
    }

    public void setPB(float PB) {
        this.PB = PB;
    }

    public double getMarketCapitalisation() {
        return marketCapitalisation;
    }

    public void setMarketCapitalisation(double marketCapitalisation) {
        this.marketCapitalisation = marketCapitalisation;
    }

    public double getWC() {
        return WC;
    }

    public void setWC(double WC) {
        this.WC = WC;
    }

    public float getWB() {
        return WB;
    }

    public void setWB(float WB) {
        this.WB = WB;
    }

    public double getTotalMarketCapitalisation() {
        return totalMarketCapitalisation;
    }

    public void setTotalMarketCapitalisation(double totalMarketCapitalisation) {
        this.totalMarketCapitalisation = totalMarketCapitalisation;
    }

    public double getNetAssetsPerShare() {
        return netAssetsPerShare;
    }

    public void setNetAssetsPerShare(double netAssetsPerShare) {
        this.netAssetsPerShare = netAssetsPerShare;
    }

    public double getPerChange() {
        return perChange;
    }

    public void setPerChange(double perChange) {
        this.perChange = perChange;
    }

    public double getNewStockListingOpen() {
        return newStockListingOpen;
    }

    public void setNewStockListingOpen(double newStockListingOpen) {
        this.newStockListingOpen = newStockListingOpen;
    }

    /**
     * Returns null until a lot value is set, for the same boxed-Long reason as getTotalVolume.
     */
    public Long getBoardLot() {
        return boardLot;
    }

    public void setBoardLot(Long boardLot) {
        this.boardLot = boardLot;
    }

    /**
     * Leaves every primitive field at 0 or 0.0 and both Long fields null, so readers cannot tell
     * an unset figure from a real zero.
     */
    public RealTimePriceBean()
    {

    }

    /**
     * Arguments map to fields in the same order as the field declarations. Many neighbouring
     * parameters share the type double, so swapping two of them still compiles and silently stores
     * each value in the wrong field. The two Long arguments accept null.
     */
    public RealTimePriceBean(float changeRatio, double currentPrice, double changeAmount, double bidPrice, double askPrice, Long totalVolume, float ACCER, float turnoverRatio, double open, double close, float PERatio, double totalAmount, float amountRatio, double amplitude, double averagePrice, double inVol, double outVol, double baseVolume, double newVol, float PB, double marketCapitalisation, double WC, float WB, double totalMarketCapitalisation, double netAssetsPerShare, double perChange, double newStockListingOpen, Long boardLot) {
        this.changeRatio = changeRatio;
        this.currentPrice = currentPrice;
        this.changeAmount = changeAmount;
        this.bidPrice = bidPrice;
        this.askPrice = askPrice;
        this.totalVolume = totalVolume;
        this.ACCER = ACCER;
        this.turnoverRatio = turnoverRatio;
        this.open = open;
        this.close = close;
        this.PERatio = PERatio;
        this.totalAmount = totalAmount;
        this.amountRatio = amountRatio;
        this.amplitude = amplitude;
        this.averagePrice = averagePrice;
        this.inVol = inVol;
        this.outVol = outVol;
        this.baseVolume = baseVolume;
        this.newVol = newVol;
        this.PB = PB;
        this.marketCapitalisation = marketCapitalisation;
        this.WC = WC;
        this.WB = WB;
        this.totalMarketCapitalisation = totalMarketCapitalisation;
        this.netAssetsPerShare = netAssetsPerShare;
        this.perChange = perChange;
        this.newStockListingOpen = newStockListingOpen;
        this.boardLot = boardLot;
    }
}
