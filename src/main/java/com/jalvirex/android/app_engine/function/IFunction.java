/*
 * Defines the contract that every engine extension function implements. invoke receives the
 * Android context, the framework context and JSON arguments, and returns a JSON string. The
 * constants supply the shared reply keys and the error codes.
 */
package com.jalvirex.android.app_engine.function;

import android.content.Context;

import com.jalvirex.android.app_engine.interfaces.IAppContext;

import org.json.JSONObject;

public interface IFunction {
    public final static String SUCCESS_INFO = "调用成功";
    public final static String RESULT = "result";

    /**
     * This reply field carries a numeric code as a string: SUCCESS "0" or one of the negative
     * error codes below.
     */
    public final static String ERROR_NO = "error_no";
    public final static String SUCCESS = "0";
    public final static String ERROR_FUNCTION_NOT_FOUND = "-100";
    public final static String ERROR_REQUEST_INVALID = "-101";
    public final static String ERROR_INSTANTIATION_EXCEPTION = "-102";
    public final static String ERROR_ILLEGAL_ACCESS_EXCEPTION = "-103";

    public final static String ERROR_INFO = "error_info";


    public final static String BASE_CLASS = "com.jalvirex.android.app_engine.function.impl.Function";

    /**
     * 调用AppEngine功能扩展接口
     *
     * @param context    Android应用上下文
     * @param appContext 应用框架接口
     * @param arguments  请求参数
     * @return String 调用结果字符串
     */
    public abstract String invoke(final Context context, final IAppContext appContext, JSONObject arguments);
}
