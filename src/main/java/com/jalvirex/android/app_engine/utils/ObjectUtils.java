/*
 * Null-safe equality: identity covers the case where both are null, and otherwise actual's equals
 * decides.
 */
package com.jalvirex.android.app_engine.utils;

public class ObjectUtils {

    /**
     * 两个对象相等，两者都为null时也相等
     */
    public static boolean isEquals(Object actual, Object expected) {
        return actual == expected || (actual != null && actual.equals(expected));
    }
}
