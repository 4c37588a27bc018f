/*
 * Drives the feedback form: each submit taps the button, idles the main looper and reads all the
 * text of the tip dialog that follows. Content only or phone only must give the same error and
 * keep the screen open; both together give the success tip and close it.
 */
package com.template.muiq.ppt.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.template.muiq.ppt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Collects text depth-first; an EditText counts as a TextView, and any other view that is not
     * a group adds nothing.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += text(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    private static String submit(FeedbackActivity a) {
        a.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        // Reads the most recent dialog in the app, so the tip must be a dialog raised by this
        // click.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Both fields are needed: otherwise an error tip and the screen stays; then success tip and close. */
    @Test
    public void submitNeedsBothFields() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = a.findViewById(R.id.etContent), phone = a.findViewById(R.id.etphonenum);
        phone.setText("13800000000");
        assertEquals("请先填写意见或者联系方式", submit(a));
        phone.setText("");
        content.setText("希望多些模板");
        assertEquals("请先填写意见或者联系方式", submit(a));
        // A failed check leaves the activity open.
        assertFalse(a.isFinishing());
        phone.setText("13800000000");
        assertEquals("提交成功", submit(a));
        assertTrue(a.isFinishing());
        // Success also clears the content field.
        assertEquals("", content.getText().toString());
    }
}
