/*
 * Handles function 59001 by reading a message and a duration flag from the JSON params and showing
 * them as a toast through the native-feature service; the result is always an empty string.
 */
package com.jalvirex.android.app_engine.function.impl;

import android.content.Context;
import android.widget.Toast;

import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IAppContext;
import com.jalvirex.android.app_engine.interfaces.IID;
import com.jalvirex.android.app_engine.interfaces.INativeFeature;
import com.jalvirex.android.app_engine.utils.StringUtils;

import org.json.JSONObject;

/**
 * 59001 应用Toast
 */
public class Function59001 implements IFunction {

    public Function59001() {

    }

    @Override
    public String invoke(Context context, IAppContext appContext, JSONObject params) {
        INativeFeature feature = (INativeFeature) appContext.queryInterface(context, IID.IID_INativeFeature);
        // With null params or blank text nothing is shown, but the service lookup above has
        // already run.
        if (params != null) {
            String content = params.optString("", "");
            int duration = params.optInt("", 0);
            if (!StringUtils.isBlank(content)) {
                // Only a duration of exactly 1 selects LENGTH_LONG; 0, a missing value or any
                // other number gives LENGTH_SHORT.
                feature.toast(content, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }
        }
        return "";
    }
}
