/*
 * Test helpers that start AppEngine as a launcher would and that reach its package-private menu
 * and module map from tests in other packages. Every start goes through launch. Launch first
 * resets global state with prepare, then builds and sets up the activity, puts back the default
 * uncaught-exception handler and drains the main looper. The other helpers read the engine's menu
 * and module instances, or switch tabs and drain the looper so the switch is done before the
 * caller asserts.
 */
package com.jalvirex.android.app_engine.engine;

import android.app.Activity;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.jalvirex.android.invest_ha.db.DBUserHandPwdManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

/**
 * Does the host's part for tests: starts AppEngine as the launcher would and reaches the engine's
 * package-private parts (menu, modules) for tests in other packages.
 */
public final class EngineHost {

    private EngineHost() {
    }

    /**
     * Robolectric's ActivityThread has no system context, which the SDK 35 launch path reads for
     * its SDK-sandbox check when embedding activities (LocalActivityManager): that check is turned
     * off, as an app's own activities never take it. The hand-password store is a singleton that
     * would keep the database of an earlier test's (deleted) app folder: a new app starts without it.
     */
    public static void prepare() {
        // This runs in launch before the activity is built, so nothing of the new app can reach a
        // manager left over from an earlier test.
        ReflectionHelpers.setStaticField(DBUserHandPwdManager.class, "mManager", null);
        try {
            // The fake wraps the real implementation so every other flag keeps its real value, and
            // only the sandbox-context flag is forced off.
            FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
            flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
            // The static FEATURE_FLAGS field is replaced by reflection. The change holds for the
            // whole JVM, and each launch installs a fresh fake.
            Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
            field.setAccessible(true);
            field.set(null, flags);
        } catch (ReflectiveOperationException e) {
            // Failing here stops the launch at once instead of letting it run into the sandbox
            // check later.
            throw new IllegalStateException(e);
        }
    }

    public static AppEngine start() {
        // get returns the activity that setup in launch has already created, started, resumed and
        // made visible.
        return launch().get();
    }

    /** Starts AppEngine as {@link #start} does, keeping its controller for the screens opened over it. */
    public static ActivityController<AppEngine> launch() {
        prepare();
        // Bugly (set up by the recommendation module) becomes the JVM's handler of uncaught
        // exceptions and ends the process on one. This JVM hosts one app per test, and the market
        // pages' refresh timers outlive their test's app, so the host keeps its own handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        ActivityController<AppEngine> engine = Robolectric.buildActivity(AppEngine.class).setup();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // Drains the work the engine queued during setup, so the module tabs and their first
        // messages exist when the caller looks.
        ShadowLooper.idleMainLooper();
        return engine;
    }

    public static Menu menu(AppEngine engine) {
        return engine.getMenu();
    }

    public static Activity module(AppEngine engine, String module) {
        // The key is the module name the menu uses, such as news, trade, account or recommend.
        return engine.getModuleInstanceMap().get(module);
    }

    /** Taps the tab of the given module. */
    public static void switchTo(AppEngine engine, String module) {
        // Checking the tab's button takes the same path as a tap, and idling the looper lets the
        // module switch it starts finish.
        engine.getMenu().setButtonCheckedByModule(module);
        ShadowLooper.idleMainLooper();
    }
}
