/*
 * Requests a list of quotes with function number 20000 from the URL_HTTP endpoint, maps each
 * positional JSON row to a PriceInfo, caches the list under PriceHuShenOtherRequest and then
 * invokes the update action. Each outcome builds its own fresh bundle carrying flag 1, so repeated
 * calls share no state through it.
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

public class PriceHuShenOtherRequest implements CallBack.SchedulerCallBack 
{
	private	Parameter mParam;
	private PriceBasicAction mAction;
	private MemberCache mCache = null;
	private String mUrl = null;
	private String mResult;
	private byte[] mBuff;
	private DBPriceListManager mDb;
	
	public PriceHuShenOtherRequest(Parameter param,Context context, PriceBasicAction action) {
		mCache = DataCache.getInstance().getCache();
		mBuff = null;
		mUrl = null;
		mParam = param;
		mAction = action;
		mDb = DBPriceListManager.getInstance(context);
	}	
	@Override
	public void handler(MessageAction message) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		// The function number is written into the caller's Parameter, which is then posted as the
		// request body.
		mParam.addParameter("funcno", "20000");
		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
	
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				JSONObject results = new JSONObject(mResult);
	
				// This endpoint reports status with camelCase errorNo and errorInfo; a missing key
				// throws and is reported as code 2.
				int errorNo_HuShen = results.getInt("errorNo");
				String errorInfo_HuShen = results.getString("errorInfo");
	
				if (errorNo_HuShen == 0) {
					
					List<PriceInfo> list = new ArrayList<PriceInfo>();
					
					JSONArray array_HuShen = results.getJSONArray("results");
					if(array_HuShen.length()>0){
						for(int i = 0; i < array_HuShen.length(); i++) {
							// Each result is a JSON array read by position: name, market, code,
							// now, up, uppercent, type and open at indexes 0 to 7; a shorter row
							// throws and discards the whole list.
							JSONArray stockData = array_HuShen.getJSONArray(i);
							PriceInfo priceInfo = new PriceInfo();
							priceInfo.setName(stockData.getString(0));
							priceInfo.setMarket(stockData.getString(1));
							priceInfo.setCode(stockData.getString(2));
							priceInfo.setNow(stockData.getDouble(3));
							priceInfo.setUp(stockData.getDouble(4));
							priceInfo.setUppercent(stockData.getDouble(5));
							priceInfo.setType(stockData.getString(6));
							priceInfo.setOpen(stockData.getDouble(7));
							
							list.add(priceInfo);
						}
					}
					
					// Caching happens before transferAction so the update action can read the new
					// list; an empty results array caches an empty list.
					mCache.addCacheItem("PriceHuShenOtherRequest", list);
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 1);
					message.transferAction(0, bundle, mAction.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo_HuShen));
					bundle.putString("error_info", errorInfo_HuShen);
					bundle.putInt("flag", 1);
	
					// Code 1 carries the server's error number and text; code 2 below covers a
					// null response body and every exception.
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
