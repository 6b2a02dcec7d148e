/*
 * Receives request status codes and forwards each to the handler as an empty message numbered 10
 * plus the code, so code 2 arrives as what 12. It then stores the code in the shared member cache
 * under "state". The cache comes from the DataCache singleton at construction.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.utils.StockTools;

public class FiveDayInfoAction implements CallBack.MessageCallBack {
	private MemberCache mCache;
	protected Handler handler;
	protected Context context;
	public FiveDayInfoAction(Handler handler){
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
