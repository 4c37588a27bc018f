/*
 * Static file helpers for size formatting, directory creation, recursive deletion, size lookup,
 * media-scanner notification and multi-file sharing. getFormattedFileSize chains getFileSize into
 * formatFileSize, and deleteDirectory calls deleteFile for plain files and itself for
 * subdirectories.
 */
package com.template.muiq.ppt.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    /**
     * 格式化单位
     */
    public static String formatFileSize(long size) {
        // Always two decimals, with thresholds at powers of 1024: 1536 is below 1048576, divides
        // to 1.5 and prints "1.50KB", while 500 prints "500.00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is caught before formatting because "#.00" shows no leading zero and would print
        // ".00B".
        if (size == 0) {
            return "0B";
        }
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    // 新建文件夹
    public static boolean createDirectory(String path) {
        File file = new File(path);
        // Returns true only when mkdirs creates something; an existing directory gives false, so
        // false does not always mean failure.
        if (!file.exists()) {
            return file.mkdirs();
        } else if (file.isFile()) {
            return file.mkdirs();
        }
        return false;
    }

    // 删除文件
    public static boolean deleteFile(String path) {
        // True means nothing is at the path afterwards: a null or empty path and a missing file
        // both count as success, and false comes only from a failed delete, for example on a
        // non-empty directory.
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    // 删除文件夹
    public static boolean deleteDirectory(String path) {
        // A null path throws NullPointerException here.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        // Missing paths and plain files are refused with false and a console message instead of
        // being deleted.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            System.out.println("删除目录失败：" + path + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        if (files != null && files.length > 0) {
            // Children are deleted first because a directory can only be deleted once it is empty;
            // the loop stops at the first failure, leaving later entries in place. A null
            // listFiles result is treated like an empty directory.
            for (int i = 0; i < files.length; i++) {
                // 删除子文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else if (files[i].isDirectory()) {
                    // 递归删除子目录
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        return dirFile.delete();
    }


    public static long getFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    // available() on a freshly opened stream is taken as the size; a missing file
                    // or any exception leaves 0.
                    size = fis.available();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getFormattedFileSize(File f) {
        // A 2097152-byte file gives "2.00MB", and an unreadable one gives "0B".
        long size = getFileSize(f);
        return formatFileSize(size);
    }

    public static void scanFile(final Context context, final String filePath) {
        try {
            // Null MIME types let the scanner infer the type from the file extension; the
            // completion callback does nothing, so the caller is not told when scanning ends.
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{filePath},
                    null,
                    (path, uri) -> {
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享文件
     */
    public static void shareFiles(Context context, List<String> filePaths) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (String path : filePaths) {
                File file = new File(path);
                // Paths that don't exist are skipped silently; a toast appears only when none of
                // the paths remain.
                if (file.exists()) {
                    imageUris.add(FileProvider.getUriForFile(context, "com.template.muiq.ppt.fileprovider", file));
                }
            }
        } else {
            for (String path : filePaths) {
                File file = new File(path);
                if (file.exists()) {
                    imageUris.add(Uri.fromFile(file));
                }
            }
        }

        if (imageUris.isEmpty()) {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            Intent sharingIntent = new Intent();
            // Every file is sent under this spreadsheet MIME type, and ACTION_SEND_MULTIPLE is
            // used even for a single file.
            sharingIntent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // Lets the receiving app read the shared content URIs.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            context.startActivity(Intent.createChooser(sharingIntent, "分享文件"));
        }
    }

}
