/*
 * Starts the engine, switches to the account tab and checks three effects of showing that module.
 * Its WebView, read from the private appView field, last loaded the account-opening page from
 * assets. That WebView holds a JavascriptInterface under external, and the window's adjust mode
 * became resize.
 */
package com.jalvirex.android.invest_ha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.webkit.WebView;

import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The account-opening module: its page on DroidGap's WebView, the bridge, 1003 when shown. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void accountTabShowsTheOpeningPageWithTheBridge() {
        AppEngine engine = EngineHost.start();
        EngineHost.switchTo(engine, "account");
        // The field is read by reflection, so its name must match the module's field or getField
        // throws.
        WebView appView = ReflectionHelpers.getField(EngineHost.module(engine, "account"), "appView");
        assertEquals("file:///android_asset/www/m/open/index.html", shadowOf(appView).getLastLoadedUrl());
        assertTrue(shadowOf(appView).getJavascriptInterface("external") instanceof JavascriptInterface);
        // Only the adjust bits are compared. Showing this tab sets resize, while message 1003 in
        // EngineMessagesTest sets pan.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                engine.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }
}
