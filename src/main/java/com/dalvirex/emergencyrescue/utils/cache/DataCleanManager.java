package com.dalvirex.emergencyrescue.utils.cache;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /**
     * The size of all cache folders as text: bytes below 1 KB ("512B"), otherwise the largest unit
     * that keeps the value at least 1, with two decimals ("1.50MB").
     */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += getFolderSize(dir);
        }
        double value = size;
        int unit = 0;
        // The loop stops at GB, so larger sizes stay in GB. Example: 1,572,864 bytes gives 1536
        // KB, then 1.5, printed "1.50MB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 the whole byte count prints with no decimals.
        return unit == 0 ? size + UNITS[0] : String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay for later use.
     */
    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            // A null external dir, or one that cannot be listed, is skipped.
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
        }
    }

    /** The external one is null while no shared storage is mounted. */
    private static File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A plain file, or a folder that cannot be listed, counts its own length; null counts
            // 0.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void delete(File file) {
        // listFiles is null for a plain file, which is then deleted directly.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children go first because a directory is deleted only when empty. Failed deletes are
        // ignored.
        file.delete();
    }
}
