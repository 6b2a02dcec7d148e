/*
 * Checks StockUtil's chart helpers: simple moving averages over bar closes and over stick volumes,
 * and forward and backward ex-rights adjustment of day bars. The second test runs an
 * XRStockPriceRequest against the started server, then reads the same security's day bars and
 * dividends from MarketData, copies them into OHLC entities and compares the adjusted closes with
 * each Dividend's reference price.
 */
package com.jalvirex.android.price.utils;

import static org.junit.Assert.assertEquals;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.requests.XRStockPriceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MarketData;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StockUtilTest {

    @Test
    public void movingAveragesOfClosesAndVolumes() {
        // Seven bars with closes 1 to 7 on dates 20240101 to 20240107, and volume sticks of 100 to
        // 700 on the same dates; only the close and the first stick value matter to the averages
        // checked below.
        ArrayList<IStickEntity> bars = new ArrayList<IStickEntity>();
        ArrayList<IStickEntity> vols = new ArrayList<IStickEntity>();
        for (int i = 1; i <= 7; i++) {
            bars.add(new OHLCEntity(0, 0, 0, i, 20240100 + i));
            vols.add(new ColoredStickEntity(i * 100, 0, 20240100 + i, 0));
        }
        List<DateValueEntity> ma5 = StockUtil.calcMA(bars, 5);
        // The average list has one entry per bar, the first four included although fewer than five
        // bars stand behind them; only entries from index 4 on are checked.
        assertEquals(7, ma5.size());
        assertEquals(3f, ma5.get(4).getValue(), 1e-6); // (1+2+3+4+5)/5
        assertEquals(5f, ma5.get(6).getValue(), 1e-6); // (3+4+5+6+7)/5
        assertEquals(20240107, ma5.get(6).getDate());
        assertEquals(600f, StockUtil.calcMAForVol(vols, 3).get(6).getValue(), 1e-3); // (500+600+700)/3
    }

    @Test
    public void exRightsFromTheServerAdjustTheDayBarsForwardAndBackward() throws Exception {
        PriceTestSupport.startServer();
        Parameter p = new Parameter();
        p.addParameter("version", "1");
        p.addParameter("market", "SH");
        p.addParameter("code", "600233");
        PriceTestSupport.run(new XRStockPriceRequest(p));

        MarketData.Security s = MarketData.get().find("SH", "600233");
        ArrayList<IStickEntity> bars = new ArrayList<IStickEntity>();
        for (MarketData.Bar b : s.days) {
            bars.add(new OHLCEntity(b.open, b.high, b.low, b.close, b.date));
        }
        // Each adjustment is given its own copy from deepClone, so bars keeps the raw closes that
        // the assertions compare with.
        ArrayList<IStickEntity> qfq = StockUtil.qianFuQuan(StockUtil.deepClone(bars));
        ArrayList<IStickEntity> hfq = StockUtil.houFuQuan(StockUtil.deepClone(bars));
        MarketData.Dividend first = s.dividends.get(0);
        MarketData.Dividend last = s.dividends.get(s.dividends.size() - 1);
        // i is the index of the latest ex-rights day and j that of the earliest; indexOf fails the
        // test if either date has no bar.
        int i = indexOf(bars, last.date);
        int j = indexOf(bars, first.date);
        // forward: the day before the latest ex-rights day is shown at its ex-rights reference price
        assertEquals(last.reference(close(bars, i - 1)), close(qfq, i - 1), 1e-6);
        // Forward adjustment leaves the newest bar at its raw close, just as backward adjustment
        // leaves the oldest one below.
        assertEquals(close(bars, bars.size() - 1), close(qfq, bars.size() - 1), 1e-9);
        // backward: from the first ex-rights day on, prices are raised back to the old share
        assertEquals(close(bars, j), first.reference(close(hfq, j)), 1e-6);
        assertEquals(close(bars, 0), close(hfq, 0), 1e-9);
        // the cached raw bars are not changed
        assertEquals(s.days.get(i - 1).close, close(bars, i - 1), 0);
    }

    /**
     * Linear search by the bar's yyyyMMdd date; the first match wins, and a missing date throws
     * AssertionError so the failure names the date.
     */
    private static int indexOf(List<IStickEntity> bars, int date) {
        for (int k = 0; k < bars.size(); k++) {
            if (bars.get(k).getDate() == date) {
                return k;
            }
        }
        throw new AssertionError("no bar on " + date);
    }

    /**
     * Every bar built in this test is an OHLCEntity, so the cast holds; an index out of range
     * throws from List.get.
     */
    private static double close(List<IStickEntity> bars, int k) {
        return ((OHLCEntity) bars.get(k)).getClose();
    }
}
