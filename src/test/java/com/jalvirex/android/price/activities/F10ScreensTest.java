/*
 * Tests the news and F10 screens end to end against QuoteServer. A StockFragmentActivity is built
 * for a MarketData security, a row or item is tapped, and the Intent it would start is captured
 * and used to build the next screen. Each screen is polled with waitUntil until its reply is
 * shown, then compared with the MarketData record it came from. Cache keys are removed where a
 * test needs a new request rather than data left by an earlier screen.
 */
package com.jalvirex.android.price.activities;

import static com.jalvirex.android.price.PriceTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.MarketData;

import java.util.concurrent.TimeUnit;


/**
 * News and F10 screens against the quote stand-in: articles opened from the stock detail screen,
 * the other screens started with the extras its F10 menu sends.
 */
@RunWith(RobolectricTestRunner.class)
public class F10ScreensTest {

    /**
     * Looked up from MarketData, the same records the server answers from; every expected text is
     * built from these.
     */
    private final MarketData.Security bank = MarketData.get().findStock("600106");
    private final MarketData.Security steel = MarketData.get().findStock("600233");
    private final MarketData.Security pharma = MarketData.get().findStock("000716");

    @Before
    public void setUp() throws Exception {
        PriceTestSupport.startServer();
    }


    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass sets the target even on an Intent made with extras only, so captured and
        // hand-built Intents both work; setup() runs the activity through resume.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row straight from the adapter with no convertView, so a new view comes back even
     * for a row that is not on screen.
     */
    private static String cell(ListView list, int row, int id) {
        ListAdapter adapter = list.getAdapter();
        return ((TextView) adapter.getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static float sp(float size) {
        // getTextSize returns pixels, so the sp size is converted with the test's display metrics
        // before comparing.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    private static ActivityController<StockFragmentActivity> detail(MarketData.Security s) {
        // These are the four extras the detail screen reads; type is sent as a string, so 2
        // becomes "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockFragmentActivity.class).putExtra("name", s.name)
                .putExtra("code", s.code).putExtra("market", s.market).putExtra("type", String.valueOf(s.type));
        return Robolectric.buildActivity(StockFragmentActivity.class, intent).setup();
    }

    /** The stock's detail screen turned to its F10 page (its tab tapped); returns the F10 menu. */
    private static ListView f10Menu(ActivityController<StockFragmentActivity> detail) {
        detail.get().findViewById(R.id.rb_f10).performClick();
        // The click switches the page, and idling lays out the menu so that tap can find its
        // children.
        ShadowLooper.idleMainLooper();
        return (ListView) detail.get().findViewById(R.id.lv_f10);
    }

    /** A finger down and up on the row the menu shows; returns the screen it opens. */
    private static Intent tap(ActivityController<StockFragmentActivity> detail, ListView menu, int row) {
        // getChildAt takes a laid-out child, so row counts from the first visible row; with all
        // four rows shown, it equals the adapter position.
        View shown = menu.getChildAt(row);
        float x = shown.getWidth() / 2f, y = shown.getTop() + shown.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the main looper by one second runs the list's delayed tap and click handling,
        // so the Intent has been started before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Shadows.shadowOf(detail.get()).getNextStartedActivity();
    }

    /** The financial data screen opened from the stock's F10 menu, once its data is there. */
    private static FinancialDataActivity financialData(MarketData.Security s) throws Exception {
        ActivityController<StockFragmentActivity> detail = detail(s);
        // Row 3 of the F10 menu opens FinancialDataActivity, as
        // f10MenuShowsItsFourRowsAndEachOpensItsScreen checks.
        final FinancialDataActivity data = start(FinancialDataActivity.class, tap(detail, f10Menu(detail), 3));
        waitUntil(() -> data.financialData != null);
        return data;
    }

    /** Taps the item as the user does; the detail screen pauses for the screen it opens. */
    private static Intent open(ActivityController<StockFragmentActivity> detail, AdapterView<?> list) {
        // Position 0 and id 0 pick the first item; no row view is passed.
        list.performItemClick(null, 0, 0);
        detail.pause();
        return Shadows.shadowOf(detail.get()).getNextStartedActivity();
    }

    /** The stock detail screen's news list opens the item it shows. */
    @Test
    public void newsItemShowsItsContentAndStepsTheTextSize() throws Exception {
        ActivityController<StockFragmentActivity> detail = detail(bank);
        final ListView list = (ListView) detail.get().findViewById(R.id.news_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Intent intent = open(detail, list);
        // The news screen is keyed by the guid extra, and the F10 article below by the id extra.
        final MarketData.Article a = MarketData.get().article(intent.getStringExtra("guid"));
        final NewsContentActivity news = start(NewsContentActivity.class, intent);
        // Once the content text matches, the article reply has been handled, so the title and
        // progress bar are checked after it.
        waitUntil(() -> a.content.equals(news.contentTv.getText().toString()));
        assertEquals(a.title, text(news, R.id.title_tv));
        assertEquals(View.GONE, news.mProgressBar.getVisibility());

        // textSizeSmall sets 22 sp and shows textSizeBig; textSizeBig goes back to 18 sp and shows
        // textSizeSmall, so each button steps to the other size.
        news.textSizeSmall.performClick();
        assertEquals(sp(22), news.contentTv.getTextSize(), 0.01);
        assertEquals(View.VISIBLE, news.textSizeBig.getVisibility());
        news.textSizeBig.performClick();
        assertEquals(sp(18), news.contentTv.getTextSize(), 0.01);
        assertEquals(View.VISIBLE, news.textSizeSmall.getVisibility());
    }

    /** The stock detail screen's F10 grid opens the article it shows. */
    @Test
    public void f10ArticleIsReadAndSharedToAPlatform() throws Exception {
        ActivityController<StockFragmentActivity> detail = detail(bank);
        final GridView grid = (GridView) detail.get().findViewById(R.id.f10_gridview);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        Intent intent = open(detail, grid);
        final MarketData.Article a = MarketData.get().article(intent.getStringExtra("id"));
        final F10NewsContentActivity f10 = start(F10NewsContentActivity.class, intent);
        waitUntil(() -> a.content.equals(f10.contentTv.getText().toString()));
        assertEquals(a.title, text(f10, R.id.title_tv));
        f10.textSizeSmall.performClick();
        assertEquals(sp(22), f10.contentTv.getTextSize(), 0.01);

        f10.findViewById(R.id.share_news).performClick();
        // Choosing a platform in the popup closes it and, once the looper is idled, shows the
        // success toast.
        assertTrue(f10.popupWindow.isShowing());
        f10.popupWindow.getContentView().findViewById(R.id.share_wx_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(f10.popupWindow.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The detail screen's F10 menu opens each screen with name and code. */
    @Test
    public void companyProfileAndShareholdersComeFromTheInfoServer() throws Exception {
        ActivityController<StockFragmentActivity> detail = detail(bank);
        ListView menu = f10Menu(detail);
        Intent intent = tap(detail, menu, 0);
        assertEquals(F10CompIntroduceFragmentActivity.class.getName(), intent.getComponent().getClassName());
        final F10CompIntroduceFragmentActivity profile = start(F10CompIntroduceFragmentActivity.class, intent);
        waitUntil(() -> !cell(profile.mListView, 0, R.id.tv_content).isEmpty());
        assertEquals("公司概况", text(profile, R.id.tv_title));
        // Row 0 of the profile list holds the company name and row 8 the sector name.
        assertEquals(bank.name + "股份有限公司", cell(profile.mListView, 0, R.id.tv_content));
        assertEquals(bank.sectorName(), cell(profile.mListView, 8, R.id.tv_content));

        final F10PartnerFragmentActivity partner = start(F10PartnerFragmentActivity.class, tap(detail, menu, 1));
        waitUntil(() -> !cell(partner.mlv_introduce, 0, R.id.tv_content).isEmpty());
        // Row 4 of the shareholder list is checked by its title as well as its value, holderCount.
        assertEquals("股东户数", cell(partner.mlv_introduce, 4, R.id.tv_title));
        assertEquals(String.valueOf(bank.holderCount), cell(partner.mlv_introduce, 4, R.id.tv_content));
    }

    @Test
    public void dividendsScreenOpensBlankAndGoesBack() {
        F10SharingFragmentActivity sharing = start(F10SharingFragmentActivity.class,
                new Intent().putExtra("name", "分红送配").putExtra("code", bank.code));
        assertEquals("", text(sharing, R.id.tv_title));
        sharing.miv_goback.performClick();
        assertTrue(sharing.isFinishing());
    }

    /** Summary (200309), its management review, and the statement it opens. */
    @Test
    public void financialSummaryOpensReviewAndStatements() throws Exception {
        final FinancialDataActivity data = start(FinancialDataActivity.class,
                new Intent().putExtra("name", "财务数据").putExtra("code", bank.code));
        waitUntil(() -> data.financialData != null);
        // The review text on the summary screen is the same text ManagementReviewActivity shows
        // below.
        assertEquals(bank.reviewText(), text(data, R.id.tv_management_review));
        // Net profit is checked only for its shape: digits, signs, dots or commas first, then any
        // unit.
        assertTrue(text(data, R.id.tv_net_profit).matches("[-0-9.,]+.*"));

        data.findViewById(R.id.ll_management_review).performClick();
        // The review screen is built from the Intent this tap started.
        Intent review = Shadows.shadowOf(data).getNextStartedActivity();
        assertEquals(bank.reviewText(), text(start(ManagementReviewActivity.class, review), R.id.tv_management_review));

        data.findViewById(R.id.ll_cash_flow_statement).performClick();
        Intent statement = Shadows.shadowOf(data).getNextStartedActivity();
        // Statement taps pass statementType and stockCode, the extras
        // FinanceDetailFragmentActivity is started with in the next tests.
        assertEquals("cashFlow", statement.getStringExtra("statementType"));
        assertEquals(bank.code, statement.getStringExtra("stockCode"));
    }

    /** A statement table has one value column (the latest report) under its request's row titles. */
    @Test
    public void cashFlowTableShowsTheLatestReportInOneColumn() throws Exception {
        // The cache key is the stock code plus the statement name, so removing it makes the screen
        // send a new request.
        DataCache.getInstance().getCache().remove(bank.code + "|cashFlowStatementDetail");
        final FinanceDetailFragmentActivity table = start(FinanceDetailFragmentActivity.class,
                new Intent().putExtra("statementType", "cashFlow").putExtra("stockCode", bank.code));
        waitUntil(() -> table.findViewById(R.id.ll_finance_detail_content).getVisibility() == View.VISIBLE);
        assertEquals("现金流量表", text(table, R.id.tv_title));
        // A single child under llt_title means the table has one value column.
        assertEquals(1, ((android.view.ViewGroup) table.findViewById(R.id.llt_title)).getChildCount());

        ListView list = (ListView) table.findViewById(R.id.scroll_list);
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("    收取利息,手续费及佣金的现金", cell(list, 3, R.id.tv_item_data0));
        double value = bank.latestReport().cash.get("comnission_interest");
        // The value cell is found by view id 1 in row 3, and it must read as the report value
        // formatted with %.2f, so 1234.5 reads 1234.50.
        assertEquals(String.format("%.2f", value), cell(list, 3, 1));
    }

    /** The balance sheet's 拆入资金 row shows the borrowed funds (deposit_bank). */
    @Test
    public void balanceSheetShowsTheBorrowedFunds() throws Exception {
        DataCache.getInstance().getCache().remove(steel.code + "|liabilityStatementDetail");
        final FinanceDetailFragmentActivity table = start(FinanceDetailFragmentActivity.class,
                new Intent().putExtra("statementType", "liability").putExtra("stockCode", steel.code));
        waitUntil(() -> table.findViewById(R.id.ll_finance_detail_content).getVisibility() == View.VISIBLE);
        ListView list = (ListView) table.findViewById(R.id.scroll_list);
        int row = 0;
        // Finds the row by its title instead of a fixed index, so the check holds wherever the row
        // falls.
        while (!"    其中:拆入资金".equals(cell(list, row, R.id.tv_item_data0))) {
            row++;
        }
        double value = steel.latestReport().balance.get("deposit_bank");
        assertEquals(String.format("%.2f", value), cell(list, row, 1));
    }

    /** The F10 page shows all four menu rows, and a tap on each opens its screen for the stock. */
    @Test
    public void f10MenuShowsItsFourRowsAndEachOpensItsScreen() throws Exception {
        ActivityController<StockFragmentActivity> detail = detail(steel);
        ListView menu = f10Menu(detail);
        Class<?>[] screens = {F10CompIntroduceFragmentActivity.class, F10PartnerFragmentActivity.class,
                F10SharingFragmentActivity.class, FinancialDataActivity.class};
        // getChildCount counts laid-out rows, so all four rows must be on screen, which also lets
        // tap use row as a child index.
        assertEquals(screens.length, menu.getChildCount());
        for (int row = 0; row < screens.length; row++) {
            Intent intent = tap(detail, menu, row);
            assertEquals(screens[row].getName(), intent.getComponent().getClassName());
            // Each row passes its own menu text as the name extra.
            assertEquals(menu.getAdapter().getItem(row), intent.getStringExtra("name"));
            assertEquals(steel.code, intent.getStringExtra("code"));
        }
    }

    /** 股本股东 from the F10 menu: each stock's own share structure and ten largest holders. */
    @Test
    public void shareholdersShowEachStocksStructureAndTenLargestHolders() throws Exception {
        // Two stocks in turn, so each screen must show its own stock's data and not data kept from
        // the first.
        for (MarketData.Security s : new MarketData.Security[] {steel, pharma}) {
            ActivityController<StockFragmentActivity> detail = detail(s);
            final F10PartnerFragmentActivity partner = start(F10PartnerFragmentActivity.class, tap(detail, f10Menu(detail), 1));
            // The holder count reaching the stock's list size means this stock's reply has
            // arrived.
            waitUntil(() -> partner.mlv_partner_list.getAdapter().getCount() == s.holders.size());
            assertEquals(String.valueOf(s.totalShares), cell(partner.mlv_stock_structrue, 0, R.id.tv_content));
            assertEquals(String.valueOf(s.floatShares), cell(partner.mlv_stock_structrue, 1, R.id.tv_content));
            // Row 2 is derived as total minus float shares, so 1000 and 600 would show 400.
            assertEquals(String.valueOf(s.totalShares - s.floatShares), cell(partner.mlv_stock_structrue, 2, R.id.tv_content));
            for (int i = 0; i < s.holders.size(); i++) {
                MarketData.Holder h = s.holders.get(i);
                assertEquals(h.name, cell(partner.mlv_partner_list, i, R.id.tv_column0));
                assertEquals(String.valueOf(h.shares), cell(partner.mlv_partner_list, i, R.id.tv_column1));
                // fraction is a share of 1 shown as a percent with two decimals, so 0.1234 shows
                // as 12.34.
                assertEquals(String.format("%.2f", h.fraction * 100), cell(partner.mlv_partner_list, i, R.id.tv_column2));
            }
        }
    }

    /** Each statement table opened from the financial data screen heads its value column with the report's period. */
    @Test
    public void statementTablesHeadTheirValueColumnWithThePeriod() throws Exception {
        FinancialDataActivity data = financialData(pharma);
        // The three statement rows must be visible before each is tapped; each tap's Intent then
        // builds its own table.
        for (int id : new int[] {R.id.ll_liability_statement2, R.id.ll_profit_statement2, R.id.ll_cash_flow_statement}) {
            assertEquals(View.VISIBLE, data.findViewById(id).getVisibility());
            data.findViewById(id).performClick();
            final FinanceDetailFragmentActivity table = start(FinanceDetailFragmentActivity.class, Shadows.shadowOf(data).getNextStartedActivity());
            waitUntil(() -> table.findViewById(R.id.ll_finance_detail_content).getVisibility() == View.VISIBLE);
            TextView header = (TextView) ((ViewGroup) table.findViewById(R.id.llt_title)).getChildAt(0);
            // dashed turns the latest report's endDate into the text expected in the first header
            // cell.
            assertEquals(MarketData.dashed(pharma.latestReport().endDate), header.getText().toString());
        }
    }

    /** The financial data screen dates its four sections with the period of the report they come from. */
    @Test
    public void financialDataDatesItsFourSections() throws Exception {
        FinancialDataActivity data = financialData(steel);
        // All four sections use the latest report's endDate, not a period of their own.
        for (int id : new int[] {R.id.tv_mfi_time, R.id.tv_ls_time, R.id.tv_ps_time, R.id.tv_cfs_time}) {
            assertEquals(MarketData.dashed(steel.latestReport().endDate), text(data, id));
        }
    }
}
