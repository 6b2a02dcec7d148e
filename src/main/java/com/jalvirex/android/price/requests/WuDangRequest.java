/*
 * Fetches the five-level order book for one stock and caches it for a quote screen. handler posts
 * parameter to the configured quote URL and checks errorNo. It then takes the first row of
 * "results", copies its fixed columns into a WuDangInfo and stores it under a key built from that
 * row's market and code. Finally it reports a result code to a WuDangAction bound to the caller's
 * Handler. The HttpRequest and the WuDangAction are built once in the constructor and reused on
 * every call to handler.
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
import com.jalvirex.android.price.actions.WuDangAction;
import com.jalvirex.android.price.beans.WuDangInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WuDangRequest
 * 获取五档盘口请求数据的类(20003)
 */
public class WuDangRequest implements CallBack.SchedulerCallBack {
    /**参数, stock_list 为 "market:code"*/
    private Parameter parameter;
    /**http请求实体*/
    private HttpRequest httpRequest;
    /**上下文*/
    private Context context;
    /**数据缓存*/
    private MemberCache mCache = DataCache.getInstance().getCache();

    /**
     * Built from the caller's Handler; every outcome of handler, success or failure, is sent to
     * this one action.
     */
    protected WuDangAction mWuDangAction;

    public WuDangRequest(Parameter parameter, Context context, Handler handler) {
        this.parameter = parameter;
        this.context = context;
        // One HttpRequest per instance, reused on every call to handler.
        httpRequest = new HttpRequest();
        mWuDangAction = new WuDangAction(handler);
    }

    /**
     * Codes as for the other quote requests: 0 order book cached under "wuDangInfo"+market:code,
     * 3 empty result, 1 errorNo -110 or -111, 2 any other error, no reply or an exception.
     */
    @Override
    public void handler(MessageAction messageAction) {
        try {
            String url = ConfigStore.getConfigValue("system", "URL_HTTP");
            byte[] bytes = httpRequest.post(url, parameter);
            if (bytes != null) {
                String json = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(json);
                // This reply uses "errorNo" and "results" rather than the "error_no" of the
                // financial requests; a missing key throws and ends in code 2.
                int errorCode = jsonObject.getInt("errorNo");
                if (errorCode == 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    if (jsonArray.length() > 0) {
                        // 每行: 0 名称, 1 市场, 2 代码, 3 现价, 4 昨收, 5 最高, 6 最低,
                        // 7-11 买一至买五价, 12-16 买量, 17-21 卖一至卖五价, 22-26 卖量
                        JSONArray row = jsonArray.getJSONArray(0);
                        // Only the first row is read. Each value is taken as a double and narrowed
                        // to float, and a row shorter than 27 columns throws, which ends in code
                        // 2.
                        WuDangInfo info = new WuDangInfo();
                        info.setNow((float) row.getDouble(3));
                        info.setYesterday((float) row.getDouble(4));
                        info.setHigh((float) row.getDouble(5));
                        info.setLow((float) row.getDouble(6));
                        info.setBuy1((float) row.getDouble(7));
                        info.setBuy2((float) row.getDouble(8));
                        info.setBuy3((float) row.getDouble(9));
                        info.setBuy4((float) row.getDouble(10));
                        info.setBuy5((float) row.getDouble(11));
                        info.setBuyValume1((float) row.getDouble(12));
                        info.setBuyValume2((float) row.getDouble(13));
                        info.setBuyValume3((float) row.getDouble(14));
                        info.setBuyValume4((float) row.getDouble(15));
                        info.setBuyValume5((float) row.getDouble(16));
                        info.setSell1((float) row.getDouble(17));
                        info.setSell2((float) row.getDouble(18));
                        info.setSell3((float) row.getDouble(19));
                        info.setSell4((float) row.getDouble(20));
                        info.setSell5((float) row.getDouble(21));
                        info.setSellValume1((float) row.getDouble(22));
                        info.setSellValume2((float) row.getDouble(23));
                        info.setSellValume3((float) row.getDouble(24));
                        info.setSellValume4((float) row.getDouble(25));
                        info.setSellValume5((float) row.getDouble(26));
                        // The key uses the row's own market and code; for example, columns "1" and
                        // "600000" give "wuDangInfo1:600000", matching the "market:code" form of
                        // stock_list.
                        mCache.addCacheItem("wuDangInfo" + row.getString(1) + ":" + row.getString(2), info);
                        // Every Bundle sent here is empty, so the receiver learns the outcome only
                        // from the code.
                        messageAction.transferAction(0, new Bundle(), mWuDangAction);
                    } else {
                        messageAction.transferAction(3, new Bundle(), mWuDangAction);
                    }
                } else {
                    // -110/-111: no such stock or a bad parameter; other errors, such as the
                    // -119 HttpRequest gives when no answer came, count as a network error.
                    int code = (-110 == errorCode || -111 == errorCode) ? 1 : 2;
                    messageAction.transferAction(code, new Bundle(), mWuDangAction);
                }
            } else {
                messageAction.transferAction(2, new Bundle(), mWuDangAction);
            }
        } catch (Exception e) {
            Logger.info(this.getClass(), "获取个股五档信息异常！", e);
            messageAction.transferAction(2, new Bundle(), mWuDangAction);
        }
    }
}
