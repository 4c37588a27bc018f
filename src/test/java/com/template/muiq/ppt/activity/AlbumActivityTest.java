/*
 * Robolectric tests for the album picker, backed by an in-memory media provider registered under
 * the media authority. setUp registers the provider before each test, image inserts rows with or
 * without a real file, and the activity queries them on start; waitForItems then polls until the
 * list has laid out the expected rows. One test grants read permission first and checks the picked
 * result. The other refuses, follows the settings prompt and checks that the album loads once
 * permission is granted.
 */
package com.template.muiq.ppt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;
import com.template.muiq.ppt.entity.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private static final String READ = android.Manifest.permission.READ_EXTERNAL_STORAGE;

    /** The media store: one table, queried as asked. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens a database in memory, so the rows go away with the
            // provider and each test starts with an empty table.
            db = SQLiteDatabase.create(null);
            // The columns have no types, so SQLite keeps whatever the ContentValues hold, and a
            // row inserted without _data keeps it NULL.
            db.execSQL("create table m (_data, mime_type, width, height, date_modified)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
            // Projection, selection, arguments and order are passed through unchanged, so the
            // activity's own filter and sort decide what comes back; the uri is ignored.
            return db.query("m", p, s, a, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // Returns the uri it was given rather than a row uri; image ignores the result.
            db.insert("m", null, v);
            return uri;
        }

        @Override
        public String getType(Uri uri) { return null; }

        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AdConfig fields are static, so each test sets them instead of inheriting whatever an
        // earlier test left.
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 0;
        // Media.EXTERNAL_CONTENT_URI uses the media authority, so registering under media sends
        // the activity's queries and the inserts below to this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private String image(String name, String mime, long modified, boolean onDisk) throws Exception {
        File f = new File(app.getCacheDir(), name);
        // Only onDisk creates the file; a row whose file is missing still goes into the table, so
        // the tests can check that such rows are not listed.
        if (onDisk) f.createNewFile();
        ContentValues v = new ContentValues();
        v.put(Media.DATA, f.getPath());
        v.put(Media.MIME_TYPE, mime);
        // Larger values count as newer for the newest-first order the list is checked against.
        v.put(Media.DATE_MODIFIED, modified);
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
        return f.getPath();
    }

    /**
     * Polls up to 200 times at 20 ms, about four seconds: the sleep gives the loading thread time
     * and idling the main looper delivers what it posted. getChildCount counts laid-out rows, not
     * adapter items, and the final assert fails the test if the count never arrives.
     */
    private static RecyclerView waitForItems(Activity a, int n) throws Exception {
        RecyclerView list = a.findViewById(R.id.recycler_album);
        for (int i = 0; i < 200 && list.getChildCount() != n; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, list.getChildCount());
        return list;
    }

    private static ArrayList<View> find(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        // A view matches when its text contains the search string, ignoring case; starting from
        // the decor view covers every view in the activity's window.
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out;
    }

    /** Granted: existing png/jpeg rows with a path, newest first; the picked one comes back as "MediaModel". */
    @Test
    public void pickedImageIsReturned() throws Exception {
        // Permission is granted before the activity is built, so start-up loads the album without
        // a prompt.
        shadowOf(app).grantPermissions(READ);
        // Five rows in all: b.jpg (modified 2) and a.png (1) are real jpeg and png files, gone.png
        // is newer (3) but has no file, c.gif is newest (4) but a gif, and the last row has no
        // path. Only b.jpg and a.png should be listed, b.jpg first.
        image("b.jpg", "image/jpeg", 2, true);
        String png = image("a.png", "image/png", 1, true);
        image("gone.png", "image/png", 3, false);
        image("c.gif", "image/gif", 4, true);
        ContentValues noPath = new ContentValues();
        noPath.put(Media.MIME_TYPE, "image/png");
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, noPath);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView list = waitForItems(activity, 2);
        // Child 1 is therefore a.png; tapping it selects it and the top bar's right text hands it
        // back as the result.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MediaModel m = (MediaModel) shadowOf(activity).getResultIntent().getSerializableExtra("MediaModel");
        assertEquals(png, m.getPath());
        assertEquals("a.png", m.getName());
        // The type comes back as PNG, the subtype of image/png in upper case.
        assertEquals("PNG", m.getMimeType());
    }

    /** Refused: prompt -> "去授权" opens app settings (1025); granted there -> the album loads. */
    @Test
    public void refusedThenGrantedInSettingsReloads() throws Exception {
        // Permission is left ungranted, so start-up requests it; Robolectric only records the
        // request, so the test delivers the denial itself with the recorded request code.
        image("a.png", "image/png", 1, true);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode,
                new String[]{READ}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one view shows the refusal message once the denial has been handled.
        assertEquals(1, find(activity, "未授予读取存储权限，无法访问相册！").size());
        find(activity, "去授权").get(0).performClick();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        // The settings page is started for result with code 1025, so its return reaches
        // onActivityResult under that code.
        assertEquals(1025, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The grant comes before the result, and the result is RESULT_CANCELED; the album still
        // reloads, so the reload depends on the permission, not on the result code.
        shadowOf(app).grantPermissions(READ);
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        waitForItems(activity, 1);
        // The settings prompt is gone once the album rows are shown.
        assertEquals(0, find(activity, "去授权").size());
    }
}
