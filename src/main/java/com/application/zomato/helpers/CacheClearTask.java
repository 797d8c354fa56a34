/*
 * Purges the app cache once, off the main thread. It measures the cache directory with
 * CacheUtils.calculateSize and deletes it with CacheUtils.deleteRecursively once the size passes
 * the limit. The result is recorded in the cleared_cache_v13 preference, so later runs skip the
 * work after a successful purge.
 */
package com.application.zomato.helpers;

import android.content.Context;
import android.os.Looper;

import com.zomato.commons.helpers.SharedPrefs;

import java.io.File;

public final class CacheClearTask implements Runnable {
    public final CacheUtils cacheManager;

    public CacheClearTask(CacheUtils cacheUtils) {
        this.cacheManager = cacheUtils;
    }

    @Override
    public final void run() {
        CacheUtils cacheUtils = this.cacheManager;
        boolean onMainThread;
        cacheUtils.settings.getClass();
        // Callers must run this on a background thread; on the main looper it throws
        // IllegalStateException before touching the disk.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }
        if (onMainThread) {
            throw new IllegalStateException();
        } else if (!SharedPrefs.getBoolean("cleared_cache_v13", false)) {
            Context context = cacheUtils.context;
            File cacheDir = context.getCacheDir();
            // A null cache directory counts as size 0, so nothing is deleted and the flag stays
            // unset.
            long calculateSize = cacheDir != null ? CacheUtils.calculateSize(cacheDir) : 0;
            // 100 MB
            if (calculateSize > 104857600) {
                // Writing false on failure keeps the flag unset, so the next run measures and
                // tries again; below the limit no flag is written at all.
                if (CacheUtils.deleteRecursively(cacheDir)) {
                    SharedPrefs.putBoolean("cleared_cache_v13", true);
                } else {
                    SharedPrefs.putBoolean("cleared_cache_v13", false);
                }
            }
        }
    }
}
