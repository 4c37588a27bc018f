/*
 * Starts the article reader the way callers do, through its static start with the asset name
 * 1.txt, waits for the WebView to receive HTML, and parses that HTML with jsoup to check the
 * clean-up: heading kept, images resized, links left without targets, and the loading dialog
 * dismissed.
 */
package com.template.muiq.ppt.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.template.muiq.ppt.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    /** start opens the reader, which shows the cleaned asset HTML and closes the loading dialog. */
    @Test
    public void showsCleanedArticle() throws Exception {
        // start needs a running activity to launch from; the intent it records is replayed to
        // build the reader.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(host, "1.txt");
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // Waits up to 200 rounds of 20 ms for loadDataWithBaseURL: the sleep gives background work
        // time and idling the main looper delivers its result.
        for (int i = 0; i < 200 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        Document doc = Jsoup.parse(web.getLastLoadDataWithBaseURL().data);
        assertEquals("做好一份PPT的五个步骤", doc.selectFirst("h2").text());
        assertEquals(2, doc.select("img").size());
        // Every image loses its inline style and gets width 100% and height auto, so it scales to
        // the view's width.
        for (Element img : doc.select("img")) {
            assertFalse(img.hasAttr("style"));
            assertEquals("100%", img.attr("width"));
            assertEquals("auto", img.attr("height"));
        }
        assertEquals(2, doc.select("a").size());
        // Two anchors remain but none keeps an href, and no element with class reply-read is left.
        assertTrue(doc.select("a[href], .reply-read").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
