/*
 * A singleton built eagerly when the class loads, wrapping one MemberCache, so every caller of
 * getInstance shares the same items.
 */
package com.jalvirex.adf.core.cache;

/**
 * The process-wide data cache shared by requests, actions and screens.
 */
public class DataCache {

    private static final DataCache sInstance = new DataCache();

    private final MemberCache mCache = new MemberCache();

    private DataCache() {
    }

    public static DataCache getInstance() {
        return sInstance;
    }

    public MemberCache getCache() {
        return mCache;
    }
}
