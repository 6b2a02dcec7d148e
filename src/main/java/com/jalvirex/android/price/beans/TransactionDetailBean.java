/*
 * Holds a single trade's price, minute, total volume and trade-nature mark as private fields.
 */
package com.jalvirex.android.price.beans;

public class TransactionDetailBean
{
    //当前价格
    private double currentPrice;
    //分钟
    private String minute;
    //总量
    private Long totalVolume;
    //交易的性质
    private String tradeMark;
}
