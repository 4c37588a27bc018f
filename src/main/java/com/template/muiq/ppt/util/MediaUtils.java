/*
 * Loads device images from MediaStore on a background thread and hands the result to a callback on
 * the UI thread. loadImages queries the MIME types in MIME_TYPES, with buildMimeTypeSelection
 * supplying the matching WHERE clause, sorted by newest modification first. Each row whose file
 * still exists becomes a MediaModel, with sizes from FileUtils. formatDuration is a separate mm:ss
 * formatter.
 */
package com.template.muiq.ppt.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.template.muiq.ppt.entity.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MediaUtils {

    public interface ImageLoadCallback {
        void onLoaded(ArrayList<MediaModel> mediaList);
    }

    private static final String[] MIME_TYPES = {
            "image/jpeg",
            "image/png",
            "image/jpg",
            "image/bmp",
            "image/webp",
    };

    private static String buildMimeTypeSelection() {
        StringBuilder builder = new StringBuilder();
        builder.append(MediaStore.Images.Media.MIME_TYPE);
        // Adds one "=? or" clause for every type but the last, then closes with a final "=?"; the
        // five types give five placeholders joined by "or", filled in order from MIME_TYPES as the
        // selection arguments.
        for (int i = 0; i < MIME_TYPES.length - 1; i++) {
            builder.append("=? or ").append(MediaStore.Images.Media.MIME_TYPE);
        }
        builder.append("=?");
        return builder.toString();
    }

    public static void loadImages(Activity activity, ImageLoadCallback callback) {
        // A null activity or callback returns without starting the thread or ever calling back.
        if (activity == null || callback == null) {
            return;
        }

        // Each call starts its own thread, which keeps the query and the per-file size reads off
        // the UI thread.
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] columns = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT,
            };
            Cursor cursor = activity.getContentResolver().query(
                    uri,
                    columns,
                    buildMimeTypeSelection(),
                    MIME_TYPES,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc"
            );

            // When the cursor is null the callback is never invoked, not even with an empty list.
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(
                                cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        );
                        // Rows without a path, or whose file no longer exists on disk, are skipped.
                        if (path == null) {
                            continue;
                        }
                        File file = new File(path);
                        if (!file.exists()) {
                            continue;
                        }
                        MediaModel model = new MediaModel();
                        model.setPath(path);
                        model.setName(file.getName());
                        // Both size calls open the file, so each row costs two file opens.
                        model.setSizeV(FileUtils.getFileSize(file));
                        model.setSize(FileUtils.getFormattedFileSize(file));
                        model.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
                        model.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
                        model.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }

                // Posted after the cursor is closed, so the callback always gets the finished
                // list.
                activity.runOnUiThread(() -> callback.onLoaded(list));
            }
        }).start();
    }

    public static String formatDuration(long millis) {
        // Example: 125000 ms is 125 s, which gives 2 minutes and 5 seconds, "02:05"; minutes are
        // neither capped at 59 nor limited to two digits, so 6000000 ms prints "100:00".
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds %= 60;
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

}
