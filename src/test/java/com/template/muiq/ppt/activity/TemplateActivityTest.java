/*
 * Launches TemplateActivity through its start helper with a title and id. It checks the goods grid
 * that the local StubServer class rule fills, and the stub returns three matching goods. The test
 * waits for the list to fill, lays it out so the rows are bound, checks each row's name, and taps
 * the second row to start the model preview.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    @ClassRule
    public static final StubServer.ForApp SERVER = new StubServer.ForApp();

    /** Title and id go out as search/startGold; the grid shows the matches; a tap opens the preview. */
    @Test
    public void listsServerGoodsAndOpensPreview() throws Exception {
        AdConfig.adsRemoved = true;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateActivity.start(caller, "述职报告", 9);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.list);
        // Goods arrive asynchronously, so the loop polls up to 250 times at 20 ms, draining the
        // looper, until the adapter has items.
        for (int i = 0; i < 250 && rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("述职报告", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, rv.getAdapter().getItemCount());
        // Without a measure and layout no view holders are bound, and
        // findViewHolderForAdapterPosition would find none to read.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        String[] titles = {"述职报告 蓝色简约", "述职报告 商务红", "年终述职报告 极简"};
        for (int i = 0; i < 3; i++) {
            TextView name = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name);
            assertEquals(titles[i], name.getText().toString());
        }
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModelPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview receives the row's id as the string "102" and the row's full name as its
        // title, not the search title.
        assertEquals("102", next.getStringExtra("id"));
        assertEquals("述职报告 商务红", next.getStringExtra("title"));
    }
}
