/*
 * Tests the courses tab, Tab2Fragment. Its three buttons must swap the list between Tab2Model's
 * first, second and third course sets. A course row must start SimplePlayer with that course's
 * title and path, and the "more" link must open MoreActivity with type 2. assertShown compares
 * only rows 0 and 6, so it tells the sets apart only when they differ at one of those rows.
 */
package com.template.muiq.ppt.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.template.muiq.ppt.MainActivity;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.activity.MoreActivity;
import com.template.muiq.ppt.activity.SimplePlayer;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.entity.Tab2Model;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class Tab2FragmentTest {
    private MainActivity act;
    private Tab2Fragment f;

    private void click(int id) {
        f.requireView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns null for rows outside the laid-out area.
     */
    private RecyclerView.ViewHolder row(int pos) {
        return ((RecyclerView) f.requireView().findViewById(R.id.list)).findViewHolderForAdapterPosition(pos);
    }

    private void assertShown(List<Tab2Model> want) {
        // Each set must have at least seven courses, and row 6 must be on screen, or row() gives
        // null.
        for (int pos : new int[]{0, 6}) {
            TextView title = row(pos).itemView.findViewById(R.id.tv_title);
            assertEquals(want.get(pos).title, title.getText().toString());
        }
    }

    /** The buttons swap the shown course list; a course opens the player, "more" the type-2 list. */
    @Test
    public void coursesTab() {
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 0;
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) act.findViewById(R.id.tabs)).selectTab(1);
        shadowOf(getMainLooper()).idle();
        ViewPager p = act.findViewById(R.id.pager);
        f = (Tab2Fragment) ((FragmentPagerAdapter) p.getAdapter()).getItem(p.getCurrentItem());
        assertShown(Tab2Model.getTab2One());
        // The order three, two, one changes the shown set on every click. Ending on one proves the
        // list can return to the set it opened with.
        click(R.id.btn_tab_three);
        assertShown(Tab2Model.getTab2Three());
        click(R.id.btn_tab_two);
        assertShown(Tab2Model.getTab2Two());
        click(R.id.btn_tab_one);
        assertShown(Tab2Model.getTab2One());
        // Set two must be shown before row 4 is tapped, because the expected course is read from
        // getTab2Two.
        click(R.id.btn_tab_two);
        row(4).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), i.getComponent().getClassName());
        Tab2Model m = Tab2Model.getTab2Two().get(4);
        assertEquals(m.title, i.getStringExtra("title"));
        // The player receives the course's path under the "url" key.
        assertEquals(m.path, i.getStringExtra("url"));
        click(R.id.tv_video_more);
        i = shadowOf(act).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("type", 0));
    }
}
