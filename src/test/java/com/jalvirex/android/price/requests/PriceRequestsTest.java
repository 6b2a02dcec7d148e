/*
 * Tests that run the price request classes directly through PriceTestSupport.run against the
 * server started before each test, then read their results from the shared DataCache or from
 * callbacks. The order-book request reports its outcome to a Recorder as message codes and leaves
 * a WuDangInfo in the cache; the profit-statement request caches rows of title and data; the
 * stock-list update writes the local StockInfoDao table; and the quick search reads that table.
 * Tests that stop the server start it again so later requests are answered.
 */
package com.jalvirex.android.price.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.baseclass.PriceBasicCallBack;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.db.StockInfoDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PriceRequestsTest {

    /**
     * The cache is the one process-wide instance, so keys are removed before a request whose
     * stored result must come from this test.
     */
    private final MemberCache mCache = DataCache.getInstance().getCache();

    @Before
    public void setUp() throws Exception {
        PriceTestSupport.startServer();
    }

    private Parameter orderBookOf(String stock) {
        // An order-book request for one "MARKET:CODE" stock with version "1".
        Parameter p = new Parameter();
        p.addParameter("funcno", "20003");
        p.addParameter("version", "1");
        p.addParameter("stock_list", stock);
        return p;
    }

    @Test
    public void orderBookIsParsedFromTheQuoteServer() throws Exception {
        // A stale order book would otherwise stay in the cache if the request stored nothing.
        mCache.remove("wuDangInfoSH:600106");
        PriceTestSupport.Recorder screen = new PriceTestSupport.Recorder();
        PriceTestSupport.run(new WuDangRequest(orderBookOf("SH:600106"), RuntimeEnvironment.getApplication(), screen));
        // 20 is the only message, the success code.
        assertEquals(Arrays.asList(20), screen.whats);
        WuDangInfo info = (WuDangInfo) mCache.getCacheItem("wuDangInfoSH:600106");
        MarketData.Quote q = MarketData.get().find("SH", "600106").quote;
        assertEquals(q.now, info.getNow(), 1e-4);
        assertEquals(q.yesterday, info.getYesterday(), 1e-4);
        // The quote's arrays are zero-based, so level 1 is index 0 and level 5 is index 4.
        assertEquals(q.buy[0], info.getBuy1(), 1e-4);
        assertEquals(q.sell[4], info.getSell5(), 1e-4);
        // Volume is compared to within 1.
        assertEquals(q.sellVolume[4], info.getSellValume5(), 1);
    }

    @Test
    public void serverErrorAndNoAnswerReachTheScreenAsTheirCodes() throws Exception {
        PriceTestSupport.Recorder screen = new PriceTestSupport.Recorder();
        // An unknown code, which the server answers with an error.
        PriceTestSupport.run(new WuDangRequest(orderBookOf("SH:999999"), RuntimeEnvironment.getApplication(), screen));
        PriceTestSupport.startServer().stop();
        PriceTestSupport.run(new WuDangRequest(orderBookOf("SH:600106"), RuntimeEnvironment.getApplication(), screen));
        // Restarted before the assertion so a failure cannot leave the server down.
        PriceTestSupport.startServer();
        // 20 + 1: error reply (-110, no such stock); 20 + 2: no answer
        assertEquals(Arrays.asList(21, 22), screen.whats);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void profitStatementRowsAreParsedFromTheInfoServer() throws Exception {
        Parameter p = new Parameter();
        p.addParameter("stock_code", "600233");
        p.addParameter("funcNo", "200315");
        PriceTestSupport.run(new ProfitStatementDetailRequest(p));
        // The rows are cached under the code followed by "|profitStatementDetail".
        List<Map<String, String>> rows = (List<Map<String, String>>) mCache.getCacheItem("600233|profitStatementDetail");
        MarketData.Security s = MarketData.get().findStock("600233");
        // The latest report, the last in MarketData's list.
        Map<String, Double> profit = s.reports.get(s.reports.size() - 1).profit;
        // Row 19 is net profit.
        Map<String, String> net = rows.get(19);
        assertEquals("净利润", net.get("title"));
        // Values are shown as two-decimal strings.
        assertEquals(String.format("%.2f", profit.get("netprofit")), net.get("data_1"));
    }

    @Test
    public void stockListFallsBackTo30008WithItsOwnColumns() throws Exception {
        StockInfoDao dao = new StockInfoDao(RuntimeEnvironment.getApplication());
        // An empty table gives the request no start date, which sends it down the 30008 path.
        dao.clearTableData();
        final List<Integer> codes = new ArrayList<Integer>();
        // no start date: 21003 answers an error and the request asks for the whole list (30008)
        new UpdateStockIncrementallyRequest(RuntimeEnvironment.getApplication(), new PriceBasicCallBack() {
            @Override
            public void callback(int errno, Map datas) {
                codes.add(errno);
            }
        }).request(null);
        // One callback with errno 0: the failure of 21003 is not reported.
        assertEquals(Arrays.asList(0), codes);
        PriceInfo stock = dao.query("SZ", "300072");
        assertNotNull(stock);
        assertEquals("星途软件", stock.getName());
        // The 30008 columns fill the pinyin initials as well as the name.
        assertEquals("XTRJ", stock.getPyname());
    }

    @SuppressWarnings("unchecked")
    private List<PriceInfo> search(String key) throws Exception {
        // Collects the "stocklist" entry of every callback the search makes.
        final List<PriceInfo> found = new ArrayList<PriceInfo>();
        Parameter p = new Parameter();
        p.addParameter("key", key);
        p.addParameter("context", RuntimeEnvironment.getApplication());
        p.addParameter("currentpage", "0");
        // Page 0 with up to 20 rows.
        p.addParameter("rowofpage", "20");
        PriceTestSupport.run(new SingleStockQuickSearchRequest(p, new PriceBasicCallBack() {
            @Override
            public void callback(int errno, Map datas) {
                found.addAll((List<PriceInfo>) datas.get("stocklist"));
            }
        }));
        return found;
    }

    @Test
    public void localStockDatabaseIsSearchedByCodeAndByPinyin() throws Exception {
        List<PriceInfo> byCode = search("600233");
        // A full code matches exactly one stock.
        assertEquals(1, byCode.size());
        assertEquals("华岳钢铁", byCode.get(0).getName());
        assertEquals("SH", byCode.get(0).getMarket());
        // 青岚银行 (a stock) and 青岚转债 (a bond): stocks first
        List<PriceInfo> byPinyin = search("QL");
        assertEquals(2, byPinyin.size());
        assertEquals("600106", byPinyin.get(0).getCode());
        // The bond comes second although it matches the same initials.
        assertEquals("113512", byPinyin.get(1).getCode());
    }
}
