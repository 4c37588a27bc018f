/*
 * Checks how WebActivity handles its "url" and "title" extras. A url is loaded in the web view,
 * and the title is shown in the top bar. An empty title falls back to "详情". A null or empty url
 * finishes the screen at once. open turns ads off and builds through setup, so every check sees
 * the state after creation.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private WebActivity open(String url, String title) {
        AdConfig.adsRemoved = true;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(WebActivity.class, i).setup().get();
    }

    private static String title(WebActivity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** The url extra is loaded and the title shown; an empty title shows "详情". */
    @Test
    public void showsTitleAndLoadsUrl() {
        WebActivity a = open("https://example.com/a", "帮助");
        assertEquals("帮助", title(a));
        assertEquals("https://example.com/a", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertFalse(a.isFinishing());
        // An empty title string still shows the fallback "详情", not a blank bar.
        assertEquals("详情", title(open("https://example.com/b", "")));
    }

    /** Without a url the screen closes. */
    @Test
    public void noUrlFinishes() {
        // Both null and the empty string count as no url.
        assertTrue(open(null, "帮助").isFinishing());
        assertTrue(open("", "帮助").isFinishing());
    }
}
