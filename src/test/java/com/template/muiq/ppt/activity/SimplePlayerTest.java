/*
 * Covers SimplePlayer from its startPlayer helper through playback to back handling. The helper is
 * first called with an empty title and then with an empty url, and neither call starts anything.
 * Only the valid call yields the intent that builds the activity. ShadowMediaPlayer gets media
 * info for the url, and a create listener captures the player's shadow, so the test can read the
 * data source and the playback state.
 */
package com.template.muiq.ppt.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {
    /** startPlayer opens the player, which shows the title, plays the url; back leaves full screen first. */
    @Test
    public void playsUrlAndBackLeavesFullScreen() {
        AdConfig.adsRemoved = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://example.com/v.mp4";
        SimplePlayer.Companion.startPlayer(host, "", url);
        SimplePlayer.Companion.startPlayer(host, "课程", "");
        assertNull(shadowOf(host).getNextStartedActivity());
        SimplePlayer.Companion.startPlayer(host, "课程", url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // This must be registered before the activity is built. Without media info for this data
        // source, the shadow player cannot play and would not reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo());
        // A one-element array lets the lambda store the shadow created during setup.
        ShadowMediaPlayer[] mp = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mp[0] = shadow);
        SimplePlayer a = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("课程", ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        assertEquals(DataSource.toDataSource(url), mp[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, mp[0].getState());

        NiceVideoPlayer player = a.findViewById(R.id.video_player);
        // Clicking the player's second child flips the state checked next. The first back press
        // reverses it without finishing, and only the second back press finishes.
        player.getChildAt(1).performClick();
        assertTrue(player.b());
        a.onBackPressed();
        assertFalse(player.b());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
