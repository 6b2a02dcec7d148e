/*
 * Gathers String tags for requests and broadcasts, int codes for info types, stock trading states
 * and view states, fixed clock-time strings, refresh intervals in milliseconds and button label
 * text. Several names carry the same string: STOCK_ACTIVITY and PRICE_TYPE_GEGU,
 * STOCK_DETAILS_ACTIVITY and PRICE_TYPE_ZHISHU, and STOCK_ACTIVITY_REQUEST and
 * STOCK_DETAILS_ACTIVITY_REQUEST. An equality check on the value cannot tell the two names in each
 * pair apart. The state codes 0 to 4 double as indexes into STOCK_STATE_STATEMENT.
 */
package com.jalvirex.android.price.constants;

/**
 * 因为静态常废量为一个常废投有必要进行封装
 * 为了更好的进行解耦，我们将一些静态常废量放在这里
 */

public class StaticFinal {

	// -------------------------行情列表界面------------------------------
	public static final String PRICE_LIST_HOT_REQUEST = "PriceListHotRequest";
	/**
	 * Each request tag here is a distinct string, so changing one affects only the name it belongs
	 * to.
	 */
	public static final String SEARCH_STOCK_REQUEST = "SearchStockRequest";
	public static final String PRICE_NEWSTOCK_CALENDER_REQUEST = "PriceNewStockCalenderRequest";
	public static final String PRICE_NEWSTOCK_PRICE_REQUEST = "PriceNewStockPriceRequest";
	public static final String MESSAGEBOX_NEWSTOCKAPPOINTMENTLIST_REQUEST = "MessageboxNewStockAppointmentListRequest";
	public static final String MESSAGEBOX_NEWSTOCKAPPOINTMENTPUSH_REQUEST = "MessageboxNewStockAppointmentPushRequest";

    // 行情中证指数
    public static final String PRICE_TYPE_ZHISHU = "PRICE_TYPE_ZHISHU";
    /**
     * Bond request tags, with PRICE_TYPE_BOND below as the group's type string.
     */
    public static final String PRICE_BONDS_NATIONAL_DEBT_REQUEST = "PriceBondsNationalDebtRequest";
    public static final String PRICE_BONDS_CONVERTIBLE_DEBT_REQUEST = "PriceBondsConvertibleDebtRequest";
    public static final String PRICE_BONDS_BUSINESS_DEBT_REQUEST = "PriceBondsBusinessDebtRequest";
    public static final String PRICE_BONDS_BUY_BACK_REQUEST = "PriceBondsBuyBackRequest";
    public static final String PRICE_TYPE_BOND = "PRICE_TYPE_BOND";
    /**
     * In these values the HuShen word is dropped, except in PRICE_HUSHEN_OTHER_REQUEST, so the
     * values do not all follow the constant names.
     */
    public static final String PRICE_HUSHEN_DOWNLEADERSTOCK_REQUEST = "PriceDownLeaderStockRequest";
    public static final String PRICE_HUSHEN_MONEYIN_REQUEST = "PriceMoneyInRequest";
    public static final String PRICE_HUSHEN_MONEYOUT_REQUEST = "PriceMoneyOutRequest";
    public static final String PRICE_HUSHEN_OTHER_REQUEST = "PriceHuShenOtherRequest";
    public static final String PRICE_HUSHEN_PLATEINFOLIST_REQUEST = "PricePlateInfoListRequest";
    public static final String PRICE_HUSHEN_TURNOVERRATE_REQUEST = "PriceTurnoverRateRequest";
    public static final String PRICE_HUSHEN_UPLEADERPLATE_REQUEST = "PriceUpLeaderPlateRequest";
    public static final String PRICE_HUSHEN_UPLEADERSTOCK_REQUEST = "PriceUpLeaderStockRequest";
    // 行情沪港通标识
    public static final String PRICE_TYPE_GGT = "PRICE_TYPE_GGT";
    public static final String PRICE_GGT_GGT_REQUEST = "PriceGgtGgtRequest";
    
    //信息类型
    /**
     * 新闻
     */
    public static final int INFO_TYPE_NEWS = 1;
    /**
     * 研究
     */
    public static final int INFO_TYPE_RESEARCH = 2;
    /**
     * 公告
     */
    public static final int INFO_TYPE_REPORT = 3;
    /**
     * f10
     */
    public static final int INFO_TYPE_F10 = 4;
    /**
     * 详情类型
     */
    public static final int INFO_TYPE_XFRL_DETAIL = 5;
    /**
     * String key, separate from the int INFO_TYPE codes 1 to 5 above.
     */
    public static final String INFO_TYPE = "INFO_TYPE";

	public static final String PRICE_TYPE = "PRICE_TYPE";
	public static final String PRICE_TYPE_TRADE = "PRICE_TYPE_TRADDE";
	/**
	 * Hex 0x9999 equals 39321 in decimal.
	 */
	public static final int SCROLLVIEWLVID = 0x9999;// 滚动报价的ListView在Adapter中的ID
	
	//-------------------------个股行情界面------------------------------
	public static final String ACTION_NAME = "SocketMsg";
	/**
	 * The three action names "SocketMsg", "SocketMsg1" and "SocketMsg2" differ only by suffix.
	 */
	public static final String ZHISHU_ACTION_NAME = "SocketMsg2";//请求最新股指票买卖盘推送命令字
	/**
	 * Same string as PRICE_TYPE_GEGU below.
	 */
	public static final String STOCK_ACTIVITY = "PRICE_TYPE_GEGU";//个股会传递过去的参数,用于请求个股资讯的北京命令字ID
	/**
	 * Same string as PRICE_TYPE_ZHISHU in the index section above.
	 */
	public static final String STOCK_DETAILS_ACTIVITY = "PRICE_TYPE_ZHISHU";//个股会传递过去的参数
    public static final String STOCK_TRADE_ACTIVITY_REQUEST = "StockTradeActivityRequest";
    
	//-------------------------个股行情头部fragment------------------------------
	public static final String GEGU_ACTION_NAME= "SocketMsg1";//请求最新个股交易盘推送命令字
	/**
	 * Same string as STOCK_DETAILS_ACTIVITY_REQUEST below.
	 */
	public static final String STOCK_ACTIVITY_REQUEST = "StockActivityRequest";
	/**
	 * 60 * 1000 is 60000 milliseconds.
	 */
	public static final long LONG_TIME = 60 * 1000; // 时间上限一分钟
	/**
	 * Each time string starts with a space, then HH:mm:ss on a 24-hour clock.
	 */
	public static final String ZERO_TIME = " 00:00:00"; // 凌晨零点的固定字符串
	public static final String AM_EIGHT = " 08:00:00"; // 早上8点的固定字符串
	/**
	 * 09:28 is two minutes before 9:30, and 11:32 below is two minutes after 11:30.
	 */
	public static final String MORNING_TIME = " 09:28:00"; // 早上9点半的固定字符串
	public static final String NOON_TIME_ONE = " 11:32:00"; // 中午的固定字符串
	/**
	 * 12:58 is two minutes before 13:00, and 15:04 is four minutes after 15:00.
	 */
	public static final String NOON_TIME_TWO = " 12:58:00"; // 中午的固定字符串
	public static final String AFTERNOON_TIME = " 15:04:00"; // 下午3点的固定字符串
	/**
	 * 23:59:59 is the last second of the day.
	 */
	public static final String AFTERNOON_TIME_ONE = " 23:59:59"; // 凌晨的固定字符串
	/**
	 * 股票状态常量
	 */
	public static final int STOCK_STATE_XIUSHI = 0; // 休市
	/**
	 * These codes run 0 to 4 with no gaps, matching the five entries of STOCK_STATE_STATEMENT.
	 */
	public static final int STOCK_STATE_WEIKAIPAN = 1; // 未开盘
	public static final int STOCK_STATE_JIHEJINGJIA = 2; // 集合竞价
	public static final int STOCK_STATE_TRADING = 3; // 交易
	public static final int STOCK_STATE_FMXIUSHI = 4; // 午间休市

	/**
	 * Entry order must follow the state codes: index 3, STOCK_STATE_TRADING, gives "交易中", and
	 * index 4 gives "午间休市". Any index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] STOCK_STATE_STATEMENT = { "已休市", "未开盘",
			"集合竞价", "交易中", "午间休市" };
	/**
	 * DATALOADING and DATALOADFINISH are 1 and 2.
	 */
	public static final int DATALOADING = 1;
	public static final int DATALOADFINISH = 2;
	public static final String F10_COMP_INTRO_REQUEST = "F10CompIntroRequest";
	/**
	 * 个股行情详情
	 */
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST = "StockActivityRequest";

	/**
	 * 委比、均叫价差、量比、价差
	 */
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_FLUS = "StockDetailsFlus";

	/**
	 * 涨幅、振幅、换手
	 */
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_GOUP = "StockDetailsGoup";

	/**
	 * 昨高、昨低、PE
	 */
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_GODOWN = "StockDetailsGoDown";
	/**
	 * 个股详情换手率
	 */
	public static final String STOCK_DETAILS_ACTIVITY_REQUEST_HSL = "StockDetailsHsl";
	/**
	 * 个股详情新闻 公告 研报
	 */
	public static final String STOCK_DETAILS_ACTIVITY_NEWS1_REQUEST = "StockDetailsActivityNews1Request";
	/**
	 * 个股详情新闻 公告 研报
	 */
	public static final String STOCK_DETAILS_ACTIVITY_NEWS2_REQUEST = "StockDetailsActivityNews2Request";
	/**
	 * 个股详情新闻 公告 研报
	 */
	public static final String STOCK_DETAILS_ACTIVITY_NEWS3_REQUEST = "StockDetailsActivityNews3Request";
	/**
	 * Same string as STOCK_ACTIVITY above.
	 */
	public static final String PRICE_TYPE_GEGU = "PRICE_TYPE_GEGU";// 接收个股广播的标识
    public static final String XGRL_DETAIL_REQUEST = "XGRL_DETAIL_REQUEST";// XGRL,IP等专题详情的BroadcastReceiver标识
	/**
	 * Separate from XGRL_DETAIL_REQUEST on the line above, which has a different string.
	 */
	public static final String PRICE_TYPE_XGRL_DETAIL = "PRICE_TYPE_XGRL_DETAIL";// 接收板块，新股，ipo，追涨，分时互动的详情界面的广播的标识

	// 放上盘口成交明细，转入key
	public static final String STOCK_CODE_LIST = "STOCK_CODE_LIST";

	// -------------------个股行情（除了头部数据以外的数据）供广播使用-------------------------
    public static final String BROADCAST_KEY_FENSHI = "fenshi";
    /**
     * Broadcast keys; each string here differs from the others.
     */
    public static final String BROADCAST_KEY_PRICEINFO = "priceinfo";
    public static final String BROADCAST_CANCLEORDER = "broadcast_cancel_order";
    public static final String BORADCAST_RECEIVER_PRICE_INFO = "BoradcastReceiverPriceInfo";
    public static final String STOCK_PRICE_INFO = "STOCK_PRICE_INFO";
    public static final String STOCK_FIVEDAY_INFO_LIST = "STOCK_FIVEDAY_INFO_LIST";
	// ------------------------交易买卖盘------------------------------------
	/** 交易买卖盘; */
	public static final String BROADCAST_BUYANDSELL = "buyandsell";

	/**
	 * View states 0, 1 and 2 are distinct.
	 */
	public static final int VIEW_STATE_LOADING = 0;
	public static final int VIEW_STATE_SHOWING_DATA = 1;
	public static final int VIEW_STATE_NODATA = 2;
	/**
	 * Both refresh intervals are 60000 milliseconds.
	 */
	public static final long TITLE_REFRESH_TIME = 60 * 1000; // 时间上限一分钟
	public static final long FENSHI_REFRESH_TIME = 60 * 1000; // 时间上限一分钟
    /**
     * 3 * 1000 is 3000 milliseconds, a twentieth of the one-minute intervals above.
     */
    public static final long LONG_TIME_ZXG = 3 * 1000; // 自选股页面最新价格循环时间间隔

	// 公司概况key
	public static final String SHAREHOLDER_OF_INFO = "SHAREHOLDER_OF_INFO";
	/**
	 * The shareholder keys are spelled exactly as their constant names.
	 */
	public static final String SHAREHOLDER_OF_FRONT_TEN = "SHAREHOLDER_OF_FRONT_TEN";
	public static final String SHAREHOLDER_OF_BIG = "SHAREHOLDER_OF_BIG";
    
	/** 添加关注的文字 **/
    public static final String TEXT_ADD_OPTIONAL="+ 添加自选";
   /** 删除关注的文字 **/
    public static final String TEXT_DEL_OPTIONAL="- 删除自选";
    public static final String XR_STOCK_PRICE_REQUEST = "xrStockPriceReqeuset";

    /**
     * A static final boolean set to a literal is a compile-time constant, so classes that read it
     * copy the value at compile time and must be recompiled when it changes.
     */
    public static final boolean isDebug = true;

}
