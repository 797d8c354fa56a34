/*
 * Creates non-daemon, normal-priority threads named after a prefix, with one counter per factory.
 */
package com.zomato.commons.concurrency

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(prefix: String) : ThreadFactory {

    private val group: ThreadGroup
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String

    init {
        // l is a fresh local, so the middle number is always 1: the logs pool names its threads
        // logs-1-thread-1, logs-1-thread-2 and so on.
        val l = AtomicInteger(1)
        val s = System.getSecurityManager()
        // The thread group comes from the security manager if one is installed, otherwise from the
        // thread that built the factory.
        group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        namePrefix = "$prefix-${l.getAndIncrement()}-thread-"
    }

    override fun newThread(r: Runnable): Thread {
        val threadName = namePrefix + threadNumber.getAndIncrement()
        // A stack size of 0 means the platform default is used.
        val t = Thread(group, r, threadName, 0)
        // New threads inherit daemon status and priority from the thread calling newThread, so
        // both are reset here.
        if (t.isDaemon) t.isDaemon = false
        if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
        return t
    }
}
