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
		// The id is read from, or made and kept in, OpenUDID_manager's preferences.
		OpenUDID_manager.sync(context);
		return OpenUDID_manager.getOpenUDID();
	}

}
