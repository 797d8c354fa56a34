/*
 * Runnable that calls flushPendingItems on the JumboSyncManager it was built with, whenever an
 * executor runs it.
 */
package com.library.zomato.jumbo2;

public final class CacheFlushTask implements Runnable {
    public final JumboSyncManager cache;

    public CacheFlushTask(JumboSyncManager cache) {
        this.cache = cache;
    }

    @Override
    public final void run() {
        cache.flushPendingItems();
    }
}
