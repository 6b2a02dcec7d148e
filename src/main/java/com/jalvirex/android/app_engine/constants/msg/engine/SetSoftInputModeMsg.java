package com.jalvirex.android.app_engine.constants.msg.engine;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 设置软键盘行为消息
 */
public class SetSoftInputModeMsg extends Message {

	/**
	 * 消息ID
	 */
	public static final int MSG_ID = 1003;
	/**
	 * 类型 键
	 */
	public static final String KEY_TYPE = "type";
	/**
	 * 调整大小 值
	 */
	public static final String TYPE_VALUE_ADJUST_RESIZE = "adjustResize";
	/**
	 * 平移 值
	 */
	public static final String TYPE_VALUE_ADJUST_PAN = "adjustPan";

}
