/*
 * These tests cover both sides of push token registration through WorkManager. One asks
 * NotificationsTokenSync to schedule the refresh and reads back the single unique work named
 * AddDeviceWorker.TAG to check its network constraint. The other builds AddDeviceWorker by hand
 * with WorkerParameters assembled from the live WorkManagerImpl and calls doWork synchronously
 * while no token is stored. Both need WorkManager to be already initialised for the test
 * application, since getInstance depends on that.
 */
package com.zomato.notifications.workers

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.notifications.NotificationsTokenSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

// The push token refresh is queued as network-bound unique work; without a token it is retried.
@RunWith(RobolectricTestRunner::class)
class RegisterPushTokenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // The parameters WorkManager hands a worker it starts.
    private fun params(): WorkerParameters {
        val wm = WorkManager.getInstance(app) as WorkManagerImpl
        // The parameters use a random id, empty input, no tags and attempt count 0. Executors, the
        // worker factory and the progress and foreground updaters come from the running
        // WorkManagerImpl, so the worker shares its database and task executor.
        return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
    }

    /**
     * get() blocks until the query finishes, and single() fails unless exactly one work entry
     * exists under the name.
     */
    private fun unique(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    @Test
    fun tokenRefreshIsQueuedForNetwork() {
        // The scheduling call must report success before its work is looked up.
        assertTrue(NotificationsTokenSync.scheduleTokenRefresh(app, "splash_start_service"))
        val work = unique(AddDeviceWorker.TAG)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }

    @Test
    fun noTokenMeansRetryAndNoTimestamp() {
        // doWork runs on the test thread, with no push token stored beforehand.
        val result = AddDeviceWorker(app, params()).doWork()
        assertEquals(ListenableWorker.Result.retry(), result)
        // Reading back the default 0 means no refresh timestamp was saved.
        assertEquals(0L, SharedPrefs.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0))
    }
}
