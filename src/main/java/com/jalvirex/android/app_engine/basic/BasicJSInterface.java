/*
 * Bridges calls from page scripts into native code. callMessage takes a JSON string and reads the
 * function number, module name and child module name from it. A subclass then remaps the function
 * number, and an AppMsg is routed to the IAppControl according to the type MessageService reports
 * for that id. Types 2 and 5 are only sent, with no reply. Type 6 goes through callFunction with
 * the stored Context. All other types go through callMessage, and the returned string is handed
 * back to the script.
 */
package com.jalvirex.android.app_engine.basic;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.engine.MessageService;
import com.jalvirex.android.app_engine.interfaces.IAppControl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类主要是处理JS与Native交互接口
 * 
 * 
 */
public abstract class BasicJSInterface {

    private Context mContext;
    private IAppControl mAppControl;

    public static final String FUNC_NO = "funcNo";
    public static final String MODULE_NAME = "moduleName";
    public static final String CHILD_MODULE_NAME = "childModuleName";

    public BasicJSInterface(Context context, IAppControl appControl) {
        this.mContext = context;
        this.mAppControl = appControl;
    }

    /**
     * A key that is absent or JSON null leaves its field as an empty string, so the AppMsg always
     * gets non-null names and transferMsgId always gets a non-null id.
     */
    public final String callMessage(String jsonMsg) {
        String moduleName = "", childModuleName = "", msgId = "";
        JSONObject content = null;
        try {
            // formatJsonParam has already turned null, empty, "undefined" or malformed text into
            // "{}", so a bad payload becomes a message with empty fields rather than a parse
            // failure.
            content = new JSONObject(formatJsonParam(jsonMsg));
            if (content == null) {
                return "";
            }
            if (!content.isNull(FUNC_NO)) { // 功能号，消息号
                msgId = content.optString(FUNC_NO);
            }
            if (!content.isNull(MODULE_NAME)) {
                moduleName = content.optString(MODULE_NAME);
            }
            if (!content.isNull(CHILD_MODULE_NAME)) {
                childModuleName = content.optString(CHILD_MODULE_NAME);
            }
        } catch (JSONException e) {
            Logger.info(BasicJSInterface.class, "\u6d88\u606f\u5185\u5bb9\u89e3\u6790\u5f02\u5e38\uff1a" + e.getMessage());
        }

        // The remapped id, not the raw funcNo, decides the route below and is the id the AppMsg
        // carries.
        msgId = transferMsgId(msgId);
        String result = "";
        AppMsg msg = new AppMsg(moduleName, childModuleName, msgId, content);
        short queryMsgType = MessageService.queryMsgType(msgId);
        
        switch (queryMsgType) {
            // 2、5类消息只需原路发送，不返回结果
            case 2:
            case 5:
                mAppControl.sendMessage(msg);
                break;
            case 6:
                result = mAppControl.callFunction(mContext, msg);
                break;
            default:
                result = mAppControl.callMessage(msg);
                break;
        }

        return result;
    }

    /**
     * 格式化JSON参数
     * 
     * @param param
     * @return
     * 
     */
    private String formatJsonParam(String param) {
        // For input "undefined" or "" the result is "{}"; any other text that does not parse as a
        // JSON object is caught on the next lines and also becomes "{}".
        if ("".equals(param) || param == null || "undefined".equals(param)) {
            param = "{}";
        }
        try {
            new JSONObject(param);
        } catch (JSONException e) {
            param = "{}";
        }
        return param;
    }

    /**
     * 根据消息Id进行消息转换
     * 
     * @param msgId
     *            消息Id
     * @return
     */
    protected abstract String transferMsgId(String msgId);

}
