/*
 * Fetches plate information with function number 21100, converts every positional JSON row into a
 * PriceInfo and caches the list under PricePlateInfoListRequest before invoking the update action.
 * Unlike the sibling handlers it takes no Context, sends a null bundle on success and puts the
 * server's error text under msg rather than error_info.
 */
package com.jalvirex.android.price.requests;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceHuShenPlatInfoRequest implements CallBack.SchedulerCallBack 
{
	private	Parameter mParam;
	private PriceBasicAction mAction;
	private MemberCache mCache = null;
	private String mUrl = null;
	private String mResult;
	private byte[] mBuff;
	
	public PriceHuShenPlatInfoRequest(Parameter param,PriceBasicAction action)
	{
		mCache = DataCache.getInstance().getCache();
		mBuff = null;
		mUrl = null;
		mParam = param;
		mAction = action;
	}	
	@Override
	public void handler(MessageAction message) 
	{
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		mParam.addParameter("funcno", "21100");
		try 
		{
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
	
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system","CHARSET"));
				JSONObject results = new JSONObject(mResult);
	
				// A missing errorNo or errorInfo key throws, which the catch turns into code 2.
				int errorNo_HuShen = results.getInt("errorNo");
				String errorInfo_HuShen = results.getString("errorInfo");
	
				if (errorNo_HuShen == 0) {
					
					List<PriceInfo> list = new ArrayList<PriceInfo>();
					
					JSONArray array_HuShen = results.getJSONArray("results");
					if(array_HuShen.length()>0){
						for(int i = 0; i < array_HuShen.length(); i++) {							
							// Rows are read by fixed index: 0 to 6 are name, code, now, high, low,
							// open and yesterday, indexes 7 and 8 are skipped, and 9 to 13 give
							// market, type, up, uppercent and hsl; a row shorter than 14 entries
							// throws and nothing is cached.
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
					
					// The cache key differs from the class name, so readers of this list must use
					// PricePlateInfoListRequest.
					mCache.addCacheItem("PricePlateInfoListRequest", list);
					// Success passes a null bundle, so the receiver gets no flag for this outcome,
					// while both error paths carry flag 1.
					message.transferAction(0, null, mAction.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo_HuShen));
					bundle.putString("msg", errorInfo_HuShen);
					bundle.putInt("flag", 1);
	
					message.transferAction(1, bundle, mAction.update());
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 1);
				message.transferAction(2, bundle, mAction.update());
			}

		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 1);
			message.transferAction(2, bundle, mAction.update());
		}
	}
	
}
