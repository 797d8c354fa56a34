/*
 * Runs submitted Runnables on a thread pool sized from the processor count and skips null tasks.
 * Worker threads come from a nested factory that names them g_android_ followed by a running
 * counter.
 */
package com.calvizo.calvizoCommonsKit.base.executor

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BackgroundExecutor : Executor {
    val threadPool: ThreadPoolExecutor

    init {
        // On an 8-core device the core size is 8 and the maximum 16, and idle threads beyond the
        // core size are released after 10 seconds.
        val numCores = Runtime.getRuntime().availableProcessors() * MULTIPLY_FACTOR
        val poolSize = Runtime.getRuntime().availableProcessors()
        val linkedHashMap = LinkedHashMap<String, String>()

        threadPool =
                ThreadPoolExecutor(
                        poolSize,
                        numCores,
                        10L,
                        TimeUnit.SECONDS,
                        LinkedBlockingQueue(),
                        NamedThreadFactory()
                )
    }

    override fun execute(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        threadPool.execute(runnable)
    }

    class NamedThreadFactory : ThreadFactory {
        val threadNameFormat: String = NAME_PREFIX + "%d"
        var counter: Int = 0

        override fun newThread(runnable: Runnable): Thread {
            // The counter is read and incremented under the factory's lock, so threads created at
            // the same time still get distinct names: g_android_0, g_android_1 and so on.
            val formattedName = String.format(threadNameFormat, *arrayOf(synchronized(this) { counter++ }))
            return Thread(runnable, formattedName)
        }
    }

    companion object {
        const val NAME_PREFIX = "g_android_" // Note it is single underscore

        private const val MULTIPLY_FACTOR = 2
    }
}
