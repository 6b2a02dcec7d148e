/*
 * Tells whether the calling process runs under a given name by finding its own pid among the
 * running app processes and comparing that entry's name.
 */
package com.jalvirex.android.app_engine.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtils {

    /**
     * 判断指定名称的进程是否在运行
     */
    public static boolean isNamedProcess(Context context, String processName) {
        if (context == null) return false;
        // 当前进程ID
        int currentPID = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pidsList = mActivityManager.getRunningAppProcesses();
        // With no process list available the check reports a match rather than a mismatch.
        if (pidsList == null) return true;
        for (ActivityManager.RunningAppProcessInfo pidsList1 : mActivityManager.getRunningAppProcesses()) {
            // 遍历进程列表，如果有匹配的进程名则比较进程ID
            if (pidsList1.pid == currentPID && ObjectUtils.isEquals(processName, pidsList1.processName))
                return true;
        }
        // No running entry had both the current pid and the requested name.
        return false;
    }
}
