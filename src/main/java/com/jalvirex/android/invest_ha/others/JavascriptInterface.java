/*
 * Turns string arguments into AppMsg objects and hands them to the IAppControl passed to the
 * constructor: sendMessage forwards without a result, while callMessage and callFunction return
 * the control's string reply. Message bodies are first normalised by formatJsonParam, and the
 * sendMessage and callMessage paths also remap three message ids through transferMsgId.
 */
package com.jalvirex.android.invest_ha.others;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.interfaces.IAppControl;

import org.json.JSONException;
import org.json.JSONObject;

public class JavascriptInterface {
	
	private IAppControl mAppControl;
	private Context mContext;

	public JavascriptInterface(Context context, IAppControl appControl) {
		mAppControl = appControl;
		mContext = context;
	}

	/**
	 * 消息的发送
	 * @param appname
	 * @param modulename
	 * @param msgid
	 * @param msg
	 */
	public void sendMessage(String appname, String modulename, String msgid, String msg) {
		JSONObject data = null;
		try {
			data = new JSONObject(formatJsonParam(msg));
		} catch (JSONException e) {
			Logger.info(JavascriptInterface.class, "消息内容解析异常：" + e.getMessage());
		}
		
		msgid=transferMsgId(msgid);
		AppMsg amsg = new AppMsg(appname, modulename, msgid, data);
		mAppControl.sendMessage(amsg);
	}

	/**
	 * 发送消息并返回结果
	 * @param appname
	 * @param modulename
	 * @param msgid
	 * @param msg
	 * @return
	 */
	public String callMessage(String appname, String modulename, String msgid, String msg) {
		JSONObject data = null;
		try {
			data = new JSONObject(formatJsonParam(msg));
		} catch (JSONException e) {
			Logger.info(JavascriptInterface.class, "消息内容解析异常：" + e.getMessage());
		}
		
		msgid=transferMsgId(msgid);
		
		AppMsg amsg = new AppMsg(appname, modulename, msgid, data);
		return mAppControl.callMessage(amsg);
	}
	
	// 消息号转换
	private String transferMsgId(String msgid){
		// Maps 50003 to 1001, 50002 to 1000 and 50013 to 1002, and leaves any other id unchanged;
		// for example, a call with 50002 reaches the control as 1000.
		if(msgid.equals("50003")){
			msgid="1001";
		}else if(msgid.equals("50002")){
			msgid="1000";
		}else if(msgid.equals("50013")){
			msgid="1002";
		}
		return msgid;
	}
	
	/**
	 * 调用方法
	 * @param msgid
	 * @param msg
	 * @return
	 */
	public String callFunction(String msgid,String msg){
		AppMsg appMsg = null;
		try {
			// callFunction sends empty app and module names, skips id remapping, and passes the
			// stored Context to the control.
			appMsg = new AppMsg("", "", msgid, new JSONObject(
					formatJsonParam(msg)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appMsg == null ? null : mAppControl.callFunction(mContext, appMsg);
	}
	/**
	 * json 数据 格式化
	 * @param msg
	 * @return
	 */
	private String formatJsonParam(String msg) {
		// Empty, null or "undefined" text, and any text that JSONObject cannot parse, all become
		// "{}", so callers get an object literal; for example, "[1,2]" is not a JSON object and is
		// replaced with "{}".
		if ("".equals(msg) || msg == null || "undefined".equals(msg)) {
			msg = "{}";
		}
		try {
			new JSONObject(msg);
		} catch (JSONException e) {
			msg = "{}";
		}
		return msg;
	}

}
