/*
 * Runs the splash screen against two servers: the shared stub, whose origin goes in the
 * ppt.http.origin property, and an in-test HttpServer whose reply (answer) and recorded request
 * bodies (bodies) the tests control. answer points the app's HTTP set-up at the in-test server,
 * config builds a reply and launches, and launch starts the splash and waits until MainActivity
 * opens. After that, the static AdConfig fields and AdActivity.adIntervalMillis are checked
 * against the reply given just before.
 */
package com.template.muiq.ppt.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.template.muiq.ppt.MainActivity;
import com.template.muiq.ppt.ad.AdActivity;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.util.HttpInitializer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * init runs while this property names the origin it should use.
     */
    private static final String KEY = "ppt.http.origin";
    private static StubServer stub;
    private static HttpServer own;
    private static volatile String answer; // null: HTTP 500
    /**
     * The server's handler threads write to it while the test thread reads it, so it is a
     * concurrent list.
     */
    private static final List<String> bodies = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        stub = new StubServer();
        System.setProperty(KEY, stub.origin());
        // Port 0 lets the system pick a free port, read back later through getAddress.
        own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", ex -> {
            bodies.add(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            byte[] b = answer == null ? new byte[0] : answer.getBytes(UTF_8);
            // A length of -1 tells HttpServer there is no body, which is what the empty 500 reply
            // sends.
            ex.sendResponseHeaders(answer == null ? 500 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        own.start();
    }

    @AfterClass
    public static void stop() {
        stub.stop();
        own.stop(0);
        // Clearing the property leaves no origin behind for test classes that run later.
        System.clearProperty(KEY);
    }

    /** Starts the splash with the given stored ids and waits until it opens MainActivity. */
    private static void launch(String appId, String videoSlot) throws InterruptedException {
        AdConfig.setAppId(appId);
        AdConfig.setVideoSlotId(videoSlot);
        ShadowActivity s = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        // Up to 300 rounds, each moving the main looper's clock on by 100 ms so delayed splash
        // steps and timeouts can fire; the real sleep gives network threads time.
        for (int i = 0; i < 300 && s.peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(MainActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
    }

    /** Sends the app to the in-test server, which answers json. */
    private static void answer(String json) {
        answer = json;
        bodies.clear();
        // The property names the in-test server only while init runs, then is set back to the stub
        // origin.
        System.setProperty(KEY, "http://127.0.0.1:" + own.getAddress().getPort());
        HttpInitializer.init(RuntimeEnvironment.getApplication());
        System.setProperty(KEY, stub.origin());
    }

    private static void config(int closeAd, int vacation, String obj) throws InterruptedException {
        // Keys are unquoted and strings single-quoted, so the app's JSON parsing must accept this
        // lenient form. For example, closeAd 1, vacation 2 and vivo:'2' give
        // {code:200,closeAd:1,vacation:2,obj:{huawei:'v',vivo:'2'}}.
        answer("{code:200,closeAd:" + closeAd + ",vacation:" + vacation + ",obj:{huawei:'v'," + obj + "}}");
        launch("1", "");
    }

    /** Config fetched from the server fills AdConfig; the splash ad fails; MainActivity opens. */
    @Test
    public void configFilledThenMain() throws Exception {
        // Each value is set opposite to what the stub's config gives, so the assertions prove that
        // the launch overwrote them.
        AdConfig.adsRemoved = true;
        AdConfig.adMode = 2;
        AdActivity.adIntervalMillis = 1;
        launch("1", "");
        assertEquals("5001001", AdConfig.getAppId());
        assertEquals("887001001", AdConfig.getVideoSlotId());
        assertEquals("948001001", AdConfig.getInterstitialSlotId());
        assertEquals("948001002", AdConfig.getFullScreenSlotId());
        assertEquals("948001003", AdConfig.getBannerSlotId());
        assertEquals(false, AdConfig.adsRemoved);
        assertEquals(0, AdConfig.adMode);
        // 180000 ms is three minutes.
        assertEquals(180000, AdActivity.adIntervalMillis);
    }

    /** closeAd -1 reads the channel's "1.1"; channel vivo reads closeAd; keyed lookup: status "0" + "1.1". */
    @Test
    public void adsRemovedRules() throws Exception {
        // Cases in order: closeAd -1 with vivo 1.1 removes ads, -1 with 2 keeps them, closeAd 1
        // removes them whatever vivo holds, and closeAd 0 keeps them even with vivo 1.1.
        boolean[] want = {true, false, true, false};
        String[] obj = {"vivo:'1.1'", "vivo:'2'", "vivo:'2'", "vivo:'1.1'"};
        int[] closeAd = {-1, -1, 1, 0};
        for (int i = 0; i < 4; i++) {
            config(closeAd[i], 0, obj[i]);
            // The obj text is the assertion message, so a failure names its case.
            assertEquals(obj[i], want[i], AdConfig.adsRemoved);
        }
        answer("{code:200,closeAd:0,obj:{status:'0',vivo:'1.1'}}");
        launch("777", "keep");
        // A stored app id of 777 is sent as the request key; in retriesThreeTimes, app id 1 sends
        // the package name instead.
        assertTrue(bodies.get(0).contains("key=777"));
        assertEquals(true, AdConfig.adsRemoved);
        // The stored video slot keep survives; this reply has no huawei entry.
        assertEquals("keep", AdConfig.getVideoSlotId());
    }

    /** vacation is the base mode, status "0" forces 0, meizu "1"/"2" overrides; baidu minutes set the interval. */
    @Test
    public void modeAndInterval() throws Exception {
        // Cases: vacation 2 with status 1 gives mode 2; status 0 forces 0; status 0 with meizu 1
        // gives 1; vacation 1 with meizu 2 gives 2.
        String[] obj = {"status:'1'", "status:'0'", "status:'0',meizu:'1'", "meizu:'2'"};
        int[] want = {2, 0, 1, 2};
        for (int i = 0; i < 4; i++) {
            config(0, i == 3 ? 1 : 2, obj[i]);
            assertEquals(obj[i], want[i], AdConfig.adMode);
        }
        config(0, 0, "baidu:'5'");
        // baidu counts minutes: 5 × 60000 = 300000 ms.
        assertEquals(300000, AdActivity.adIntervalMillis);
        config(0, 0, "baidu:'x'");
        // A baidu value that is not a number leaves the previous 300000 in place.
        assertEquals(300000, AdActivity.adIntervalMillis);
    }

    /** A non-200 code keeps the slot ids and takes removal from closeAd alone. */
    @Test
    public void non200KeepsSlots() throws Exception {
        // The HTTP status is 200 here; only the code field in the body is 500.
        answer("{code:500,closeAd:1,obj:{huawei:'new',vivo:'2'}}");
        launch("1", "keep");
        assertEquals("keep", AdConfig.getVideoSlotId());
        assertEquals(true, AdConfig.adsRemoved);
    }

    /** Failing requests are tried three times, then the splash step runs anyway. */
    @Test
    public void retriesThreeTimes() throws Exception {
        answer(null);
        launch("1", "v");
        // Every attempt gets the empty 500, so exactly three requests arrive before the splash
        // moves on, and the last one still carries the package name as key.
        assertEquals(3, bodies.size());
        assertTrue(bodies.get(2).contains("key=com.template.muiq.ppt"));
    }
}
