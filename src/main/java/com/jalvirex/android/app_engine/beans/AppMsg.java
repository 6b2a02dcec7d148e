/*
 * Holds one message passed between the page and native code: module name, child module name,
 * message id and a JSON body. The fields are set only in the constructor and read through getters.
 * The JSON body is stored by reference, so changes made through getMessage are seen by every
 * holder of the same AppMsg.
 */
package com.jalvirex.android.app_engine.beans;

import org.json.JSONObject;

/**
 * 消息实体类
 * 
 * 
 */
public final class AppMsg {

    /** 业务模块名称 **/
    private String moduleName = "";
    /** 子模块名称(或H5容器名称) **/
    private String cModuleName = "";
    /** 消息Id **/
    private String msgId = "";
    /** 消息体 **/
    private JSONObject message = null;

    /**
     * 消息构造方法
     * 
     * @param moduleName 业务模块名称
     * @param cModuleName 子模块名称(或H5容器名称)
     * @param msgId 消息Id
     * @param msg 消息体
     */
    public AppMsg(String moduleName, String cModuleName, String msgId, JSONObject msg) {
        // Arguments are stored as given, so a null argument replaces the empty-string default.
        this.moduleName = moduleName;
        this.cModuleName = cModuleName;
        this.msgId = msgId;
        this.message = msg;

    }

    /**
     * 获取消息Id
     * 
     * @return 消息Id
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * 获取业务模块名称
     * 
     * @return 业务模块名称
     */
    public String getModuleName() {
        return moduleName;
    }

    /**
     * 获取子模块名称(或H5容器名称)
     * 
     * @return 子模块名称(或H5容器名称)
     */
    public String getChildModuleName() {
        return cModuleName;
    }

    /**
     * 获取消息体
     * 
     * @return 消息体，JSONObject格式
     */
    public JSONObject getMessage() {
        return message;
    }

}
