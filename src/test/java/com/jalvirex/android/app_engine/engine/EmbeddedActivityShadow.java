/*
 * Robolectric shadow for every Activity: getParent keeps the shadow's own answer when it has one
 * and otherwise reads the Activity's private mParent field by reflection, so modules hosted inside
 * AppEngine reach their host.
 */
package com.jalvirex.android.app_engine.engine;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host part: Robolectric's Activity shadow answers getParent from a field of its own, so an
 * activity embedded by a LocalActivityManager (AppEngine's modules) would not see its parent; this
 * falls back to the parent that the framework attached. Registered in robolectric.properties.
 */
@Implements(Activity.class)
public class EmbeddedActivityShadow extends ShadowActivity {

    @RealObject
    private Activity mRealActivity;

    @Implementation
    @Override
    protected Activity getParent() {
        Activity parent = super.getParent();
        // The field read is only the fallback. If the framework field were renamed, getField would
        // throw instead of returning null.
        return parent != null ? parent : (Activity) ReflectionHelpers.getField(mRealActivity, "mParent");
    }
}
