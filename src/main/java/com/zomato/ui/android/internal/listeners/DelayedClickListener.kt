/*
 * Debounces clicks over twice DebouncedClickListener.LONG_INTERVAL_MS, then schedules
 * Action2.execute on the view's handler; the one-argument constructor uses a 125 ms delay.
 */
package com.zomato.ui.android.internal.listeners

import android.os.Handler
import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

/**
 * Invokes [callback] after [delayMillis] once a debounced click is received.
 */
class DelayedClickListener(
        var delayMillis: Long,
        var callback: Action2
) : DebouncedClickListener(2 * DebouncedClickListener.LONG_INTERVAL_MS) {
    constructor(callback: Action2) : this(125, callback)

    /**
     * When the view has no handler, a new Handler on the calling thread's looper is used instead.
     */
    override fun onDebouncedClick(view: View) {
        (view.getHandler() ?: Handler()).postDelayed(Runnable((callback::execute)), delayMillis)
    }

    fun interface Action2 {
        fun execute()
    }

}
