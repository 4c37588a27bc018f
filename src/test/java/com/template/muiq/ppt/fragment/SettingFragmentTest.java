/*
 * Drives the fourth tab, SettingFragment. Its privacy, agreement and feedback rows must start the
 * right activities. Its personalised-ads switch must keep AdSdkHelper's stored flag, its icon, a
 * toast and the ad SDK config data in step. open() builds a fresh MainActivity and caches the
 * fragment's root view, so every click() must follow an open().
 */
package com.template.muiq.ppt.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.template.muiq.ppt.MainActivity;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.activity.FeedbackActivity;
import com.template.muiq.ppt.activity.PrivacyActivity;
import com.template.muiq.ppt.ad.AdSdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private MainActivity act;
    private View root;

    private void open() {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) act.findViewById(R.id.tabs)).selectTab(3);
        shadowOf(getMainLooper()).idle();
        ViewPager p = act.findViewById(R.id.pager);
        // getItem must return the instance on screen, or requireView throws on a fragment that was
        // never added.
        root = ((SettingFragment) ((FragmentPagerAdapter) p.getAdapter()).getItem(p.getCurrentItem())).requireView();
    }

    /**
     * If the tap starts nothing, i is null and the next line throws NullPointerException rather
     * than failing an assertion.
     */
    private Intent click(int id, Class<?> target) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(target.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Privacy policy, user agreement and feedback open their pages. */
    @Test
    public void entriesOpenPages() {
        open();
        // The default of -1 makes a missing extra fail instead of passing as type 0.
        assertEquals(0, click(R.id.layoutPrivacy, PrivacyActivity.class).getIntExtra("type", -1));
        assertEquals(1, click(R.id.policy, PrivacyActivity.class).getIntExtra("type", -1));
        click(R.id.feedback, FeedbackActivity.class);
    }

    /** The switch shows the stored state; each tap flips state, icon, toast and SDK data. */
    @Test
    public void personalAdsSwitch() {
        // The flag is stored before open(), so the fragment reads the off state while it builds
        // its view.
        AdSdkHelper.setAdOpen(false);
        open();
        ImageView sw = root.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, sw.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
        // Both arrays are indexed by the new state: 0 for off, 1 for on.
        String[] toast = {"个性化推荐已关闭", "个性化推荐已开启"};
        int[] icon = {R.mipmap.icon_set_notice_close, R.mipmap.icon_set_notice_open};
        // Starting from off, the first tap turns the switch on (on = 1) and the second turns it
        // off again (on = 0). Each pass checks the state that tap just produced.
        for (int on : new int[]{1, 0}) {
            sw.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(on == 1, AdSdkHelper.isAdOpen());
            assertEquals(icon[on], shadowOf(sw.getDrawable()).getCreatedFromResId());
            assertEquals(toast[on], ShadowToast.getTextOfLatestToast());
            // The data handed to TTAdSdk must carry the new state as a JSON string, such as
            // "value":"1" after switching on.
            assertTrue(TTAdSdk.getAdConfig().getData().contains("\"value\":\"" + on + "\""));
        }
        // Reopening with the flag stored as on must show the open icon. This proves the icon comes
        // from stored state, not a fixed default.
        AdSdkHelper.setAdOpen(true);
        open();
        sw = root.findViewById(R.id.qib_user_notice);
        assertEquals(icon[1], shadowOf(sw.getDrawable()).getCreatedFromResId());
    }
}
