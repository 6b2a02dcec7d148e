/*
 * Holds one row of a paged stock list. A row has the stock's identity and market, its price
 * movement and its net flow figure, plus paging values describing the list it came from. There is
 * only the implicit no-argument constructor, so every field starts null and is filled through
 * setters.
 */
package com.jalvirex.android.price.beans;

/**
 * 主力净资金流向
 * 
 */
public class MoneyFlowDirectionInfo {
    /**
     * curpage, rowofpage, total_page and total_rows are kept as String. Callers must parse them
     * before doing arithmetic, for example Integer.parseInt(getTotal_page()), which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String        curpage;
    /**
     * The market value is stored as given; nothing here restricts it to the two codes listed.
     */
    private String        market;             // CODE_SH：上证 CODE_SZ：深证
    private String        rowofpage;
    private String        stockcode;          // 股票代码
    private String        stockname;          // 股票名称
    /**
     * Numeric quote fields are boxed Double and stay null until set. Unboxing a null one, as in
     * double d = getNow(), throws NullPointerException.
     */
    private Double        now;                // 现价
    private Double        uppercent;          // 涨幅
    private String        total_page;
    private String        total_rows;
    private String        stktype;            // 股票类型
    private Double        up;                 // 涨跌
    /**
     * Inflow and outflow share this one field. Its sign is not checked or normalised here.
     */
    private Double        net_money_flow;     // 主力净流入（净流出）

    public Double getNet_money_flow() {
        return net_money_flow;
    }

    public void setNet_money_flow(Double net_money_flow) {
        this.net_money_flow = net_money_flow;
    }

    public String getStockcode() {
        return stockcode;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public String getStockname() {
        return stockname;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCurpage() {
        return curpage;
    }

    public void setCurpage(String curpage) {
        this.curpage = curpage;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public String getRowofpage() {
        return rowofpage;
    }

    public void setRowofpage(String rowofpage) {
        this.rowofpage = rowofpage;
    }

    public String getTotal_rows() {
        return total_rows;
    }

    public void setTotal_rows(String total_rows) {
        this.total_rows = total_rows;
    }

    public Double getNow() {
        return now;
    }

    public void setNow(Double now) {
        this.now = now;
    }

    public Double getUp() {
        return up;
    }

    public void setUp(Double up) {
        this.up = up;
    }

    public Double getUppercent() {
        return uppercent;
    }

    public void setUppercent(Double uppercent) {
        this.uppercent = uppercent;
    }

    public String getStktype() {
        return stktype;
    }

    public void setStktype(String stktype) {
        this.stktype = stktype;
    }

}
