package com.zomato.commons.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

object AppDispatchers {

    /**
     * Each scope runs on its own pool, so log, startup and tracking work never share threads.
     */
    val logsExecutor: CoroutineScope = CoroutineScope(ExecutorPools.logsExecutor.asCoroutineDispatcher())

    val initBackgroundDispatcher: CoroutineScope =
        CoroutineScope(ExecutorPools.initBgExecutor.asCoroutineDispatcher())

    val trackingDispatcher: CoroutineScope =
        CoroutineScope(ExecutorPools.trackingExecutor.asCoroutineDispatcher())
}
