/*
 * Application subclass that stores itself in a static field on creation, installs MultiDex in
 * attachBaseContext, and in onCreate runs the HTTP, LitePal and Umeng pre-init setup. It also
 * hands out storage paths, and creates the ppt folder and the Downloads folder each time either
 * path is asked for.
 */
package com.template.muiq.ppt;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.g_2;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.util.FileUtils;
import com.template.muiq.ppt.util.HttpInitializer;
import com.umeng.commonsdk.UMConfigure;

import g.b.a.j_2;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Falls back to the internal cache directory when the external cache is null or does not
     * exist.
     */
    public String getCachePath() {
        File file = getExternalCacheDir();
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return getCacheDir().getAbsolutePath();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public String getPptDir(){
        String dir = getCachePath() + "/ppt";
        FileUtils.createDirectory(dir);
        return dir;
    }

    public String getDownloadDir(){
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createDirectory(dir);
        return dir;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initialisers below, so getInstance already returns this object while
        // they run.
        instance = this;
        j_2.i(true);
        g_2.d(this);
        HttpInitializer.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AdConfig.appKey,  getString(R.string.channel));
    }
}
