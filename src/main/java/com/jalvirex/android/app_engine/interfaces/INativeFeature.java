package com.jalvirex.android.app_engine.interfaces;

/**
 * 
 * @description 系统原生功能类提供，用于支持js直接调用系统的原生功能
 *
 */

public interface INativeFeature {
    /**
     * @desc 显示toast消息
     * @param msg 要显示的消息
     * @param duration 显示时长
     */
    public void toast(final String msg, final int duration);

    /**
     * 退出应用
     */
    public void exitApp();
}
