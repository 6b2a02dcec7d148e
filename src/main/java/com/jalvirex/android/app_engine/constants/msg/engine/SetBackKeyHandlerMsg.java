package com.jalvirex.android.app_engine.constants.msg.engine;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 设置返回按钮处理方式消息
 */
public class SetBackKeyHandlerMsg extends Message {

	/**
	 * 消息ID
	 */
	public static final int MSG_ID = 1004;
	/**
	 * 返回按钮处理方式 键
	 */
	public static final String KEY_BACK_KEY_HANDLER = "backKeyHandler";
	/**
	 * 文字 键
	 */
	public static final String KEY_TEXT = "text";
	/**
	 * 模块 值
	 */
	public static final String BACK_KEY_HANDLER_VALUE_MODULE = "module";
	/**
	 *  引擎 值
	 */
	public static final String BACK_KEY_HANDLER_VALUE_ENGINE = "engine";
	/**
	 * 无 值
	 */
	public static final String BACK_KEY_HANDLER_VALUE_NONE = "none";

}
