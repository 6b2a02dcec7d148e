/*
 * Exercises SearchStockActivity by pressing keys on its own SoftKeyBoard instead of typing into a
 * text field, then reading the result codes from mDataList. type drives every search: it clicks
 * keys, advances the main looper past INPUTOUTOFTIME so the search fires, and waits for the search
 * progress bar to hide. Opening a result records it in the search history, which an emptied query
 * lists. The watch-list test checks both the local ZXGDBManager table and the device's list on the
 * server, fetched by savedOnServer.
 */
package com.jalvirex.android.price.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.utils.GetUDIDUtil;
import com.jalvirex.android.price.utils.SoftKeyBoard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Search in the local stock database through the app's soft keyboard; history; the watch list. */
@RunWith(RobolectricTestRunner.class)
public class SearchStockActivityTest {

    /**
     * A fresh activity is built through setup() for each test; numbers is its digit keyboard, and
     * the letter keyboard is reached by switching.
     */
    private SearchStockActivity search;
    private SoftKeyBoard.Number numbers;

    @Before
    public void setUp() {
        search = Robolectric.buildActivity(SearchStockActivity.class).setup().get();
        numbers = search.mKeyboard.getNumber();
    }

    /** Presses the keys, lets the input pause pass and waits for the search's answer. */
    private void type(TextView... keys) throws Exception {
        for (TextView key : keys) {
            key.performClick();
        }
        // The search runs only after input has paused for INPUTOUTOFTIME milliseconds, so the
        // looper clock is moved that far before waiting for the answer.
        ShadowLooper.idleMainLooper(SearchStockActivity.INPUTOUTOFTIME, TimeUnit.MILLISECONDS);
        PriceTestSupport.waitUntil(() -> search.mSearchProcessBar.getVisibility() == View.GONE);
    }

    private List<String> codes() {
        List<String> codes = new ArrayList<String>();
        for (PriceInfo info : search.mDataList) {
            codes.add(info.getCode());
        }
        return codes;
    }

    @Test
    public void aTypedCodeListsItsStocksAndTheTappedOneOpensAndGoesToTheHistory() throws Exception {
        type(numbers.getM600());
        assertEquals(Arrays.asList("600106", "600233", "600377", "600652"), codes());

        search.mSearchListview.performItemClick(null, 2, 2); // row 0 is the pull header
        // Position 2 minus the one header row is result index 1, 600233, which opens
        // StockFragmentActivity with its code and SH market.
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(StockFragmentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("600233", open.getStringExtra("code"));
        assertEquals("SH", open.getStringExtra("market"));

        // The clean key empties the query; an empty query shows the history hint and lists the one
        // stock opened above.
        type(numbers.getmClean());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history_hint).getVisibility());
        assertEquals(Arrays.asList("600233"), codes());
    }

    @Test
    public void aResultIsAddedToAndRemovedFromTheWatchListAndItsServerCopy() throws Exception {
        PriceTestSupport.startServer();
        ZXGDBManager zxg = new ZXGDBManager(search);
        type(numbers.getM601());
        assertEquals(Arrays.asList("601798"), codes());

        // Child 0 is the pull header, so child 1 is the only result's row. Its add button writes
        // the local watch list at once, while the server copy changes later, hence the wait.
        search.mSearchListview.getChildAt(1).findViewById(R.id.search_add).performClick();
        assertNotNull(zxg.query("远帆电力", "SH", "601798"));
        PriceTestSupport.waitUntil(() -> savedOnServer().contains("SH|601798|远帆电力"));

        // Runs the main-looper tasks left by the add before the remove button is pressed.
        ShadowLooper.idleMainLooper();
        search.mSearchListview.getChildAt(1).findViewById(R.id.search_unadd).performClick();
        assertNull(zxg.query("远帆电力", "SH", "601798"));
        PriceTestSupport.waitUntil(() -> !savedOnServer().contains("601798"));
    }

    /** The watch list the server keeps for this device (802300). */
    private String savedOnServer() {
        // funcNo 802300 with the device's UDID as hardsn asks for that device's list; callers
        // search the reply as text for market|code|name entries.
        Parameter query = new Parameter();
        query.addParameter("funcNo", "802300");
        query.addParameter("hardsn", GetUDIDUtil.getUdid(search));
        // Posts to the system URL_HTTP_LOGIN address from ConfigStore; the reply bytes are decoded
        // with the platform's default charset.
        return new String(new HttpRequest().post(ConfigStore.getConfigValue("system", "URL_HTTP_LOGIN"), query));
    }

    @Test
    public void lettersFindByPinyinAbbreviation() throws Exception {
        // mSwitch swaps in the letter keyboard; J then C match the pinyin initials of names rather
        // than codes.
        numbers.getmSwitch().performClick();
        SoftKeyBoard.English letters = search.mKeyboard.getEnglish();
        type(letters.getmJ(), letters.getmC());
        assertEquals(Arrays.asList("002240", "128031"), codes());
    }

    @Test
    public void resultsComeInPagesOfTenAndAShortPageEndsLoadingMore() throws Exception {
        // A single 0 matches many codes, and the first page holds ten.
        type(numbers.getM0());
        assertEquals(10, codes().size());
        View footer = PriceTestSupport.footer(search.mSearchListview).findViewById(R.id.ipowerlistview_footer_content);
        // Each footer click asks for ten more; the third page holds only five, 25 in all, and a
        // page short of ten hides the footer.
        footer.performClick();
        PriceTestSupport.waitUntil(() -> codes().size() == 20);
        footer.performClick();
        PriceTestSupport.waitUntil(() -> codes().size() == 25);
        assertEquals(View.GONE, footer.getVisibility());
        // each security once (SH 000001 and SZ 000001 share their code)
        Set<String> securities = new HashSet<String>();
        for (PriceInfo info : search.mDataList) {
            // Market plus code identifies a security, so the set reaches 25 only if no row repeats
            // across pages.
            securities.add(info.getMarket() + info.getCode());
        }
        assertEquals(25, securities.size());
    }

    @Test
    public void historyKeepsEachOpenedStockOnceUntilCleared() throws Exception {
        type(numbers.getM600());
        // Positions 1 and 3 are 600106 and 600377; opening 600106 twice must still leave one
        // history entry for it.
        search.mSearchListview.performItemClick(null, 1, 1);
        search.mSearchListview.performItemClick(null, 1, 1);
        search.mSearchListview.performItemClick(null, 3, 3);
        type(numbers.getmClean());
        assertEquals(Arrays.asList("600106", "600377"), codes());

        // Clearing empties the history table and hides its hint.
        search.findViewById(R.id.tv_clear_history).performClick();
        assertEquals(0, search.dbManager.countSearchHistory());
        assertEquals(View.GONE, search.findViewById(R.id.search_history_hint).getVisibility());
    }
}
