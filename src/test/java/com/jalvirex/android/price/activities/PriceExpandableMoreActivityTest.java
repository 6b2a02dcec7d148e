/*
 * Drives PriceExpandableMoreActivity under Robolectric against the local price server that
 * PriceTestSupport starts. Each test builds the activity from an Intent, waits in open for the
 * first page to load, and then reads the rows back as codes. The Intent is either one the price
 * tab itself recorded or one made by hushen. codes skips header and footer rows. The tests cover
 * an empty first load followed by pull-to-refresh, reversing the sort through the column header,
 * the sign and colour of a new stock's rise, and paging in a sector's own list after the private
 * page size is changed.
 */
package com.jalvirex.android.price.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceHuShenFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MarketData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "more" list of a market group: sorting by its header, paging, a sector's own list. */
@RunWith(RobolectricTestRunner.class)
public class PriceExpandableMoreActivityTest {

    /**
     * The server runs at the start of every test; a test that needs it down stops it after this
     * call.
     */
    @Before
    public void setUp() throws Exception {
        PriceTestSupport.startServer();
    }

    /**
     * setup() creates, starts and resumes the activity; the method then blocks until the footer's
     * progress bar hides, so callers see the first page already applied to mListView, or an empty
     * list when the load failed.
     */
    static PriceExpandableMoreActivity open(Intent intent) throws Exception {
        PriceExpandableMoreActivity more = Robolectric.buildActivity(PriceExpandableMoreActivity.class, intent).setup().get();
        // the first page is asked for with the footer's loading state on
        View loading = PriceTestSupport.footer(more.mListView).findViewById(R.id.ipowerlistview_footer_progressbar);
        PriceTestSupport.waitUntil(() -> loading.getVisibility() == View.GONE);
        return more;
    }

    /**
     * Intent for a group of hushenfragment with an empty groupName; in these tests index 2 gives
     * the rising list and index 1 the sector list.
     */
    static Intent hushen(int group) {
        return new Intent(RuntimeEnvironment.getApplication(), PriceExpandableMoreActivity.class)
                .putExtra("fragmentName", "hushenfragment").putExtra("groupIndex", group).putExtra("groupName", "");
    }

    /** The codes of the list's rows (sectors by their code). */
    static List<String> codes(ListView list) {
        List<String> codes = new ArrayList<String>();
        // Adapter positions put headers first and footers last, so the loop covers only data rows;
        // with 1 header, 14 rows and 1 footer, getCount() is 16 and i runs from 1 to 14.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            Object row = list.getItemAtPosition(i);
            // Sector rows are PlateInfo and give their code through getPlateCode; every other row
            // is cast to PriceInfo.
            codes.add(row instanceof PlateInfo ? ((PlateInfo) row).getPlateCode() : ((PriceInfo) row).getCode());
        }
        return codes;
    }

    @Test
    public void aGroupsMoreButtonOnThePriceTabOpensItsWholeListWhichPullsToRefresh() throws Exception {
        // The cached price list is dropped so no rows come from an earlier test, and the server is
        // stopped so the more list's first load yields no rows.
        PriceTestSupport.forgetPriceListDb();
        PriceTestSupport.startServer().stop();
        // Starts the app host, takes its price module and instantiates pager page 0 so its
        // expandable list exists without any scrolling.
        PriceFragmentActivity price = (PriceFragmentActivity) EngineHost.module(EngineHost.start(), "price");
        ExpandableListView hushen = ((PriceHuShenFragment) price.mViewPager.getAdapter()
                .instantiateItem(price.mViewPager, 0)).mExpandable;
        // Builds group 2's header view directly from the adapter; clicking its more icon only
        // records an Intent, which open then launches.
        hushen.getExpandableListAdapter().getGroupView(2, true, null, hushen).findViewById(R.id.iv_groupMore).performClick();
        PriceExpandableMoreActivity rising = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("领涨股", ((TextView) rising.findViewById(R.id.expandable_more_title)).getText().toString());
        assertEquals(0, codes(rising.mListView).size());

        PriceTestSupport.startServer();
        // With the server back, a downward swipe from y 10 to near the bottom pulls the list's
        // header and triggers a refresh.
        PriceTestSupport.swipe(rising.mListView, 100, 10, rising.mListView.getHeight() - 10);
        PriceTestSupport.waitUntil(() -> codes(rising.mListView).size() == 14);
        assertEquals("600233", codes(rising.mListView).get(0));
        // fewer rows than a page of 20: nothing more to load
        assertEquals(View.GONE, PriceTestSupport.footer(rising.mListView)
                .findViewById(R.id.ipowerlistview_footer_content).getVisibility());
    }

    @Test
    public void theSortedColumnsHeaderTurnsTheOrderAround() throws Exception {
        PriceExpandableMoreActivity rising = open(hushen(2));
        List<String> down = codes(rising.mListView);
        assertEquals("600233", down.get(0));

        // The third column's header sorts the list; a click reverses the order, and the new page
        // arrives asynchronously, hence the wait for the first row to change.
        rising.findViewById(R.id.expandable_more_title3_ll).performClick();
        PriceTestSupport.waitUntil(() -> !codes(rising.mListView).get(0).equals("600233"));
        List<String> up = codes(rising.mListView);
        // Same rows, reversed: the former first row, 600233, is now the last.
        assertEquals(down.size(), up.size());
        assertEquals("300346", up.get(0));
        assertEquals("600233", up.get(up.size() - 1));
    }

    @Test
    public void newStocksSignAndColourTheirRiseSinceListingByThatRise() throws Exception {
        PriceExpandableMoreActivity more = open(new Intent(RuntimeEnvironment.getApplication(), PriceExpandableMoreActivity.class)
                .putExtra("fragmentName", "newstockfragment").putExtra("groupIndex", 0).putExtra("isLoadMore", false));
        // 603108 is down today and up since its first day's open
        MarketData.Security s = MarketData.get().find("SH", "603108");
        // The rise since listing is measured from the first day's open; an open of 10.00 and a
        // price of 12.00 give 0.20, shown as +20.00%.
        double rise = (s.quote.now - s.days.get(0).open) / s.days.get(0).open;
        // Today's change and the rise since listing must have opposite signs, or the colour checks
        // below could not tell the columns apart.
        assertTrue(s.quote.up < 0 && rise > 0);
        // indexOf counts data rows only, so the header count is added to get the adapter position.
        int row = codes(more.mListView).indexOf("603108") + more.mListView.getHeaderViewsCount();
        View view = more.mListView.getAdapter().getView(row, null, more.mListView);
        TextView cell = view.findViewById(R.id.col3);
        assertEquals(String.format("+%.2f%%", rise * 100), cell.getText().toString());
        // col3 follows the positive rise with price_color9, while col2 in the same row takes
        // price_color10, so each column is coloured by its own value.
        assertEquals(more.getResources().getColor(R.color.price_color9), cell.getCurrentTextColor());
        assertEquals(more.getResources().getColor(R.color.price_color10),
                ((TextView) view.findViewById(R.id.col2)).getCurrentTextColor());
    }

    @Test
    public void aSectorOpensItsOwnListWhichLoadsMoreByPage() throws Exception {
        PriceExpandableMoreActivity sectors = open(hushen(1));
        int row = codes(sectors.mListView).indexOf("BK0003") + sectors.mListView.getHeaderViewsCount();
        // Clicking the built row view starts the sector's own more list, which is opened with
        // groupIndex 7.
        sectors.mListView.getAdapter().getView(row, null, sectors.mListView).performClick();
        Intent sectorIntent = shadowOf(sectors).getNextStartedActivity();
        assertEquals(7, sectorIntent.getIntExtra("groupIndex", 0));
        PriceExpandableMoreActivity sector = open(sectorIntent);
        assertEquals(Arrays.asList("002240", "300072", "603108"), codes(sector.mListView));

        // pages of 2, as the stand-in's sector holds fewer stocks than a page of 20
        Field rowOfPage = PriceExpandableMoreActivity.class.getDeclaredField("mRowOfPage");
        // mRowOfPage is private and holds the page size as a string; a size of 2 splits the
        // three-stock sector over two pages.
        rowOfPage.setAccessible(true);
        rowOfPage.set(sector, "2");
        // Refresh reloads from the first page at the new size; two rows arrive, and the footer
        // stays visible because the page was full.
        sector.findViewById(R.id.expandable_more_refresh).performClick();
        PriceTestSupport.waitUntil(() -> codes(sector.mListView).size() == 2);
        View footer = PriceTestSupport.footer(sector.mListView).findViewById(R.id.ipowerlistview_footer_content);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // The footer asks for the next page; its single row falls short of 2, so the footer hides
        // and all three stocks show in order.
        footer.performClick();
        PriceTestSupport.waitUntil(() -> footer.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("002240", "300072", "603108"), codes(sector.mListView));
    }
}
