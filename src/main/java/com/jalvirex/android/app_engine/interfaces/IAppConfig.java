package com.jalvirex.android.app_engine.interfaces;

/**
 * 
 * @description App应用配置接口
 *
 */
public interface IAppConfig {
	
	/**
	* @description 获取配置中key对应的整型值
	* @param key Config 中的key值
	* @return
	 */
	public int getIntValue(String key, String defaultValue);
	
	/**
	* @description 获取配置中key对应的值
	* @param key Config 中的key值
	* @return
	 */
	public String getStrValue(String key, String defaultValue);
}
