/*
 * Fetches plates together with their leading stock using function number 30004, building one
 * PlateInfo per positional JSON row with eighteen fields. The list is cached under
 * PriceUpLeaderPlateRequest before the update action runs. Every outcome sends a new bundle with
 * flag 2 and result code 0, 1 or 2, so repeated calls share no state through it.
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
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.db.DBPriceListManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceHuShenUpLeaderPlatRequest implements CallBack.SchedulerCallBack 
{
	private	Parameter mParam;
	private PriceBasicAction mAction;
	private MemberCache mCache = null;
	private String mUrl = null;
	private String mResult;
	private byte[] mBuff;
	private DBPriceListManager mDb;
	
	public PriceHuShenUpLeaderPlatRequest(Parameter param,Context context, PriceBasicAction action) {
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
		// The function number is written into the caller's Parameter, which is then posted to the
		// URL_HTTP endpoint.
		mParam.addParameter("funcno", "30004");
		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
	
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				JSONObject results = new JSONObject(mResult);
	
				int errorNo_HuShen = results.getInt("errorNo");
				String errorInfo_HuShen = results.getString("errorInfo");
	
				if (errorNo_HuShen == 0) {
					
					List<PlateInfo> list = new ArrayList<PlateInfo>();
					
					JSONArray array_HuShen = results.getJSONArray("results");
					if(array_HuShen.length()>0){
						for(int i = 0; i < array_HuShen.length(); i++) {
							// Row layout by index: 0 to 9 fill plate name, code, now, height, low,
							// open, yesterday, rental, quantum and market; 10 is the leader stock
							// code; 11 to 13 plate type, up and change ratio; 14 to 17 the
							// leader's name, change ratio, now and up. Every index is read, so
							// each row needs 18 entries or the whole list is discarded.
							JSONArray stockData = array_HuShen.getJSONArray(i);
							PlateInfo plateinfo = new PlateInfo();
							plateinfo.setPlateName(stockData.getString(0));
							plateinfo.setPlateCode(stockData.getString(1));
							plateinfo.setPlateNow(stockData.getDouble(2));
							plateinfo.setHeight(stockData.getDouble(3));
							plateinfo.setLow(stockData.getDouble(4));
							plateinfo.setOpen(stockData.getDouble(5));
							plateinfo.setYesterday(stockData.getDouble(6));
							plateinfo.setRental(stockData.getDouble(7));
							plateinfo.setQuantum(stockData.getDouble(8));
							plateinfo.setPlateMarket(stockData.getString(9));
							plateinfo.setUpLeaderStockCode(stockData.getString(10));
							plateinfo.setPlateType(stockData.getString(11));
							plateinfo.setPlateUpAndDown(stockData.getDouble(12));
							plateinfo.setPlateChangeRatio(stockData.getDouble(13));
							plateinfo.setUpLeaderStockName(stockData.getString(14));
							plateinfo.setUpLeaderStockChangeRatio(stockData.getDouble(15));
							plateinfo.setUpLeaderStockNow(stockData.getDouble(16));
							plateinfo.setUpLeaderStockUpAndDown(stockData.getDouble(17));
							
							list.add(plateinfo);
						}
					}
					
					// The cache key differs from the class name, so readers must use
					// PriceUpLeaderPlateRequest; an empty results array caches an empty list and
					// still reports code 0.
					mCache.addCacheItem("PriceUpLeaderPlateRequest", list);
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 2);
					message.transferAction(0, bundle, mAction.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorNo_HuShen));
					bundle.putString("error_info", errorInfo_HuShen);
					bundle.putInt("flag", 2);
	
					// Code 1 passes the server's errorNo and errorInfo; parsing failures, a bad
					// charset and null bodies all end as code 2 with only the flag.
					message.transferAction(1, bundle, mAction.update());
				}
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("flag", 2);
				message.transferAction(2, bundle, mAction.update());
			}

		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 2);
			message.transferAction(2, bundle, mAction.update());
		}
	}
}
