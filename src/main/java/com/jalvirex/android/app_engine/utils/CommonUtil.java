/*
 * Static helpers for cleaning configuration text and converting dp to px.
 */
package com.jalvirex.android.app_engine.utils;

import android.content.Context;

public class CommonUtil {

    /**
     * 去掉配置文本中的空白和换行，null返回""
     */
    public static String clearString(String text) {
        // Removes CR, LF and tab everywhere, then trims the ends but keeps inner spaces: " a\n b "
        // becomes "a b".
        return text == null ? "" : text.replaceAll("[\\r\\n\\t]", "").trim();
    }

    /**
     * dp转换为px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 11dp at density 1.5 gives 16.5 + 0.5 =
        // 17.
        return (int) (dpValue * scale + 0.5f);
    }
}
