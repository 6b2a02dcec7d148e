/*
 * Hosts a web page inside an activity. onCreate builds a vertical layout with a title bar frame on
 * top and a WebView filling the rest, with scripts, DOM storage, app cache, file access and
 * database storage switched on. Subclasses then add a title view, register a BasicJSInterface
 * under JS_INTERFACE_NAME and load a URL. Those helpers use the views created in onCreate, so they
 * must run after it. callMessage carries native messages the other way by calling the page's
 * callMessage function with the message as a JSON object.
 */
package com.jalvirex.android.app_engine.basic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的WebView容器，继承自BasicActivity
 * <p>
 * 包含一个自顶向下的标题栏(TitleBar)和一个WebView容器(WebView)
 * <p>
 * 提供setTitleBar(View)方法可以设置标题
 * <p>
 * 提供loadUrl(String)方法加载网页
 * <p>
 * 提供addJavascriptInterface(BasicJSInterface)设置JS交互接口
 * 
 * 
 */
public class BasicWebActivity extends BasicActivity {

    private WebView mWebView; // web容器
    private FrameLayout mTitleBar; // 标题

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rootView = new LinearLayout(this);
        // 所占空间是填充父控件
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL); // 垂直纵向布局

        mTitleBar = new FrameLayout(this);
        mWebView = new WebView(this);

        mTitleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The size is in bytes, so 1024 * 1024 caps the app cache at 1 MB.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024); // 缓存空间
        mWebView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());

        rootView.addView(mTitleBar);
        rootView.addView(mWebView);
        setContentView(rootView);
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }

    /**
     * A null msg is ignored. The names and id are written into the message's own JSONObject in
     * place, so the AppMsg body is changed. A null body is replaced with a new empty object. For
     * module "home" and msgId "1001" the page receives an object holding moduleName "home" and
     * funcNo "1001" alongside the body's other keys.
     */
    public void callMessage(AppMsg msg) {
        if (msg != null) {
            JSONObject json = msg.getMessage();
            if (json == null) {
                json = new JSONObject();
            }
            try {
                json.put(BasicJSInterface.MODULE_NAME, msg.getModuleName());
                json.put(BasicJSInterface.CHILD_MODULE_NAME, msg.getChildModuleName());
                json.put(BasicJSInterface.FUNC_NO, msg.getMsgId());
            } catch (JSONException e) {
                // A failed put drops the whole message, so the page is never called with a partly
                // filled object.
                Logger.info(getClass(), "callMessage \u6d88\u606f\u8f6c\u6362\u5f02\u5e38\uff0c\u6b64\u6d88\u606f\u5c06\u88ab\u629b\u5f03");
                return;
            }

            // The JSON text is pasted in as an object literal, so the page must define a global
            // callMessage function to receive it.
            this.mWebView.loadUrl("javascript:callMessage(" + json.toString() + ")");
        }
    }

    protected void addJavascriptInterface(BasicJSInterface jsInterface) {
        if (mWebView != null && jsInterface != null) {
            // The page reaches the object under this name, which is "external" unless
            // JS_INTERFACE_NAME is changed before this call.
            mWebView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        }
    }

    protected void loadUrl(String url) {
        if (!StringUtils.isBlank(url)) {
            mWebView.loadUrl(url);
        }
    }

    protected void setTitleBar(View titleBar) {
        if (titleBar != null) {
            // Views are added, not replaced, so two calls stack two title views inside the same
            // frame.
            mTitleBar.addView(titleBar);
        }
    }

    /**
     * 默认的JS接口名称
     */
    public static String JS_INTERFACE_NAME = "external";

}
