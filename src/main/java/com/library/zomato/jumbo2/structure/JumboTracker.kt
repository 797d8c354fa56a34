package com.library.zomato.jumbo2.structure

import android.os.Handler
import android.os.HandlerThread

/**
 * A named background thread that runs Jumbo's work one task at a time, in order.
 */
class JumboTracker(name: String) {

    private val thread = HandlerThread(name).apply { start() }

    val handler: Handler? = Handler(thread.looper)

    fun execute(runnable: Runnable) {
        handler?.post(runnable)
    }

    fun dispatch(runnable: Runnable) = execute(runnable)
}
