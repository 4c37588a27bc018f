/*
 * Tests the home tab, Tab1Fragment. Taps on its template list, shortcut-key list and two "more"
 * links must start the right activity or show a KeyDialog. In ad mode 2, a link must wait until
 * the ad prompt is accepted and the queued ad work has run. open() resets the event bus and static
 * ad flags and builds MainActivity on tab 0; tap(), click() and next() then act on that activity
 * and fragment. The tall h1200dp screen gives the tapped rows and links room to be laid out.
 */
package com.template.muiq.ppt.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.template.muiq.ppt.MainActivity;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.activity.ArticleDetailActivity;
import com.template.muiq.ppt.activity.MoreActivity;
import com.template.muiq.ppt.activity.TemplateActivity;
import com.template.muiq.ppt.ad.AdActivity;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.view.KeyDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class Tab1FragmentTest {
    private MainActivity act;
    private Tab1Fragment f;

    private void open() throws Exception {
        // Drop subscribers left by activities of earlier tests, which would take the ad close event.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // EventBus.getDefault() builds a new bus when this static field is null, so later
        // registrations start from an empty bus.
        bus.set(null, null);
        AdConfig.adsRemoved = false;
        // modeTwoWaitsForAdGate sets mode 2, so each open() puts the mode back to 0.
        AdConfig.adMode = 0;
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) act.findViewById(R.id.tabs)).selectTab(0);
        shadowOf(getMainLooper()).idle();
        ViewPager p = act.findViewById(R.id.pager);
        f = (Tab1Fragment) ((FragmentPagerAdapter) p.getAdapter()).getItem(p.getCurrentItem());
    }

    private void tap(int listId, int pos) {
        RecyclerView rv = f.requireView().findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so pos must
        // be on screen.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        f.requireView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent and fails if it is for another activity; it throws if
     * nothing was started.
     */
    private Intent next(Class<?> c) {
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Each home entry opens its target, and a finished target is not repeated by the next tap. */
    @Test
    public void entriesOpenTargets() throws Exception {
        open();
        // Row 1 of the template list must open TemplateActivity with title "金融融资" and id 5.
        tap(R.id.list, 1);
        Intent i = next(TemplateActivity.class);
        assertEquals("金融融资", i.getStringExtra("title"));
        assertEquals(5, i.getIntExtra("id", 0));
        tap(R.id.key_list, 2);
        // A key-list row shows a dialog instead of starting an activity. This null also shows that
        // the earlier TemplateActivity intent was consumed, not replayed.
        assertNull(shadowOf(act).getNextStartedActivity());
        KeyDialog d = (KeyDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog's text is the first child of its content frame.
        assertEquals("左对齐:Ctrl+L", ((TextView) ((ViewGroup) d.findViewById(android.R.id.content))
                .getChildAt(0)).getText().toString());
        click(R.id.tv_template_more);
        assertEquals(1, next(MoreActivity.class).getIntExtra("type", 0));
        click(R.id.tv_article_more);
        assertEquals("1.txt", next(ArticleDetailActivity.class).getStringExtra("path"));
    }

    /** In ad mode 2 nothing opens until the ad prompt is accepted and the ad ends. */
    @Test
    public void modeTwoWaitsForAdGate() throws Exception {
        open();
        // The mode is set after open(), whose reset would otherwise undo it.
        AdConfig.adMode = 2;
        AdActivity.showConfirmDialog = true;
        click(R.id.tv_template_more);
        assertNull(shadowOf(act).getNextStartedActivity());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting alone starts nothing. The MoreActivity launch arrives only after the main
        // looper runs the work queued by accepting.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, next(MoreActivity.class).getIntExtra("type", 0));
    }
}
