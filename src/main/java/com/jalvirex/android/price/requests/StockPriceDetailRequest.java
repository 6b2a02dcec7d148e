/*
 * Fetches a quote snapshot into a PriceInfo and caches it under StockTradeActivityRequest keys,
 * reporting through MessageAction as the other quote requests do. It adds no funcno, so the
 * caller's Parameter must already carry every request field. On errorNo 0 the PriceInfo goes to a
 * fixed key and to one suffixed with stock_list, and then code 0 is transferred with a flag
 * bundle. A server error transfers 1 with error_code and msg. A null body or an exception
 * transfers 2 with no bundle.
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
import com.jalvirex.adf.log.Logger;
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
public class StockPriceDetailRequest implements CallBack.SchedulerCallBack {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private Parameter mParam;
	// 远程访问结果
	private String mResult;

	private Handler handler;
	private Context context;



	/**
	 * Leaves context and handler null, so the action is built with a null handler.
	 */
	public StockPriceDetailRequest(Parameter param) {
		mParam = param;
	}

	public StockPriceDetailRequest(Parameter param, Context context, Handler handler) {
		mParam = param;
		this.context = context;
		this.handler = handler;
	}


	@Override
	public void handler(MessageAction messageAction) {
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
		// Reuses StockDetailsActivityAction; its update() result goes with every outcome.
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
					// Rows overwrite one PriceInfo, so only the last row's values remain. An empty
					// array still caches a blank PriceInfo and reports success.
					if (jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONArray groupArray = jsonArray.getJSONArray(i);
							priceInfo.setName(groupArray.getString(0));// 名字
							priceInfo.setMarket(groupArray.getString(1));// 市场
							priceInfo.setCode(groupArray.getString(2));// 代码
							priceInfo.setNow(groupArray.getDouble(3));// 最新价
							priceInfo.setUp(format(groupArray.getDouble(4)));// 涨跌
							priceInfo.setUppercent(format(groupArray.getDouble(5)*100));// 涨跌幅
							priceInfo.setOpen(format(groupArray.getDouble(6)));// 今开
							priceInfo.setYesterday(format(groupArray.getDouble(7)));// 昨收
							priceInfo.setAmount(groupArray.getString(8));// 成交量
							priceInfo.setFlux(format(groupArray.getDouble(9)*100));// 振幅
							priceInfo.setHigh(format(groupArray.getDouble(10)));// 最高
							priceInfo.setLow(format(groupArray.getDouble(11)));// 最低
							priceInfo.setVolume(groupArray.getString(12));// 成交额
							// Index 13 is rounded but not scaled, and 15 and 16 are kept raw.
							// Reading stops at index 17, so longer rows are accepted and extra
							// entries ignored.
							priceInfo.setHsl(format(groupArray.getDouble(13)));// 换手率
							priceInfo.setType(groupArray.getString(14));// 股票标识
							priceInfo.setPrg(groupArray.getDouble(15));// 市盈率
							priceInfo.setVolrate(groupArray.getDouble(16));// 量比
							priceInfo.setZsz(groupArray.getString(17));// 总市值

						}
					}
					// The fixed key is overwritten by each success; the suffixed key keeps one
					// entry per stock_list value.
					mCache.addCacheItem("StockTradeActivityRequest", priceInfo);
					mCache.addCacheItem("StockTradeActivityRequest"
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
				Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
				messageAction.transferAction(
						2, null,
						action.update());

			}
		} catch (Exception e) {
			Logger.info(PriceHuShenOtherRequest.class, "异常", e);
			messageAction.transferAction(
					2, null,
					action.update());
		}
	}

	/**
	 * Two-decimal rounding through text with a Locale.US dot, e.g. 9.876 gives "9.88" and then
	 * 9.88.
	 */
	public double format(double d) {
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(df.format(d));
	}
}
