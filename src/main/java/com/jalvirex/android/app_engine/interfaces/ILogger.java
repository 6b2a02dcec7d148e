/*
 * Declares info-level logging, optionally tagged with a class and a throwable.
 */
package com.jalvirex.android.app_engine.interfaces;

public interface ILogger{
	
	public void info(String message);

	public void info(Class clz, String message);
	
	public void info(Class clz, String message, Throwable e);
}
