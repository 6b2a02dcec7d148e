/*
 * Process-wide in-memory key/value store: the map is static, so every MemCacheImpl instance reads
 * and writes the same entries, including the new ones AppContextImpl builds for each query.
 */
package com.jalvirex.android.app_engine.impl;

import android.content.Context;

import com.jalvirex.android.app_engine.interfaces.IMemCache;

import java.util.Hashtable;

public class MemCacheImpl implements IMemCache {
    /** * 缓存存储分区 */
    private static Hashtable<String, Object> sMemCacheRegion    = new Hashtable<String, Object>();
    private Context                          mContext           = null;     // 上下文

    public MemCacheImpl(Context context) {
        mContext = context;
    }

    @Override
    public void saveData(String key, Object value) {
        // Hashtable throws NullPointerException for a null key or value; a value stored under an
        // existing key replaces the old one.
        sMemCacheRegion.put(key, value);
    }

    @Override
    public Object loadData(String key) {
        return sMemCacheRegion.get(key);
    }
}
