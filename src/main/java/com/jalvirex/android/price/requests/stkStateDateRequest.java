/*
 * Scheduler task that posts function 29999 and caches one StkStateDateInFo under the key
 * stkStateDateRequest. Only the first row of results is read. Exceptions and null responses are
 * ignored without any logging.
 */
package com.jalvirex.android.price.requests;

import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.StkStateDateInFo;

import org.json.JSONArray;
import org.json.JSONObject;

public class stkStateDateRequest implements CallBack.SchedulerCallBack{
	private MemberCache mCache;
	private String mUrl = null; 
	private byte[] mBuff = null;	
	private Parameter mParam;	
	//请求返回的结果
	private String mResult;

	/**
	 * param is held by reference and receives funcno each time handler runs.
	 */
	public stkStateDateRequest(Parameter param) {

		mCache = DataCache.getInstance().getCache();
		mParam = param;
	}

	/**
	 * 向固定的地址发请求
	 */
	@Override
	public void handler(MessageAction arg0) {

		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		mParam.addParameter("funcno", "29999");
		try {
			HttpRequest mReq = new HttpRequest();
			// JSON 格式的返回结果
			mBuff = mReq.post(mUrl, mParam);
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				JSONObject mJson = new JSONObject(mResult);
				int errorCode = mJson.getInt("errorNo");
				String errorMessage = mJson.getString("errorInfo");
				if (errorCode == 0) {
					Log.i("dateInfo", mResult);
					JSONArray mArray = mJson.getJSONArray("results");
					// Built before the length check, so an empty results array still caches an
					// object with default fields.
					StkStateDateInFo dateinfo = new StkStateDateInFo();
					if (mArray.length() > 0) {
						// The first row is read by position: a count as int, then three date
						// strings. Any later rows are ignored.
						JSONArray infoArray = mArray.getJSONArray(0);
						dateinfo.setStkNum(infoArray.getInt(0));
						dateinfo.setHqDate(infoArray.getString(1));
						dateinfo.setZmDate(infoArray.getString(2));
						dateinfo.setServerDate(infoArray.getString(3));
					}
					mCache.addCacheItem("stkStateDateRequest", dateinfo);
				}

			} 
		} catch (Exception e) {
			
		}
	}

}
