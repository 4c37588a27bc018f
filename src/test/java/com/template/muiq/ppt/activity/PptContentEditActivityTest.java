/*
 * Checks the save action of PptContentEditActivity. The "content" extra prefills the field, and
 * the "title" extra shapes its hint. The top bar's right text refuses a blank entry and returns
 * trimmed text otherwise. One activity is tapped twice, so the rejected first tap must leave no
 * result for the second to be read against.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PptContentEditActivityTest {
    /** Blank text keeps the screen open with no result; text is returned trimmed as "content". */
    @Test
    public void returnsTrimmedContent() {
        AdConfig.adsRemoved = true;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PptContentEditActivity.class)
                .putExtra("title", "标题").putExtra("content", "旧标题");
        PptContentEditActivity a = Robolectric.buildActivity(PptContentEditActivity.class, i).setup().get();
        EditText et = a.findViewById(R.id.et_content);
        assertEquals("旧标题", et.getText().toString());
        // The hint is built from the title extra, so "标题" yields "请输入标题".
        assertEquals("请输入标题", et.getHint().toString());
        // Spaces alone count as blank: the tap sets no result intent and the screen stays open.
        et.setText("   ");
        a.findViewById(R.id.top_bar_right_text).performClick();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
        et.setText("  新标题 ");
        a.findViewById(R.id.top_bar_right_text).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Leading and trailing spaces are stripped, so "  新标题 " comes back as "新标题".
        assertEquals("新标题", shadowOf(a).getResultIntent().getStringExtra("content"));
    }
}
