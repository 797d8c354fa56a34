/*
 * Runs the update callback later as a message on the Handler created with this helper.
 * ScrollUpdateListener schedules it once item animations finish.
 */
package com.zomato.ui.atomiclib.utils

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView

class DeferredUpdateHelper(internal val recyclerView: RecyclerView) {

    fun interface UpdateCallback {
        fun onUpdate()
    }

    private val handler = Handler()
    private val updateRunnable = Runnable {
        callback?.onUpdate()
    }

    private val layoutListener = ScrollUpdateListener(this)

    var callback: UpdateCallback? = null

    fun scheduleUpdate() {
        // The callback is read when the Runnable runs, not when it is posted.
        handler.post(updateRunnable)
    }
}
