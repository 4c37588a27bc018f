/*
 * Runs PptPreviewActivity on a folder of page images under the app's PPT directory. It checks the
 * listing order, sharing through a chooser, deleting after a confirm dialog, and closing on a path
 * that does not exist. setUp turns ads on in mode 0 and creates four empty files whose names test
 * how pages are ordered. Each test passes the folder path in the "path" extra and reads the
 * outcome through Robolectric shadows.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.template.muiq.ppt.App;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.adapter.PptPreviewAdapter;
import com.template.muiq.ppt.ad.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PptPreviewActivityTest {
    private File dir;

    @Before
    public void setUp() throws Exception {
        AdConfig.adsRemoved = false;
        // In mode 0 the share tap reaches its action without an ad prompt, as AdGateTest also
        // shows.
        AdConfig.adMode = 0;
        dir = new File(App.getInstance().getPptDir(), "MyPpt");
        dir.mkdirs();
        // The names make text order and number order differ: as text, "10.jpg" sorts before
        // "9.jpg". The listing must instead read 0000, 9, 10, and put the non-numeric "a.jpg"
        // last.
        for (String name : new String[]{"a.jpg", "10.jpg", "9.jpg", "0000.jpg"}) new File(dir, name).createNewFile();
    }

    private static PptPreviewActivity open(String path) {
        Intent intent = new Intent(App.getInstance(), PptPreviewActivity.class).putExtra("path", path);
        return Robolectric.buildActivity(PptPreviewActivity.class, intent).setup().get();
    }

    /** Pages in page-number order; share after the ad gate sends FileProvider uris. */
    @Test
    public void pagesListedAndShared() {
        PptPreviewActivity activity = open(dir.getPath());
        RecyclerView list = activity.findViewById(R.id.recycler_ppt_preview);
        String p = dir + "/";
        assertEquals(Arrays.asList(p + "0000.jpg", p + "9.jpg", p + "10.jpg", p + "a.jpg"), ((PptPreviewAdapter) list.getAdapter()).getData());

        activity.findViewById(R.id.top_bar_right_image1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(4, uris.size());
        // Sharing sends all four pages in listing order. The first uri maps the folder's path onto
        // the file provider's external_cache root, so this string holds only while the PPT
        // directory sits under the external cache.
        assertEquals("content://com.template.muiq.ppt.fileprovider/external_cache/ppt/MyPpt/0000.jpg", uris.get(0).toString());
    }

    /** Delete asks first; "确定" removes the folder and closes with RESULT_OK. */
    @Test
    public void deleteAfterConfirm() {
        PptPreviewActivity activity = open(dir.getPath());
        activity.findViewById(R.id.top_bar_right_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> ok = new ArrayList<>();
        // findViewsWithText can match more than one view in the dialog, so the last match is
        // clicked. The looper is drained afterwards so the deletion and finish have run before the
        // asserts.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(ok.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dir.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** A missing folder gives the error toast and closes. */
    @Test
    public void badPathClosesWithToast() {
        PptPreviewActivity activity = open(dir.getPath() + "/nope");
        // The same toast and finish happen during setup whenever the path is not an existing
        // folder.
        assertEquals("PPT出错了！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
