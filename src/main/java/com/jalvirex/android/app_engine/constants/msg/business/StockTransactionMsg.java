package com.jalvirex.android.app_engine.constants.msg.business;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 股票交易消息
 */
public class StockTransactionMsg extends Message
{

    /**
     * 类型 键
     */
    public static final String KEY_TYPE = "type";
    /**
     * 交易类型值：卖
     */
    public static final String TYPE_VALUE_SELL = "sell";
    /**
     * 交易类型值：买
     */
    public static final String TYPE_VALUE_BUY = "buy";

    /**
     * 消息ID
     */
    public static final int MSG_ID = 10002;
    /**
     * 股票代码 键
     */
    public static final String KEY_STOCK_CODE = "stockCode";
    /**
     * 股票类型 键
     */
    public static final String KEY_STOCK_TYPE = "stockType";
}
