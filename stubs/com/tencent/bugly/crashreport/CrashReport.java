/*
 * Plain stand-in for the crash-reporting service's SDK (com.tencent.bugly:crashreport). The served
 * SDK runs under Robolectric, but the uncaught-exception handler it installs ends the whole test
 * JVM (System.exit) when any background thread throws, so a run's result would hang on timing. A
 * crash-reporting service is not rebuilt: the app's one call is kept and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
