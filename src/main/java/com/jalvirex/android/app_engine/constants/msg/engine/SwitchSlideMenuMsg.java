package com.jalvirex.android.app_engine.constants.msg.engine;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 打开或者关闭侧滑菜单消息
 */
public class SwitchSlideMenuMsg extends Message {

	/**
	 * 类型 键
	 */
	public static final String KEY_TYPE = "type";

	/**
	 * 打开菜单 值
	 */
	public static final String TYPE_VALUE_OPEN = "open";
	/**
	 * 关闭菜单 值
	 */
	public static final String TYPE_VALUE_CLOSE = "close";

	/**
	 * 菜单 键
	 */
	public static final String KEY_MENU = "menu";

	/**
	 * 左侧菜单 值
	 */
	public static final String MENU_VALUE_LEFT = "left";
	/**
	 * 右侧菜单 值
	 */
	public static final String MENU_VALUE_RIGHT = "right";

	/**
	 * 消息ID
	 */
	public static final int MSG_ID = 1001;

}
