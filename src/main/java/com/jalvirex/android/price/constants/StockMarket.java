/*
 * Market code strings, each the uppercase two-letter code for Shanghai, Shenzhen or Hong Kong.
 */
package com.jalvirex.android.price.constants;

public class StockMarket {

    /**
     * 沪
     */
    public static final String SH = "SH";
    /**
     * 深
     */
    public static final String SZ = "SZ";
    /**
     * 港
     */
    public static final String HK = "HK";
}
