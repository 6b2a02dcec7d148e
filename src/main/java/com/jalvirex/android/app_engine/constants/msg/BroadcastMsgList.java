package com.jalvirex.android.app_engine.constants.msg;

/**
 * 广播消息列表（所有模块接收消息）
 */
public final class BroadcastMsgList extends Message
{
    /**
     * 登陆成功
     */
    public static final int LOGIN = 2000;

    /**
     * 激活成功
     */
    public static final int ACTIVATION = 2001;

    /**
     * APP第一次打开时,切换到前台
     */
    public static final int APP_FIRST_RESUME = 2002;

    /**
     * APP退出登录
     */
    public static final int LOGOUT = 2003;
}
