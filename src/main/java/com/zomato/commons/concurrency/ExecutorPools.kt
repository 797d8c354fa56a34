/*
 * Holds three app-wide thread pools, each with its own thread-name prefix and bounded queue;
 * AppDispatchers wraps them as coroutine dispatchers.
 */
package com.zomato.commons.concurrency

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorPools {

    /**
     * Extra threads start only once 100 tasks are queued; with 3 threads busy and a full queue,
     * new log tasks are silently dropped.
     */
    val logsExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1, 3, 10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(100), NamedThreadFactory("logs"), ThreadPoolExecutor.DiscardPolicy()
    )

    /**
     * With core size 0, one thread starts for queued work and idles out after 10 s; a full queue
     * with 2 threads busy makes the default policy throw.
     */
    val initBgExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        0, 2, 10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(50), NamedThreadFactory("init-bg")
    )

    val trackingExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1, 2, 10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(100), NamedThreadFactory("tracking")
    )
}
