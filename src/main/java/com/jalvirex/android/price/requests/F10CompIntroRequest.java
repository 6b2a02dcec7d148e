/*
 * Fetches a company profile for one stock by posting the parameters to the URL configured under
 * system/INFO_URL, decoding the reply with the configured charset and parsing it as JSON. On
 * success the first results entry is flattened into an eleven-string list in a fixed order,
 * Chinese name first and listing date last. That list is cached under "F10CompIntroRequest" plus
 * stock_code, and code 0 is sent through MessageAction.transferAction with the PriceBasicAction's
 * update. A null reply reports code 1, and any exception reports code 2.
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

public class F10CompIntroRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();

	/** URL */
	private String mUrl = null;

	/** 主机返回信息 */
	private byte[] mBuff = null;

	/** Response返回数据 */
	private String mResult;
	/** 标签，通常为当前请求的类名 */
	protected String mTag;

	/** 错误日志输出类，通常为当前构造请求的基类 */
	protected Class mClass;

	/** 输入参数 */
	private Parameter mParam;

	protected PriceBasicAction mAction;

	public F10CompIntroRequest(final Parameter param, PriceBasicAction action) {
		mParam = param;
		mAction = action;
		mTag = getClass().getName();
		// Log output goes under BaseRequest.class, not this class, while mTag holds this class's
		// name.
		mClass = BaseRequest.class;

	}

	@Override
	public void handler(MessageAction action) {
		mUrl = ConfigStore.getConfigValue("system", "INFO_URL");// F10资料，公司简介

		try {

			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);

			if (mBuff != null) {
				mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
				Logger.info("news========" + mResult);

				JSONObject json = new JSONObject(mResult);

				int error_no = json.getInt("error_no");

				ArrayList<String> list = new ArrayList<String>();

				// When error_no is nonzero nothing is cached and code 1 is reported.
				if (error_no == 0) {
					JSONArray results = json.getJSONArray("results");
					// An empty results array caches the empty list and reports code 0.
					if (results == null || results.length() <= 0) {
						mCache.addCacheItem("F10CompIntroRequest" + mParam.getString("stock_code"), list);
						action.transferAction(0, new Bundle(), mAction.update());
						return;
					}
					// Only element 0 is read; any further entries in results are ignored.
					JSONObject js = results.getJSONObject(0);
					// Order is fixed: index 0 chiname, 1 market, 2 officeaddr, 3 contacttel, 4
					// regcapital, 5 legalrepr, 6 briefintrotext, 7 businessmajor, 8 industry, 9
					// establishmentdate, 10 listeddate. getString throws on any missing key, so a
					// partial profile is never cached and code 2 is reported instead.
					list.add(js.getString("chiname"));
					list.add(js.getString("market"));
					list.add(js.getString("officeaddr"));
					list.add(js.getString("contacttel"));
					list.add(js.getString("regcapital"));
					list.add(js.getString("legalrepr"));
					list.add(js.getString("briefintrotext"));
					list.add(js.getString("businessmajor"));
					list.add(js.getString("industry"));
					list.add(js.getString("establishmentdate"));
					list.add(js.getString("listeddate"));
				} else {
					action.transferAction(1, new Bundle(), mAction.update());
					return;
				}

				Bundle b = new Bundle();
				// Same key as the empty-results branch, so an empty list and a full profile occupy
				// one cache slot per stock code.
				mCache.addCacheItem("F10CompIntroRequest" + mParam.getString("stock_code"), list);
				action.transferAction(0, b, mAction.update());
			} else {
				Bundle b = new Bundle();
				Logger.info(mClass, "获取数据失败");
				action.transferAction(1, b, mAction.update());
			}

		} catch (JSONException e) {
			// Reached for malformed JSON, a missing error_no or results, or any missing profile
			// field.
			Logger.info(mClass, "JSONException异常", e);
			Bundle b = new Bundle();
			action.transferAction(2, b, mAction.update());
		} catch (Exception e) {
			Logger.info(mClass, "Exception异常", e);
			Bundle b = new Bundle();
			action.transferAction(2, b, mAction.update());
		}
	}

}
