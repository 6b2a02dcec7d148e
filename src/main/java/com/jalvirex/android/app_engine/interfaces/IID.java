package com.jalvirex.android.app_engine.interfaces;

/**
 * 
 * @description 可提供的功能模块标识
 *
 */
public final class IID {
	/** 应用的方法调用接口编号 */
	public static int IID_IAppControl = 1;

	/** 应用设备管理接口编号 */
	public static int IID_IDevice = 2;

	/** 应用配置接口编号 */
	public static int IID_IAppConfig = 3;

	/** 应用磁盘缓存接口编号 */
	public static int IID_IDiskCache = 4;
	
	/** 应用内存缓存接口编号 */
	public static int IID_IMemCache = 5;
	
	/** 应用日志管理接口编号 */
	public static int IID_ILogger = 6;
	
	/** 应用版本信息管理接口编号 */
	public static int IID_IAppInfo = 7;

	/** 系统原生功能接口编号 */
	public static int IID_INativeFeature = 8;
	
	/** 私有化构造 */
	private IID(){}
}
