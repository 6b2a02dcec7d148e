/*
 * Loads five-day minute data for one stock, caches it and signals the screen through an Android
 * Handler rather than through the MessageAction it receives. The constructor puts the Parameter in
 * the shared cache under FIVE_DAY_PARAMETER at once, before any request runs. handler posts that
 * Parameter unchanged to URL_HTTP and decodes the body with CHARSET. It turns each results row
 * into a MinuteInfo and caches the list per market and stock_code. Each path then calls doAction,
 * which sends a message and records the outcome code under "state".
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
import com.jalvirex.android.price.beans.MinuteInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @类描述：五日分时图请求
 */
public class StockFiveDayRequest implements CallBack.SchedulerCallBack {
    /**
     * doAction calls this unguarded, so it must be non-null by the time handler runs.
     */
    protected Handler handler;
    protected Context context;
    /**
     * 缓存对象
     */
    private MemberCache mCache = DataCache.getInstance().getCache();

    /**
     * Created once in the constructor and reused for every call to handler.
     */
    private HttpRequest httpRequest;

    private Parameter parameter;

    /**
     * These fields hold the latest run's intermediate values and are overwritten on each call to
     * handler.
     */
    private ArrayList<MinuteInfo> minuteInfoList;

    private byte[] bytes;

    private String json;

    private JSONObject jsonObject;

    private Bundle bundle;

    //全部访问结果
    private JSONArray jsonArray;
    //单条分时数据
    private JSONArray minuteArray;

    private int errorCode;

    private String errorMessage;

    /**
     *
     * @param parameter 设置请求所需的parameter
     */
    public StockFiveDayRequest(Parameter parameter, Context context, Handler handler) {

        this.parameter = parameter;
        httpRequest = new HttpRequest();
        this.context = context;
        this.handler = handler;
        // Cached at construction, so readers of FIVE_DAY_PARAMETER see this Parameter even if the
        // request later fails or never runs.
        mCache.addCacheItem("FIVE_DAY_PARAMETER", parameter);
    }

    @Override
    public void handler(MessageAction actionWork) {

        try {
            //返回byte[]形式的返回结果
            bytes = httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP"), parameter);
            if (bytes != null) {
                json = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
                Logger.info("五日数据======" + json);
                jsonObject = new JSONObject(json);

                errorCode = jsonObject.getInt("errorNo");
                errorMessage = jsonObject.getString("errorInfo");
                // Outcome codes passed to doAction: 0 data cached, 3 empty result, 1 errorNo -110
                // or -111, 2 null body, exception or any other nonzero errorNo.
                if (errorCode == 0) {
                    minuteInfoList = new ArrayList<MinuteInfo>();
                    // Ends as the date of the last row, and that value is cached under "date".
                    String now_date = null;
                    jsonArray = jsonObject.getJSONArray("results");
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            minuteArray = jsonArray.getJSONArray(i);

                            now_date = minuteArray.getString(0);
                            double yesterday = minuteArray.getDouble(1);
                            // Columns 0 to 5 are read by position in MinuteInfo's constructor
                            // order; a missing column throws, and the catch reports code 2.
                            int tm = minuteArray.getInt(2);
                            double tp = minuteArray.getDouble(3);
                            double ca = (minuteArray.getDouble(4));
                            int tv = minuteArray.getInt(5);

                            MinuteInfo minuteInfo = new MinuteInfo(now_date, yesterday, tm, tp, ca, tv);

                            minuteInfoList.add(minuteInfo);

                        }
                        // Written before doAction(0), so the screen finds the list when message 40
                        // arrives. The key joins the prefix, market, a colon and stock_code, e.g.
                        // market "m" and code "c" give STOCK_FIVEDAY_INFO_LIST + "m:c".
                        mCache.addCacheItem("STOCK_FIVEDAY_INFO_LIST" + parameter.getString("market") + ":" + parameter.getString("stock_code"), minuteInfoList);
                        mCache.addCacheItem("date", now_date);
                        doAction(0);
                    } else {
                        doAction(3);
                    }
                } else if (-110 == errorCode || -111 == errorCode) {
                    doAction(1);
                } else {
                    doAction(2);
                }
            } else {
                doAction(2);
            }
        } catch (Exception e) {
            Logger.info(getClass(), "获取五日分时图数据异常!", e);
            doAction(2);
        }

    }

    /**
     * The UI receives what = 40 + code, e.g. an empty result (3) arrives as 43, apart from the
     * minute chart's 10 + code. The raw code is also kept under "state" for later readers.
     */
    private void doAction(int error) {
        // 状态码加40后发给界面，并记入缓存
        handler.sendEmptyMessage(40+error);
        // Cached after the message is sent.
        mCache.addCacheItem("state", error);
    }
}
