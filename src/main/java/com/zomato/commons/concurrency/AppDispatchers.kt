package com.zomato.commons.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

object AppDispatchers {

    /**
     * Each scope runs on its own pool, so log, startup and tracking work never share threads.
     */
    val logsExecutor: CoroutineScope = CoroutineScope(SupervisorJob() + ExecutorPools.logsExecutor.asCoroutineDispatcher())

    val initBackgroundDispatcher: CoroutineScope =
        CoroutineScope(SupervisorJob() + ExecutorPools.initBgExecutor.asCoroutineDispatcher())

    val trackingDispatcher: CoroutineScope =
        CoroutineScope(SupervisorJob() + ExecutorPools.trackingExecutor.asCoroutineDispatcher())

    /** App-wide background scope (user fetch, cache and database work); one failed job does not cancel the rest. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** App-wide scope on the main thread, for work that outlives a screen (logout). */
    val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
