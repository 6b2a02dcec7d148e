/*
 * Robolectric tests of AppEngine, each starting a fresh engine through EngineHost. They check the
 * tab bar (six buttons, first checked) and that the first tab's module is shown in the content
 * area. They check that message 1002 closes and opens the tab bar, and what a tab switch triggers,
 * seen through its effects on the trade and account modules.
 */
package com.jalvirex.android.app_engine.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.beans.MenuButtonBean;
import com.jalvirex.android.invest_ha.activities.TradeActivity;
import com.jalvirex.android.price.utils.SoftKeyBoard;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppEngineTest {

    @Test
    public void startShowsTheConfiguredTabBarAndTheFirstModule() {
        AppEngine engine = EngineHost.start();
        Menu menu = engine.getMenu();
        assertEquals(6, menu.getButtonViews().size());
        RadioButton first = (RadioButton) menu.getButtonViews().get(0);
        assertEquals(first.getId(), menu.getMenuBar().getCheckedRadioButtonId());
        String module = menu.getCurrentModule();
        // Each tab button's tag is its MenuButtonBean, whose module name must equal the module
        // current after start.
        assertEquals(((MenuButtonBean) first.getTag()).getModule(), module);
        // the content area above the tab bar holds the first module's window
        ViewGroup content = (ViewGroup) engine.getMainView().findViewById(MainActivity.VIEW_ID_CONTENT);
        View moduleView = engine.getModuleViews().get(engine.getModuleViewPositionMap().get(module));
        assertSame(moduleView, content.getChildAt(0));
        assertNotNull(engine.getModuleInstanceMap().get(module));
    }

    @Test
    public void engineMessage1002HidesAndShowsTheTabBar() throws Exception {
        AppEngine engine = EngineHost.start();
        engine.sendMessage(new AppMsg("", "", "1002", new JSONObject("{\"type\":\"close\"}")));
        // The main looper is idled before each check, so work the message posted to the main
        // thread has run.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, engine.getMenu().getMenuBar().getVisibility());
        engine.sendMessage(new AppMsg("", "", "1002", new JSONObject("{\"type\":\"open\"}")));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, engine.getMenu().getMenuBar().getVisibility());
    }

    @Test
    public void tabSwitchSends10004ToTheOldModuleAnd10005ToTheNewOne() {
        AppEngine engine = EngineHost.start();
        TradeActivity trade = (TradeActivity) EngineHost.module(engine, "trade");
        // news -> trade: trade loads its page on its first 10005
        EngineHost.switchTo(engine, "trade");
        // On switching to trade, its page must have been loaded into the web view.
        assertEquals("file:///android_asset/www/m/trade/index.html", shadowOf(trade.getmWebView()).getLastLoadedUrl());
        // The private keyboard helper is read by field name, so renaming mSoftKeyBoard breaks this
        // test.
        SoftKeyBoard keyboard = ReflectionHelpers.getField(trade, "mSoftKeyBoard");
        keyboard.show();
        // trade -> account: trade's 10004 hides its keyboard, account's 10005 asks for adjustResize
        EngineHost.switchTo(engine, "account");
        assertFalse(keyboard.isShow());
        // Only the adjust bits of the soft input mode are compared, so other flags may differ.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                engine.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        ViewGroup content = (ViewGroup) engine.getMainView().findViewById(MainActivity.VIEW_ID_CONTENT);
        // After the switch, the content area must hold the account module's view.
        assertSame(engine.getModuleViews().get(engine.getModuleViewPositionMap().get("account")), content.getChildAt(0));
    }
}
