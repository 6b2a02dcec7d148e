/*
 * Fetches a stock quote over HTTP into a PriceInfo, caches it per stock_list and reports the
 * outcome through the scheduler's MessageAction. As in StockActivityRequest, funcno 20000 is added
 * to the caller's Parameter, the body is decoded with CHARSET and errorNo picks the branch. From
 * index 13 on, the row layout differs from StockActivityRequest's. The result goes under
 * "StockActivityRequest" plus stock_list, the same key StockActivityRequest fills, so whichever
 * request finishes last holds that entry. Codes are 0 for success, 1 for a server error with code
 * and message, and 2 for a null body or an exception.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.StockDetailsActivityAction;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @类描述：自选股获取数据请求类
 */
public class StockDetailsActivityRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private Parameter mParam;
	// 远程访问结果
	private String mResult;

	private Handler handler;
	private Context context;
	public StockDetailsActivityRequest(Parameter param) {
		mParam = param;
	}

	public StockDetailsActivityRequest(Parameter param, Context context, Handler handler) {
		mParam = param;
		this.context = context;
		this.handler = handler;
	}
	
	/**
	 * Leaves context null; the handler still reaches the action.
	 */
	public StockDetailsActivityRequest(Parameter param,Handler handler) {
		mParam = param;
		this.handler = handler;
	}

	@Override
	public void handler(MessageAction messageAction) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		mParam.addParameter("funcno", "20000");
		StockDetailsActivityAction action = new StockDetailsActivityAction(
				handler);
		try {
			HttpRequest request = new HttpRequest();
			mBuff = request.post(mUrl, mParam);

			if (mBuff != null) {

				mResult =   new String(mBuff,ConfigStore.getConfigValue("system", "CHARSET"));

				JSONObject js = new JSONObject(mResult);
				int error_no = js.getInt("errorNo");
				String error_info = js.getString("errorInfo");
				if (error_no == 0) {
					PriceInfo priceInfo = new PriceInfo();
					JSONArray jsonArray = js.getJSONArray("results");
					// Each row overwrites the same PriceInfo, so the last row wins. An empty
					// results array still caches a blank PriceInfo and transfers code 0.
					if (jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONArray groupArray = jsonArray.getJSONArray(i);
							priceInfo.setName(groupArray.getString(0));// 名字
							priceInfo.setMarket(groupArray.getString(1));// 市场
							priceInfo.setCode(groupArray.getString(2));// 代码
							priceInfo.setNow(groupArray.getDouble(3));// 最新价
							priceInfo.setUp(format(groupArray.getDouble(4)));// 涨跌
							// Only indexes 5 and 9 are scaled by 100. Index 13 is rounded without
							// scaling, unlike in StockActivityRequest.
							priceInfo.setUppercent(format(groupArray.getDouble(5)*100));// 涨跌幅
							priceInfo.setOpen(format(groupArray.getDouble(6)));// 今开
							priceInfo.setYesterday(format(groupArray.getDouble(7)));// 昨收
							priceInfo.setAmount(groupArray.getString(8));// 成交量
							priceInfo.setFlux(format(groupArray.getDouble(9)*100));// 振幅
							priceInfo.setHigh(format(groupArray.getDouble(10)));// 最高
							priceInfo.setLow(format(groupArray.getDouble(11)));// 最低
							priceInfo.setVolume(groupArray.getString(12));// 成交额
							priceInfo.setHsl(format(groupArray.getDouble(13)));// 换手率
							priceInfo.setType(groupArray.getString(14));// 股票标识
							// Indexes 15 and 16 are stored as read, without rounding.
							priceInfo.setPrg(groupArray.getDouble(15));// 市盈率
							priceInfo.setVolrate(groupArray.getDouble(16));// 量比
							priceInfo.setZsz(groupArray.getString(17));// 总市值
							priceInfo.setLtsz(groupArray.getString(18));// 流通市值

						}
					}
					mCache.addCacheItem("StockActivityRequest"
							+ mParam.getString("stock_list"), priceInfo);
					mCache.addCacheItem("StockActivityRequest"
							+ mParam.getString("stock_list"), priceInfo);
					Bundle bundle = new Bundle();
					bundle.putInt("flag", 1);
					// 通知成功，进入下一事件
					messageAction.transferAction(0, bundle,
							action.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(error_no));
					bundle.putString("msg", error_info);
					messageAction.transferAction(1, bundle,
							action.update());
				}
			} else {
				// A null body and any exception both transfer code 2 with no bundle, kept apart
				// from code 1, which carries a server-reported error.
				messageAction.transferAction(
						2, null,
						action.update());

			}
		} catch (Exception e) {
			messageAction.transferAction(
					2, null,
					action.update());
		}
	}

	/**
	 * Same two-decimal rounding as StockActivityRequest.format: the text uses a dot via Locale.US
	 * and is parsed back, e.g. 3.14159 gives 3.14.
	 */
	public double format(double d) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(d));
	}


}
