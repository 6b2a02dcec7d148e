/*
 * Drives the message box in Robolectric from two entry points. setUp starts the quote server and
 * collects every IPO from MarketData that has no `listed` value; that collection is the expected
 * set of reminder rows. openFromNews boots the engine host and takes its news module. It feeds the
 * news web view's "external" JavaScript interface a 50008 message whose JSON turns on the left
 * button, clicks that button, and builds the activity from the intent the engine recorded. Both
 * tests poll the list's wrapped adapter until its count equals the reminder count, because the
 * rows load asynchronously.
 */
package com.jalvirex.android.price.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.activities.NewsActivity;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.fragments.MessageBoxNewStockAppointmentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.MarketData;

import java.util.ArrayList;
import java.util.List;

/** The message box, opened by the news page's message-box button (engine message 1000 "inbox"). */
@RunWith(RobolectricTestRunner.class)
public class MyMessageBoxFragmentActivityTest {

    /**
     * Filled anew for each test in setUp. The first test reads element 0, so the data must hold at
     * least one unlisted IPO.
     */
    private final List<MarketData.Ipo> reminders = new ArrayList<MarketData.Ipo>();

    @Before
    public void setUp() throws Exception {
        PriceTestSupport.startServer();
        for (MarketData.Ipo ipo : MarketData.get().ipos()) {
            // Only IPOs whose `listed` is null count as reminders; listed ones are skipped.
            if (ipo.listed == null) {
                reminders.add(ipo);
            }
        }
    }

    private MyMessageBoxFragmentActivity openFromNews() {
        AppEngine engine = EngineHost.start();
        NewsActivity news = (NewsActivity) EngineHost.module(engine, "news");
        WebView web = news.findViewById(com.jalvirex.android.invest_ha.R.id.web_content);
        ((JavascriptInterface) shadowOf(web).getJavascriptInterface("external"))
                .sendMessage("news", "", "50008", "{\"titleType\":1,\"titleName\":\"要闻\",\"leftBtn\":1}");
        // Runs the work posted to the main looper, so the header message has been applied and the
        // left button has its handler before it is clicked.
        ShadowLooper.idleMainLooper();
        news.findViewById(com.jalvirex.android.invest_ha.R.id.iv_left_btn).performClick();
        // The button starts the activity through the engine, so the intent is read from the
        // engine's shadow and not from the news activity's.
        Intent intent = shadowOf(engine).getNextStartedActivity();
        assertEquals(MyMessageBoxFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps whatever extras the news button put on it.
        return Robolectric.buildActivity(MyMessageBoxFragmentActivity.class, intent).setup().get();
    }

    private static BaseAdapter rows(ListView list) {
        // The list carries header views, so its adapter is a HeaderViewListAdapter. The rows' own
        // adapter is the wrapped one, and its count excludes the headers.
        return (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void newsButtonOpensTheSubscriptionReminders() throws Exception {
        MyMessageBoxFragmentActivity box = openFromNews();
        final ListView list = box.findViewById(R.id.messagebox_listview);
        // waitUntil keeps polling until the counts match; for example, three unlisted IPOs must
        // give exactly three rows.
        PriceTestSupport.waitUntil(() -> rows(list).getCount() == reminders.size());

        MarketData.Ipo first = reminders.get(0);
        View row = rows(list).getView(0, null, list);
        assertEquals(first.name, ((TextView) row.findViewById(R.id.messagebox_newstockappointment_name)).getText());
        assertEquals(first.applyCode, ((TextView) row.findViewById(
                R.id.messagebox_newstockappointment_marketinfo_subscribe_code)).getText());
        // The unit cell shows the IPO's unit() followed by the suffix character.
        assertEquals(first.unit() + "股", ((TextView) row.findViewById(
                R.id.messagebox_newstockappointment_marketinfo_subscribe_unit)).getText());
        // A reminder row keeps its other-info block hidden.
        assertEquals(View.GONE, row.findViewById(R.id.messagebox_newstockappointment_otherinfo).getVisibility());
    }

    @Test
    public void pullingTheListDownOrTappingRefreshLoadsTheRemindersAgain() throws Exception {
        // Built without an intent, unlike openFromNews, so the box is checked when opened on its
        // own.
        MyMessageBoxFragmentActivity box = Robolectric.buildActivity(MyMessageBoxFragmentActivity.class).setup().get();
        final ListView list = box.findViewById(R.id.messagebox_listview);
        final View refresh = box.findViewById(R.id.messagebox_refresh);
        PriceTestSupport.waitUntil(() -> rows(list).getCount() == reminders.size());
        // Round 0 tests the pull-down swipe and round 1 the refresh button. Each round starts from
        // an emptied list.
        for (int way = 0; way < 2; way++) {
            ((MessageBoxNewStockAppointmentFragment) box.getSupportFragmentManager().getFragments().get(0)).list.clear();
            rows(list).notifyDataSetChanged();
            if (way == 0) {
                PriceTestSupport.swipe(list, 100, 5, 400);
            } else {
                refresh.performClick();
            }
            // The refresh button becomes visible again only once loading ends. Waiting for it as
            // well keeps the progress-bar check from running mid-load.
            PriceTestSupport.waitUntil(() -> rows(list).getCount() == reminders.size() && refresh.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, box.findViewById(R.id.pb_progressbar_btn).getVisibility());
        }
    }
}
