/*
 * Fetches detail rows for one security's time-share chart, caches them and hands them to a
 * MinXiInfoAction through the MessageAction. Both constructors store the Parameter in the shared
 * cache under minxiParameter, replacing any earlier one, and create the HttpRequest used later.
 * handler posts the Parameter unchanged to URL_HTTP and parses the results array into MinXiInfo
 * objects. It caches the list under minXiInfoList plus market:stock_code and sends it in the
 * bundle as a parcelable list.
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
import com.jalvirex.android.price.actions.MinXiInfoAction;
import com.jalvirex.android.price.beans.MinXiInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MinXiRequest
 * 获取分时图明细请求数据的类
 */
public class MinXiRequest implements CallBack.SchedulerCallBack {
    /**参数*/
    private Parameter parameter;
    /**http请求实体*/
    private HttpRequest httpRequest;
    /**上下文*/
    private Context context;
    /**数据缓存*/
    private MemberCache mCache = DataCache.getInstance().getCache();
    /**以字节数组型获取服务器返回*/
    private byte[] bytes;
    /**以字符型获取服务器返回*/
    private String json;
    /**
     * Parse state is kept in fields rather than locals, so after handler returns these still hold
     * the values from the most recent reply.
     */
    private JSONObject jsonObject;
    private int errorCode;
    private String errorMessage;
    private JSONArray jsonArray;
    private JSONArray minXiArray;
    private ArrayList<MinXiInfo> minXiInfoList;
    private Bundle bundle;
    /**
     * 与业务处理线程联系的HandLer
     */
    private Handler handler;

    /**
     * Only the three-argument constructor creates this action. With the one-argument constructor
     * it stays null and is passed as null to every transferAction.
     */
    protected MinXiInfoAction mMinXiInfoAction;

    public MinXiRequest(Parameter parameter) {
        this.parameter = parameter;
        httpRequest = new HttpRequest();
        mCache.addCacheItem("minxiParameter", parameter);
    }

    public MinXiRequest(Parameter parameter, Context context, Handler handler) {
        this.parameter = parameter;
        this.context = context;
        this.handler = handler;
        httpRequest = new HttpRequest();
        mCache.addCacheItem("minxiParameter", parameter);
        mMinXiInfoAction = new MinXiInfoAction(handler);
    }

    /**
     * Result codes: 0 with the list; 3 with an empty bundle when results has no rows; 1 or 2 for a
     * non-zero errorNo as split below; 2 when the reply is null or anything throws. No funcno is
     * added here, so the request carries only what the caller put in the Parameter.
     */
    @Override
    public void handler(MessageAction messageAction) {
        try {
            String url = ConfigStore.getConfigValue("system", "URL_HTTP");
            bytes = httpRequest.post(url, parameter);
            if (bytes != null) {
                json = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
                jsonObject = new JSONObject(json);
                errorCode = jsonObject.getInt("errorNo");
                errorMessage = jsonObject.getString("errorInfo");
                if (errorCode == 0) {
                    jsonArray = jsonObject.getJSONArray("results");
                    if (jsonArray.length() > 0) {
                        minXiInfoList = new ArrayList<MinXiInfo>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each row is read by index: column 0 as the minute string, 1 as the
                            // now price, 2 as the deal string and 3 as the trade mark. An empty
                            // inner array is skipped, so if every row is empty an empty list is
                            // still cached and sent with code 0.
                            minXiArray = jsonArray.getJSONArray(i);
                            if (minXiArray.length() > 0) {
                                String minute = minXiArray.getString(0);
                                double now = minXiArray.getDouble(1);
                                String thedeal = minXiArray.getString(2);
                                String tradeMark = minXiArray.getString(3);
                                MinXiInfo minXiInfo = new MinXiInfo(minute, now, thedeal, tradeMark);
                                minXiInfoList.add(minXiInfo);

                            }
                        }

                        bundle = new Bundle();
                        // The key joins market and stock_code, so a later reply for the same
                        // security replaces this list.
                        mCache.addCacheItem("minXiInfoList" + parameter.getString("market") + ":"
                                + parameter.getString("stock_code"), minXiInfoList);
                        bundle.putParcelableArrayList("minXiInfoList", minXiInfoList);
                        messageAction.transferAction(0, bundle, mMinXiInfoAction);
                    } else {
                        messageAction.transferAction(3, new Bundle(), mMinXiInfoAction);
                    }

                } else if (-110 == errorCode || -111 == errorCode) {
                    // Errors -110 and -111 are reported as code 1, any other non-zero errorNo as
                    // code 2.
                    messageAction.transferAction(1, new Bundle(), mMinXiInfoAction);
                } else {
                    messageAction.transferAction(2, new Bundle(), mMinXiInfoAction);
                }
            } else {
                messageAction.transferAction(2, new Bundle(), mMinXiInfoAction);
            }

        } catch (Exception e) {
            Logger.info(this.getClass(), "获取个股分时图明细信息异常！", e);
            messageAction.transferAction(2, new Bundle(), mMinXiInfoAction);
        }
    }

}
