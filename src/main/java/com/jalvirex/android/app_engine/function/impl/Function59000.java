/*
 * Handles function 59000 by asking the app context for the native-feature service and calling its
 * exit action; params are never read and the result is always an empty string.
 */
package com.jalvirex.android.app_engine.function.impl;

import android.content.Context;

import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.INativeFeature;

import org.json.JSONObject;

/**
 * 59000 应用退出
 */
public class Function59000 implements IFunction {

    public Function59000() {

    }

    @Override
    public String invoke(Context context, IAppContext appContext, JSONObject params) {
        // With AppContextImpl this lookup builds a fresh NativeFeatureImpl on each call, which
        // makes the cast hold.
        INativeFeature feature = (INativeFeature) appContext.queryInterface(context, IID.IID_INativeFeature);
        feature.exitApp();
        return "";
    }
}
