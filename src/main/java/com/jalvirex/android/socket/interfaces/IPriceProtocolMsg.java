package com.jalvirex.android.socket.interfaces;

/**
 * 行情协议消息号
 * <p>
 *  行情协议消息号
 *  [1]、100    消息号 	订阅（必填）
 *  [2]、102	消息号		取消订阅
 *  [3]、103               取消订阅的应答
 *  [4]、0			心跳数据
 *  			
 * </p>
 */
public interface IPriceProtocolMsg
{
	/** 消息号 订阅请求 */
	int MSG_SUB_PRICE_REQUEST = 100;
	
	/** 订阅的应答报文 */
	int MSG_SUB_PRICE_RESPONSE = 101;
	
	/** 取消订阅请求 */
	int MSG_CANCEL_PRICE_REQUEST = 102;
	
	/** 取消订阅请求的应答 */
	int MSG_CANCEL_PRICE_RESPONSE = 103;
	
	/** 心跳数据请求 */
	int MSG_TEST_SPEED_REQUEST = 98;
	
	/** 心跳数据的应答 */
	int MSG_TEST_SPEED_RESPONSE = 99;
	
	/** 实时行情的应答 */
	int MSG_REAL_TIME_PRICE = 10000;
	
	/** 分时成交 */
	int MSG_FenShi_TIME_PRICE = 10003;

	/**
	 * Implementers must also provide work(); the constants are shared by every class that
	 * implements this interface.
	 */
	void work();
	
}
