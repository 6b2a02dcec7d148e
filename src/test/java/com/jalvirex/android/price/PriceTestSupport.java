/*
 * Shared helpers for the price module's Robolectric tests: they start QuoteServer, run request
 * tasks through the CoreApplication scheduler, seed zxg.db, fake touch input and poll the main
 * looper. A test that needs server data calls startServer in its setup, then either runs a task
 * with run or opens a screen and polls it with waitUntil. Other helpers clear process-wide statics
 * (the push client, the pricelist.db manager) that would otherwise outlive a test's application.
 */
package com.jalvirex.android.price;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.socket.TcpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.MarketData;
import standin.QuoteServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Test helpers of the price module: the quote stand-in on the configured port, and a request run
 * as the app runs it, on the CoreApplication task pool, with its message handled on the main thread.
 */
public final class PriceTestSupport {

    private PriceTestSupport() {
    }

    public static QuoteServer startServer() throws Exception {
        return QuoteServer.start(QuoteServer.PORT);
    }

    /** Runs the task on the app's scheduler, waits for it to end, then handles the main-thread messages it sent. */
    public static void run(CallBack.SchedulerCallBack task) throws Exception {
        CoreApplication app = (CoreApplication) RuntimeEnvironment.getApplication();
        // The get with a 20-second limit blocks until the pool has done the task's work; only then
        // is the main looper idled, so the messages the task posted are there to be handled.
        app.getScheduler().start(task).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Ends the push client, before its push server stops, so that it does not keep reconnecting and
     * take over the channel of a later test's client.
     */
    public static void closePushClient() {
        // The static is read and cleared before close runs, so the shared field is empty whatever
        // close does; when no client was started, nothing is closed.
        TcpClient client = TcpClient.sTcpClient;
        TcpClient.sTcpClient = null;
        if (client != null) {
            ReflectionHelpers.callInstanceMethod(client, "close");
        }
    }

    /** Adds the stand-in's securities ("SH:600106", ...) to the watch list in zxg.db, as adding from search does. */
    public static void watch(String... keys) {
        ZXGDBManager db = new ZXGDBManager(RuntimeEnvironment.getApplication());
        // Keys are added in the order given, and the watch list shows the last one added first,
        // which EditZXGActivityTest relies on.
        for (String key : keys) {
            MarketData.Security s = MarketData.get().find(key);
            PriceInfo info = new PriceInfo();
            info.setName(s.name);
            info.setMarket(s.market);
            info.setCode(s.code);
            info.setType(String.valueOf(s.type));
            db.add(info);
        }
    }

    /** A finger put down on the view at (x, fromY), moved in steps to (x, toY) and lifted. */
    public static void swipe(View view, float x, float fromY, float toY) {
        // All events share one down time; moves come 20 ms apart and the lift comes 40 ms after
        // the last move, so the gesture lasts 240 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps: from y 100 to y 300 the moves go to 120, 140 and so on up to 300,
            // so the last move already reaches toY.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, x, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Drops the process-wide pricelist.db manager, so that this test's app opens its own database. */
    public static void forgetPriceListDb() throws ReflectiveOperationException {
        // This is the same reset DBUserHandPwdManagerTest does with ReflectionHelpers, done with
        // plain reflection; setAccessible lets a non-public field be written.
        Field manager = DBPriceListManager.class.getDeclaredField("mManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** The footer of a list (the load-more footer of the pull lists), whether or not it is on screen. */
    public static View footer(ListView list) {
        // Asks the adapter instead of the list's children, so a view comes back even when that row
        // is not laid out; with a footer added, count minus one is its position.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * Handles main-thread messages until the condition holds, while the app's own tasks run on its
     * pool (a screen's requests, timers); fails after 20 seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time because the pool threads run in real time while the
        // main looper is idled by hand.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The looper is idled before each check, so results posted by the pool are applied;
            // the condition is also tested before the deadline, so a success that arrives just
            // past 20 s still returns.
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there in 20 s");
            }
            Thread.sleep(20);
        }
    }

    /** A main-thread handler that records the "what" of each message it gets. */
    public static final class Recorder extends Handler {
        public final List<Integer> whats = new ArrayList<Integer>();

        public Recorder() {
            // Bound to the main looper, so messages reach whats only when a test idles that
            // looper, for example through run or waitUntil.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            whats.add(msg.what);
        }
    }
}
