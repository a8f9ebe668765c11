/*
 * Measures and empties the app's internal and external cache directories, walking each one
 * recursively.
 */
package com.jalravex.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存大小与清理
 */
public class DataCleanManagerUtils {
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Examples: 500 bytes gives "500B", 1536 gives "1.50KB", and 3145728 gives "3.00MB".
        // Locale.CHINA fixes the dot as the decimal separator.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file, so the recursion stops at files. The cache
        // directory itself is kept; only its contents are deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children are emptied before delete() because File.delete cannot remove a non-empty
            // directory.
            child.delete();
        }
    }
}
