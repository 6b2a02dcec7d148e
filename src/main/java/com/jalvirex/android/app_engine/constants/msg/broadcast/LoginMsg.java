package com.jalvirex.android.app_engine.constants.msg.broadcast;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 登陆广播消息
 */
public class LoginMsg extends Message
{

    /**
     * 消息ID
     */
    public static final int MSG_ID = 2000;
    /**
     * 结果 键
     */
    public static final String KEY_RESULT = "result";
    /**
     * 成功 值
     */
    public static final short RESULT_VALUE_SUCCESS = 0;
    /**
     * 失败 值
     */
    public static final short RESULT_VALUE_FAIL = -1;
    /**
     * 登陆返回数据 键
     */
    public static final String KEY_DATA = "data";
}
