/*
 * Keeps one device identifier in memory for the process. It is loaded from private preferences, or
 * created once and written back. sync must run before getOpenUDID returns anything, and being
 * synchronized it stores a single value even when first calls race.
 */
package com.jalvirex.android.price.openudid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备唯一标识(OpenUDID)：第一次同步时生成(取ANDROID_ID，没有时随机生成)，
 * 保存在SharedPreferences中，以后每次取同一个值。
 */
public class OpenUDID_manager {

	private static final String PREFS_NAME = "openudid_prefs";
	private static final String PREF_KEY = "openudid";
	/**
	 * 部分设备共用的无效ANDROID_ID
	 */
	private static final String BAD_ANDROID_ID = "9774d56d682e549c";

	private static String sOpenUDID = null;

	/**
	 * 读取保存的标识，没有时生成并保存
	 */
	public static synchronized void sync(Context context) {
		if (sOpenUDID != null) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String id = prefs.getString(PREF_KEY, null);
		if (id == null) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// An id shorter than 8 characters, or equal to the known shared value, counts as
			// unusable, and a 32-character hex UUID with its dashes removed is used instead.
			if (id == null || id.length() < 8 || BAD_ANDROID_ID.equals(id)) {
				id = UUID.randomUUID().toString().replace("-", "");
			}
			prefs.edit().putString(PREF_KEY, id).commit();
		}
		sOpenUDID = id;
	}

	/**
	 * 设备标识，sync之前为null
	 */
	public static String getOpenUDID() {
		return sOpenUDID;
	}
}
