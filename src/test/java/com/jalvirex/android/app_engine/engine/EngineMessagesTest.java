/*
 * Tests that messages sent through a page's "external" JavaScript interface change AppEngine: one
 * opens a module tab, one sets the window's soft-input adjust mode and one chooses who handles the
 * back key. The field initializers give each test method a fresh engine. The bridge is taken from
 * the news module's WebView.
 */
package com.jalvirex.android.app_engine.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Engine messages as an H5 page sends them through "external" (here the news page's bridge). */
@RunWith(RobolectricTestRunner.class)
public class EngineMessagesTest {

    private final AppEngine engine = EngineHost.start();
    /**
     * The cast holds only because the object the news WebView registered under external is a
     * JavascriptInterface.
     */
    private final JavascriptInterface page = (JavascriptInterface) shadowOf(
            (WebView) EngineHost.module(engine, "news").findViewById(R.id.web_content)).getJavascriptInterface("external");

    private void send(String module, String msgId, String msg) {
        // An empty module is used for ids that act on the engine as a whole. Idling runs the work
        // the message queued on the main looper before the test asserts.
        page.sendMessage(module, "", msgId, msg);
        ShadowLooper.idleMainLooper();
    }

    private KeyEvent back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // True means the engine consumed the down event. The event is returned so callers can
        // check the flags its handling set on it.
        assertTrue(engine.onKeyDown(KeyEvent.KEYCODE_BACK, down));
        return down;
    }

    @Test
    public void pageOpensAModuleTab() {
        send("trade", "50002", "{}");
        assertEquals("trade", engine.getMenu().getCurrentModule());
    }

    @Test
    public void softInputModeFollows1003() {
        send("", "1003", "{\"type\":\"adjustPan\"}");
        // Masking with SOFT_INPUT_MASK_ADJUST compares only the adjust bits and ignores the state
        // bits of softInputMode.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
                engine.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void backKeyInEachModeOf1004() {
        send("", "1004", "{\"backKeyHandler\":\"engine\",\"text\":\"再按一次返回键退出\"}");
        // In engine mode the first back press shows a toast with the text taken from the message
        // instead of leaving.
        back();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        // The reset makes the null check after module mode see only the toasts shown from then on.
        ShadowToast.reset();
        send("", "1004", "{\"backKeyHandler\":\"module\"}");
        // Module mode consumes the key without starting tracking and without showing a toast.
        assertEquals(0, back().getFlags() & KeyEvent.FLAG_START_TRACKING);
        assertNull(ShadowToast.getLatestToast());
        send("", "1004", "{\"backKeyHandler\":\"none\"}");
        // "none" leaves the key to the system's back handling, which tracks it till the key-up
        assertEquals(KeyEvent.FLAG_START_TRACKING, back().getFlags() & KeyEvent.FLAG_START_TRACKING);
    }
}
