/*
 * Reads a value from the in-memory cache using the request's key and returns it under result in a
 * JSON reply. A missing or empty key yields error_no -101 with a message, and no lookup is made.
 */
package com.jalvirex.android.app_engine.function.impl;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.IMemCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从内存里读取数据
 */
public class Function55401 implements IFunction {

    @Override
    public String invoke(Context context, IAppContext appContext, JSONObject request) {
        // 创建内存缓存接口
        IMemCache iMemCache = (IMemCache) appContext.queryInterface(context, IID.IID_IMemCache);

        // 初始化调用结果
        JSONObject resultJsonObject = new JSONObject();

        String key = null;
        try {
            // A missing key field makes getString throw; the catch only logs, so key stays null
            // and the emptiness check below rejects the request.
            key = request.getString("key");
        } catch (JSONException e) {
            Logger.info(Function55401.class, "解析参数异常");
        }

        if (Utilities.isEmptyAsString(key)) {
            try {
                resultJsonObject.put("error_no", ERROR_REQUEST_INVALID);
                resultJsonObject.put("error_info", "key不能为空");
                return resultJsonObject.toString();

            } catch (JSONException e) {
            }
        }

        // 读取数据
        String data = (String) iMemCache.loadData(key);

        // 调用结果
        try {
            resultJsonObject.put("error_no", SUCCESS);
            // The cast above requires the cached object to be a String, or a ClassCastException is
            // thrown. If loadData returns null, put removes the result key, so only error_no and
            // error_info remain.
            resultJsonObject.put(RESULT, data);
            resultJsonObject.put("error_info", SUCCESS_INFO);
        } catch (JSONException e) {
            Logger.info(Function55401.class, "put调用结果异常");

        }

        // 返回调用结果
        return resultJsonObject.toString();
    }

}
