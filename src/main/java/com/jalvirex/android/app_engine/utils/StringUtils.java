/*
 * Null-safe emptiness checks. isBlank uses String.trim, so only characters up to the space
 * character count as blank.
 */
package com.jalvirex.android.app_engine.utils;

public class StringUtils {

    /**
     * null或长度为0
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、长度为0或只有空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
