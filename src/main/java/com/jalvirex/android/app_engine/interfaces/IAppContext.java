package com.jalvirex.android.app_engine.interfaces;

import android.content.Context;

/**
 * 
 * @description 应用接口提供类接口
 *
 */
public interface IAppContext {
	/**
	* @description 获取App提供的接口对象
	* @param context
	* @param iid 对象编号
	* @return 
	 */
	public abstract Object queryInterface(Context context, int iid);
}
