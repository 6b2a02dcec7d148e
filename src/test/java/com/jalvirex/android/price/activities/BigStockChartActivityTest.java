/*
 * Opens StockFragmentActivity for a security that QuoteServer serves, taps its chart and takes the
 * Intent it would start. It then builds BigStockChartActivity from that Intent, so the big chart
 * gets exactly the extras the detail screen sends. Expected values come from MarketData, the same
 * data the server answers with, and waitUntil polls until the replies have been drawn. The helpers
 * open, kLine and text are shared with StockFragmentActivityTest.
 */
package com.jalvirex.android.price.activities;

import static com.jalvirex.android.price.PriceTestSupport.waitUntil;
import static com.jalvirex.android.price.activities.StockFragmentActivityTest.kLine;
import static com.jalvirex.android.price.activities.StockFragmentActivityTest.open;
import static com.jalvirex.android.price.activities.StockFragmentActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.utils.DisplayUtil;
import com.jalvirex.android.price.views.SingleStockLargeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.MarketData;

import java.util.List;

/** The big chart (job 14), opened by a tap on the detail screen's chart. */
@RunWith(RobolectricTestRunner.class)
public class BigStockChartActivityTest {

    @Before
    public void setUp() throws Exception {
        PriceTestSupport.startServer();
    }

    /**
     * Every touch has y = 100 and its own down time; the tests vary only x.
     */
    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 100, 0);
    }

    @Test
    public void touchOnTheBigKLineReadsOutThatBar() throws Exception {
        StockFragmentActivity a = open("金穗食品", "600652", "SH", "0").get();
        // kLine returns the day-K chart, and two getParent steps climb to the page that holds it,
        // which is the view whose click opens the big chart.
        View page = (View) kLine(a, R.id.rb_day_k, 2).getParent().getParent();
        page.performClick();
        // Robolectric records the started activity instead of launching it, so the Intent is read
        // here and the activity is built by hand.
        Intent intent = shadowOf(a).getNextStartedActivity();
        final BigStockChartActivity b = Robolectric.buildActivity(BigStockChartActivity.class, intent).setup().get();
        waitUntil(() -> b.getKlMain().getVisibility() == View.VISIBLE);

        // the screen shows the last 80 of its 200 days: the first one drawn is 80 trading days back
        List<MarketData.Bar> days = MarketData.get().find("SH", "600652").days;
        // With 200 days, index 120 is the leftmost of the last 80 bars, and index 119 is the day
        // before it, whose close is the base for that bar's change.
        MarketData.Bar bar = days.get(days.size() - 80);
        double before = days.get(days.size() - 81).close;
        // One pixel past 70 dp lands on the first drawn bar, index size - 80.
        float x = DisplayUtil.dip2px(b, 70) + 1;
        b.getKlMain().dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x));
        assertEquals(View.VISIBLE, b.findViewById(R.id.ll_selected_value).getVisibility());
        String date = String.valueOf(bar.date);
        // bar.date is eight digits split 4-2-2 with dashes, so 12345678 would read 1234-56-78.
        assertEquals(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6),
                text(b, R.id.tv_selected_date));
        assertEquals(bar.open, Double.parseDouble(text(b, R.id.tv_selected_open)), 0.005);
        assertEquals(bar.close, Double.parseDouble(text(b, R.id.tv_selected_close)), 0.005);
        String change = text(b, R.id.tv_selected_zdf);
        // Change percent is (close - previous close) / previous close * 100; a close of 10.00
        // after 9.50 gives about 5.26, and the 0.02 tolerance covers the displayed rounding.
        assertEquals((bar.close - before) / before * 100, Double.parseDouble(change.replace("%", "")), 0.02);
        // the header reads out the bar's prices with their decimals too
        assertEquals(String.format("%.2f", bar.open), text(b, R.id.tv_open));
        assertEquals(String.format("%.2f", bar.high), text(b, R.id.tv_high));
        assertEquals(String.format("%.2f", bar.low), text(b, R.id.tv_low));

        b.getKlMain().dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x));
        assertEquals(View.GONE, b.findViewById(R.id.ll_selected_value).getVisibility());
    }

    @Test
    public void bigMinuteChartShowsOrderBookTradesAndFiveDays() throws Exception {
        final StockFragmentActivity a = open("启明化工", "002569", "SZ", "2").get();
        // Removing the cached five-day list makes the big chart fetch it, so the five-day check
        // below depends on its own reply.
        DataCache.getInstance().getCache().remove("STOCK_FIVEDAY_INFO_LISTSZ:002569");
        final MarketData.Security s = MarketData.get().find("SZ", "002569");
        // viewList holds the chart adapter's pages: page 0 is the one-day minute chart and page 1
        // the five-day chart, as the next test uses.
        List<View> pages = ReflectionHelpers.getField(a.mMiddleFragment.stockChartAdapter, "viewList");
        final View minute = pages.get(0);
        waitUntil(() -> minute.findViewById(R.id.scrollV_fenshi).getVisibility() == View.VISIBLE);
        minute.findViewById(R.id.ssv_single_stock_view).performClick();
        final BigStockChartActivity b = Robolectric.buildActivity(BigStockChartActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        final SingleStockLargeView chart = (SingleStockLargeView) b.findViewById(R.id.sslv_single_stock_large_view);
        final ListView trades = (ListView) b.findViewById(R.id.lv_minxi);
        // Once the trade count matches MarketData, the replies have been handled and the chart can
        // be checked.
        waitUntil(() -> trades.getAdapter() != null && trades.getAdapter().getCount() == s.trades.size());
        assertEquals(SingleStockLargeView.STOCK_TYPE_DAY, chart.mStockType);
        assertEquals(s.minutes().size(), chart.getMinuteInfoList().size());
        assertEquals(5, ((ListView) b.findViewById(R.id.lv_sell)).getAdapter().getCount());

        b.findViewById(R.id.rb_five_day).performClick();
        waitUntil(() -> SingleStockLargeView.STOCK_TYPE_FIVEDAY.equals(chart.mStockType)
                && chart.getMinuteInfoList().size() == s.fiveDayTicks.size());

        // a double tap on the trade list closes the big chart
        trades.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        trades.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        assertTrue(b.isFinishing());
    }

    @Test
    public void orderBookAndTradeRepliesKeepTheFiveDayChart() throws Exception {
        // the order-book and trade replies redraw the chart shown, not the one-day chart
        final StockFragmentActivity a = open("启明化工", "002569", "SZ", "2").get();
        final MarketData.Security s = MarketData.get().find("SZ", "002569");
        // Switching the detail screen to five days first makes page 1 the page whose tap opens the
        // big chart.
        a.findViewById(R.id.rb_five_day).performClick();
        List<View> pages = ReflectionHelpers.getField(a.mMiddleFragment.stockChartAdapter, "viewList");
        final View fiveDay = pages.get(1);
        waitUntil(() -> fiveDay.findViewById(R.id.scrollV_fenshi).getVisibility() == View.VISIBLE);
        // the order book and trades shown then come from the big chart's own replies
        DataCache.getInstance().getCache().remove("wuDangInfoSZ:002569");
        DataCache.getInstance().getCache().remove("minXiInfoListSZ:002569");
        fiveDay.findViewById(R.id.ssv_single_stock_view).performClick();
        final BigStockChartActivity b = Robolectric.buildActivity(BigStockChartActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        final SingleStockLargeView chart = (SingleStockLargeView) b.findViewById(R.id.sslv_single_stock_large_view);
        final ListView trades = (ListView) b.findViewById(R.id.lv_minxi);
        waitUntil(() -> trades.getAdapter() != null && trades.getAdapter().getCount() == s.trades.size());
        // The trade replies have arrived by now, and the chart still shows the five-day ticks.
        assertEquals(SingleStockLargeView.STOCK_TYPE_FIVEDAY, chart.mStockType);
        assertEquals(s.fiveDayTicks.size(), chart.getMinuteInfoList().size());
        assertEquals(5, ((ListView) b.findViewById(R.id.lv_sell)).getAdapter().getCount());
    }
}
