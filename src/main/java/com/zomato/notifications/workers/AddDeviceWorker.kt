/*
 * WorkManager worker that calls NotificationsTokenSync.shouldRunTask with its TAG and reports
 * success when that returns true, otherwise asking WorkManager to retry.
 */
package com.zomato.notifications.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zomato.notifications.NotificationsTokenSync

class AddDeviceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return if (NotificationsTokenSync.shouldRunTask(TAG)) Result.success() else Result.retry()
    }

    companion object {
        const val TAG = "AddDeviceWorker"
    }
}
