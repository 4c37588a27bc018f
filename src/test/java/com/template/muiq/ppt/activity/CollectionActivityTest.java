/*
 * Puts two rows into LitePal's collection table with raw SQL, opens the collection list and walks
 * the preview round trip. Each tap starts ModelPreviewActivity for result with the row's id and
 * title, and titles reads the list back after each result until the list is empty.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.entity.CollectionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    /**
     * Idles the main looper first so pending adapter changes are laid out, then joins each row's
     * text with ';', so an empty list gives the empty string. Each row view must be a TextView or
     * the cast fails.
     */
    private static String titles(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i)).getText()).append(';');
        }
        return s.toString();
    }

    /** Stored rows listed; tap opens the preview for result; only RESULT_OK removes the row. */
    @Test
    public void previewResultRemovesRow() {
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 0;
        // Querying LitePal first makes it create litepal.db and its tables, so the raw insert
        // below has a table to write into.
        LitePal.findAll(CollectionModel.class);
        // Flag 0 is OPEN_READWRITE, opened on the same file that LitePal uses.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("litepal.db").getPath(), null, 0);
        db.execSQL("insert into collectionmodel (modelid, modeltitle) values (?, ?), (?, ?)",
                new Object[]{"101", "述职报告", "201", "创业计划书"});
        // Closing releases this extra connection before the activity reads through LitePal.
        db.close();
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_collection);
        View empty = activity.findViewById(R.id.iv_empty);
        assertEquals("述职报告;创业计划书;", titles(list));
        assertEquals(View.GONE, empty.getVisibility());

        ShadowActivity shadow = shadowOf(activity);
        // Child 1 is 创业计划书, stored with id 201.
        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult preview = shadow.getNextStartedActivityForResult();
        assertEquals(ModelPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals("201", preview.intent.getStringExtra("id"));
        assertEquals("创业计划书", preview.intent.getStringExtra("title"));
        // RESULT_CANCELED leaves both rows in place.
        shadow.receiveResult(preview.intent, Activity.RESULT_CANCELED, null);
        assertEquals("述职报告;创业计划书;", titles(list));
        list.getChildAt(1).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("述职报告;", titles(list));

        // After the removal, child 0 is the only row left; removing it empties the list and makes
        // iv_empty visible.
        list.getChildAt(0).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("", titles(list));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
