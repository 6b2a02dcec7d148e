/*
 * Requests a sorted stock list with function number 21000, letting the requestType parameter
 * choose both the flag sent back and the cache key: up leaders get flag 3, down leaders flag 4 and
 * turnover rate flag 7. Rows are parsed into PriceInfo with the same 14-position layout as the
 * plate information request. The list is cached, then the update action is invoked with one bundle
 * shared across calls.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBPriceListManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceHuShenSortStockRequest implements CallBack.SchedulerCallBack 
{
	private	Parameter mParam;
	private PriceBasicAction mAction;
	private MemberCache mCache = null;
	private String mUrl = null;
	private String mResult;
	private byte[] mBuff;
	/**
	 * Built once in the constructor and reused, so flag and error keys from an earlier handler
	 * call on this instance stay in it.
	 */
	private Bundle bundle;
	private DBPriceListManager mDb;
	
	public PriceHuShenSortStockRequest(Parameter param,Context context, PriceBasicAction action) {
		mCache = DataCache.getInstance().getCache();
		mBuff = null;
		mUrl = null;
		bundle = new Bundle();
		mParam = param;
		mAction = action;
		mDb = DBPriceListManager.getInstance(context);
	}	
	@Override
	public void handler(MessageAction message) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		mParam.addParameter("funcno", "21000");
		
		// requestType is read outside the try block and must be present; any other value sets no
		// flag.
		if(mParam.getString("requestType").equals("PriceUpLeaderStockRequest")){
			bundle.putInt("flag", 3);
		}else if(mParam.getString("requestType").equals("PriceDownLeaderStockRequest")){
			bundle.putInt("flag", 4);
		}else if(mParam.getString("requestType").equals("PriceTurnoverRateRequest")){
			bundle.putInt("flag", 7);
		}
		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
	
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				JSONObject results = new JSONObject(mResult);
	
				// A missing errorNo or errorInfo key throws, which the catch turns into code 2.
				int errorNo_HuShen = results.getInt("errorNo");
				String errorInfo_HuShen = results.getString("errorInfo");
	
				if (errorNo_HuShen == 0) {
					
					List<PriceInfo> list = new ArrayList<PriceInfo>();
					
					JSONArray array_HuShen = results.getJSONArray("results");
					if(array_HuShen.length()>0){
						for(int i = 0; i < array_HuShen.length(); i++) {
							// Indexes 7 and 8 of each row are not read, but the row must still
							// have at least 14 entries or a getter throws and no list is cached.
							JSONArray stockData = array_HuShen.getJSONArray(i);
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setName(stockData.getString(0));
							priceInfo.setCode(stockData.getString(1));
							priceInfo.setNow(stockData.getDouble(2));
							priceInfo.setHigh(stockData.getDouble(3));
							priceInfo.setLow(stockData.getDouble(4));
							priceInfo.setOpen(stockData.getDouble(5));
							priceInfo.setYesterday(stockData.getDouble(6));
							priceInfo.setMarket(stockData.getString(9));
							priceInfo.setType(stockData.getString(10));
							priceInfo.setUp(stockData.getDouble(11));
							priceInfo.setUppercent(stockData.getDouble(12));
							priceInfo.setHsl(stockData.getDouble(13));
							
							list.add(priceInfo);
						}
					}
					
					// The cache key equals the request type, so the three lists are held side by
					// side; an unmatched type caches nothing yet still reports code 0.
					if(mParam.getString("requestType").equals("PriceUpLeaderStockRequest")){
						mCache.addCacheItem("PriceUpLeaderStockRequest", list);
					}else if(mParam.getString("requestType").equals("PriceDownLeaderStockRequest")){
						mCache.addCacheItem("PriceDownLeaderStockRequest", list);
					}else if(mParam.getString("requestType").equals("PriceTurnoverRateRequest")){
						mCache.addCacheItem("PriceTurnoverRateRequest", list);
					}
					
					message.transferAction(0, bundle, mAction.update());
				} else {
					// The error bundle keeps the flag set above, so the receiver can tell which
					// list failed.
					bundle.putString("error_code", String.valueOf(errorNo_HuShen));
					bundle.putString("error_info", errorInfo_HuShen);
	
					message.transferAction(1, bundle, mAction.update());
				}
			} else {
				message.transferAction(2, bundle, mAction.update());
			}

		} catch (Exception e) {
			message.transferAction(2, bundle, mAction.update());
		}
	}
	
}
