/*
 * Posts the request parameters to the URL configured under system/URL_HTTP_ZX_QYT when the
 * scheduler calls handler, decodes the reply with the configured charset and parses it as JSON.
 * The outcome is reported once per call through MessageAction.transferAction, together with the
 * update from the PriceBasicAction. Code 0 follows caching a list under a key built from
 * stock_code, code 1 an empty reply or nonzero error_no, and code 2 any exception. The constructor
 * only stores its inputs, so the URL, reply bytes and decoded text are set on each handler call.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicAction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest implements CallBack.SchedulerCallBack{

	private MemberCache mCache = DataCache.getInstance().getCache();
	
	/**
	 * 	URL
	 */
	private String mUrl = null;
	
	/**
	 * 	主机返回信息
	 */
	private byte[] mBuff = null;

	/**
	 * 	Response返回数据
	 */
	private String mResult;
	/**
	 * 	标签，通常为当前请求的类名
	 */
	protected String mTag;
	
	/**
	 * 	错误日志输出类，通常为当前构造请求的基类
	 */
	protected Class mClass;
	
	/**
	 * 	输入参数
	 */
	private Parameter mParam;

protected PriceBasicAction mAction;
	
	public BaseRequest(final Parameter param, PriceBasicAction action){
		mParam = param;
		mAction = action;
		mTag = getClass().getName();
		// mTag takes the runtime class name, so a subclass gets its own tag, while log output is
		// always written under BaseRequest.class.
		mClass = BaseRequest.class;

	}
	
	@Override
	public void handler(MessageAction action) {
		// Read on every call rather than in the constructor, so a changed config value applies to
		// the next request.
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_ZX_QYT");
		
		try {

			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);
			
			if(mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				Logger.info("news========" + mResult);
				
				JSONObject json = new JSONObject(mResult);
				
				// getInt throws JSONException when error_no is missing or not numeric, which lands
				// in the first catch below and reports code 2.
				int error_no = json.getInt("error_no");
				
				ArrayList<String> list = new ArrayList<String>();
				if(error_no == 0){
					JSONArray results = json.getJSONArray("results");
					// An empty results array caches the empty list and reports code 0 before
					// returning.
					if(results == null || results.length() <= 0){
						mCache.addCacheItem("SHAREHOLDER_OF_INFO" + mParam.getString("stock_code"), list);
						action.transferAction(0, new Bundle(), mAction.update());
						return ;
					}
					results.getJSONObject(0);
				} else {
					action.transferAction(1, new Bundle(), mAction.update());
					return ;
				}
				
				Bundle b = new Bundle();
				// The cache key is "SHAREHOLDER_OF_INFO" plus the stock code. A nonzero error_no
				// reports code 1 above and caches nothing.
				mCache.addCacheItem("SHAREHOLDER_OF_INFO" + mParam.getString("stock_code"), list);
				action.transferAction(0, b, mAction.update());
				
			} else {
				Bundle b = new Bundle();
				Logger.info(mClass, "获取数据失败");
				action.transferAction(1, b, mAction.update());
			}
			
		} catch (JSONException e) {
			Logger.info(mClass, "JSONException异常", e);
			Bundle b = new Bundle();
			action.transferAction(2, b, mAction.update());
		} catch (Exception e) {
			// Any other failure, such as an unsupported charset name from the config, also reports
			// code 2 with an empty bundle.
			Logger.info(mClass, "Exception异常", e);
			Bundle b = new Bundle();
			action.transferAction(2, b, mAction.update());
		}
	}

  
   
}
