package com.jalvirex.android.app_engine.interfaces;

import android.content.Context;

import com.jalvirex.android.app_engine.beans.AppMsg;

/**
 * 
 * @description App控制接口
 *
 */
public interface IAppControl {

	/**
	 * @description 执行方法调用
	 * @param context
	 * @param objMsg
	 * @return
	 */
	public String callFunction(Context context, AppMsg objMsg);

	/**
	 * @description 同步执行消息调用
	 * @param objMsg
	 * @return
	 */
	public String callMessage(AppMsg objMsg);

	/**
	 * @description 异步执行消息调用
	 * @param objMsg
	 */
	public void sendMessage(AppMsg objMsg);

}
