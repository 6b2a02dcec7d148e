package com.jalvirex.android.app_engine.impl;

import android.content.Context;
import android.widget.Toast;

import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.interfaces.INativeFeature;
import com.jalvirex.android.app_engine.utils.StringUtils;

public class NativeFeatureImpl implements INativeFeature {
    private Context mContext;
    private AppEngine mEngine;

    public NativeFeatureImpl(AppEngine appEngine, Context context){
        this.mContext = context;
        this.mEngine = appEngine;
    }
    @Override
    public void toast(String msg, int duration) {
        // A blank message or a negative duration shows nothing; the duration goes straight to
        // Toast, so callers pass Toast.LENGTH_SHORT (0) or LENGTH_LONG.
        if (!StringUtils.isBlank(msg) && duration >= 0) {
            Toast.makeText(mContext, msg, duration).show();
        }
    }

    @Override
    public void exitApp() {
        // The cast assumes the engine's application is a CoreApplication; any other Application
        // type throws ClassCastException here.
        CoreApplication application = (CoreApplication) mEngine.getApplication();
        application.exit();
    }
}
