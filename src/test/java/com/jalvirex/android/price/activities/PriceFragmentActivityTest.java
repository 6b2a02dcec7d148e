/*
 * Tests the price tab that the engine host opens as its current module. start boots the engine,
 * checks that "price" is the current module, and instantiates page 0 of the view pager to reach
 * the hushen fragment. page(index) does the same for any page. The fragments fill their lists
 * asynchronously from the quote server and from DBPriceListManager, so tests poll with
 * PriceTestSupport.waitUntil. first and row read the head of a list whatever its element type, and
 * clicks record started intents on the application, which started reads back in order.
 */
package com.jalvirex.android.price.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.beans.MoneyFlowDirectionInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.fragments.PriceBondFragment;
import com.jalvirex.android.price.fragments.PriceHuShenFragment;
import com.jalvirex.android.price.fragments.PriceNewStockFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import standin.MarketData;
import standin.QuoteServer;

/** The market home, the price tab of AppEngine: its three pages, refresh, search bar, rows and tiles. */
@RunWith(RobolectricTestRunner.class)
public class PriceFragmentActivityTest {

    /**
     * Set by start, which every test calls after setUp; setUp itself only clears the database and
     * starts the server.
     */
    private PriceFragmentActivity price;
    private PriceHuShenFragment hushen;

    @Before
    public void setUp() throws Exception {
        // Forgetting the cached lists keeps rows stored by an earlier test from showing before the
        // server answers.
        PriceTestSupport.forgetPriceListDb();
        PriceTestSupport.startServer();
    }

    private void start() throws Exception {
        AppEngine engine = EngineHost.start();
        assertEquals("price", EngineHost.menu(engine).getCurrentModule());
        price = (PriceFragmentActivity) EngineHost.module(engine, "price");
        hushen = (PriceHuShenFragment) page(0);
    }

    private Object page(int index) {
        // The adapter's instantiateItem gives the fragment for that index. The tests then poll
        // that fragment's lists and views.
        return price.mViewPager.getAdapter().instantiateItem(price.mViewPager, index);
    }

    private static String first(List<?> rows) {
        // An empty list gives null, and so do null rows or rows of another type. Waits that
        // compare with a code therefore keep polling instead of failing.
        Object row = rows.isEmpty() ? null : rows.get(0);
        return row instanceof PriceInfo ? ((PriceInfo) row).getCode() : row instanceof BondsInfo ? ((BondsInfo) row).getCode() : null;
    }

    /** The first row of a money-flow list (held in a list typed for quotes). */
    private static MoneyFlowDirectionInfo row(List<?> rows) {
        // Empty gives null; a non-null row of another type throws ClassCastException.
        return rows.isEmpty() ? null : (MoneyFlowDirectionInfo) rows.get(0);
    }

    private static Intent started() {
        // Each call consumes the next recorded intent, so the calls must follow the clicks in
        // order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHuShenPageShowsTheServersIndicesAndListsAndKeepsThemInPricelistDb() throws Exception {
        start();
        // Besides both leader lists, the wait requires the sector list to hold no null entry.
        PriceTestSupport.waitUntil(() -> "600233".equals(first(hushen.mUpLeaderStockList))
                && "300346".equals(first(hushen.mDownLeaderStockList)) && !hushen.mUpLeaderPlateList.contains(null));
        assertEquals("BK0002", hushen.mUpLeaderPlateList.get(0).getPlateCode());
        // The home page shows 5 rising leaders.
        assertEquals(5, hushen.mUpLeaderStockList.size());
        PriceTestSupport.waitUntil(() -> "002240".equals(first(hushen.mTurnoverRateList))
                && row(hushen.mMoneyInList) != null && row(hushen.mMoneyOutList) != null);
        // The money-in list heads with a positive net flow and the money-out list with a negative
        // one.
        assertTrue(row(hushen.mMoneyInList).getNet_money_flow() > 0);
        assertTrue(row(hushen.mMoneyOutList).getNet_money_flow() < 0);
        GridView indices = (GridView) hushen.getView().findViewById(R.id.hushenfragment_gridview_head);
        // Waits until the index strip holds its three tiles.
        PriceTestSupport.waitUntil(() -> indices.getAdapter().getCount() == 3);
        assertEquals("上证指数", ((PriceInfo) indices.getAdapter().getItem(0)).getName());
        assertEquals("创业板指", ((PriceInfo) indices.getAdapter().getItem(2)).getName());
        // Reads back what the page stored under hushenlist and key "2", the same key the next test
        // writes, so the server's rising list is shown to have been kept.
        List<?> kept = DBPriceListManager.getInstance(price).queryDataList("hushenlist", "2", "5", PriceInfo.class);
        assertEquals("600233", first(kept));
    }

    @Test
    public void listsKeptInPricelistDbAreShownBeforeTheServerAnswers() throws Exception {
        PriceInfo kept = new PriceInfo();
        kept.setCode("600652");
        kept.setName("金穗食品");
        // Stores a single row under the key the page reads when it starts.
        DBPriceListManager.getInstance(RuntimeEnvironment.getApplication())
                .updateDataList(Arrays.asList(kept), "hushenlist", "2");
        // With the server stopped, only the stored row can reach the list.
        PriceTestSupport.startServer().stop();
        try {
            start();
            // One idle pass runs the posted work; the stored row is shown without any server
            // answer.
            ShadowLooper.idleMainLooper();
            assertEquals("600652", first(hushen.mUpLeaderStockList));
            assertEquals(View.VISIBLE, hushen.mExpandable.getVisibility());
        } finally {
            // Restarted in finally, so a failed assertion does not leave the server down for later
            // tests.
            QuoteServer.start(QuoteServer.PORT);
        }
    }

    @Test
    public void titlesAndSwipesSwitchThePagesAndTheTitle() throws Exception {
        start();
        // Tapping the new-stock title moves the pager to page 1.
        price.findViewById(R.id.tv_market_newstock).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, price.mViewPager.getCurrentItem());
        assertEquals("新股", price.mTvTitle.getText().toString());
        PriceNewStockFragment newStock = (PriceNewStockFragment) page(1);
        // Only the visible page's timer runs: moving to page 1 turned it on there and off on page
        // 0.
        assertTrue(newStock.isTimerEnable && !hushen.isTimerEnable);
        // Waits for both new-stock rows, with the first one present.
        PriceTestSupport.waitUntil(() -> newStock.mNewStock_Price_list.size() == 2 && newStock.mNewStock_Price_list.get(0) != null);

        // Swiping from 90% to 10% of the width moves one page forward, from page 1 to page 2.
        swipe(price.mViewPager, 0.9f, 0.1f);
        assertEquals(2, price.mViewPager.getCurrentItem());
        assertEquals("债券", price.mTvTitle.getText().toString());
        // Two backward swipes take the pager from page 2 back to page 0.
        swipe(price.mViewPager, 0.1f, 0.9f);
        swipe(price.mViewPager, 0.1f, 0.9f);
        assertEquals(0, price.mViewPager.getCurrentItem());
        assertEquals("沪深", price.mTvTitle.getText().toString());
    }

    @Test
    public void aNewStockRowSignsAndColoursItsRiseSinceListingByThatRise() throws Exception {
        start();
        price.findViewById(R.id.tv_market_newstock).performClick();
        PriceNewStockFragment newStock = (PriceNewStockFragment) page(1);
        PriceTestSupport.waitUntil(() -> newStock.mNewStock_Price_list.size() == 2 && newStock.mNewStock_Price_list.get(0) != null);
        // 603108 is down today and up since its first day's open
        MarketData.Security s = MarketData.get().find("SH", "603108");
        double rise = (s.quote.now - s.days.get(0).open) / s.days.get(0).open;
        assertTrue(s.quote.up < 0 && rise > 0);
        // The test finds which of the two rows is 603108 and uses that child index.
        int child = "603108".equals(newStock.mNewStock_Price_list.get(0).getCode()) ? 0 : 1;
        View row = newStock.mExpandable.getExpandableListAdapter().getChildView(0, child, false, null, newStock.mExpandable);
        TextView cell = row.findViewById(R.id.tv_child_col3);
        assertEquals(String.format("+%.2f%%", rise * 100), cell.getText().toString());
        assertEquals(price.getResources().getColor(R.color.price_color9), cell.getCurrentTextColor());
        assertEquals(price.getResources().getColor(R.color.price_color10),
                ((TextView) row.findViewById(R.id.tv_child_col2)).getCurrentTextColor());
    }

    /** A finger moved across the view from one fraction of its width to another, at mid height. */
    private static void swipe(View view, float from, float to) {
        // The swipe runs along the vertical middle of the view.
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() * from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps; for example, from 0.9 to 0.1 on a 480 px wide view, x runs 393.6,
            // 355.2 and so on down to 48.
            float x = view.getWidth() * (from + (to - from) * i / 10);
            // Moves are 20 ms apart, so the UP at 240 ms comes 40 ms after the last move.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, view.getWidth() * to, y, 0));
        // Idles a second of main-looper time, so the pager settles before its current item is
        // read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void theRefreshButtonReloadsTheCurrentPage() throws Exception {
        start();
        PriceTestSupport.waitUntil(() -> "600233".equals(first(hushen.mUpLeaderStockList)));
        // Emptying the list first means the wait below can only pass after the refresh reloads it.
        hushen.mUpLeaderStockList.clear();
        View refresh = price.findViewById(R.id.iv_refresh_btn);
        refresh.performClick();
        PriceTestSupport.waitUntil(() -> "600233".equals(first(hushen.mUpLeaderStockList)));
        // The refresh button comes back only when the load ends; only then is the progress bar
        // expected to be gone.
        PriceTestSupport.waitUntil(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, price.findViewById(R.id.pb_progressbar_btn).getVisibility());
    }

    @Test
    public void rowsAndIndexTilesOpenTheStockAndTheSearchBarOpensTheSearch() throws Exception {
        start();
        PriceTestSupport.waitUntil(() -> "600233".equals(first(hushen.mUpLeaderStockList)));
        // Child 0 of group 2 is the top rising stock, 600233.
        View row = hushen.mExpandable.getExpandableListAdapter().getChildView(2, 0, false, null, hushen.mExpandable);
        row.findViewById(R.id.ll_hushen_expandable_line_item).performClick();
        Intent stock = started();
        assertEquals(StockFragmentActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("600233", stock.getStringExtra("code"));
        assertEquals("PRICE_TYPE_GEGU", stock.getStringExtra("PRICE_TYPE"));

        GridView indices = (GridView) hushen.getView().findViewById(R.id.hushenfragment_gridview_head);
        PriceTestSupport.waitUntil(() -> indices.getAdapter().getCount() == 3);
        // Tile 1 is the second index tile, whose code is 399001.
        indices.getAdapter().getView(1, null, indices).performClick();
        Intent index = started();
        assertEquals("399001", index.getStringExtra("code"));
        assertEquals("PRICE_TYPE_ZHISHU", index.getStringExtra("PRICE_TYPE"));

        price.findViewById(R.id.rl_search_input_area).performClick();
        assertEquals(SearchStockActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aBondRowOpensTheBondsQuote() throws Exception {
        start();
        price.findViewById(R.id.tv_market_bond).performClick();
        PriceBondFragment bonds = (PriceBondFragment) page(2);
        PriceTestSupport.waitUntil(() -> first(bonds.mNational_debt_list) != null);
        // performItemClick needs a flat position, so child 0 of group 1 is converted first; that
        // row is the first national debt.
        int row = bonds.mExpandable.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(1, 0));
        bonds.mExpandable.performItemClick(null, row, 0);
        Intent bond = started();
        assertEquals(StockFragmentActivity.class.getName(), bond.getComponent().getClassName());
        assertEquals(first(bonds.mNational_debt_list), bond.getStringExtra("code"));
        assertEquals("PRICE_TYPE_BOND", bond.getStringExtra("PRICE_TYPE"));
    }
}
