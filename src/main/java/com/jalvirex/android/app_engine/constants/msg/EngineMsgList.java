package com.jalvirex.android.app_engine.constants.msg;

/**
 * 引擎消息列表
 */
public final class EngineMsgList extends Message
{

    /**
     * 打开模块
     */
    public static final int OPEN_MODULE = 1000;
    /**
     * 打开或关闭侧滑菜单
     */
    public static final int SWITCH_SLIDE_MENU = 1001;
    /**
     * 打开或关闭底部菜单
     */
    public static final int SWITCH_NAVIGATION_MENU = 1002;
    /**
     * 设置软键盘位置
     */
    public static final int SET_SOFT_INPUT_MODE = 1003;
    /**
     * 设置返回按钮处理方式
     */
    public static final int SET_BACK_KEY_HANDLER = 1004;
}
