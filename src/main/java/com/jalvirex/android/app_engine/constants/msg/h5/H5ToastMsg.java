/*
 * Holds the ID of the H5 toast message and its type and content key constants.
 */
package com.jalvirex.android.app_engine.constants.msg.h5;

import com.jalvirex.android.app_engine.constants.msg.Message;

/**
 * 气泡Toast消息
 */
public class H5ToastMsg extends Message {

    public static final int MSG_ID = 59001;

    public static final String KEY_TYPE = "";
    public static final String KEY_CONTENT = "";
}
