/*
 * Robolectric tests that launch the engine host, take its "trade" module and drive it as its H5
 * page would, through the object registered on the WebView as "external". Each test gets a fresh
 * host, because JUnit builds a new instance per test and the fields below are set at construction.
 * Messages from the page go in through the page helper. Replies to the page are read back as the
 * last URL loaded into the WebView, which has the form "javascript:sendMessage(...)". Other checks
 * look at view visibility, started intents and the menu's current module.
 */
package com.jalvirex.android.invest_ha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;
import com.jalvirex.android.price.utils.SoftKeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The trade module: its H5 page and what the page asks of it through "external". */
@RunWith(RobolectricTestRunner.class)
public class TradeActivityTest {

    static final String PAGE = "file:///android_asset/www/m/trade/index.html";

    /**
     * Reads the registered interface from the WebView's shadow; the cast fails if a different type
     * was registered under that name.
     */
    static JavascriptInterface bridge(WebView web) {
        return (JavascriptInterface) shadowOf(web).getJavascriptInterface("external");
    }

    /**
     * The four fields depend on each other in order: the engine comes from the launched host, the
     * module from the engine and the WebView from the module.
     */
    private ActivityController<AppEngine> host = EngineHost.launch();
    private AppEngine engine = host.get();
    private TradeActivity trade = (TradeActivity) EngineHost.module(engine, "trade");
    private WebView web = trade.getmWebView();

    /**
     * Sends to module "trade" with an empty second argument, then idles the main looper so work
     * posted by the handler has run before any assertion.
     */
    private void page(String msgId, String msg) {
        bridge(web).sendMessage("trade", "", msgId, msg);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void titleBarKindsFrom50008() {
        EngineHost.switchTo(engine, "trade");
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        View bar = trade.findViewById(R.id.ll_titlebar);
        // In 50008, titleType 0 hides the title bar, 2 shows the left-right title and 3 shows the
        // bar with a drop-down title.
        page("50008", "{\"titleType\":0}");
        assertEquals(View.GONE, bar.getVisibility());
        page("50008", "{\"titleType\":2,\"titleNames\":\"买入,卖出\"}");
        assertEquals(View.VISIBLE, trade.findViewById(R.id.ll_title_leftright).getVisibility());
        page("50008", "{\"titleType\":3,\"titleName\":\"委托\",\"titleNames\":\"买入,卖出,撤单\"}");
        assertEquals(View.VISIBLE, bar.getVisibility());
        trade.findViewById(R.id.ll_title_down).performClick();
        // The popup is read by reflection after the click opens it; clicking its third child,
        // index 2, sends the text "2" as the index.
        PopupWindow popup = ReflectionHelpers.getField(trade, "mPopuwindow");
        ((ViewGroup) popup.getContentView().findViewById(R.id.popuwindow_root)).getChildAt(2).performClick();
        assertEquals("javascript:sendMessage('trade','pull_down_menu','50008','{\"index\":\"2\"}')",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void titleBarButtonsSendWhatTheCodeSays() {
        EngineHost.switchTo(engine, "trade");
        // leftBtn 3 sends "pageback" and rightBtn 2 sends "setting", each with an empty JSON
        // object.
        page("50008", "{\"titleType\":1,\"titleName\":\"交易\",\"leftBtn\":3,\"rightBtn\":2}");
        trade.findViewById(R.id.iv_left_btn).performClick();
        assertEquals("javascript:sendMessage('trade','pageback','50008','{}')", shadowOf(web).getLastLoadedUrl());
        trade.findViewById(R.id.iv_right_btn).performClick();
        assertEquals("javascript:sendMessage('trade','setting','50008','{}')", shadowOf(web).getLastLoadedUrl());
        // Resending only the button codes changes their meaning: leftBtn 1 starts a dial intent,
        // and rightBtn 4 switches the menu to the "account" module.
        page("50008", "{\"leftBtn\":1,\"rightBtn\":4}");
        trade.findViewById(R.id.iv_left_btn).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(trade).getNextStartedActivity().getAction());
        trade.findViewById(R.id.iv_right_btn).performClick();
        // The module switch is checked only after the main looper idles.
        ShadowLooper.idleMainLooper();
        assertEquals("account", EngineHost.menu(engine).getCurrentModule());
    }

    @Test
    public void keyboardShowsAndHidesOn50011() {
        EngineHost.switchTo(engine, "trade");
        SoftKeyBoard keyboard = ReflectionHelpers.getField(trade, "mSoftKeyBoard");
        // With switchkey "1" and hasnext "1", the keyboard shows and its enter key reads 下一步.
        page("50011", "{\"switchkey\":\"1\",\"hasnext\":\"1\"}");
        assertTrue(keyboard.isShow());
        assertEquals("下一步", keyboard.getNumber().getmEnter().getText().toString());
        page("50011", "{\"switchkey\":\"0\"}");
        assertFalse(keyboard.isShow());
    }

    @Test
    public void keyboardKeysReachThePageOn50011() {
        EngineHost.switchTo(engine, "trade");
        SoftKeyBoard keyboard = ReflectionHelpers.getField(trade, "mSoftKeyBoard");
        page("50011", "{\"switchkey\":\"1\",\"hasnext\":\"1\"}");
        String key = "javascript:sendMessage('trade','','50011','{\"action\":\"%s\",\"inputstr\":\"%s\"}')";
        List<String> received = new ArrayList<>();
        // Each click yields one URL. The "600" key sends "600" as a single input, and delete sends
        // action "delete" with an empty inputstr.
        for (int id : new int[] {R.id.softboard_600, R.id.softboard_6, R.id.softboard_5, R.id.softboard_2, R.id.softboard_delete}) {
            keyboard.getNumber().getRootView().findViewById(id).performClick();
            received.add(shadowOf(web).getLastLoadedUrl());
        }
        assertEquals(Arrays.asList(String.format(key, "input", "600"), String.format(key, "input", "6"),
                String.format(key, "input", "5"), String.format(key, "input", "2"), String.format(key, "delete", "")), received);
    }

    @Test
    public void buyFromAStockScreenReachesTheTradePage() {
        // The "buyandsell" broadcast with code, market and side switches the menu to trade and
        // loads the trade page.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("buyandsell")
                .putExtra("stockCode", "600106").putExtra("market", "SH").putExtra("buyOrSell", "buy"));
        ShadowLooper.idleMainLooper();
        assertEquals("trade", EngineHost.menu(engine).getCurrentModule());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        // Once the page sends 50009, the module answers with 50013 carrying the side, code and
        // market from the broadcast.
        page("50009", "{}");
        assertEquals("javascript:sendMessage('trade','','50013','{\"type\":\"buy\",\"code\":\"600106\",\"market\":\"SH\"}')",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closedTradeModuleTakesNoMoreBroadcasts() {
        // The receiver is read before the host is destroyed, then must be absent from the
        // application's registered receivers.
        BroadcastReceiver receiver = ReflectionHelpers.getField(trade, "mBroadCastReceiver");
        host.pause().stop().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(receiver, registered.getBroadcastReceiver());
        }
    }

    @Test
    public void cancelOrderBroadcastSwitchesToTrade() {
        // A "broadcast_cancel_order" broadcast with no extras is enough to switch the menu to
        // trade.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("broadcast_cancel_order"));
        ShadowLooper.idleMainLooper();
        assertEquals("trade", EngineHost.menu(engine).getCurrentModule());
    }
}
