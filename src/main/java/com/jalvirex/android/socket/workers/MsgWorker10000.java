/*
 * Parses a real-time price push from the message body and broadcasts the parsed price to receivers
 * of the "SocketMsg" action.
 */
package com.jalvirex.android.socket.workers;

import android.content.Context;
import android.content.Intent;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.socket.utils.DataParsingTools;

import java.nio.ByteBuffer;

/**
 * 实时行情推送
 */
public class MsgWorker10000 implements BaseWorker {

    /**
     * 服务端接收到客户注册后，返回实时行情数据
     */
    @Override
    public void process(Context context, ByteBuffer byteBuffer) {
        PriceInfo mInfo = DataParsingTools.priceDataParsing(byteBuffer);

        // A null parse result sends no broadcast, so that push is dropped.
        if (null != mInfo) {
            Logger.info(getClass(), "收到实时行情推送: " + mInfo.getName());
            Intent mIntent = new Intent("SocketMsg");
            // Receivers read the parsed object under the "priceinfo" extra key.
            mIntent.putExtra("priceinfo", mInfo);
            context.sendBroadcast(mIntent);
        }
    }
}
