/*
 * Robolectric test that runs the app against a stub server held as a class rule, then checks what
 * application start-up left behind: the cache, template and download folders, a config request
 * answered through the configured origin, an empty collection table and the analytics channel.
 * Robolectric creates the Application before the test body runs, so every check reads state that
 * start-up has already set.
 */
package com.template.muiq.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.template.muiq.ppt.entity.AdConfigModel;
import com.template.muiq.ppt.entity.ApiConfig;
import com.template.muiq.ppt.entity.CollectionModel;
import com.umeng.commonsdk.UMConfigure;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import l.f.i.r;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * As a ClassRule, the server starts once for the whole class and all its tests share it.
     */
    @ClassRule
    public static final StubServer.ForApp SERVER = new StubServer.ForApp();

    /** onCreate: folders, HTTP to the configured origin, LitePal ready, analytics pre-init. */
    @Test
    public void onCreateSetsUpServices() throws Exception {
        App app = App.getInstance();
        File ppt = new File(app.getPptDir()), down = new File(app.getDownloadDir());
        assertEquals(app.getExternalCacheDir().getPath(), app.getCachePath());
        assertEquals(new File(app.getCachePath(), "ppt"), ppt);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PPT模板"), down);
        // isDirectory is false for a missing path, so this also proves that start-up created both
        // folders.
        assertTrue(ppt.isDirectory() && down.isDirectory());

        AdConfigModel config = r.r(ApiConfig.queryConfigByKey).u("key", "com.template.muiq.ppt")
                .b(AdConfigModel.class).blockingFirst();
        assertEquals(200, config.getCode());
        assertEquals("948001001", config.getObj().get("vivo"));

        assertEquals(0, LitePal.findAll(CollectionModel.class).size());
        // The field is read by reflection and get(null) succeeds only for a static field; it must
        // hold vivo after pre-initialisation.
        Field channel = UMConfigure.class.getDeclaredField("channel");
        channel.setAccessible(true);
        assertEquals("vivo", channel.get(null));
    }
}
