/*
 * Fetches a list of bond quotes for the bond kind named by the parameter's "type" value, parses
 * each row into a BondsInfo and caches the list under a key chosen by that type. handler posts to
 * the URL_HTTP address resolved in the constructor. It reports code 0 on success, code 1 with
 * error_code and error_info on a server error, and code 2 on a null response or any exception.
 * Every bundle carries the type, so the action can tell which list arrived.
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
import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.db.DBPriceListManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 债券系列数据的请求任务
 */
public class PriceBondsRequest implements CallBack.SchedulerCallBack {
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
	public PriceBondsRequest(Parameter param, Context context,
			PriceBasicAction action) {
		// 初始化
		this.mParam = param;
		// 请求地址
		this.mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		this.mAction = action;
		mDb = DBPriceListManager.getInstance(context);
	}

	private PriceBasicAction mAction;

	// 发送消息处理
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
					ArrayList<BondsInfo> resultlist = new ArrayList<BondsInfo>();
					// An empty results array still caches an empty list, which replaces the
					// previous list for that type.
					if (jsonArray.length() > 0) {
						// 插入到result中
						for (int i = 0; i < jsonArray.length(); i++) {
							// 每一条数据
							JSONArray datarow = jsonArray.getJSONArray(i);
							// Rows are positional arrays of at least 13 strings. Indexes 0 to 8
							// feed name, code, now, height, low, begin, yesterday, totalAmount and
							// totalQuantum, and 9 to 12 feed the fields noted below. A shorter row
							// throws and yields code 2.
							BondsInfo bondsinfo = new BondsInfo();
							bondsinfo.setName(datarow.getString(0));
							bondsinfo.setCode(datarow.getString(1));
							bondsinfo.setNow(datarow.getString(2));
							bondsinfo.setHeight(datarow.getString(3));
							bondsinfo.setLow(datarow.getString(4));
							bondsinfo.setBegin(datarow.getString(5));
							bondsinfo.setYesterday(datarow.getString(6));
							bondsinfo.setTotalAmount(datarow.getString(7));
							bondsinfo.setTotalQuantum(datarow.getString(8));

							// 市场
							bondsinfo.setMarketCode(datarow.getString(9));
							// 债券种类
							bondsinfo.setType(datarow.getString(10));
							// 涨跌幅
							bondsinfo.setUps_and_downs(datarow.getString(11));
							// 涨跌幅金额
							bondsinfo.setUps_and_downs_amount(datarow
									.getString(12));
							// 买断式回购的收益率以 (最新价/365)来近似计算
							if (mParam.getString("type").equals("24")) {
								// For type "24" the yield is the latest price divided by 365, so
								// "73" gives "0.2". A non-numeric price throws and yields code 2.
								bondsinfo.setUporyield(""
										+ (Double.parseDouble(datarow
												.getString(2)) / 365));
							} else {
								// Other types reuse index 12, the change amount, as the uporyield
								// value.
								bondsinfo.setUporyield(datarow.getString(12));
							}

							resultlist.add(bondsinfo);
						}
					}
					// 转债 放入缓存
					if (mParam.getString("type").equals("23")) {
						mCache.addCacheItem("PriceBondsConvertibleDebtRequest",
								resultlist);
					} else if (mParam.getString("type").equals("21")) {
						// 国债 放入缓存
						mCache.addCacheItem("PriceBondsNationalDebtRequest",
								resultlist);
					} else if (mParam.getString("type").equals("22")) {
						// 企业债 放入缓存
						mCache.addCacheItem("PriceBondsBusinessDebtRequest",
								resultlist);
					} else if (mParam.getString("type").equals("24")) {
						// 买断式回购 放入缓存
						mCache.addCacheItem("PriceBondsBuyBackRequest",
								resultlist);
					}
					// 成功
					Bundle bundle = new Bundle();
					bundle.putString("type", mParam.getString("type"));
					messageAction.transferAction(0, bundle,
							mAction.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("error_info", errorMessage);
					bundle.putString("type", mParam.getString("type"));
					messageAction.transferAction(1, bundle,
							mAction.update());
				}

			} else {
				Bundle bundle = new Bundle();
				bundle.putString("type", mParam.getString("type"));
				messageAction.transferAction(2,
						bundle, mAction.update());
			}
		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putString("type", mParam.getString("type"));
			messageAction.transferAction(2, bundle,
					mAction.update());
		}
	}
}
