/*
 * Declares how a worker handles one received socket message body.
 */
package com.jalvirex.android.socket.workers;

import android.content.Context;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import java.nio.ByteBuffer;

public interface BaseWorker {

    /**
     * Interface fields are implicitly static final, so every worker shares this one cache.
     */
    MemberCache sCache = DataCache.getInstance().getCache();

    /**
     * 消息处理
     */
    void process(Context context, ByteBuffer byteBuffer);
}
