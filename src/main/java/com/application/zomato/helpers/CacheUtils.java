/*
 * Holds the context and settings that CacheClearTask reads, plus two static file-tree helpers: one
 * sums file sizes under a directory, the other deletes a tree depth first.
 */
package com.application.zomato.helpers;

import android.content.Context;

import com.zomato.commons.logging.CrashReporter;

import java.io.File;

public final class CacheUtils {
    public Context context;
    public CacheSettings settings;

    public CacheUtils(Context context, CacheSettings cacheSettings) {
        this.context = context;
        this.settings = cacheSettings;
    }

    /**
     * listFiles returns null for a non-directory or an I/O error, which counts as 0. Example: a
     * directory with a 10-byte file and a subdirectory holding a 5-byte file returns 10 + 5 = 15.
     */
    public static long calculateSize(File file) {
        File[] listFiles = file.listFiles();
        long total = 0;
        if (listFiles != null) {
            for (File child : listFiles) {
                if (child != null && child.isDirectory()) {
                    total += calculateSize(child);
                } else if (child != null && child.isFile()) {
                    total += child.length();
                }
            }
        }
        return total;
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; the first failing
     * child stops the walk and returns false, leaving the rest. Any exception, including from null
     * input, is logged and reported as false.
     */
    public static boolean deleteRecursively(File file) {
        try {
            if (file != null && file.isDirectory()) {
                for (String name : file.list()) {
                    if (!deleteRecursively(new File(file, name))) {
                        return false;
                    }
                }
            }
            return file.delete();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return false;
        }
    }
}
