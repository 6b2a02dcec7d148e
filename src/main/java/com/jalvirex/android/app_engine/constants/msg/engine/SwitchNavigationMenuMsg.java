package com.jalvirex.android.app_engine.constants.msg.engine;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 打开或者关闭底部菜单消息
 */
public class SwitchNavigationMenuMsg extends Message {

	/**
	 * 消息ID
	 */
	public static final int MSG_ID = 1002;
	/**
	 * 类型 键
	 */
	public static final String KEY_TYPE = "type";
	/**
	 * 关闭 值
	 */
	public static final String TYPE_VALUE_CLOSE = "close";
	/**
	 * 打开 值
	 */
	public static final String TYPE_VALUE_OPEN = "open";

}
