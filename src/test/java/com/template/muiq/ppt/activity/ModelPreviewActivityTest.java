/*
 * Exercises the template preview: open starts it through Launcher.start from a plain activity,
 * download taps the top bar action, and find, dialogShows and waitFor search view trees and
 * dialogs and poll for asynchronous results. The cases cover a known template with its cover and a
 * download to the public folder, an unknown or missing id, and a refused storage permission that
 * leads to system settings. Dialog checks go through ShadowDialog.getLatestDialog, so each looks
 * only at the most recent dialog.
 */
package com.template.muiq.ppt.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.template.muiq.ppt.App;
import com.template.muiq.ppt.R;
import com.template.muiq.ppt.ad.AdConfig;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModelPreviewActivityTest {
    @ClassRule
    public static final StubServer.ForApp SERVER = new StubServer.ForApp();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void ads() {
        // AdConfig fields are static, so they are set before every test.
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 0;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; a partial match doesn't
     * count. Returns the first hit, or null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * True only if the most recent dialog is showing and contains that exact text; earlier dialogs
     * are not looked at.
     */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /**
     * About five seconds: up to 250 checks 20 ms apart, with the main looper idled between them.
     */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    private ModelPreviewActivity open(String id) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Launcher.start records its intent on caller, and that intent builds the preview, so the
        // extras are the ones real callers send.
        ModelPreviewActivity.Launcher.start(caller, id, "述职报告 蓝色简约");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ModelPreviewActivity.class, intent).setup().get();
    }

    private void download(ModelPreviewActivity a) {
        a.findViewById(R.id.top_bar_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Cover shown at the pinned fit scale; download saves the server's file and scans it; a second one finds it there. */
    @Test
    public void showsCoverAndDownloads() throws Exception {
        ModelPreviewActivity a = open("101");
        QMUIEmptyView empty = a.findViewById(R.id.empty_view);
        SubsamplingScaleImageView cover = a.findViewById(R.id.ssiv_preview_model);
        waitFor(() -> !empty.isShowing());
        waitFor(() -> cover.hasImage());
        // Equal maximum and minimum scales mean the zoom is fixed at a single scale.
        assertEquals(cover.getMaxScale(), cover.getMinScale(), 0f);
        // Both storage permissions are granted before the download, so no request is made.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        download(a);
        waitFor(() -> dialogShows("下载成功~"));
        File file = new File(App.getInstance().getDownloadDir(), "report-blue.pptx");
        // The file name and content come from the server's answer for template 101 and its title.
        assertEquals("Placeholder template: 述职报告 蓝色简约\n", new String(Files.readAllBytes(file.toPath()), UTF_8));
        // The scanner records the path as a string, so the expected value is built with the same
        // separators the activity used.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getParent() + "//report-blue.pptx"));
        // The file is overwritten with old; a second download reports it as already present and
        // leaves the content alone, so an existing file is not fetched again.
        Files.write(file.toPath(), "old".getBytes(UTF_8));
        download(a);
        waitFor(() -> dialogShows("PPT已下载~"));
        assertEquals("old", new String(Files.readAllBytes(file.toPath()), UTF_8));
    }

    /** Unknown id: details fail with a retry button and the download reports failure (error icon); no id closes. */
    @Test
    public void unknownOrMissingIdFails() throws Exception {
        ModelPreviewActivity a = open("999");
        QMUIEmptyView empty = a.findViewById(R.id.empty_view);
        // For id 999 the details request fails and the empty view offers a retry button.
        waitFor(() -> find(empty, "重新加载") != null);
        assertTrue(empty.isShowing());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        download(a);
        waitFor(() -> dialogShows("下载失败"));
        View tip = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载失败");
        // The icon is the first child of the tip text's parent; createdFromResId names the
        // drawable resource it was made from.
        ImageView icon = (ImageView) ((ViewGroup) tip.getParent()).getChildAt(0);
        assertEquals(com.qmuiteam.qmui.R.drawable.qmui_icon_notify_error, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // An intent with no extras: the activity shows a toast and finishes.
        ModelPreviewActivity b = Robolectric.buildActivity(ModelPreviewActivity.class,
                new Intent(app, ModelPreviewActivity.class)).setup().get();
        assertEquals("模板有误！", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
    }

    /** Refused storage permission: the prompt's "是" opens the app's settings page. */
    @Test
    public void refusedPermissionLeadsToSettings() throws Exception {
        ModelPreviewActivity a = open("101");
        // No permission has been granted, so the download tap requests it.
        download(a);
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertNotNull(req);
        // Two denials, one per requested permission, delivered by hand because Robolectric does
        // not answer requests.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows("未授权访问本地存储，下载无法保存！是否跳转系统权限管理授权？"));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The data uri names this package, so settings open on this app's page.
        assertEquals("package:" + app.getPackageName(), next.getDataString());
        // The prompt is dismissed once a choice is made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
