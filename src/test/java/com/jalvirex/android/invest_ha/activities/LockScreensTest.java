/*
 * Tests the gesture lock end to end. Messages sent through the trade page's bridge make the trade
 * module start LockSetupActivity or LockActivity, and the test builds the started screen from the
 * recorded intent and draws patterns with synthetic touches. It then checks the toast, the URL the
 * trade WebView last loaded (how native code answers the page) and the row in the hand-password
 * database. Each test starts with a fresh manager and engine in startTrade. storeLock writes an
 * enabled row directly, so the verify tests skip the setup screen, and points are numbered 0 to 8
 * row by row on a 3 by 3 grid.
 */
package com.jalvirex.android.invest_ha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.invest_ha.R;
import com.jalvirex.android.invest_ha.db.DBUserHandPwdManager;
import com.jalvirex.android.invest_ha.others.JavascriptInterface;
import com.jalvirex.android.invest_ha.pojo.UserPwdBean;
import com.jalvirex.android.invest_ha.views.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The gesture lock as the trade page drives it (50012 through the "external" bridge, 50009 page
 * loaded), then the rules of the two lock screens; patterns are drawn with a finger on the view.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    /**
     * The login id shared by the messages and the stored rows. At eleven characters it is long
     * enough to be masked on the lock screen.
     */
    private static final String ID = "13812345678";
    private TradeActivity trade;
    private JavascriptInterface page;

    @Before
    public void startTrade() {
        // a new process: the handpwd.db manager is made again for this application
        ReflectionHelpers.setStaticField(DBUserHandPwdManager.class, "mManager", null);
        // EngineHost.start clears the manager again in prepare. trade is the hosted module
        // instance, so its WebView is the one whose bridge the messages use.
        trade = (TradeActivity) EngineHost.module(EngineHost.start(), "trade");
        page = (JavascriptInterface) shadowOf(trade.getmWebView()).getJavascriptInterface("external");
    }

    private void send(String msgId, String msg) {
        page.sendMessage("trade", "", msgId, msg);
        ShadowLooper.idleMainLooper();
    }

    /** The lock screen the trade module opened last. */
    private <T extends Activity> T opened(Class<T> screen) {
        // getNextStartedActivity removes the oldest start not yet taken, so each call uses up one
        // start. When there is none it returns null, and getComponent then throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent so it sees the extras the trade module put
        // in it, and setup takes it to resumed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private String heard() {
        // Native code answers the page by loading javascript: URLs, so the last loaded URL is the
        // latest answer.
        return shadowOf(trade.getmWebView()).getLastLoadedUrl();
    }

    private UserPwdBean stored() {
        // The row for the id is read again on each call, so the asserts see what the screens
        // wrote.
        return DBUserHandPwdManager.getInstance(trade).queryUserPwd(ID);
    }

    private void storeLock() {
        storeLock(ID);
    }

    private void storeLock(String id) {
        // Pattern 0125 is the top row plus the middle of the right column, the same points as
        // draw(0, 1, 2, 5). The enable value true is what lets a page load open verification.
        UserPwdBean bean = new UserPwdBean();
        bean.setUserid(id);
        bean.setTradepwd("901234");
        bean.setHandpwd("0125");
        bean.setEnable("true");
        // The row is written through the same manager the screens use, bound to the trade
        // activity's context.
        DBUserHandPwdManager.getInstance(trade).updateDataList(bean);
    }

    @Test
    public void setUpStoresTheRepeatedPattern() {
        // switchkey 2 opens the setup screen for this login id.
        send("50012", "{\"switchkey\":\"2\",\"loginid\":\"" + ID + "\",\"loginpwd\":\"901234\"}");
        LockSetupActivity setup = opened(LockSetupActivity.class);
        draw(setup, 0, 1, 2, 5);
        // The second drawing differs in its last point, so setup rejects it with a toast and waits
        // for another confirmation. The third drawing matches the first and completes setup.
        draw(setup, 0, 1, 2, 4);
        assertEquals("与上一次绘制不一致,请重新绘制", ShadowToast.getTextOfLatestToast());
        draw(setup, 0, 1, 2, 5);
        assertTrue(setup.isFinishing());
        // The pattern is stored as its point digits in drawing order.
        assertEquals("0125", stored().getHandpwd());
        assertEquals("true", stored().getEnable());
    }

    @Test
    public void pageLoadedOpensVerifyWhichPassesTheStoredLogin() {
        storeLock();
        send("50009", "{}");
        LockActivity lock = opened(LockActivity.class);
        // An eleven-character id is shown as its first three characters, four asterisks and its
        // last four.
        assertEquals("138****5678", ((TextView) lock.findViewById(R.id.tv_customid)).getText().toString());
        draw(lock, 0, 1, 2, 5);
        // On success the page gets a URL with the result word and the stored trade password.
        assertTrue(heard().contains("verifysuccess") && heard().contains("901234"));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pageLoadedOpensVerifyForAStoredIdOfFiveCharacters() {
        // an id shorter than seven characters is shown as empty text, not masked
        storeLock("12345");
        send("50009", "{}");
        LockActivity lock = opened(LockActivity.class);
        assertEquals("", ((TextView) lock.findViewById(R.id.tv_customid)).getText().toString());
    }

    @Test
    public void forgotAndOtherLoginTellThePageAndTurnTheLockOff() {
        storeLock();
        send("50009", "{}");
        // Forgot on the lock screen tells the page and disables the stored lock, but the row
        // stays, so stored still finds it.
        opened(LockActivity.class).findViewById(R.id.tv_forgot_pass).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(heard().contains("forget"));
        assertEquals("false", stored().getEnable());
        // set up again turns the stored lock on; switchkey 1 opens it
        send("50012", "{\"switchkey\":\"2\",\"loginid\":\"" + ID + "\"}");
        send("50012", "{\"switchkey\":\"1\",\"loginid\":\"" + ID + "\"}");
        // Other login acts like forgot: the page hears otherlogin and the stored lock is disabled
        // again.
        opened(LockActivity.class).findViewById(R.id.tv_other_login).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(heard().contains("otherlogin"));
        assertEquals("false", stored().getEnable());
    }

    @Test
    public void queryTellsWhetherTheUserHasALock() {
        String query = "{\"switchkey\":\"3\",\"loginid\":\"" + ID + "\"}";
        // callMessage returns the reply directly instead of loading it into the page, so no looper
        // idle is needed. The reply is false until storeLock writes a row.
        assertEquals("{\"hasloker\":\"false\"}", page.callMessage("trade", "", "50012", query));
        storeLock();
        assertEquals("{\"hasloker\":\"true\"}", page.callMessage("trade", "", "50012", query));
    }

    @Test
    public void disabledLockIsNotShownOnPageLoad() {
        storeLock();
        // switchkey 4 turns the lock off, so the page load that follows starts no screen and the
        // row stays disabled.
        send("50012", "{\"switchkey\":\"4\",\"loginid\":\"" + ID + "\"}");
        send("50009", "{}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("false", stored().getEnable());
    }

    /** Draws the points (row * 3 + column) with a finger: down on the first, moves, up on the last. */
    static void draw(Activity screen, int... points) {
        // The view has to be laid out already, because a width of zero would put every point at
        // the origin.
        LockPatternView view = screen.findViewById(R.id.lock_pattern);
        long t = SystemClock.uptimeMillis();
        // Cell width and height are a third of the view, so each touch lands at its cell's centre.
        // For example, point 5 is column 2 and row 1, at x 2.5w and y 1.5h.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        // There is one more pass than there are points. Passes 0 to n-1 touch each point (a down,
        // then moves), and the extra pass repeats the last point as the up, with Math.min keeping
        // the index in range. An empty points array would index -1 and throw.
        for (int i = 0; i <= points.length; i++) {
            int p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step by one millisecond from a shared down time, and the final 0 is the
            // meta state.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, (p % 3 + 0.5f) * w, (p / 3 + 0.5f) * h, 0));
        }
        // Runs the work the gesture queued before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void setupTakesOnlyPatternsOfFourPointsOrMore() {
        send("50012", "{\"switchkey\":\"2\",\"loginid\":\"" + ID + "\",\"loginpwd\":\"901234\"}");
        LockSetupActivity setup = opened(LockSetupActivity.class);
        TextView title = setup.findViewById(R.id.tv_setlock);
        // Three points are refused with a toast, and the title stays on the first step. Four
        // points then move setup to the confirm step.
        draw(setup, 0, 1, 2);
        assertEquals("绘制至少连接四个点", ShadowToast.getTextOfLatestToast());
        assertEquals("设置手势密码", title.getText().toString());
        draw(setup, 0, 1, 2, 5);
        assertEquals("再次设置手势密码", title.getText().toString());
    }

    @Test
    public void verifyGivesUpAfterTheFifthWrongPattern() {
        storeLock();
        send("50009", "{}");
        LockActivity lock = opened(LockActivity.class);
        // Four wrong patterns leave one try. The toast counts down and the screen stays open.
        for (int i = 0; i < 4; i++) {
            draw(lock, 0, 3, 6, 7);
        }
        assertEquals("绘图错误,剩余:1次", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        // The fifth wrong pattern ends verification, tells the page and closes the screen.
        draw(lock, 0, 3, 6, 7);
        assertTrue(heard().contains("verifyfailed"));
        assertTrue(lock.isFinishing());
    }
}
