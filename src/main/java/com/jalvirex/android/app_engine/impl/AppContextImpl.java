/*
 * Acts as a service locator: queryInterface maps an IID constant to a newly built implementation
 * object. It hands each object the shared engine, the caller's Context, or neither, as that
 * class's constructor needs.
 */
package com.jalvirex.android.app_engine.impl;

import android.content.Context;

import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IID;

import java.io.Serializable;

/**
 * IAppContext的实现类 提供APP部分的基本上下文功能 即文件 内存缓存 设备信息 等的实现
 */
public class AppContextImpl implements IAppContext, Serializable {
    /**
     * Engine passed to the control, app-info and native-feature services; every one of those
     * objects this context creates shares it.
     */
    private AppEngine mEngine;

    public AppContextImpl(AppEngine engine) {
        mEngine = engine;
    }

    /**
     * Each call builds a new instance, so nothing held in instance fields survives between calls;
     * MemCacheImpl shares its data only through a static map. An iid that matches none of the
     * branches returns null, so a caller that casts and uses the result gets a
     * NullPointerException.
     */
    public Object queryInterface(Context context, int iid) {
        if (IID.IID_IAppControl == iid) {
            return new AppControlImpl(mEngine);
        } else if (IID.IID_IAppConfig == iid) {
            return new AppConfigImpl();
        } else if (IID.IID_IAppInfo == iid) {
            return new AppInfoImpl(mEngine, context);
        } else if (IID.IID_IDevice == iid) {
            return new DeviceImpl(context);
        } else if (IID.IID_IDiskCache == iid) {
            return new DiskCacheImpl(context);
        } else if (IID.IID_ILogger == iid) {
            return new LoggerImpl();
        } else if (IID.IID_IMemCache == iid) {
            return new MemCacheImpl(context);
        } else if (IID.IID_INativeFeature == iid) {
            return new NativeFeatureImpl(mEngine, context);
        }
        return null;
    }
}
