/*
 * Covers the analytics upload path. JumboLogger.scheduleSync must leave JumboDataSyncWorker
 * enqueued as unique work under its TAG, gated on a connected network. A worker run that cannot
 * deliver a sent event must return retry and keep that event in JumboEventCache. The worker is
 * built by hand with params() and run synchronously on the test thread, not started by
 * WorkManager.
 */
package com.library.zomato.jumbo2.workers

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.library.zomato.jumbo2.JumboEventCache
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.commons.helpers.SharedPrefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

// An analytics upload is queued for the network and, when it cannot be sent, retried.
@RunWith(RobolectricTestRunner::class)
class JumboUploadTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // The parameters WorkManager hands a worker it starts.
    private fun params(): WorkerParameters {
        val wm = WorkManager.getInstance(app) as WorkManagerImpl
        // Random id, empty input, no tags and zero run attempts; the rest comes from the app's
        // WorkManagerImpl.
        return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
    }

    /**
     * single() fails the test when scheduling left no entry, or several, under the name.
     */
    private fun unique(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    @Test
    fun syncIsQueuedForNetwork() {
        // A single scheduleSync call is expected to produce exactly one unique work entry.
        JumboLogger.scheduleSync(30)
        val work = unique(JumboDataSyncWorker.TAG)
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The work may only run once a connected network is available.
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }

    @Test
    fun unsentEventsAreKeptAndRetried() {
        // An app id is stored in SharedPrefs before the event is sent.
        SharedPrefs.putString("app_id", "device-1")
        // One app_open event is sent under "events", with an empty second argument.
        JumboLogger.sendPayload("events", "", JSONObject().put("event_name", "app_open"))
        // doWork runs synchronously; a retry result means the upload did not complete.
        assertEquals(ListenableWorker.Result.retry(), JumboDataSyncWorker(app, params()).doWork())
        // The store still holds pending items after the failed run, so the event is kept for the
        // retry. The !! throws if the cache has no store.
        assertTrue(JumboEventCache.getInstance().store!!.pendingItems.isNotEmpty())
    }
}
