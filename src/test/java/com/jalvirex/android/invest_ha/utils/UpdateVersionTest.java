/*
 * Calls UpdateVersion.update with the arguments each test gives and inspects the dialog
 * Robolectric records. Equal first and second numbers show no dialog, while the forced case shows
 * one whose negative button is hidden.
 */
package com.jalvirex.android.invest_ha.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update offer's rules: only a newer version is offered, and a forced one cannot be ignored. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest {

    /**
     * JUnit creates a new instance for each test, so each update call gets its own fresh activity;
     * setup() runs it through resume.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void sameVersionOffersNothing() {
        new UpdateVersion().update(3, 3, "/a.apk", "1", "说明", screen);
        // getLatestAlertDialog returns null when no dialog was shown during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void forcedUpdateHasNoIgnoreButton() {
        new UpdateVersion().update(4, 3, "/a.apk", "1", "说明", screen);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
