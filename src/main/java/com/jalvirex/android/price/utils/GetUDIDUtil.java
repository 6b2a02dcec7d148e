package com.jalvirex.android.price.utils;

import android.content.Context;

import com.jalvirex.android.price.openudid.OpenUDID_manager;

/**
 *
 * descript: 获取udid
 */
public class GetUDIDUtil {
	
	/**
	 * Returns the unique identifier for the device
	 * 
	 * @return unique identifier for the device
	 */
	public static  String getUdid(Context context) {
		// Returns whatever OpenUDID_manager currently holds. It is called without the context, so
		// nothing here starts or waits for its setup.
		String deviceId = OpenUDID_manager.getOpenUDID();
		return deviceId;
	}

}
