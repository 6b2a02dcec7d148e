package com.jalvirex.android.price.beans;

/**
 * 分时数据(一分钟)
 * StockBean only holds a list of these; nothing reads or fills one yet, so it has no fields.
 */
public class TimeShareBean {

}
