/*
 * Stand-in for Apache Cordova's DroidGap (the old Cordova activity, not served by any registry in
 * the version the app was written for): an Activity hosting a WebView, appView, that loadUrl
 * creates on first use with script, DOM storage and file access on, and shows as the content.
 * Only the members the account-opening module calls; no Cordova plugins or JS bridge of its own.
 */
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DroidGap extends Activity {

    /**
     * Typed as a plain WebView here; in Cordova's DroidGap this field is a CordovaWebView.
     */
    protected WebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Creates appView (once) and shows it as this activity's content. */
    public void init() {
        if (appView == null) {
            appView = new WebView(this);
            appView.getSettings().setJavaScriptEnabled(true);
            appView.getSettings().setDomStorageEnabled(true);
            appView.getSettings().setAllowFileAccess(true);
            appView.setWebViewClient(new WebViewClient());
            appView.setWebChromeClient(new WebChromeClient());
            setContentView(appView);
        }
    }

    /** Loads the page into appView, creating it first if needed. */
    public void loadUrl(String url) {
        init();
        appView.loadUrl(url);
    }
}
