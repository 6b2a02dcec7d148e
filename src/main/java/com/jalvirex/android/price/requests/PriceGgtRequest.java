/*
 * Fetches a quote list from URL_HTTP, turns each row into a PriceInfo marked with market "HK" and
 * type "-2", and caches the list under "PriceGgtGgtRequest" for the action's update() to pick up.
 * Code 0 means the list was cached, code 1 is a server error with error_code and error_info in the
 * bundle, and code 2 is a null response or any exception.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 港股通系列数据的请求任务
 */
public class PriceGgtRequest implements CallBack.SchedulerCallBack {
	// 数据库管理
	private DBPriceListManager mDb;
	// Request
	private Parameter mParam;
	// 返回
	private String mResult;
	// 缓存
	private MemberCache mCache = DataCache.getInstance().getCache();
	// 请求地址
	private String mUrl = null;
	// 返回的byte数组
	private byte[] mBuff = null;

	// 构造
	public PriceGgtRequest(Parameter param, Context context, PriceBasicAction action) {
		// 初始化
		this.mParam = param;
		// 请求地址
		this.mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		mDb = DBPriceListManager.getInstance(context);
		this.mAction = action;
	}
	
	private PriceBasicAction mAction;
	@Override
	public void handler(MessageAction messageAction) {
		try {
			// 请求
			HttpRequest httpRequest = new HttpRequest();
			mBuff = httpRequest.post(mUrl, this.mParam);
			if (mBuff != null) {
				mResult = new String(mBuff,
						ConfigStore.getConfigValue("system", "CHARSET"));
				// 转换json数据
				JSONObject jsonObject = new JSONObject(mResult);
				int errorCode = jsonObject.getInt("errorNo");
				String errorMessage = jsonObject.getString("errorInfo");
				if (errorCode == 0) {
					// 解析数据
					// 获取行情的JsonArray对象
					JSONArray jsonArray = jsonObject.getJSONArray("results");
					ArrayList<PriceInfo> resultlist = new ArrayList<PriceInfo>();
					if (jsonArray.length() > 0) {
						// 插入到ArrayList中
						for (int i = 0; i < jsonArray.length(); i++) {
							// 每一条数据
							JSONArray datarow = jsonArray.getJSONArray(i);
							// Rows are positional: 0 is name, 1 code, 2 now, 3 uppercent and 4
							// high. Index 2 onward is read with getDouble, so a value that is
							// neither a number nor a numeric string throws and yields code 2.
							PriceInfo priceinfo = new PriceInfo();

							priceinfo.setName(datarow.getString(0));
							priceinfo.setCode(datarow.getString(1));
							priceinfo.setNow(datarow.getDouble(2));
							priceinfo.setUppercent(datarow.getDouble(3));
							priceinfo.setHigh(datarow.getDouble(4));
							
							// Market and type are fixed here rather than read from the row, so
							// every entry gets the same pair.
							priceinfo.setMarket("HK");
							priceinfo.setType("-2");
							
							resultlist.add(priceinfo);
						}
					}
					// 放入缓存
					mCache.addCacheItem("PriceGgtGgtRequest", resultlist);
					// 成功
					Bundle bundle = new Bundle();
					// Unlike PriceBondsRequest, the success bundle is empty, since only one list
					// is ever cached here.
					messageAction.transferAction(0, bundle,
							mAction.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("error_info", errorMessage);
					messageAction.transferAction(1, bundle,
							mAction.update());
				}

			} else {
				Bundle bundle = new Bundle();
				messageAction.transferAction(2,
						bundle, mAction.update());
			}
		} catch (Exception e) {
			Bundle bundle = new Bundle();
			messageAction.transferAction(2, bundle,
					mAction.update());
		}
	}
}
