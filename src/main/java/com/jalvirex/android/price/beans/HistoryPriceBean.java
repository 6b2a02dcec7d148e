package com.jalvirex.android.price.beans;

/**
 * 历史行情(一根K线)
 * StockBean only holds a list of these; nothing reads or fills one yet, so it has no fields.
 */
public class HistoryPriceBean {

}
