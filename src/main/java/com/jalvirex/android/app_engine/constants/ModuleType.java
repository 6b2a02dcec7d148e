package com.jalvirex.android.app_engine.constants;

/**
 * 模块是否带窗口
 */
public class ModuleType {

    /**
     * 没有窗口
     */
    public static final short NO_WINDOW = 0;
    /**
     * 有窗口
     */
    public static final short HAVE_WINDOW = 1;
}
