/*
 * Adds up the byte sizes of the internal and external cache folders by walking them recursively,
 * and formats the total in binary units. Clearing deletes every child of both folders through
 * FileUtil.removeAllFiles but keeps the folders themselves. The one shared instance holds no
 * state.
 */
package com.baijiayun.sihaigongkao.until;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class CacheUtils {
    private static final CacheUtils INSTANCE = new CacheUtils();

    public static CacheUtils getIntense() {
        return INSTANCE;
    }

    /**
     * The caches' total size as text, e.g. "0K", "512.00KB", "3.20MB".
     */
    public String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; folderSize
        // counts a null folder as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for an unreadable folder, and that folder then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    private void deleteContents(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) FileUtil.removeAllFiles(child);
        }
    }

    private String formatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes shows as "0K". For example, 1,572,864 bytes is 1536 KB, which
        // is not below 1024, so it prints as "1.50MB".
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.CHINA, "%.2fMB", mb);
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
