/*
 * Runs a fixed set of periodic tasks as a WorkManager job and asks WorkManager to retry when any
 * enabled task reports that it did not run.
 */
package com.library.zomato.commonskit.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.tasks.AppStartAnalyticsTask
import com.application.zomato.app.tasks.PushNotificationTask
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.commonskit.periodicTasks.PeriodicTaskCondition
import com.zomato.notifications.NotificationsTokenSync

class PeriodicSyncWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    var enabledTasks: List<PeriodicTaskCondition> = listOf()
    var retryNeeded = false

    companion object {
        const val TAG = "PeriodicSyncWorker"
    }

    override fun doWork(): Result {
        // The communicator has to be set up before the periodic tasks run
        if (h1.g == null) {
            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        }
        val runTasks = listOf(
            NotificationsTokenSync, AppStartAnalyticsTask(),
            PushNotificationTask(ZomatoApp.getInstance())
        )
        // Only tasks whose shouldRun() is true are kept; with none kept, retryNeeded stays false
        // and the result is success.
        enabledTasks = runTasks.filter { it.shouldRun() }
        enabledTasks.forEach {
            // The non-short-circuit `or` still calls shouldRunTask on every enabled task after one
            // has returned false; a single false makes retryNeeded true.
            retryNeeded = retryNeeded or !it.shouldRunTask(TAG)
        }

        return if (retryNeeded) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
