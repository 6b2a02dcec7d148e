/*
 * Handles the server's subscription acknowledgement by only logging it; the buffer is not read and
 * nothing is broadcast.
 */
package com.jalvirex.android.socket.workers;

import android.content.Context;

import com.jalvirex.adf.log.Logger;

import java.nio.ByteBuffer;

public class MsgWorker00101 implements BaseWorker {

    /**
     * 服务端，成功接受用户订阅成功返回
     */
    @Override
    public void process(Context context, ByteBuffer byteBuffer) {
        Logger.info(MsgWorker00101.class, "订阅推送成功");
    }
}
