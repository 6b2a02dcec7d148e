/*
 * Passes the request's logData string to the framework logger, which is obtained through the app
 * context. It then replies with error_no "0", an empty result and the success message. A missing
 * or empty logData yields error_no -101 with a message, and nothing is logged.
 */
package com.jalvirex.android.app_engine.function.impl;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.ILogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录日志
 */
public class Function55500 implements IFunction {

    @Override
    public String invoke(Context context, IAppContext appContext, JSONObject request) {
        // 创建日志接口
        ILogger iLogger = (ILogger) appContext.queryInterface(context, IID.IID_ILogger);

        // 初始化调用结果
        JSONObject resultJsonObject = new JSONObject();

        String logData = null;
        try {
            // getString throws when logData is absent; the catch only writes a local log line, so
            // logData stays null and the check below returns the -101 reply.
            logData = request.getString("logData");
        } catch (JSONException e) {
            Logger.info(Function55500.class, "解析参数异常");
        }

        if (Utilities.isEmptyAsString(logData)) {
            try {
                resultJsonObject.put("error_no", ERROR_REQUEST_INVALID);
                resultJsonObject.put("error_info", "logData不能为空");
                return resultJsonObject.toString();

            } catch (JSONException e) {
            }
        }

        // 保存日志数据
        iLogger.info(logData);

        // 调用结果
        try {
            resultJsonObject.put("error_no", SUCCESS);
            // An empty string, not null, keeps the result key present for callers.
            resultJsonObject.put(RESULT, "");
            resultJsonObject.put("error_info", SUCCESS_INFO);
        } catch (JSONException e) {
            Logger.info(Function55500.class, "put调用结果异常");

        }

        // 返回调用结果
        return resultJsonObject.toString();
    }

}
