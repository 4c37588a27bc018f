/*
 * Checks the consent dialog that StartActivity shows at launch, and that an accept is remembered.
 * launch builds a fresh activity, clicks the given dialog button, drains the looper, and requires
 * the activity to finish either way. The test runs in order: a decline starts nothing, an accept
 * starts LauncherActivity, and a third launch shows no dialog and finishes straight into
 * LauncherActivity.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity launch(int button) {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        return a;
    }

    /** Decline closes; accept opens LauncherActivity; later launches skip the dialog. */
    @Test
    public void consentDeclineAcceptThenStraightOn() {
        assertNull(shadowOf(launch(AlertDialog.BUTTON_NEGATIVE)).getNextStartedActivity());
        StartActivity a = launch(AlertDialog.BUTTON_POSITIVE);
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Clearing the recorded dialogs means the null check below proves that the third launch
        // showed none, rather than merely finding the old dialog.
        ShadowAlertDialog.reset();
        a = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(a.isFinishing());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
