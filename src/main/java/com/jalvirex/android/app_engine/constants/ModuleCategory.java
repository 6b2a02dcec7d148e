package com.jalvirex.android.app_engine.constants;

/**
 * 模块类型：主窗口、左菜单、第二窗口、右菜单
 */
public final class ModuleCategory
{

	/**
	 * 主窗口
	 */
	public static final short MAIN_WINDOW = 0;

	/**
	 * 左菜单窗口
	 */
	public static final short LEFT_MENU = 1;
	/**
	 * 二级窗口
	 */
	public static final short SECONDARY_WINDOW = 2;
	/**
	 * 右菜单窗口
	 */
	public static final short RIGHT_MENU = 3;
}
