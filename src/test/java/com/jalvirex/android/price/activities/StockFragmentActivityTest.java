/*
 * Opens StockFragmentActivity the way the lists do, through an Intent carrying name, code, market
 * and a type string. It checks what the screen shows against MarketData, which the tests read
 * directly for expected values. The price server starts before each test, and tests that stop it
 * restart it in finally so later tests find it up. Screen loads are asynchronous, so checks first
 * wait for the now-price to leave its "--" placeholder or for a chart page to turn visible. kLine
 * selects a period and reaches the matching page of the middle fragment's chart pager by
 * reflection. Several tests first remove DataCache keys so replies cached by earlier tests cannot
 * satisfy a check.
 */
package com.jalvirex.android.price.activities;

import static com.jalvirex.android.price.PriceTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.views.KLineChartView_HTF;
import com.jalvirex.android.socket.PricePushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.MarketData;
import standin.PushServer;

import java.util.List;
import java.util.Locale;

/** The stock detail screen (job 13) against the quote stand-in, opened as the lists open it. */
@RunWith(RobolectricTestRunner.class)
public class StockFragmentActivityTest {

    @Before
    public void setUp() throws Exception {
        PriceTestSupport.startServer();
    }

    /**
     * Returns the controller after setup(), so the activity is already created, started and
     * resumed; tests that later pause, stop or destroy it keep the controller rather than calling
     * get.
     */
    static ActivityController<StockFragmentActivity> open(String name, String code, String market, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockFragmentActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("code", code);
        intent.putExtra("market", market);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(StockFragmentActivity.class, intent).setup();
    }

    /**
     * Looks the view up from the window's decor view, so any id in the whole screen is found.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Two decimals under the default locale, the form the screen uses for stock prices.
     */
    static String price(double value) {
        return String.format("%.2f", value);
    }

    /** The K-line chart of chart page 2 (day), 3 (week) or 4 (month) once it has bars. */
    static KLineChartView_HTF kLine(final StockFragmentActivity a, int period, int page) throws Exception {
        // today's bar is made from the quote, which comes first
        waitUntil(() -> !"--".equals(text(a, R.id.stock_now)));
        // The period's radio button selects the chart. Pages come from the adapter's private
        // viewList, where index 0 is the minute page and 2, 3 and 4 are day, week and month.
        a.findViewById(period).performClick();
        List<View> pages = ReflectionHelpers.getField(a.mMiddleFragment.stockChartAdapter, "viewList");
        final View view = pages.get(page);
        // The chart stays hidden until its bars are set, so visibility marks them as loaded.
        waitUntil(() -> view.findViewById(R.id.kl_chart).getVisibility() == View.VISIBLE);
        return (KLineChartView_HTF) view.findViewById(R.id.kl_chart);
    }

    /**
     * Bars are held as IStickEntity; the cast to OHLCEntity exposes the close.
     */
    static double close(IChartData<IStickEntity> bars, int i) {
        return ((OHLCEntity) bars.get(i)).getClose();
    }

    /** The close of the bar of the given date (the chart's window may be reloaded meanwhile). */
    static double closeOn(IChartData<IStickEntity> bars, int date) {
        // Linear scan by date; a missing date throws AssertionError naming it, instead of a bare
        // index error.
        for (int i = 0; i < bars.size(); i++) {
            if (bars.get(i).getDate() == date) {
                return ((OHLCEntity) bars.get(i)).getClose();
            }
        }
        throw new AssertionError("no bar of " + date);
    }

    @Test
    public void stockScreenFillsFromTheServer() throws Exception {
        final StockFragmentActivity a = open("青岚银行", "600106", "SH", "0").get();
        MarketData.Security s = MarketData.get().find("SH", "600106");
        // Waits for both the quote and the first news page before any check.
        waitUntil(() -> !"--".equals(text(a, R.id.stock_now)) && a.mButtomFragment.newsListViewAdapter.getCount() > 0);
        assertEquals("青岚银行", text(a, R.id.topbar_title));
        assertEquals(price(s.quote.now), text(a, R.id.stock_now));
        assertEquals(price(s.quote.yesterday), text(a, R.id.zuoshou_value));
        assertEquals(s.news.get(0).title, ((TextView) a.mButtomFragment.newsListViewAdapter
                .getView(0, null, null).findViewById(R.id.content_title)).getText().toString());
        assertEquals(View.VISIBLE, a.mLlBuy.getVisibility());
        // the minute page: the chart and the order book of 20003 with its ten levels
        List<View> pages = ReflectionHelpers.getField(a.mMiddleFragment.stockChartAdapter, "viewList");
        final View minute = pages.get(0);
        // The order book's adapter is set once its data arrives, so a non-null adapter marks it
        // loaded; the sell side then holds ten rows.
        waitUntil(() -> ((ListView) minute.findViewById(R.id.lv_wudang_sell)).getAdapter() != null);
        assertEquals(View.VISIBLE, minute.findViewById(R.id.scrollV_fenshi).getVisibility());
        assertEquals(10, ((ListView) minute.findViewById(R.id.lv_wudang_sell)).getAdapter().getCount());
    }

    @Test
    public void indexScreenFillsFromTheServerWithoutTrading() throws Exception {
        final StockFragmentActivity a = open("上证指数", "000001", "SH", "7").get();
        waitUntil(() -> !"--".equals(text(a, R.id.stock_now)));
        assertEquals(price(MarketData.get().find("SH", "000001").quote.now), text(a, R.id.stock_now));
        // An index screen hides both trade buttons.
        assertEquals(View.GONE, a.mLlBuy.getVisibility());
        assertEquals(View.GONE, a.mLlSell.getVisibility());
        // an index has news only
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rb_notice).getVisibility());
    }

    @Test
    public void bondScreenFillsFromTheServerWithTrading() throws Exception {
        // The first bond in MarketData; its type goes in as the type extra, from which the screen
        // sets PRICE_TYPE_BOND.
        MarketData.Security bond = MarketData.get().securities(MarketData.BOND).get(0);
        final StockFragmentActivity a = open(bond.name, bond.code, bond.market, String.valueOf(bond.type)).get();
        waitUntil(() -> !"--".equals(text(a, R.id.stock_now)));
        assertEquals("PRICE_TYPE_BOND", a.mPriceType);
        // A bond's price uses its own decimal count; with three decimals, 100.1234 shows as
        // 100.123.
        assertEquals(String.format("%." + bond.decimals() + "f", bond.quote.now), text(a, R.id.stock_now));
        assertEquals(View.VISIBLE, a.mLlBuy.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfNews() throws Exception {
        final StockFragmentActivity a = open("青岚银行", "600106", "SH", "0").get();
        final int all = MarketData.get().find("SH", "600106").news.size();
        // The first news page holds 20 items.
        waitUntil(() -> a.mButtomFragment.newsListViewAdapter.getCount() == 20);
        final ScrollView scroll = a.getmCsvScroll();
        // Each pass jumps to the top and then to the content's full height, so every pass is a
        // fresh scroll to the end; passes repeat until all news items are loaded.
        waitUntil(() -> {
            scroll.scrollTo(0, 0);
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            return a.mButtomFragment.newsListViewAdapter.getCount() == all;
        });
    }

    @Test
    public void refreshShowsTheSpinnerUntilTheQuoteIsBack() throws Exception {
        final StockFragmentActivity a = open("华岳钢铁", "600233", "SH", "0").get();
        waitUntil(() -> !"--".equals(text(a, R.id.stock_now)));
        // The click swaps the refresh button for the spinner at once; the spinner hides when the
        // quote returns, and the button shows again.
        a.findViewById(R.id.stock_details_refresh).performClick();
        assertEquals(View.VISIBLE, a.mProgressBar.getVisibility());
        waitUntil(() -> a.mProgressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.stock_details_refresh).getVisibility());
    }

    @Test
    public void refreshEndsTheSpinnerWhenTheServerDoesNotAnswer() throws Exception {
        // a failed quote request ends the refresh
        final StockFragmentActivity a = open("华岳钢铁", "600233", "SH", "0").get();
        waitUntil(() -> !"--".equals(text(a, R.id.stock_now)));
        // The server stops only after the first load, so only the refresh's request fails.
        PriceTestSupport.startServer().stop();
        try {
            a.findViewById(R.id.stock_details_refresh).performClick();
            assertEquals(View.VISIBLE, a.mProgressBar.getVisibility());
            waitUntil(() -> a.mProgressBar.getVisibility() == View.GONE);
        } finally {
            PriceTestSupport.startServer();
        }
    }

    @Test
    public void stockPanelShowsTheQuoteUnderACommaLocale() throws Exception {
        // the quote is parsed and shown whatever the decimal separator of the default locale
        DataCache.getInstance().getCache().remove("StockActivityRequestSH:600106");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            final StockFragmentActivity a = open("青岚银行", "600106", "SH", "0").get();
            waitUntil(() -> !"--".equals(text(a, R.id.stock_now)));
            assertNotEquals("--", text(a, R.id.chengjiaoliang_value));
            assertNotEquals("--", text(a, R.id.chengjiaoe_value));
        } finally {
            // Restored in finally so later tests run under the original default locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void closedStockScreenIsNotKeptByTheApplication() {
        ActivityController<StockFragmentActivity> screen = open("青岚银行", "600106", "SH", "0");
        // The application keeps open activities in its private mAppActivities list; destroying the
        // screen must remove it from that list.
        List<Activity> kept = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mAppActivities");
        assertTrue(kept.contains(screen.get()));
        screen.pause().stop().destroy();
        assertFalse(kept.contains(screen.get()));
    }

    @Test
    public void buyAndSellGoToTheTradeModule() throws Exception {
        StockFragmentActivity a = open("青岚银行", "600106", "SH", "0").get();
        // Sell broadcasts buyandsell with the stock's code, market and side, then starts the app
        // engine's activity; get(0) takes the first broadcast sent.
        a.mLlSell.performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("buyandsell", sent.getAction());
        assertEquals("600106", sent.getStringExtra("stockCode"));
        assertEquals("SH", sent.getStringExtra("market"));
        assertEquals("sell", sent.getStringExtra("buyOrSell"));
        assertEquals("com.jalvirex.android.app_engine.engine.AppEngine",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addToAndRemoveFromTheWatchList() throws Exception {
        StockFragmentActivity a = open("青岚银行", "600106", "SH", "0").get();
        ZXGDBManager db = new ZXGDBManager(a);
        // The first click adds at once. The second asks for confirmation, and the stock is removed
        // only after the dialog's positive button is pressed and the looper runs.
        a.mLlAddOptional.performClick();
        assertNotNull(db.query("青岚银行", "SH", "600106"));
        assertEquals("取消自选", a.mTvAddOptional.getText().toString());
        a.mLlAddOptional.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(db.query("青岚银行", "SH", "600106"));
        assertEquals("添加自选", a.mTvAddOptional.getText().toString());
    }

    @Test
    public void pushedPricesAreSubscribedWhileTheStockIsShown() throws Exception {
        // The push server listens on the configured PUSH_PORT, and the push service must exist
        // before the screen opens so the screen's subscription can reach it.
        final PushServer push = PushServer.start(ConfigStore.getIntConfigValue("system", "PUSH_PORT"));
        try {
            Robolectric.buildService(PricePushService.class).create();
            ActivityController<StockFragmentActivity> screen = open("青岚银行", "600106", "SH", "0");
            waitUntil(() -> push.subscribed().contains("SH600106"));
            // Pausing and stopping the screen must drop its market-plus-code subscription, leaving
            // the server's set empty.
            screen.pause().stop();
            waitUntil(() -> push.subscribed().isEmpty());
        } finally {
            PriceTestSupport.closePushClient();
            PushServer.stop();
        }
    }

    @Test
    public void dayKLineHoldsTheServerBarsAndTodaysQuote() throws Exception {
        StockFragmentActivity a = open("远帆电力", "601798", "SH", "0").get();
        MarketData.Security s = MarketData.get().find("SH", "601798");
        // Page 2 is the day chart.
        IChartData<IStickEntity> bars = kLine(a, R.id.rb_day_k, 2).getStickData();
        assertEquals(50, bars.size());
        // the server's last 49 days before today, then today's bar from the quote
        int n = s.days.size();
        // With n days in MarketData, bar i matches day n - 50 + i, so bars 0 to 48 cover days n -
        // 50 to n - 2; day n - 1 is today, and its bar comes from the quote.
        for (int i = 0; i < 49; i++) {
            assertEquals(s.days.get(n - 50 + i).date, bars.get(i).getDate());
            assertEquals(s.days.get(n - 50 + i).close, close(bars, i), 0.005);
        }
        assertEquals(s.quote.now, close(bars, 49), 0.005);
    }

    @Test
    public void dayKLineOfAStockIsNotShownForTheIndexOfTheSameCode() throws Exception {
        // SZ 000001 (a stock) and SH 000001 (an index) share their code
        kLine(open("鹭洲银行", "000001", "SZ", "1").get(), R.id.rb_day_k, 2);
        final MemberCache cache = DataCache.getInstance().getCache();
        // Clears the day-request error marker so the wait below sees only this screen's failure.
        cache.remove("StockActivityErrorday");
        PriceTestSupport.startServer().stop();
        try {
            StockFragmentActivity a = open("上证指数", "000001", "SH", "7").get();
            a.findViewById(R.id.rb_day_k).performClick();
            List<View> pages = ReflectionHelpers.getField(a.mMiddleFragment.stockChartAdapter, "viewList");
            final View chart = pages.get(2).findViewById(R.id.kl_chart);
            // Ends when the request has failed or the chart has turned visible; idling the looper
            // then runs any pending update before the check.
            waitUntil(() -> cache.getCacheItem("StockActivityErrorday") != null || chart.getVisibility() == View.VISIBLE);
            ShadowLooper.idleMainLooper();
            // the index's bars can't be had, so its chart stays empty
            assertNotEquals(View.VISIBLE, chart.getVisibility());
        } finally {
            PriceTestSupport.startServer();
        }
    }

    @Test
    public void movingAveragesOfTheLastBarAreShownAndDrawn() throws Exception {
        StockFragmentActivity a = open("鸿景地产", "000158", "SZ", "1").get();
        MarketData.Security s = MarketData.get().find("SZ", "000158");
        KLineChartView_HTF chart = kLine(a, R.id.rb_day_k, 2);
        int n = s.days.size();
        // MA5 of the last bar averages today's price with the four previous closes; closes 10, 11,
        // 12 and 13 with a price of 14 give 60 / 5 = 12.
        double sum5 = s.quote.now;
        for (int i = n - 5; i < n - 1; i++) {
            sum5 += s.days.get(i).close;
        }
        // The MA value texts sit in the chart's grandparent view.
        View page = (View) chart.getParent().getParent();
        assertEquals(sum5 / 5, Double.parseDouble(text(page, R.id.tv_ma5_value)), 0.006);
        assertEquals("MA30", chart.getLinesData().get(3).getTitle());
        assertEquals(sum5 / 5, chart.getLinesData().get(0).getLineData().get(49).getValue(), 0.006);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void exRightsChoiceRedrawsTheChartAdjusted() throws Exception {
        final MemberCache cache = DataCache.getInstance().getCache();
        // Removes the ex-rights reply and both cached day series of 600233, so raw and adjusted
        // bars are fetched for this test.
        cache.remove("xrStockPriceReqeuset");
        cache.remove("SH:600233|OHLC|day");
        cache.remove("SH:600233|HFQ_OHLC|day");
        StockFragmentActivity a = open("华岳钢铁", "600233", "SH", "0").get();
        // the ex-rights days are asked for when the screen opens; the cache key is shared by
        // every detail screen, so wait for this stock's rows, not a late reply for another one
        waitUntil(() -> cache.getCacheItem("xrStockPriceReqeuset") != null
            && "600233".equals(((List<PriceInfo>) cache.getCacheItem("xrStockPriceReqeuset")).get(0).getCode()));
        KLineChartView_HTF chart = kLine(a, R.id.rb_day_k, 2);
        View page = (View) chart.getParent().getParent();
        // The first bar's date is kept because the adjusted window may be reloaded; closeOn finds
        // that same day in either series.
        int date = chart.getStickData().get(0).getDate();
        double raw = closeOn(chart.getStickData(), date);
        // the adjusted bars are cached just after the chart is drawn from the raw ones
        waitUntil(() -> cache.getCacheItem("SH:600233|HFQ_OHLC|day") != null);
        page.findViewById(R.id.rb_hfq).performClick();
        // backward: after both ex-rights days a bar is raised back to the first share
        List<MarketData.Dividend> d = MarketData.get().find("SH", "600233").dividends;
        double adjusted = closeOn(chart.getStickData(), date);
        // Applying the first dividend's reference to the adjusted close, then the second's, must
        // give back the raw close; the adjusted close is the higher of the two.
        assertEquals(raw, d.get(1).reference(d.get(0).reference(adjusted)), 1e-6);
        assertTrue(adjusted > raw);
        // Choosing no adjustment restores the raw close exactly.
        page.findViewById(R.id.rb_bfq).performClick();
        assertEquals(raw, closeOn(chart.getStickData(), date), 1e-9);
    }

    @Test
    public void weekAndMonthBarsAreTheServerPeriods() throws Exception {
        StockFragmentActivity a = open("东澜航运", "600377", "SH", "0").get();
        MarketData.Security s = MarketData.get().find("SH", "600377");
        // Each pair holds a radio button id and its chart page index.
        int[][] periods = {{R.id.rb_week_k, 3}, {R.id.rb_month_k, 4}};
        String[] names = {"week", "month"};
        for (int p = 0; p < 2; p++) {
            IChartData<IStickEntity> bars = kLine(a, periods[p][0], periods[p][1]).getStickData();
            List<MarketData.Bar> server = s.bars(names[p]);
            // the running period is left out: the chart ends with the last whole one
            int last = bars.size() - 1;
            assertEquals(server.get(server.size() - 2).date, bars.get(last).getDate());
            assertEquals(server.get(server.size() - 2).close, close(bars, last), 0.005);
            // Bar 0 is therefore the server bar bars.size() + 1 from the end; with 30 chart bars
            // and S server bars, the chart covers server indices S - 31 to S - 2.
            assertEquals(server.get(server.size() - 1 - bars.size()).date, bars.get(0).getDate());
        }
    }
}
