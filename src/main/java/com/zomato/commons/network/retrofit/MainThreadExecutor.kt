/*
 * Posts each task to a main-looper Handler, so it runs later on the main thread, even when queued
 * from that thread.
 */
package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun execute(r: Runnable) {
        handler.post(r)
    }
}
