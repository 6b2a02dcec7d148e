/*
 * Constants for the H5 activation message: its message ID, plus the result key with its success
 * and failure values.
 */
package com.jalvirex.android.app_engine.constants.msg.h5;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 激活消息
 */
public class H5ActivationMsg extends Message {

    /**
     * Kept apart from the broadcast activation ID 2001.
     */
    public static final int MSG_ID = 50001;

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
