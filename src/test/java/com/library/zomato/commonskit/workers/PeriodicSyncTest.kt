/*
 * Runs PeriodicSyncWorker directly under Robolectric and checks what a single doWork call leaves
 * behind: the Result it returns, the unique work it enqueues, and the notifications it posts. Each
 * run gets fresh parameters from params(). unique() then reads the work back from the same
 * WorkManager instance whose database and executors those parameters use.
 */
package com.library.zomato.commonskit.workers

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

// The daily sync queues the analytics upload and asks to be retried while the token refresh fails.
@RunWith(RobolectricTestRunner::class)
class PeriodicSyncTest {
    /**
     * A getter, so each access asks Robolectric for the current test's application instead of
     * keeping one object across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // The parameters WorkManager hands a worker it starts.
    private fun params(): WorkerParameters {
        val wm = WorkManager.getInstance(app) as WorkManagerImpl
        // Gives a random id, empty input data, no tags, and 0 for both the run attempt count and
        // the generation. The executors, worker factory and both updaters come from the app's
        // WorkManagerImpl, so anything the worker enqueues lands where unique() looks.
        return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
    }

    /**
     * single() throws when the name has no work or more than one entry, so the test fails rather
     * than silently picking one.
     */
    private fun unique(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    @Test
    fun dailySyncQueuesUploadAndRetriesTokenRefresh() {
        val result = PeriodicSyncWorker(app, params()).doWork()
        // Compared by equality with Result.retry(), so this holds only when doWork asks to be
        // retried, not on success or failure.
        assertEquals(ListenableWorker.Result.retry(), result)
        // Exactly one unique work entry must exist under the upload worker's TAG, and it must be
        // waiting, not running or finished.
        assertEquals(WorkInfo.State.ENQUEUED, unique(JumboDataSyncWorker.TAG).state)
    }

    // The interval is read from the local flag override (prefs "config_flags"), then fetched Remote Config, then its default.
    @Test
    fun inactiveUserGetsOneReEngagementNotification() {
        // Grants the notification permission, so a missing runtime permission cannot stop a
        // notification from being posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit() writes synchronously, so the override of 3 is in prefs before the worker runs.
        app.getSharedPreferences("config_flags", 0).edit().putLong("show_periodic_notifications_inactive_users_interval", 3).commit()
        // 10 * 24 * 3600 * 1000L is 864,000,000 ms, which puts the last notification ten days
        // back, well past the overridden interval of 3.
        SharedPrefs.putLong("last_push_notification_displayed_time", System.currentTimeMillis() - 10 * 24 * 3600 * 1000L)
        PeriodicSyncWorker(app, params()).doWork()
        // A second run right after the first; the count below shows that it adds no notification.
        PeriodicSyncWorker(app, params()).doWork()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Counts every notification posted through the shadow manager, so exactly one means only
        // the first run posted.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
