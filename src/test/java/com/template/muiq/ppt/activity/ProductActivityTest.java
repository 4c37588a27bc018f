/*
 * Checks ProductActivity's list of saved PPT folders under the app's PPT directory. It covers
 * order by modification time, the thumbnail taken from each folder's 0000.jpg, opening a folder's
 * preview, and dropping its row when the preview returns RESULT_OK. folder writes a real
 * one-colour JPEG and sets the folder's timestamp. thumbRed reads back the centre pixel of the
 * loaded bitmap, which is why the class runs with native graphics.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.template.muiq.ppt.App;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.adapter.ImageFolderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductActivityTest {
    private static File folder(String name, long modified, int color) throws Exception {
        File dir = new File(App.getInstance().getPptDir(), name);
        dir.mkdirs();
        // A 40 by 30 page filled with one colour keeps the centre pixel's red channel far from the
        // test thresholds even after JPEG compression.
        Bitmap page = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        page.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "0000.jpg"))) {
            page.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // This is set after the file is written, because creating 0000.jpg inside the folder would
        // update the folder's modification time again.
        dir.setLastModified(modified);
        return dir;
    }

    /** Red of the centre of a row's thumbnail, once Glide has set it. */
    private static int thumbRed(RecyclerView list, int row) throws Exception {
        ImageView image = list.getChildAt(row).findViewById(R.id.aiv2_item);
        // The thumbnail is set asynchronously, so the loop polls up to 200 times at 20 ms,
        // draining the looper, until a BitmapDrawable appears.
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return Color.red(b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }

    /** Newest folder first with its 0000.jpg; tap opens the preview; RESULT_OK drops that row. */
    @Test
    public void foldersNewestFirstAndRemovedAfterPreview() throws Exception {
        File old = folder("old", 1_000_000L, Color.BLUE);
        File recent = folder("new", 2_000_000L, Color.RED);
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_main3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_empty).getVisibility());
        // Red above 200 in row 0 and below 60 in row 1 shows that the red "new" folder, stamped
        // 2,000,000, comes before the blue "old" one, stamped 1,000,000.
        assertTrue(thumbRed(list, 0) > 200 && thumbRed(list, 1) < 60);

        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PptPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(recent.getAbsolutePath(), preview.intent.getStringExtra("path"));
        // Passing RESULT_OK back for the started preview removes the tapped row, so only the old
        // folder's path remains in the adapter.
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList(old.getAbsolutePath()), ((ImageFolderAdapter) list.getAdapter()).getData());
    }

    /** An empty ppt folder leaves the empty image showing. */
    @Test
    public void noFoldersShowsEmptyImage() {
        // No folders are created here, so the PPT directory starts empty and the empty image stays
        // visible.
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_empty).getVisibility());
    }
}
