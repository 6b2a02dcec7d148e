package com.jalvirex.android.app_engine.interfaces;

/**
 * 
 * @description 应用底部菜单类型设定接口
 *
 */
public interface IMenuButtonType {
	/**
	 * @description 底部菜单类型，radio，带有Radio的类型
	 */
	public static final short TYPE_RADIO_BUTTON = 1;

	/**
	 * @description 底部菜单类型，imageview，点击后立刻返回至主界面
	 */
	public static final short TYPE_IMAGE_VIEW = 2;
}
