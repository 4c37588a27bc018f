/*
 * Tests the ad gate in AdActivity that sits in front of actions such as sharing, along with its
 * timed ad loading and DislikeDialog. The gate's state lives in static fields: AdConfig.adsRemoved
 * and adMode, and AdActivity.showConfirmDialog, lastAdTime and adIntervalMillis. Each test
 * therefore sets the fields it relies on. Every activity built through start is recorded and torn
 * down afterwards. PptPreviewActivity on the empty PPT directory shows the "分享文件不存在" toast when
 * its gated share runs, so that toast marks an open gate.
 */
package com.template.muiq.ppt.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.template.muiq.ppt.App;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.activity.PptContentEditActivity;
import com.template.muiq.ppt.activity.PptPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    /**
     * Holds the controllers of every started activity, so destroy can pause, stop and destroy each
     * one after the test and none stays alive into the next.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroy() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** An empty PPT folder: its onAdFinished (share) shows "分享文件不存在". */
    private PptPreviewActivity preview() {
        String dir = ((App) RuntimeEnvironment.getApplication()).getPptDir();
        return start(PptPreviewActivity.class, new Intent().putExtra("path", dir));
    }

    private static final String SHARED = "分享文件不存在";

    /** Taps share; returns the toast shown at once (no looper run). */
    private static String share(Activity a) {
        // The toast is read straight after the click with no looper run, so only a share that
        // happens within the click itself counts.
        a.findViewById(R.id.top_bar_right_image1).performClick();
        return toast();
    }

    private static String press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return toast();
    }

    private static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        // Resetting after each read means a later null result shows that no toast appeared since
        // this one.
        ShadowToast.reset();
        return t;
    }

    /** Ads removed, mode 0 and mode 1 share at once. */
    @Test
    public void gateOpensAtOnce() {
        // With ads removed the gate opens even in mode 2 with the confirm prompt on.
        AdConfig.adsRemoved = true;
        AdActivity.showConfirmDialog = true;
        AdConfig.adMode = 2;
        PptPreviewActivity a = preview();
        assertEquals(SHARED, share(a));
        AdConfig.adsRemoved = false;
        for (int mode = 0; mode < 2; mode++) {
            AdConfig.adMode = mode;
            assertEquals(SHARED, share(a));
        }
    }

    /** Mode 2: cancel does nothing; watching ends in onAdFinished of the asker only; later asks skip the prompt. */
    @Test
    public void modeTwoPrompt() {
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 2;
        AdActivity.showConfirmDialog = true;
        PptPreviewActivity a = preview();
        PptContentEditActivity other = start(PptContentEditActivity.class, null);
        // In mode 2 the share tap shows a prompt instead of sharing, so no toast appears yet.
        assertNull(share(a));
        // Cancel shows nothing and leaves showConfirmDialog true, so the next share prompts again.
        assertNull(press(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(AdActivity.showConfirmDialog);
        assertNull(share(a));
        // Accepting runs the ad through to the asker's onAdFinished, which gives the share toast.
        assertEquals(SHARED, press(AlertDialog.BUTTON_POSITIVE));
        ShadowAlertDialog.reset();
        // After one accepted prompt, sharing goes through at once with no dialog.
        assertEquals(SHARED, share(a));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Asking from the second activity must raise no toast and leave lastActivityName null.
        other.checkAdAndProceed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
        assertNull(AdActivity.lastActivityName);
    }

    /** showAds loads ads at most once per interval, never when ads are removed. */
    @Test
    public void showAdsHourly() {
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 1;
        AdActivity.adIntervalMillis = 3600000;
        // Long.MIN_VALUE / 2 puts the last load far in the past without overflowing the difference
        // from now. The first start therefore loads and stamps the current time.
        AdActivity.lastAdTime = Long.MIN_VALUE / 2;
        start(PptContentEditActivity.class, null);
        long now = AdActivity.lastAdTime;
        assertTrue(now > 0);
        // 3,599,000 ms ago is one second short of the 3,600,000 interval, so this start must not
        // load and the stamp stays unchanged.
        AdActivity.lastAdTime = now - 3599000;
        start(PptContentEditActivity.class, null);
        assertEquals(now - 3599000, AdActivity.lastAdTime);
        // Exactly one interval ago counts as elapsed, so this start loads again and moves the
        // stamp to now or later.
        AdActivity.lastAdTime = now - 3600000;
        start(PptContentEditActivity.class, null);
        assertTrue(AdActivity.lastAdTime >= now);
        AdConfig.adsRemoved = true;
        // With ads removed no load happens at all, so the stamp of 5 is left untouched.
        AdActivity.lastAdTime = 5;
        start(PptContentEditActivity.class, null);
        assertEquals(5, AdActivity.lastAdTime);
    }

    /** DislikeDialog lists nested filter words flat; a tap closes it and passes that word. */
    @Test
    public void dislikeFlattensWords() {
        // B holds B1 and B2, and B2 holds B2x. The flat list keeps only the leaves A, B1, B2x and
        // C, and drops the parents B and B2.
        FilterWord b = new FilterWord("2", "B"), b2 = new FilterWord("4", "B2");
        b.addOption(new FilterWord("3", "B1"));
        b2.addOption(new FilterWord("5", "B2x"));
        b.addOption(b2);
        DislikeDialog d = new DislikeDialog(start(PptContentEditActivity.class, null),
                new DislikeInfo(Arrays.asList(new FilterWord("1", "A"), b, new FilterWord("6", "C")), null));
        FilterWord[] picked = new FilterWord[1];
        d.setListener(w -> picked[0] = w);
        d.show();
        ListView list = d.findViewById(R.id.lv_dislike_custom);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append(' ');
        }
        assertEquals("A B1 B2x C ", names.toString());
        // Position 2 of the flattened list is B2x. Clicking it dismisses the dialog and passes
        // that word to the listener.
        list.performItemClick(null, 2, 2);
        assertFalse(d.isShowing());
        assertEquals("B2x", picked[0].getName());
    }
}
