/*
 * Scheduler task that posts function 30000 to system/URL_HTTP and caches the parsed rows as a list
 * of PriceInfo under the key xrStockPriceReqeuset. The JSON reply must carry errorNo, errorInfo
 * and results, where results is an array of arrays. A null body is logged, and an exception
 * anywhere is caught and logged. Neither of these touches the cache.
 */
package com.jalvirex.android.price.requests;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * descript: 除权除息row
 */
public class XRStockPriceRequest implements CallBack.SchedulerCallBack {
	
	private MemberCache mCache;
	private String mUrl = null; 
	private byte[] mBuff = null;	
	private Parameter mParam;	
	//请求返回的结果
	private String mResult;

	/**
	 * The Parameter is kept by reference, so handler adds funcno to the caller's own object.
	 */
	public XRStockPriceRequest(Parameter param) {

		mCache = DataCache.getInstance().getCache();
		mParam = param;
	}

	/**
	 * 向固定的地址发请求
	 */
	@Override
	public void handler(MessageAction arg0) {

		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		mParam.addParameter("funcno", "30000");
		try {
			HttpRequest mReq = new HttpRequest();
			// JSON 格式的返回结果
			mBuff = mReq.post(mUrl, mParam);
			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system",
						"CHARSET"));
				JSONObject mJson = new JSONObject(mResult);
				// getInt and getString throw when errorNo or errorInfo is missing, which sends
				// control to the catch that logs the exception.
				int errorCode = mJson.getInt("errorNo");
				String errorMessage = mJson.getString("errorInfo");
				if (errorCode == 0) {
					JSONArray mArray = mJson.getJSONArray("results");
					if (mArray.length() > 0) {
						List<PriceInfo> priceInfolist = new ArrayList<PriceInfo>();// 价格信息
						for (int i = 0; i < mArray.length(); i++) {
							PriceInfo priceInfo = new PriceInfo();
							// Each row must be a JSON array with at least seven positions: name,
							// code, ex-date time, then four values read as doubles. A shorter or
							// non-numeric row throws and discards the whole batch.
							JSONArray priceArray = mArray.getJSONArray(i);
							priceInfo.setName(priceArray.getString(0));
							priceInfo.setCode(priceArray.getString(1));
							priceInfo.setXrXdDateTime(priceArray.getString(2));
							priceInfo.setGiveStock(priceArray.getDouble(3));
							priceInfo.setRationedShares(priceArray.getDouble(4));
							priceInfo.setRationedSharesPrice(priceArray.getDouble(5));
							priceInfo.setBonusShares(priceArray.getDouble(6));
							priceInfolist.add(priceInfo);
						}
						// Only a non-empty list is cached, so an empty result or a non-zero error
						// code leaves any earlier entry under this key in place.
						mCache.addCacheItem("xrStockPriceReqeuset",priceInfolist);
					}
				}

			} else {
				Logger.info(XRStockPriceRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(XRStockPriceRequest.class, "异常", e);
		}
	}
}
