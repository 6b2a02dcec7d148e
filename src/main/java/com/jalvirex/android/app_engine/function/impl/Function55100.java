/*
 * Reads one string from local app configuration, addressed by a store key and an inner key taken
 * from the request, and returns it in a JSON reply. The config interface is fetched through the
 * app context before the request is parsed. Only a request with both keys present and non-empty
 * reaches the lookup. Otherwise the reply has error_no -101 and a message naming the first key
 * that failed.
 */
package com.jalvirex.android.app_engine.function.impl;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IAppConfig;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地配置读取
 */
public class Function55100 implements IFunction {

    @Override
    public String invoke(final Context context, final IAppContext appContext, JSONObject request) {

        // 创建应用配置接口实例
        IAppConfig iAppConfig = (IAppConfig) appContext.queryInterface(context, IID.IID_IAppConfig);

        // 初始化调用结果
        JSONObject resultJsonObject = new JSONObject();

        // 解析参数
        String storeKey = null;
        String innerKey = null;
        // Both keys are read in one try, so a missing storeKey throws before innerKey is read. For
        // example, {"innerKey":"x"} leaves both null, and the storeKey check answers first.
        try {
            storeKey = request.getString("storeKey");
            innerKey = request.getString("innerKey");
        } catch (JSONException e) {
            Logger.info(Function55100.class, "解析参数异常");
        }

        // 校验storeKey不能为空
        if (Utilities.isEmptyAsString(storeKey)) {
            try {
                resultJsonObject.put("error_no", ERROR_REQUEST_INVALID);
                resultJsonObject.put("error_info", "storeKey不能为空");
                return resultJsonObject.toString();

            } catch (JSONException e) {
            }
        }

        // 校验innerKey不能为空
        if (Utilities.isEmptyAsString(innerKey)) {
            try {
                resultJsonObject.put("error_no", ERROR_REQUEST_INVALID);
                resultJsonObject.put("error_info", "innerKey不能为空");
                return resultJsonObject.toString();

            } catch (JSONException e) {
            }
        }

        // 读取本地配置
        String appConfig = iAppConfig.getStrValue(storeKey, innerKey);

        // 调用结果
        try {
            resultJsonObject.put("error_no", SUCCESS);
            // If the config value is null, org.json's put removes the result key, so the reply
            // holds only error_no and error_info.
            resultJsonObject.put(RESULT, appConfig);
            resultJsonObject.put("error_info", SUCCESS_INFO);

        } catch (JSONException e) {
            Logger.info(Function55100.class, "put调用结果异常");

        }

        // 返回调用结果
        return resultJsonObject.toString();
    }

}
