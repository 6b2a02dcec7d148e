/*
 * Converts density-independent sizes to pixels and looks up an activity's display.
 */
package com.jalvirex.android.price.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Display;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtil {

	/**
	 * dip 转 px
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, so 3 dip at density 1.5 gives
		// 4.5 + 0.5, which is 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 当前窗口的屏幕
	 */
	public static Display getDisplay(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay();
	}
}
