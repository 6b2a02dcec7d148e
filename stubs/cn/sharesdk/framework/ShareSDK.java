/*
 * Stand-in for the ShareSDK social sharing library (not served by any registry): the entry point
 * that hands out a Platform by name. Only the members the app calls. There is no sharing service
 * behind it: see Platform.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context sContext;

    public static void initSDK(Context context) {
        // Only the application context is kept; ShareSDK's initSDK also loads the app's sharing
        // configuration.
        sContext = context.getApplicationContext();
    }

    /** The platform of the given name (one of the platform classes' NAME). */
    public static Platform getPlatform(Context context, String name) {
        if (sContext == null) {
            initSDK(context);
        }
        return new Platform(name);
    }
}
