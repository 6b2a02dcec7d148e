/*
 * Robolectric tests for ZXGActivity, the my-stocks module, hosted by the AppEngine activity that
 * EngineHost launches. Each test seeds the watch list with "MARKET:CODE" strings, launches the
 * engine, switches to the module and keeps the controller, activity, module and list view in
 * fields that the helpers read. Helpers compare each row's PriceInfo with the MarketData quote,
 * give the codes in shown order or in a comparator's order, and find a row's price view. Tests
 * cover loading, the empty state, refresh, sorting, pushed prices, push subscriptions across
 * navigation, adding from search and the 50004 message from the web pages.
 */
package com.jalvirex.android.price.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.activities.TradeActivity;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.utils.GetUDIDUtil;
import com.jalvirex.android.socket.PricePushService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.MarketData;
import standin.PushServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The watch list, the engine's my-stocks tab, against the quote stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZXGActivityTest {

    /**
     * Kept so tests can pause, stop and restart the engine the way Android would around another
     * screen.
     */
    private ActivityController<AppEngine> engineScreen;
    private AppEngine engine;
    private ZXGActivity zxg;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        PriceTestSupport.startServer();
    }

    private void open(String... stocks) {
        // The watch list is seeded before the engine launches, so the module reads it when it is
        // first shown.
        PriceTestSupport.watch(stocks);
        engineScreen = EngineHost.launch();
        engine = engineScreen.get();
        EngineHost.switchTo(engine, "my-stocks");
        zxg = (ZXGActivity) EngineHost.module(engine, "my-stocks");
        list = zxg.findViewById(R.id.optionCustomListView);
    }

    private static MarketData.Quote quote(PriceInfo info) {
        // Throws NullPointerException for a row that MarketData does not know.
        return MarketData.get().find(info.getMarket(), info.getCode()).quote;
    }

    private boolean pricesShown() {
        for (PriceInfo info : zxg.getStockListData()) {
            // True only when every row is within 0.005 of its quote; an empty list counts as
            // shown.
            if (Math.abs(info.getNow() - quote(info).now) > 0.005) {
                return false;
            }
        }
        return true;
    }

    private List<String> codes() {
        List<String> codes = new ArrayList<String>();
        for (PriceInfo info : zxg.getStockListData()) {
            codes.add(info.getCode());
        }
        return codes;
    }

    private List<String> codesBy(Comparator<PriceInfo> order) {
        // Sorting a copy leaves the module's list untouched; List.sort is stable, so equal values
        // keep the shown order.
        List<PriceInfo> sorted = new ArrayList<PriceInfo>(zxg.getStockListData());
        sorted.sort(order);
        List<String> codes = new ArrayList<String>();
        for (PriceInfo info : sorted) {
            codes.add(info.getCode());
        }
        return codes;
    }

    private TextView shownPrice(int row) {
        // The list has one child ahead of the data rows, and getChildAt counts only visible
        // children, so the row index is offset by one and by the first visible position.
        return list.getChildAt(row + 1 - list.getFirstVisiblePosition()).findViewById(R.id.now);
    }

    @Test
    public void tabShowsTheWatchedStocksWithLatestPrices() throws Exception {
        open("SH:600106", "SZ:002240");
        // the list's data is updated on the request's thread; the rows follow with its answer
        PriceTestSupport.waitUntil(() -> pricesShown()
                && String.format("%.2f", quote(zxg.getStockListData().get(0)).now).equals(shownPrice(0).getText().toString()));
        // The rows come back in the reverse of the order passed to watch.
        assertEquals(Arrays.asList("002240", "600106"), codes());
        assertEquals(View.VISIBLE, list.getVisibility());
        ZXGDBManager db = new ZXGDBManager(RuntimeEnvironment.getApplication());
        // The database holds the price of the second shown row as well, so fetched prices are
        // written back to it.
        assertEquals(quote(zxg.getStockListData().get(1)).now, db.findAllDataForSort(0, 2).get(1).getNow(), 0.005);
    }

    @Test
    public void emptyListShowsTheAddPrompt() {
        // No stocks: the prompt replaces the list and the edit button is hidden.
        open();
        assertEquals(View.VISIBLE, zxg.findViewById(R.id.optional_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, zxg.findViewById(R.id.btn_edit_zxg).getVisibility());
    }

    @Test
    public void refreshButtonFetchesThePrices() throws Exception {
        // The server is stopped before opening, so the first price request fails and rows keep a
        // price of 0.
        PriceTestSupport.startServer().stop();
        open("SH:600106", "SZ:002240");
        PriceTestSupport.waitUntil(() -> zxg.findViewById(R.id.pb_progressbar_btn).getVisibility() == View.GONE);
        assertEquals(0, zxg.getStockListData().get(0).getNow(), 0);

        // With the server back, only the refresh button can fill the prices.
        PriceTestSupport.startServer();
        zxg.findViewById(R.id.ibtn_refresh).performClick();
        PriceTestSupport.waitUntil(this::pricesShown);
        PriceTestSupport.waitUntil(() -> zxg.findViewById(R.id.ibtn_refresh).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullingTheListDownFetchesThePrices() throws Exception {
        PriceTestSupport.startServer().stop();
        open("SH:600106", "SZ:002240");
        PriceTestSupport.startServer();
        // A downward drag over the list, which starts the pull-to-refresh fetch.
        PriceTestSupport.swipe(list, 100, 5, 400);
        PriceTestSupport.waitUntil(this::pricesShown);
    }

    @Test
    public void sortHeaderCyclesDescendingAscendingAndBack() throws Exception {
        open("SH:600106", "SH:600233", "SZ:002240", "SZ:300072");
        PriceTestSupport.waitUntil(this::pricesShown);
        // The order before any sort click, to which the third click must return.
        List<String> added = codes();
        Comparator<PriceInfo> byChange = Comparator.comparingDouble(PriceInfo::getUppercent);
        View head = zxg.findViewById(R.id.sort_linearlayout);

        // First click sorts by change percentage, highest first.
        head.performClick();
        assertEquals(codesBy(byChange.reversed()), codes());
        head.performClick();
        assertEquals(codesBy(byChange), codes());
        head.performClick();
        assertEquals(added, codes());
    }

    @Test
    public void valueColumnSwitchChoosesTheSortField() throws Exception {
        open("SH:600106", "SH:600652", "SZ:300072");
        PriceTestSupport.waitUntil(this::pricesShown);
        // Tapping the change cell of the first data row switches the value column; the switch is
        // posted, so the looper is idled before the header is read.
        list.getChildAt(1).findViewById(R.id.uppercent).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("涨跌额", ((TextView) zxg.findViewById(R.id.tv_value_header)).getText());

        zxg.findViewById(R.id.sort_linearlayout).performClick();
        // With the column switched, the header sorts by the change amount instead of the
        // percentage.
        assertEquals(codesBy(Comparator.comparingDouble(PriceInfo::getUp).reversed()), codes());
    }

    @Test
    public void pushedPriceUpdatesTheRowAndTheDatabase() throws Exception {
        open("SH:600106", "SZ:002240");
        PriceTestSupport.waitUntil(this::pricesShown);
        PriceInfo row = zxg.getStockListData().get(0);
        // Adding 0.25 makes the pushed price differ from the shown one by more than the 0.005
        // tolerance.
        double pushed = quote(row).now + 0.25;

        // as the push service's quote worker broadcasts a frame
        PriceInfo frame = new PriceInfo();
        frame.setMarket(row.getMarket());
        frame.setCode(row.getCode());
        frame.setNow(pushed);
        // The module listens for "SocketMsg" broadcasts carrying a PriceInfo under "priceinfo".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("SocketMsg").putExtra("priceinfo", frame));
        // Delivers the broadcast to the module's receiver before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(String.format("%.2f", pushed), shownPrice(0).getText());
        // The change percentage is recomputed from the open: with open 10 and pushed 10.5 it
        // becomes 5.0.
        assertEquals((pushed - row.getOpen()) * 100 / row.getOpen(), row.getUppercent(), 1e-9);
        ZXGDBManager db = new ZXGDBManager(RuntimeEnvironment.getApplication());
        // The pushed price is also stored in the row's database record.
        assertEquals(pushed, db.query(row.getId()).getNow(), 1e-9);
    }

    @Test
    public void backFromAStockKeepsTheListSubscribed() throws Exception {
        // Started before the engine opens, so the module's subscriptions reach it.
        final PushServer push = PushServer.start(ConfigStore.getIntConfigValue("system", "PUSH_PORT"));
        open("SH:600106", "SZ:002240");
        PricePushService service = Robolectric.buildService(PricePushService.class).create().get();
        try {
            // Both watched stocks are subscribed while the list is shown.
            PriceTestSupport.waitUntil(() -> push.subscribed().size() == 2);
            // Position 1 is the first data row, which the earlier ordering makes the second stock
            // passed in.
            list.performItemClick(list.getChildAt(1), 1, 1);
            ActivityController<StockFragmentActivity> stock = Robolectric.buildActivity(StockFragmentActivity.class,
                    shadowOf(engine).getNextStartedActivity());
            // The forward order Android takes: the list pauses, the stock screen comes up, then
            // the list stops.
            engineScreen.pause();
            stock.setup();
            engineScreen.stop();
            // While the stock screen is shown, only its stock stays subscribed.
            PriceTestSupport.waitUntil(() -> push.subscribed().equals(Arrays.asList("SZ002240")));

            // back, in the order Android takes: the stock pauses, the list comes back, the stock stops
            stock.get().findViewById(R.id.stock_details_goback).performClick();
            stock.pause();
            engineScreen.restart().resume();
            stock.stop().destroy();
            // a heartbeat sent after the above is answered after them
            final int beats = push.heartbeats();
            // Running the timer task directly sends a heartbeat now instead of waiting for the
            // timer.
            service.myTimerTask.run();
            PriceTestSupport.waitUntil(() -> push.heartbeats() > beats);
            // After the way back the list's two stocks are subscribed again.
            assertEquals(2, push.subscribed().size());
        } finally {
            // Cancelling the service's timer keeps its heartbeats from running into later tests.
            service.timer.cancel();
            PriceTestSupport.closePushClient();
            PushServer.stop();
        }
    }

    @Test
    public void editAndRowOpenTheirScreens() throws Exception {
        open("SH:600106");
        PriceTestSupport.waitUntil(this::pricesShown);
        // The edit button only starts the edit screen.
        zxg.findViewById(R.id.btn_edit_zxg).performClick();
        assertEquals(EditZXGActivity.class.getName(), shadowOf(engine).getNextStartedActivity().getComponent().getClassName());

        // The row click passes the name, code and market extras that the stock screen is opened
        // with.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent stock = shadowOf(engine).getNextStartedActivity();
        assertEquals(StockFragmentActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("600106", stock.getStringExtra("code"));
        assertEquals("SH", stock.getStringExtra("market"));
        assertEquals("青岚银行", stock.getStringExtra("name"));
    }

    @Test
    public void aStockAddedFromSearchIsListedAndSavedOnTheServer() throws Exception {
        open();
        zxg.findViewById(R.id.btn_add_ZXG).performClick();
        SearchStockActivity search = Robolectric.buildActivity(SearchStockActivity.class,
                shadowOf(engine).getNextStartedActivity()).setup().get();
        // Presses the number keyboard's getM601 key to type the search text.
        search.mKeyboard.getNumber().getM601().performClick();
        // Advancing the looper by INPUTOUTOFTIME lets the input delay pass so the search runs.
        ShadowLooper.idleMainLooper(SearchStockActivity.INPUTOUTOFTIME, TimeUnit.MILLISECONDS);
        PriceTestSupport.waitUntil(() -> search.mSearchListview.getCount() > 2);
        // Child 1 of the result list is the first result; its add button both saves locally and
        // sends the list to the server.
        search.mSearchListview.getChildAt(1).findViewById(R.id.search_add).performClick();
        // The server's record lists entries as "MARKET|CODE|", polled until the add has been sent.
        PriceTestSupport.waitUntil(() -> savedOnServer().contains("SH|601798|"));

        // Switching away and back makes the module read the watch list again.
        EngineHost.switchTo(engine, "news");
        EngineHost.switchTo(engine, "my-stocks");
        assertEquals(Arrays.asList("601798"), codes());
        assertEquals(View.VISIBLE, list.getVisibility());
        PriceTestSupport.waitUntil(this::pricesShown);
    }

    /** The watch list the server keeps for this device (802308 saves it, 802300 reads it). */
    private String savedOnServer() {
        // Posts funcNo 802300 with the device id to the configured login URL; the reply body is
        // turned into a string with the platform's default charset.
        Parameter query = new Parameter();
        query.addParameter("funcNo", "802300");
        query.addParameter("hardsn", GetUDIDUtil.getUdid(zxg));
        return new String(new HttpRequest().post(ConfigStore.getConfigValue("system", "URL_HTTP_LOGIN"), query));
    }

    @Test
    public void message50004GivesTheListToThePages() throws Exception {
        open("SH:600106", "SZ:002240");
        // The trade module's web view exposes the JavaScript bridge under the name "external".
        WebView web = ((TradeActivity) EngineHost.module(engine, "trade")).getmWebView();
        String answer = ((JavascriptInterface) shadowOf(web).getJavascriptInterface("external"))
                .callMessage("my-stocks", "", "50004", "{}");
        JSONObject json = new JSONObject(answer);
        assertEquals("0", json.getString("error_no"));
        // Entries are "MARKET|CODE|name" joined by commas, in the order the list shows them.
        assertEquals("SZ|002240|锦程电子,SH|600106|青岚银行", json.getString("result"));
    }
}
