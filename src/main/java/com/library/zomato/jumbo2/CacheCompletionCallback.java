/*
 * After a cache insert finishes, makes sure a shared JumboSyncManager exists, creating it lazily,
 * and asks it to schedule a flush.
 */
package com.library.zomato.jumbo2;

import com.library.zomato.jumbo2.structure.CompletionCallback;

public final class CacheCompletionCallback extends CompletionCallback {
    @Override
    public final void onComplete() {
        if (null == JumboSyncManager.Companion.getInstance()) {
            JumboSyncManager.Companion.setInstance(new JumboSyncManager());
        }
        JumboSyncManager.Companion.getInstance().scheduleFlush();
    }
}
