/*
 * A key–value store whose map is synchronized on every single call. Individual puts and gets from
 * different threads are safe, but a get followed by a put is not atomic.
 */
package com.jalvirex.adf.core.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Items in memory by key, written by pool threads and read on the main thread.
 */
public class MemberCache {

    private final Map<String, Object> mItems = Collections.synchronizedMap(new HashMap<String, Object>());

    public void addCacheItem(String key, Object value) {
        mItems.put(key, value);
    }

    public Object getCacheItem(String key) {
        return mItems.get(key);
    }

    public String getStringCacheItem(String key) {
        // The cast is unchecked: a value of another type throws ClassCastException, and a missing
        // key gives null.
        return (String) mItems.get(key);
    }

    public Integer getIntegerCacheItem(String key) {
        return (Integer) mItems.get(key);
    }

    public void remove(String key) {
        mItems.remove(key);
    }
}
