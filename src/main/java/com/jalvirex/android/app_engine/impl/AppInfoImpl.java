/*
 * Answers app and device queries from three sources: package metadata comes from the
 * PackageManager through the held Context, device fields come from Build, and content-view size
 * comes from a view found under the engine's main view.
 */
package com.jalvirex.android.app_engine.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.interfaces.IAppInfo;

public class AppInfoImpl implements IAppInfo {

    private Context mContext        = null;
    private AppEngine   mEngine = null;

    public AppInfoImpl(AppEngine engine, Context context){
    	mContext = context;
    	mEngine = engine;
    }
    
    public String getVersion() {
        PackageInfo pkInfo = getPackageInfo();
        // Returns versionCode as decimal text; when the package lookup fails, the empty fallback
        // PackageInfo gives "0".
        return "" + pkInfo.versionCode;
    }

    public String getAppName() {
        ApplicationInfo applicationInfo = mContext.getApplicationInfo();
        // getApplicationLabel returns a CharSequence, which is cast to String here.
        return (String) mContext.getPackageManager().getApplicationLabel(applicationInfo);
    }

    public PackageInfo getPackageInfo() {
        PackageInfo pkInfo = null;
        String packageName = mContext.getPackageName();

        try {
            pkInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            // Should never happen
        }

        // The fallback means callers such as getVersion never receive null; its fields keep their
        // default values.
        if (pkInfo == null) {
            pkInfo = new PackageInfo();
        }

        return pkInfo;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public String getSDKVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    @Override
    public float getContentViewWidth() {
        // 内容视图的ID
        View contentView = mEngine.getMainView().findViewById(65538);
        // Returns the measured width in pixels. A View reports 0 until it has been laid out, and
        // the lookup by this fixed id must find a view under the engine's main view.
        return contentView.getWidth();
    }

    @Override
    public float getContentViewHeight() {
        // Uses the same lookup as getContentViewWidth; both read the engine's current main view on
        // every call.
        View contentView = mEngine.getMainView().findViewById(65538);
        return contentView.getHeight();
    }

}
