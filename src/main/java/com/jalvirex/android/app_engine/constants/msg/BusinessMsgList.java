package com.jalvirex.android.app_engine.constants.msg;

/**
 * 业务消息列表（自定义消息）
 */
public final class BusinessMsgList
{
	/**
	 * 股票搜索
	 */
	public static final int TO_SEARCH_STOCK = 10001;
	
	/**
	 * 股票交易
	 */
	public static final int STOCK_TRANSACTION = 10002;

	/**
	 * 返回按钮事件
	 */
	public static final int BACK_KEY_EVENT = 10003;

	/**
	 * 有些模块onPause的时候，其它模块需要做一些事情.
	 */
	public static final int MODULE_ON_STOP = 10004;

	/**
	 * 有些模块onResume的时候，其它模块需要做一些事情.
	 */
	public static final int MODULE_ON_RESUME = 10005;

	/**
	 * 银证转账
	 */
	public static final int TRANSFER_BETWEEN_BANK_SECURITIES = 10006;

	/**
	 * 客户端onPause
	 */
	public static final int APP_ON_STOP = 10007;

	/**
	 * 客户端onResume
	 */
	public static final int APP_ON_RESUME = 10008;
}
