package com.jalvirex.android.app_engine.constants.msg.broadcast;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 激活广播消息
 */
public class ActivationMsg extends Message
{

    /**
     * 消息ID
     */
    public static final int MSG_ID = 2001;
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

}
