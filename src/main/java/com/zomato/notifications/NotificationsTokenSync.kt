/*
 * Keeps the Firebase messaging token registered with the backend. scheduleTokenRefresh enqueues
 * one network-constrained AddDeviceWorker job. The PeriodicTaskCondition methods decide whether a
 * day has passed since the last success; when they run, they fetch the token, pass it to the
 * analytics SDKs, register it through DeviceRegistrar, and stamp the time only on success.
 */
package com.zomato.notifications

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.application.zomato.app.NotificationChannelDispatcher
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.commonskit.periodicTasks.PeriodicTaskCondition
import com.library.zomato.commonskit.workers.PeriodicSyncWorker
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.notifications.workers.AddDeviceWorker
import java.util.Collections
import java.util.concurrent.TimeUnit

object NotificationsTokenSync : PeriodicTaskCondition {

    /**
     * Returns false for a null context or when any step throws, after reporting a wrapped
     * exception. A true result means only that the work was enqueued, not that the token was
     * synced.
     */
    @JvmStatic
    fun scheduleTokenRefresh(context: Context?, source: String): Boolean {
        context?.run {
            try {
                CustomEventMetric.TrackingEvent().apply {
                    this.eventName = "TokenRefreshEvent"
                    this.source = source
                    JumboLogger.logEvent(build())
                }
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val request =
                    OneTimeWorkRequest.Builder(AddDeviceWorker::class.java)
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS,
                            TimeUnit.MILLISECONDS
                        )
                        // constraints go on the request's work spec
                        .setConstraints(constraints)
                        .build()
                // Throws IllegalStateException when WorkManager is not initialized, which the
                // catch below reports, returning false.
                val workManager = WorkManager.getInstance(this)
                // The work is unique by AddDeviceWorker.TAG with REPLACE, so repeated calls
                // replace an existing request and only the newest one is kept.
                workManager.enqueueUniqueWork(
                    AddDeviceWorker.TAG,
                    ExistingWorkPolicy.REPLACE,
                    Collections.singletonList(request)
                )
                return true
            } catch (e: Exception) {
                CrashReporter.logException(
                    Exception(
                        "Error setting up task for fcm token sync",
                        e
                    )
                )
            }
        }
        return false
    }

    /**
     * The task is due when no success is stored yet (0) or when more than one day (86,400,000 ms)
     * has passed; a stamp 25 hours old runs, while one 23 hours old does not.
     */
    override fun shouldRun(): Boolean {
        val lastUpdate = SharedPrefs.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0)
        return lastUpdate == 0L || System.currentTimeMillis() - lastUpdate > (60 * 60 * 24 * 1000)
    }

    // Task : Get Firebase instance token and update our server
    override fun shouldRunTask(jobSource: String): Boolean {
        // Only runs started by the periodic sync worker log the refresh event here.
        if (jobSource == PeriodicSyncWorker.TAG) {
            CustomEventMetric.TrackingEvent().apply {
                eventName = "TokenRefreshEvent"
                source = jobSource
                JumboLogger.logEvent(build())
            }
        }
        try {
            // Without a network connection, the method returns false without fetching the token or
            // stamping a time.
            if (NetworkUtils.isNetworkConnected()) {
                // Tasks.await blocks until the token task finishes, so this must run off the main
                // thread; a failed task throws into the catch and returns false.
                val instanceId = Tasks.await(FirebaseMessaging.getInstance().token)
                if (instanceId.isBlank()) {
                    throw IllegalArgumentException("Firebase instance token id is null or blank")
                }
                // The SDK handoff is skipped when no kit exists yet. If the dependencies are not a
                // NotificationChannelDispatcher, the cast throws into the catch and registration
                // is skipped.
                NotificationsKit.current?.dependencies?.let {
                    val applicationContext = (it as NotificationChannelDispatcher).context
                    CleverTapUtils.pushFcmToken(instanceId, true)
                    AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, instanceId)
                }

                val result = DeviceRegistrar.registerDevice(instanceId)
                // Advancing the stamp only on success means the next periodic check retries after
                // a failure.
                if (result) {
                    SharedPrefs.putLong(
                        "GCM_TOKEN_REFRESH_TIMESTAMP",
                        System.currentTimeMillis()
                    )
                }
                return result
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return false
    }

    class NotificationKeys {
        companion object {
            val splashStartServiceKey = "splash_start_service"
            val appUpdateReceiverKey = "app_update_receiver"
            val firebaseUpdateKey = "firebase_update"
            val splashGuestLoginKey = "splash_guest_login"
            val guestLoginHelperKey = "guest_login_helper"
            val logoutHelperKey = "logout_helper"
        }
    }
}
