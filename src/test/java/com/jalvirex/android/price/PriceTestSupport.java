package com.jalvirex.android.price;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.QuoteServer;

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
        app.getScheduler().start(task).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Handles main-thread messages until the condition holds, while the app's own tasks run on its
     * pool (a screen's requests, timers); fails after 20 seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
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
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            whats.add(msg.what);
        }
    }
}
