/*
 * Drives MoreActivity under Robolectric for each list type given in the "type" extra, and checks
 * the title, the list size and what a row tap starts. open sets AdConfig.adsRemoved before
 * building, so setup runs with ads off, and then creates and resumes the activity. tap lays the
 * list out by hand, clicks one row and drains the main looper. That way posted work, such as a
 * started activity or a shown dialog, has run before the asserts read it.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.util.MaterialData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private MoreActivity open(int type) {
        AdConfig.adsRemoved = true;
        return Robolectric.buildActivity(MoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MoreActivity.class).putExtra("type", type)).setup().get();
    }

    private static RecyclerView tap(MoreActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.list);
        // Robolectric gives the list no size on its own, so a measure and a 480 by 4000 layout are
        // needed to bind the rows. Without them, findViewHolderForAdapterPosition would find no
        // holder to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    private static String title(MoreActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Type 1 lists the templates; a tap opens TemplateActivity; the back view closes. */
    @Test
    public void templatesOpenTemplateListAndBackCloses() {
        MoreActivity a = open(1);
        assertEquals("模板大全", title(a));
        // For type 1, row 1 must start TemplateActivity with id 10 and the title checked below, so
        // this test fixes how that row maps to extras.
        assertEquals(7, tap(a, 1).getAdapter().getItemCount());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("年会颁奖", next.getStringExtra("title"));
        assertEquals(10, next.getIntExtra("id", 0));
        a.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** Type 2 lists the videos; a tap opens the player with title and url. */
    @Test
    public void videosOpenPlayer() {
        MoreActivity a = open(2);
        assertEquals("更多", title(a));
        assertEquals(5, tap(a, 3).getAdapter().getItemCount());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), next.getComponent().getClassName());
        assertEquals("PPT导出与分享", next.getStringExtra("title"));
        assertEquals("https://video.example.com/ppt/25.mp4", next.getStringExtra("url"));
    }

    /** Types 3-6 show their material set; a tap opens the full-screen image preview. */
    @Test
    public void materialsOpenImagePreview() {
        String[] titles = {"图标素材", "图片素材", "文字素材", "其他素材"};
        List<?>[] data = {MaterialData.getIconMaterials(), MaterialData.getImageMaterials(),
                MaterialData.getTextMaterials(), MaterialData.getOtherMaterials()};
        // Types 3 to 6 map in order to the four MaterialData lists, so titles[t] and data[t] pair
        // with open(t + 3). Each pass compares the row count with the live data size, not a
        // literal.
        for (int t = 0; t < 4; t++) {
            MoreActivity a = open(t + 3);
            assertEquals(titles[t], title(a));
            RecyclerView rv = tap(a, 2);
            assertEquals(data[t].size(), rv.getAdapter().getItemCount());
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            // The preview dialog's content view holds an ImageView as its first child. Dismissing
            // the dialog closes it before the next type opens its own.
            assertTrue(((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
            d.dismiss();
        }
    }
}
