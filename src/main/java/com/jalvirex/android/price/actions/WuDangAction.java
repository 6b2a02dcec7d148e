/*
 * Forwards each result to the handler as code what + 20 (what 3 becomes 23) and records a "state"
 * entry in the shared cache.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.utils.StockTools;

/**
 * 
 * @功能描述: 行情五档
 */
public class WuDangAction implements CallBack.MessageCallBack {
	private MemberCache mCache = DataCache.getInstance().getCache();

	private WuDangInfo wuDangInfo;
	protected Handler handler;

	public WuDangAction(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void handler(Context context, int what, Bundle bundle) {

		// There is no null check, so the handler passed to the constructor must be non-null.
		handler.sendEmptyMessage(what + 20);

		// what 3 is stored as state 4 when StockTools.isTimeState() is true; every other case
		// stores what itself.
		if (what == 3) {
			if (StockTools.isTimeState()) {
				mCache.addCacheItem("state", 4);
			} else {
				mCache.addCacheItem("state", what);
			}
		} else {
			mCache.addCacheItem("state", what);
		}

	}
}
