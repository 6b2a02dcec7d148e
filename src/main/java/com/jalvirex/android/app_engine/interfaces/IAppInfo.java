/*
 * Declares read-only queries for app name, version and package metadata, OS release, SDK level and
 * device model, plus the visible content area's width and height.
 */
package com.jalvirex.android.app_engine.interfaces;

import android.content.pm.PackageInfo;

public interface IAppInfo {
    /* 获取应用名称*/
    public String getAppName();
    /*获取应用版本*/
    public String getVersion();
    /*获取应用的packageinfo*/
    public PackageInfo getPackageInfo();
    /* 获取操作系统系统版本*/
    public String getRelease();
    /*获取操作系统sdk版本*/
    public String getSDKVersion();
    /*获取设备型号*/
    public String getModel();
    /*获取页面可是区域宽度*/
    public float getContentViewWidth();
    /*获取页面可视区域高度*/
    public float getContentViewHeight();
}
