/*
 * Saves a key/value string pair as a file item through the disk cache interface, which is obtained
 * through the app context. The request must supply a non-empty key and a non-empty value. If
 * either is missing or empty, the reply carries error_no -101 and a message naming it, and nothing
 * is written. On success the reply has error_no "0", an empty result and the success message.
 */
package com.jalvirex.android.app_engine.function.impl;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IDiskCache;
import com.jalvirex.android.app_engine.interfaces.IID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存文件信息到磁盘缓存
 */
public class Function55602 implements IFunction {

    @Override
    public String invoke(Context context, IAppContext appContext, JSONObject request) {
        // 创建磁盘缓存接口
        IDiskCache iDiskCache = (IDiskCache) appContext.queryInterface(context, IID.IID_IDiskCache);


        // 初始化调用结果
        JSONObject resultJsonObject = new JSONObject();

        String key = null;
        String value = null;
        // Key and value share one try, so a missing key throws before value is read. For example,
        // {"value":"v"} leaves both null, and the key check fires first.
        try {
            key = request.getString("key");
            value = request.getString("value");
        } catch (JSONException e) {
            Logger.info(Function55400.class, "解析参数异常");
        }

        if (Utilities.isEmptyAsString(key)) {
            try {
                resultJsonObject.put("error_no", ERROR_REQUEST_INVALID);
                resultJsonObject.put("error_info", "key不能为空");
                return resultJsonObject.toString();

            } catch (JSONException e) {
            }
        }

        // This check is reached only after the key check has passed, so a request lacking both
        // fields reports just the key.
        if (Utilities.isEmptyAsString(value)) {
            try {
                resultJsonObject.put("error_no", ERROR_REQUEST_INVALID);
                resultJsonObject.put("error_info", "value不能为空");
                return resultJsonObject.toString();

            } catch (JSONException e) {
            }
        }

        // 保存数据
        iDiskCache.addFileItem(key, value);

        // 调用结果
        try {
            resultJsonObject.put("error_no", SUCCESS);
            // The empty string keeps the result key in the reply, whereas a null would make put
            // remove it.
            resultJsonObject.put(RESULT, "");
            resultJsonObject.put("error_info", SUCCESS_INFO);
        } catch (JSONException e) {
            Logger.info(Function55400.class, "put调用结果异常");

        }

        // 返回调用结果
        return resultJsonObject.toString();
    }

}
