/*
 * Holds only String key constants, grouped into login and account state, H5 login data, asset and
 * order data, chart series and F10 financial statements. The three statement-date keys carry the
 * same strings as the three statement keys, so each pair names one stored entry. Any data already
 * saved under a key is no longer reached through the constant if its string changes.
 */
package com.jalvirex.android.price.constants;

/**
 * 应用程序中使用到的SharedPreferences对应的key常量
 */
public class CacheConstant {

    /**
     * Login, account and order keys are separate strings, so each names its own stored entry.
     */
    public static final String LOGIN_RESULT = "LOGIN_RESULT";

    public static final String STOCK_ACCOUNT = "StockAccount";

    public static final String TRANSACTION_ORDER = "ORDER";

    // 浏览器信息
    public static final String BROWSER_WIDTH = "BROWSER_WIDTH";
    /**
     * Width and height are kept under two separate keys, so reading one does not give the other.
     */
    public static final String BROWSER_HEIGHT = "BROWSER_HEIGHT";
    /**
     * H5登录返回的用户信息
     */
    public static final String H5_LOGIN_STATE = "plat_userInfo";
    /**
     * H5交易登录返回的登录状态
     */
    public static final String H5_LOGIN_STATE_TRADE = "userInfo";

    /**
     * Each of these three keys is spelled exactly as its constant name.
     */
    public static final String H5_LOGIN_PARAM = "H5_LOGIN_PARAM";
    public static final String INVEST_PARAM = "INVEST_PARAM";
    public static final String TRANSACTION_PARAM = "TRANSACTION_PARAM";

    /**
     * 合并资产和持仓
     */
    public static final String USER_ASSET_INFO = "USER_ASSET_INFO";

    public static final String ACCOUNT = "ACCOUNT";
    /**
     * 5档
     */
    public static final String ORDER_DATA = "orderData";
    
    /**
     * 资产信息（资产、持仓和委托统一放在此字段里面组装保存）
     */
    public static final String PRODUCT_DATA = "productInfoList";
    /**
     * 快捷栏数据
     */
    public static final String QUICK_MENU_DATA = "QUICK_MENU_DATA";

    /**
     * Candle series keys: the plain, QFQ and HFQ variants differ only by prefix, and VOLS uses a
     * lowercase "vols".
     */
    public static final String OHLCS = "OHLC";
    public static final String QFQ_OHLCS = "QFQ_OHLC";
    public static final String HFQ_OHLCS = "HFQ_OHLC";
    public static final String VOLS = "vols";
    /**
     * Period keys; DAILY is stored as "DAY", not under its constant name.
     */
    public static final String DAILY = "DAY";
    public static final String MONTHLY = "MONTHLY";
    public static final String WEEKLY = "WEEKLY";
    public static final String ZXG_LATEST_PRICE = "ZXG_LATEST_PRICE";// 自选股最新价格
    
    // F10公司概况财务数据后缀
    public static final String FINANCIAL_DATA = "financialData";

    // 利润报表
    public static final String PROFIT_STATEMENT_DETAIL = "profitStatementDetail";

   // 资产负债表
   public static final String LIABILITY_STATEMENT_DETAIL = "liabilityStatementDetail";

   // 现金流量表
   public static final String CASH_FLOW_STATEMENT_DETAIL = "cashFlowStatementDetail";

    // 利润报表的日期key
    public static final String PROFIT_STATEMENT_DETAIL_DATE = "profitStatementDetail";

    // 资产负债表的日期key
    public static final String LIABILITY_STATEMENT_DETAIL_DATE = "liabilityStatementDetail";

    // 现金流量表的日期key
    public static final String CASH_FLOW_STATEMENT_DETAIL_DATE = "cashFlowStatementDetail";
    
}
