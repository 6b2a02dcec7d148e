/*
 * One is created per task, holding the main-thread handler and the task's serial number. The work
 * can call transferAction as often as it needs, and every message carries the same serial.
 */
package com.jalvirex.adf.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Hands a task's result from its pool thread to the main thread: the message carries the code as
 * what, the task's serial as arg1, the bundle as data and the callback as obj, which
 * CoreApplication's handler runs.
 */
public class MessageAction {

    private Handler mHandler;

    private int mTaskSerialNo;

    public MessageAction(Handler handler, int taskSerialNo) {
        mHandler = handler;
        mTaskSerialNo = taskSerialNo;
    }

    public int getTaskSerialNo() {
        return mTaskSerialNo;
    }

    public void transferAction(int what, Bundle bundle, CallBack.MessageCallBack callBack) {
        // obtainMessage takes a Message from the shared pool; arg2 is always 0.
        Message msg = mHandler.obtainMessage(what, mTaskSerialNo, 0, callBack);
        // When the bundle is null, no data is set on the message.
        if (bundle != null) {
            msg.setData(bundle);
        }
        mHandler.sendMessage(msg);
    }
}
