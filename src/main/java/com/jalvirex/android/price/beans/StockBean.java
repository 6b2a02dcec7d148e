/*
 * Groups one security's identity (id, type, sort value, name, pinyin name, code, market, date)
 * with its market data: a real-time quote, a transaction detail, five-level quote data, history
 * and time-share price lists and an ex-rights record. All accessors store or return references
 * directly, so a caller that changes a returned object or list changes this bean's data as well.
 */
package com.jalvirex.android.price.beans;

import java.util.List;

/**
 * 股票实体类
 */
public class StockBean
{
    private int id;
    private int type;
    private int sortValue;
    private String name;
    private String pyName;
    private String code;
    private String market;
    private String date;
    /**
     * These six fields have no access modifier, so other classes in the beans package can read and
     * write them without going through the getters and setters.
     */
    RealTimePriceBean realTimePrice;
    TransactionDetailBean transactionDetail;
    FiveSpeedBean fiveSpeed;
    List<HistoryPriceBean> historyPrices;
    List<TimeShareBean> timeShares;
    EXRightBean exRight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public RealTimePriceBean getRealTimePrice() {
        return realTimePrice;
    }

    public void setRealTimePrice(RealTimePriceBean realTimePrice) {
        this.realTimePrice = realTimePrice;
    }

    public TransactionDetailBean getTransactionDetail() {
        return transactionDetail;
    }

    public void setTransactionDetail(TransactionDetailBean transactionDetail) {
        this.transactionDetail = transactionDetail;
    }

    public FiveSpeedBean getFiveSpeed() {
        return fiveSpeed;
    }

    public void setFiveSpeed(FiveSpeedBean fiveSpeed) {
        this.fiveSpeed = fiveSpeed;
    }

    public List<HistoryPriceBean> getHistoryPrices() {
        return historyPrices;
    }

    /**
     * Keeps the caller's list itself, not a copy; later changes made through that list show up
     * here. The field stays null until a list is set.
     */
    public void setHistoryPrices(List<HistoryPriceBean> historyPrices) {
        this.historyPrices = historyPrices;
    }

    /**
     * The date is an unparsed String; this class enforces no format.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<TimeShareBean> getTimeShares() {
        return timeShares;
    }

    public void setTimeShares(List<TimeShareBean> timeShares) {
        this.timeShares = timeShares;
    }

    public EXRightBean getExRight() {
        return exRight;
    }

    public void setExRight(EXRightBean exRight) {
        this.exRight = exRight;
    }

    public StockBean(){}

    /**
     * Assigns each argument straight to its field with no null checks, so any object or list
     * argument may be stored as null.
     */
    public StockBean(int id, int type, int sortValue, String name, String pyName, String code, String market, String date, RealTimePriceBean realTimePrice, TransactionDetailBean transactionDetail, FiveSpeedBean fiveSpeed, List<HistoryPriceBean> historyPrices, List<TimeShareBean> timeShares, EXRightBean exRight) {
        this.id = id;
        this.type = type;
        this.sortValue = sortValue;
        this.name = name;
        this.pyName = pyName;
        this.code = code;
        this.market = market;
        this.date = date;
        this.realTimePrice = realTimePrice;
        this.transactionDetail = transactionDetail;
        this.fiveSpeed = fiveSpeed;
        this.historyPrices = historyPrices;
        this.timeShares = timeShares;
        this.exRight = exRight;
    }
}
