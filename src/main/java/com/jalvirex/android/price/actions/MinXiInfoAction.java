/*
 * Forwards each request status code to the handler as an empty message numbered 30 plus the code,
 * then stores a state under "state" in the shared cache. Code 3 is stored as 4 when
 * StockTools.isTimeState() returns true. Otherwise the code is stored unchanged, so code 3 outside
 * that time state stays 3.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.utils.StockTools;

import java.util.ArrayList;

public class MinXiInfoAction implements CallBack.MessageCallBack {
    private MemberCache mCache;
    private ArrayList<MinXiInfo> minXiInfoList;
    protected Handler handler;

    public MinXiInfoAction(Handler handler) {
        this.mCache = DataCache.getInstance().getCache();
        this.handler = handler;
    }

    @Override
    public void handler(Context context, int msg, Bundle data) {
        handler.sendEmptyMessage(30 + msg);
        if (msg == 3 && StockTools.isTimeState()) {
            mCache.addCacheItem("state", 4);
        } else {
            mCache.addCacheItem("state", msg);
        }
    }
}
