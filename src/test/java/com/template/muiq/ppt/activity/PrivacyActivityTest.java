/*
 * Opens PrivacyActivity through its start helper for type 0 (policy) and type 1 (agreement), and
 * checks what its web view loads. A local StubServer class rule serves as the HTTP origin. open
 * launches from a plain host activity and keeps the built page in a static field, so a test can
 * swap its web view. It then polls until the view has loaded either a url or data. The second test
 * points the HTTP setup at a stopped server to force the fallback to the asset pages.
 */
package com.template.muiq.ppt.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.util.HttpInitializer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Tests set this system property before HttpInitializer.init to choose which origin requests
     * go to.
     */
    private static final String ORIGIN = "ppt.http.origin";

    @ClassRule
    public static final StubServer.ForApp SERVER = new StubServer.ForApp();

    private static PrivacyActivity page;

    /** Starts the page, waits for its load and returns its web view's shadow. */
    private static ShadowWebView open(int type, String title) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyActivity.start(host, type);
        PrivacyActivity a = page = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(title, ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // The policy arrives asynchronously. The loop sleeps 20 ms and drains the looper up to 200
        // times, about four seconds, until either a url or data has been loaded. A final idle then
        // runs anything the load posted.
        for (int i = 0; i < 200 && web.getLastLoadedUrl() == null && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        return web;
    }

    /** Type 0 shows the server's policy; the finished page gets the company, app name and notice scripts. */
    @Test
    public void showsRemotePolicyAndRunsScripts() throws Exception {
        ShadowWebView web = open(0, "隐私政策");
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h3>隐私政策</h3><p>本应用不收集个人信息"));
        // The page's client runs the scripts on the activity's web view: a recording one stands in.
        List<String> scripts = new ArrayList<>();
        WebViewClient client = web.getWebViewClient();
        page.webView = new WebView(page) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };
        client.onPageFinished(page.webView, "about:blank");
        // Exactly three scripts are expected, in a fixed order: company first, then app name, then
        // the notice.
        assertEquals("setCompany('模板工作室')", scripts.get(0));
        assertEquals("textModify('PPT模板')", scripts.get(1));
        assertTrue(scripts.get(2).startsWith("setNotice('为向您提供"));
        assertEquals(3, scripts.size());
    }

    /** A failed request falls back to the bundled policy; type 1 shows the bundled agreement. */
    @Test
    public void bundledPages() throws Exception {
        // Stopping a server still leaves an origin whose requests fail, so the policy request
        // errors and type 0 takes the bundled file.
        StubServer dead = new StubServer();
        dead.stop();
        System.setProperty(ORIGIN, dead.origin());
        HttpInitializer.init(RuntimeEnvironment.getApplication());
        // The property is restored right after init, but the client that init built keeps the dead
        // origin, so the next open still falls back.
        System.setProperty(ORIGIN, SERVER.server.origin());
        assertEquals("file:///android_asset/privacy_policy.html", open(0, "隐私政策").getLastLoadedUrl());
        // Type 1 loads the bundled agreement directly.
        assertEquals("file:///android_asset/user_agreement.html", open(1, "用户协议").getLastLoadedUrl());
    }
}
