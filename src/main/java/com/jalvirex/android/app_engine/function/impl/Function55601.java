/*
 * Fetches a cache-file item from the disk cache, obtained through the app context, using the
 * request's key. It returns the item under result in a JSON reply. A missing or empty key yields
 * error_no -101 with a message, and the disk cache is not queried.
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
 * 从磁盘缓存里获取数据
 */
public class Function55601 implements IFunction {

    @Override
    public String invoke(Context context, IAppContext appContext, JSONObject request) {
        // 创建磁盘缓存接口
        IDiskCache iDiskCache = (IDiskCache) appContext.queryInterface(context, IID.IID_IDiskCache);

        // 初始化调用结果
        JSONObject resultJsonObject = new JSONObject();

        String key = null;
        try {
            // An absent key field makes getString throw; the catch only logs, so key stays null
            // and the check below rejects the request.
            key = request.getString("key");
        } catch (JSONException e) {
            Logger.info(Function55601.class, "解析参数异常");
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
        String data = (String) iDiskCache.getCacheFileItem(key);

        // 调用结果
        try {
            resultJsonObject.put("error_no", SUCCESS);
            // The cast above requires the stored item to be a String, otherwise a
            // ClassCastException is thrown. If getCacheFileItem returns null, put removes the
            // result key, so only error_no and error_info are returned.
            resultJsonObject.put(RESULT, data);
            resultJsonObject.put("error_info", SUCCESS_INFO);
        } catch (JSONException e) {
            Logger.info(Function55601.class, "put调用结果异常");

        }

        // 返回调用结果
        return resultJsonObject.toString();
    }

}
