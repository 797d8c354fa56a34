/*
 * Runs every registered task on a handler bound to the looper of the constructing thread, first
 * synchronously inside the constructor and then every 60000 ms.
 */
package com.library.zomato.ordering.utils

import android.os.Handler
import com.zomato.commons.logging.CrashReporter
import java.util.LinkedList

class PeriodicTaskRunner {
    interface PeriodicTask {
        fun execute()
    }

    @JvmField
    val intervalMillis: Int = 60 * 1000
    @JvmField
    val listeners = LinkedList<PeriodicTask>()
    @JvmField
    val handler = Handler()

    // Runs all registered tasks now and again after every interval
    init {
        // Declared before it is assigned so the lambda can repost itself.
        var runnable: Runnable? = null
        runnable = Runnable {
            try {
                for (listener in listeners) {
                    listener.execute()
                }
            } catch (ex: Exception) {
                // A throwing task ends that pass and skips the tasks after it; finally still
                // schedules the next pass.
                CrashReporter.logException(ex)
            } finally {
                handler.postDelayed(runnable!!, intervalMillis.toLong())
            }
        }
        runnable.run()
    }

    companion object {
        @JvmField
        var instance: PeriodicTaskRunner? = null
    }
}
