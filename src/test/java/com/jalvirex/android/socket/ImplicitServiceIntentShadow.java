/*
 * Replaces Robolectric's check of service intents with one that runs only when the application's
 * target SDK is Lollipop or later.
 */
package com.jalvirex.android.socket;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host part, registered in robolectric.properties: Robolectric's ContextImpl shadow refuses every
 * implicit service intent, while the platform refuses them only for apps targeting Lollipop or
 * later; the app targets 16 and stops its push service by action ("PricePushService"), so this
 * keeps the platform's rule.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ImplicitServiceIntentShadow extends ShadowContextImpl {

    @Override
    protected void validateServiceIntent(Intent service) {
        // Below that target nothing is checked, so an intent that names only an action is accepted
        // without error.
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            super.validateServiceIntent(service);
        }
    }
}
