/*
 * Opens MainActivity on its third tab and taps the four material buttons of MoreTabFragment. Each
 * tap must start MoreActivity with a "type" extra from 3 to 6. The static AdConfig flags are reset
 * first, because other tests change them.
 */
package com.template.muiq.ppt.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.template.muiq.ppt.MainActivity;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.activity.MoreActivity;
import com.template.muiq.ppt.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTabFragmentTest {
    /** Each of the four material buttons opens MoreActivity with its type, 3 to 6. */
    @Test
    public void buttonsOpenMaterialLists() {
        AdConfig.adsRemoved = false;
        // Mode 2 puts an ad prompt in front of navigation (see Tab1FragmentTest); mode 0 lets each
        // click start its activity at once, which the loop expects.
        AdConfig.adMode = 0;
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) act.findViewById(R.id.tabs)).selectTab(2);
        shadowOf(getMainLooper()).idle();
        ViewPager p = act.findViewById(R.id.pager);
        // requireView works only if getItem returns the fragment already on screen, so the pager's
        // adapter must hand back stored instances rather than new ones.
        MoreTabFragment f = (MoreTabFragment) ((FragmentPagerAdapter) p.getAdapter()).getItem(p.getCurrentItem());
        int[] ids = {R.id.moreType3Button, R.id.moreType4Button, R.id.moreType5Button, R.id.moreType6Button};
        for (int k = 0; k < 4; k++) {
            f.requireView().findViewById(ids[k]).performClick();
            shadowOf(getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // launch from its own click.
            Intent i = shadowOf(act).getNextStartedActivity();
            assertEquals(MoreActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(k + 3, i.getIntExtra("type", 0));
        }
    }
}
