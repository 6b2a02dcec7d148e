package com.jalvirex.android.app_engine.interfaces;

import com.jalvirex.android.app_engine.beans.AppMsg;

/**
 * 
 * @description 应用入口控制接口
 *
 */
public interface IModule {
	/**
	* @description js加载时调用的事件
	 */
	public void onLoad();
	
	/**
	* @description 执行消息
	* @param msg 待执行的消息对象
	 */
	public void onMessage(AppMsg msg);
	
	/**
	* @description 执行核心功能调用
	* @param appMsg 待执行的消息对象
	* @return 执行结果 
	 */
	public String onCallMessage(AppMsg appMsg);
	
	
	/**
	 * @description 初始化
	 * @param context 应用接口提供对象
	 * @return 成功返回true，失败返回false，并且认为js无法运行
	 */
	public boolean init(IAppContext context);
	
	/**
	 * @description js卸载时的方法
	 */
	public void onUnload();
}
