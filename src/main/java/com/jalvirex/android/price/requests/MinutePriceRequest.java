/*
 * Fetches intraday minute data for one stock over HTTP and turns it into MinuteInfo rows. The
 * constructor caches the request Parameter and builds the MinuteInfoAction. The scheduler then
 * calls handler, which posts the request, decodes the reply, checks errorNo and transfers an
 * outcome code from 0 to 3. Code 0 comes with no data of its own: the receiver reads the list from
 * the shared MemberCache under a key built from market and stock_code, and reads the date from a
 * shared "date" entry.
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
import com.jalvirex.android.price.actions.MinuteInfoAction;
import com.jalvirex.android.price.beans.MinuteInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分时图数据的请求任务
 */
public class MinutePriceRequest implements CallBack.SchedulerCallBack {
    // Handler
    protected Handler handler;
    // 上下文
    protected Context context;
    // Request
    private Parameter parameter;
    // 缓存
    private MemberCache mCache = DataCache.getInstance().getCache();
    // MinuteInfoAction
    protected MinuteInfoAction mMinuteInfoAction;
    // httpRequest
    private HttpRequest httpRequest;
    private byte[] bytes;
    private String json;
    private JSONObject jsonObject;
    private int errorCode;
    private String errorMessage;
    // 分时数据List
    private ArrayList<MinuteInfo> minuteInfoList;
    private JSONArray jsonArray;
    private JSONArray minuteArray;
    private Bundle bundle;

    /**
     * The parameter must carry market and stock_code, because the success path builds its cache
     * key from them.
     */
    public MinutePriceRequest(Parameter parameter, Context context, Handler handler) {
        this.parameter = parameter;
        // 初始化HTTPRequest
        this.httpRequest = new HttpRequest();
        this.context = context;
        this.handler = handler;
        // The parameter is cached under one fixed key, so each new MinutePriceRequest replaces the
        // entry left by the one before it.
        mCache.addCacheItem("minuteParameter", parameter);
        // 初始化MinuteInfoAction
        mMinuteInfoAction = new MinuteInfoAction(this.handler);

    }

    @Override
    public void handler(MessageAction messageAction) {

        try {
            bytes = httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP"), parameter);
            if (bytes != null) {
                json = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
                // 转换json数据
                jsonObject = new JSONObject(json);
                // getInt and getString throw if errorNo or errorInfo is missing; the catch below
                // then turns that into code 2.
                errorCode = jsonObject.getInt("errorNo");
                errorMessage = jsonObject.getString("errorInfo");
                if (errorCode == 0) {
                    // 分时数据数组
                    minuteInfoList = new ArrayList<MinuteInfo>();
                    // Every row is stamped with the device's current day in yyyyMMdd form, not
                    // with a date taken from the response.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    Date curDate = new Date(System.currentTimeMillis());
                    String date = formatter.format(curDate);

                    jsonArray = jsonObject.getJSONArray("results");
                    // 如果查询 到数据
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            minuteArray = jsonArray.getJSONArray(i);
                            // Each result row is a positional array: index 0 is the minute, 1 the
                            // current price, 2 the average price and 3 the volume. A shorter row
                            // throws and yields code 2.
                            int minute = minuteArray.getInt(0);
                            double now = minuteArray.getDouble(1);
                            double avgPrice = minuteArray.getDouble(2);
                            double volume = minuteArray.getDouble(3);
                            MinuteInfo minuteInfo = new MinuteInfo(date, minute, now,
                                    avgPrice, volume);
                            minuteInfoList.add(minuteInfo);
                        }
                        // The key joins market and code, so market "SH" with code "600000" gives
                        // "minuteInfoListSH:600000", which keeps the lists for different stocks
                        // apart.
                        mCache.addCacheItem("minuteInfoList"+parameter.getString("market")+":"+parameter.getString("stock_code"), minuteInfoList);
                        // Unlike the list, the date entry has one global key, so the last
                        // successful request for any stock sets it.
                        mCache.addCacheItem("date", date);
                        // Code 0 carries no bundle, so the receiver must read its data from the
                        // cache.
                        messageAction.transferAction(0, null,
                                mMinuteInfoAction);
                    } else {
                        // An empty results array is reported as code 3 and leaves any list cached
                        // earlier for this stock untouched.
                        messageAction.transferAction(3,new Bundle(),
                                mMinuteInfoAction);
                    }
                } else {
                    // errorNo -110 and -111 are reported as code 1, any other non-zero code as
                    // code 2.
                    if (-110 == errorCode || -111 == errorCode) {
                        messageAction.transferAction(1,
                                new Bundle(), mMinuteInfoAction);
                    } else {
                        messageAction.transferAction(2,
                                new Bundle(), mMinuteInfoAction);
                    }
                }

            } else {
                messageAction.transferAction(2, new Bundle(),
                        mMinuteInfoAction);
            }

        } catch (Exception e) {
            // Network, charset and parse failures all end in the same code 2 that a null response
            // gives.
            Logger.info(this.getClass(), "获取分时图数据异常!", e);
            messageAction.transferAction(2, new Bundle(),
                    mMinuteInfoAction);
        }
    }
}
