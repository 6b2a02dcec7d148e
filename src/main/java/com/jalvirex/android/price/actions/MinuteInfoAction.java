/*
 * Forwards each request status code to the supplied handler as an empty message numbered 10 plus
 * the code, so code 1 arrives as what 11. It then writes the same code to the shared member cache
 * under "state". The cache is obtained once, from the DataCache singleton, at construction.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.utils.StockTools;

public class MinuteInfoAction implements CallBack.MessageCallBack {
    private MemberCache mCache;
    protected Handler handler;
    protected Context context;
    public MinuteInfoAction(Handler handler){
        this.mCache=DataCache.getInstance().getCache();
        this.handler=handler;
    }

    @Override
    public void handler(Context context, int msg, Bundle data) {
        handler.sendEmptyMessage(10+msg);
        if(msg==3&&StockTools.isTimeState()){
            mCache.addCacheItem("state", msg);
        }else{
            mCache.addCacheItem("state", msg);
        }

    }
}
