/*
 * Thin adapter over the engine's messaging: each method passes its AppMsg unchanged to the
 * AppEngine method of the same name and returns the engine's result.
 */
package com.jalvirex.android.app_engine.impl;

import android.content.Context;

import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.interfaces.IAppControl;

/**
 * AppControl的实现类
 */
public class AppControlImpl implements IAppControl {
    private AppEngine mEngine;

    public AppControlImpl(AppEngine engine) {
        mEngine = engine;
    }

    public void sendMessage(AppMsg msg) {
        mEngine.sendMessage(msg);
    }

    public String callMessage(AppMsg msg) {
        return mEngine.callMessage(msg);
    }

    /**
     * This is the only method here that passes the caller's Context through to the engine.
     */
    public String callFunction(Context context, AppMsg msg) {
        return mEngine.callFunction(context, msg);
    }
}
