/*
 * Removes the shared member cache entries tied to one stock, plus several screen-level keys that
 * do not depend on the stock.
 */
package com.jalvirex.android.price.utils;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class CacheUtils {
	
	protected static CacheUtils           cacheUtils;
	
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	/**
	 * Returns cacheUtils when it is set, otherwise a new instance that is not stored. Every
	 * instance reaches the same DataCache member cache, so either works the same.
	 */
	public static CacheUtils getInstance() {
		return cacheUtils==null?new CacheUtils():cacheUtils;
	}
	
	
	/**
	 * Stock keys join market and code with a colon. For market SH and code 600000 the daily volume
	 * key is SH:600000|vols|day. Keys such as type, date and state are removed whichever stock is
	 * passed.
	 */
	public void removeCache(String market, String code) {
			mCache.remove("type");
			mCache.remove(market+":"+code+"|vols|day");
			mCache.remove(market+":"+code+"|vols|week");
			mCache.remove(market+":"+code+"|vols|month");
			mCache.remove(market+":"+code+"|OHLC|day");
			mCache.remove(market+":"+code+"|OHLC|week");
			mCache.remove(market+":"+code+"|OHLC|month");
			mCache.remove("minuteInfoList"+market+":"+code);
			mCache.remove("StockDetailsActivityNews1Request");
			mCache.remove("StockDetailsActivityNews2Request");
			mCache.remove("StockDetailsActivityNews3Request");
			mCache.remove("StockActivityRequest");
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			mCache.remove("wuDangInfo"+market+":"+code);
			mCache.remove("minXiInfoList"+market+":"+code);
			mCache.remove("minuteInfoList"+market+":"+code);
			mCache.remove("date");
			mCache.remove("state");
	}

}
