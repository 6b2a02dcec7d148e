/*
 * Tests the recommendation module against a QuoteServer started before each test and stopped after
 * it. It covers the banner that is downloaded and reused on a later start, the announcement dialog
 * shown at start and the update offer that downloads a package. Results that arrive asynchronously
 * are awaited with waitUntil on a condition. shown and report search every dialog Robolectric has
 * recorded as shown, the first by alert title and the second by the announcement's content view.
 */
package com.jalvirex.android.invest_ha.activities;

import static com.jalvirex.android.price.PriceTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.QuoteServer;

/** The recommendation module against the quote/info stand-in: banner, announcement, version check. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationActivityTest {

    private QuoteServer server;

    @Before
    public void startServer() throws Exception {
        // The server starts on its fixed port before any engine, so the module's start-up requests
        // reach it. Stopping it after each test frees the port for the next one.
        server = QuoteServer.start(QuoteServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /**
     * Matches by title text and returns the first match, or null while none has been shown.
     * String.valueOf turns a null title into the text null, so untitled alerts never match a real
     * title.
     */
    static AlertDialog shown(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void bannerIsDownloadedAndShownFromFileOnTheNextStart() throws Exception {
        // Waiting on the file's length rather than on its existence covers a file that is created
        // before its bytes are written.
        final File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ha_bg.jpg");
        ImageView banner = EngineHost.module(EngineHost.start(), "recommend").findViewById(R.id.iv_recommendation);
        // Before any download, the view shows the bundled drawable.
        assertEquals(R.drawable.recommendation, shadowOf(banner.getDrawable()).getCreatedFromResId());
        waitUntil(() -> saved.length() > 0);
        // A second engine start in the same test builds a new module, and that module shows the
        // saved file's bitmap, 640 pixels wide.
        banner = EngineHost.module(EngineHost.start(), "recommend").findViewById(R.id.iv_recommendation);
        assertEquals(640, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Any dialog still showing whose layout holds tv_content counts as the announcement; closed
     * dialogs are skipped.
     */
    static Dialog report() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_content) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void announcementAskedForAtStartIsShownOnTheRecommendationScreenAndCloses() throws Exception {
        EngineHost.start();
        // The announcement is requested at engine start and arrives asynchronously from the
        // server.
        waitUntil(() -> report() != null);
        Dialog report = report();
        assertTrue(((TextView) report.findViewById(R.id.tv_content)).getText().toString().contains("收报"));
        report.findViewById(R.id.tv_close).performClick();
        // Clicking tv_close dismisses the dialog.
        assertTrue(!report.isShowing());
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // Storage is marked mounted before the engine starts, because the update's download writes
        // under external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EngineHost.start();
        waitUntil(() -> shown("软件升级") != null);
        AlertDialog notice = shown("软件升级");
        // The visible negative button means the offer can be declined.
        assertEquals(View.VISIBLE, notice.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Accepting replaces the offer with a progress dialog. Waiting until that dialog stops
        // showing means the download has ended.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        final AlertDialog download = shown("正在更新");
        waitUntil(() -> !download.isShowing());
        // No toast was shown while the download ran.
        assertNull(ShadowToast.getTextOfLatestToast());
        // the stand-in's package is not signed like this app: it is deleted and nothing is installed
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "download").list().length);
        // No install screen was started after the file was deleted.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
