/*
 * Returns the app's name from the app-info interface, which is obtained through the app context.
 * The reply is a JSON string with error_no "0", the name under result and the success message. The
 * request arguments are ignored.
 */
package com.jalvirex.android.app_engine.function.impl;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IAppInfo;
import com.jalvirex.android.app_engine.interfaces.IID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取APP名称
 */
public class Function55201 implements IFunction {

    @Override
    public String invoke(Context context, IAppContext appContext, JSONObject request) {

        // 创建应用属性接口实例
        IAppInfo iAppInfo = (IAppInfo) appContext.queryInterface(context, IID.IID_IAppInfo);

        // 初始化调用结果
        JSONObject resultJsonObject = new JSONObject();

        // 获取APP名称
        String appName = iAppInfo.getAppName();

        // 调用结果
        try {
            resultJsonObject.put("error_no", SUCCESS);
            // If getAppName returns null, org.json's put removes the result key, so the reply
            // carries only error_no and error_info.
            resultJsonObject.put(RESULT, appName);
            resultJsonObject.put("error_info", SUCCESS_INFO);

        } catch (JSONException e) {
            Logger.info(Function55201.class, "put调用结果异常");

        }

        // 返回调用结果
        return resultJsonObject.toString();
    }

}
