package com.jalvirex.android.app_engine.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.beans.MenuButtonBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, engine.getMenu().getMenuBar().getVisibility());
        engine.sendMessage(new AppMsg("", "", "1002", new JSONObject("{\"type\":\"open\"}")));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, engine.getMenu().getMenuBar().getVisibility());
    }
}
