/*
 * Reports how long a tracked step took. finish looks up the tracker by its hash in the shared map,
 * subtracts its start time from the current time, picks a rating band, logs the result and removes
 * the entry. A hash with no entry is ignored.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.util.Log

internal object PerformanceAnalyzer {
    
    val trackers = hashMapOf<Int, PerformanceTrackerConfig>()
    
    fun finish(hash: Int, message: String) {
        val tracker = trackers[hash] ?: return
        val diff = System.currentTimeMillis() - tracker.startTimeMillis
        // For example, 20ms falls in the ≤21 band and 32ms falls in the <100 band.
        val report = when {
            diff <= 16 -> formatMessage("GODLY", diff)
            diff <= 21 -> formatMessage("Okay, I'm impressed but can be better", diff)
            diff < 32 -> formatMessage("Come on, we can do a lot better", diff)
            diff < 100 -> formatMessage("Better to rewite again :)", diff)
            else -> formatMessage("Let me code it for you :)", diff)
        }
        Log.d("PerformanceAnalyzer", "$message $report")
        trackers.remove(hash)
    }

    fun formatMessage(message: String, diff: Long): String {
        return "(${diff}ms): $message"
    }

}
