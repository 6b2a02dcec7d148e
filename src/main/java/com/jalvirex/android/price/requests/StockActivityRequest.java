/*
 * Fetches one stock's quote snapshot over HTTP, turns it into a PriceInfo, caches it and tells the
 * scheduler how the call ended. handler adds funcno 20000 to the caller's Parameter, posts it to
 * the URL_HTTP address, decodes the body with the configured CHARSET and branches on errorNo. On
 * errorNo 0 the PriceInfo is stored under two cache keys before transferAction(0) fires, so
 * whoever handles the next event can read it. Every other outcome transfers code 1. format and
 * format1 round the numeric fields before they are stored.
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
import com.jalvirex.android.price.actions.StockActivityAction;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @类描述：股票详情获取数据请求类
 */

public class StockActivityRequest implements CallBack.SchedulerCallBack {

    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private Parameter mParam;
    // 远程访问结果
    private String mResult;
    private Handler handler;
    private Context context;

    /**
     * Leaves context and handler null, so StockActivityAction is built with a null handler.
     */
    public StockActivityRequest(Parameter param) {
        mParam = param;
    }

    public StockActivityRequest(Parameter param, Context context,
                                Handler handler) {
        mParam = param;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void handler(MessageAction messageAction) {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
        // Added to the same Parameter object the caller passed in, so the caller's object carries
        // funcno afterwards.
        mParam.addParameter("funcno", "20000");

        // Its update() result is the third argument of transferAction in every branch below.
        StockActivityAction action = new StockActivityAction(handler);
        try {
            HttpRequest request = new HttpRequest();
            this.mBuff = request.post(mUrl, mParam);
            if (this.mBuff != null) {
                // 转换结果
                this.mResult = new String(this.mBuff,
                        ConfigStore.getConfigValue("system", "CHARSET"));

                JSONObject js = new JSONObject(mResult);
                // getInt and getString throw when errorNo or errorInfo is missing; that lands in
                // the catch and reports code 1 with no bundle.
                int error_no = js.getInt("errorNo");
                String error_info = js.getString("errorInfo");

                if (error_no == 0) {
                    PriceInfo priceInfo = new PriceInfo();
                    JSONArray jsonArray = js.getJSONArray("results");
                    // Every row writes into the same PriceInfo, so with several rows only the last
                    // row's values remain. With no rows, the empty PriceInfo is still cached and
                    // success is still reported.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONArray groupArray = jsonArray.getJSONArray(i);
                            priceInfo.setName(groupArray.getString(0));// 名字
                            priceInfo.setMarket(groupArray.getString(1));// 市场
                            priceInfo.setCode(groupArray.getString(2));// 代码
                            // Fields are read by position 0 to 20; a row shorter than 21 entries
                            // makes a getter throw, ending in the catch.
                            priceInfo.setNow(groupArray.getDouble(3));// 最新价
                            priceInfo.setUp(format(groupArray.getDouble(4)));// 涨跌
                            // The value is multiplied by 100 before rounding to two places, e.g.
                            // 0.01234 becomes 1.234 and then 1.23; indexes 9 and 18 are scaled the
                            // same way.
                            priceInfo.setUppercent(format(groupArray.getDouble(5) * 100));// 涨跌幅
                            priceInfo.setOpen(format(groupArray.getDouble(6)));// 今开
                            priceInfo.setYesterday(format(groupArray.getDouble(7))); // 昨收
                            priceInfo.setAmount(groupArray.getString(8));// 成交量
                            priceInfo.setFlux(format(groupArray.getDouble(9) * 100));// 振幅
                            priceInfo.setHigh(format(groupArray.getDouble(10)));// 最高
                            priceInfo.setLow(format(groupArray.getDouble(11)));// 最低
                            priceInfo.setVolume(groupArray.getString(12));// 成交额
                            priceInfo.setInside(format(groupArray.getDouble(13)) + ""); //买盘
                            priceInfo.setOutside(format(groupArray.getDouble(14)));// 卖盘
                            priceInfo.setZsz(groupArray.getString(15));// 总市值
                            // Rounds twice. format1 keeps one decimal as text, which is parsed
                            // back and passed through format, e.g. 15.26 gives "15.3", then 15.3.
                            priceInfo.setPrg(format(Double.valueOf(format1(groupArray.getDouble(16)))));// 市盈率
                            priceInfo.setLtsz(groupArray.getString(17));// 流通市值
                            priceInfo.setHsl(format(groupArray.getDouble(18) * 100));// 换手率
                            priceInfo.setType(groupArray.getString(19));// 股票标识
                            priceInfo.setMgjz(format(groupArray.getDouble(20)));// 每股净值
                        }
                    }
                    // One copy goes under a fixed key that each success overwrites. The other goes
                    // under a key suffixed with stock_list, which keeps one entry per list value.
                    this.mCache.addCacheItem("StockActivityRequest", priceInfo);
                    this.mCache.addCacheItem("StockActivityRequest"
                            + mParam.getString("stock_list"), priceInfo);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    // 通知成功，进入下一事件
                    messageAction.transferAction(0, bundle,
                            action.update());
                } else {
                    Bundle bundle = new Bundle();
                    // The numeric code travels as a string next to the server's message.
                    bundle.putString("error_code", String.valueOf(error_no));
                    bundle.putString("msg", error_info);
                    messageAction.transferAction(1, bundle,
                            action.update());
                }
            } else {
                // A null body is logged and reported to the UI as a failure. Exceptions below
                // behave the same.
                Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
                messageAction.transferAction(1, null, action.update());
            }
        } catch (Exception e) {
            Logger.info(PriceHuShenOtherRequest.class, "异常", e);
            messageAction.transferAction(1, null, action.update());
        }
    }

    /**
     * Rounds to two decimals through text. Locale.US forces a dot separator so Double.valueOf can
     * parse the result back, e.g. 12.3456 gives "12.35" and then 12.35. Values below 1 print
     * without a leading zero, as ".50", which still parses.
     */
    public double format(double d) {
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(d));
    }

    /**
     * Returns text with at most one decimal and a dot separator, e.g. 7.0 gives "7" and 15.26
     * gives "15.3".
     */
    public String format1(double d) {
        DecimalFormat df = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US));
        return df.format(d);
    }

}
