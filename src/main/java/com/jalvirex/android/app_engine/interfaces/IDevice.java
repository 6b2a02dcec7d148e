package com.jalvirex.android.app_engine.interfaces;

/**
 * 
 * @description 硬件设备获取
 *
 */
public interface IDevice {	
	/**
	* @description 获取手机的IMEI号
	* @return String
	 */
	public String getDeviceId();
	
	/**
	* @description 获取手机ip地址
	* @return String
	 */
	public String getIP();
	
	/**
	* @description 获取手机mac地址
	* @return String
	 */
	public String getMAC();
	
}
