package com.galtadex.huanghk.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache directories.
 */
public class CacheUtils {

    /**
     * Deletes everything in the internal and the external cache directory.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
