package com.jalvirex.android.app_engine.interfaces;

/**
 * 
 * @description 应用内存缓存
 *
 */
public interface IMemCache {
	/**
	* @description 存储缓存数据
	* @param key 缓存key
	* @param data
	 */
	public void saveData(String key, Object data);
	
	/**
	* @description 读取缓存数据
	* @param key 缓存key
	* @return 缓存的数据
	 */
	public Object loadData(String key);
}
