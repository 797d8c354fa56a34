/*
 * Runs as a WorkManager background job that flushes pending items through a shared
 * JumboSyncManager. It reports success when the flush succeeds and asks WorkManager to retry
 * otherwise.
 */
package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.JumboSyncManager

class JumboDataSyncWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    companion object {
        const val TAG = "JumboDataSyncWorker"
    }

    override fun doWork(): Result {
        JumboLogger.ensureInitialized()
        // Creates the shared manager lazily when nothing has set it yet, so the non-null assertion
        // below holds.
        if (JumboSyncManager.instance == null) {
            JumboSyncManager.instance = JumboSyncManager()
        }
        return if (JumboSyncManager.instance!!.flushPendingItems()) {
            JumboLogger.ensureInitialized()
            Result.Success()
        } else {
            JumboLogger.ensureInitialized()
            Result.Retry()
        }
    }
}
