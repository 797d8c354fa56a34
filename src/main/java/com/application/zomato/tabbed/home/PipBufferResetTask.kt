/*
 * Tears down the floating video. Both players are released before their references on the activity
 * are cleared, since afterwards they can no longer be reached, and then an event named
 * pip_buffer_not_completed is logged.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class PipBufferResetTask(val activity: HomeActivity) : Runnable {
    override fun run() {
        activity.miniVideoViewModel?.releasePlayer()
        activity.fullVideoViewModel?.releasePlayer()
        activity.miniVideoViewModel = null
        activity.fullVideoViewModel = null
        activity.floatingVideoView = null
        tracking("pip_buffer_not_completed")
    }

    private fun tracking(eventName : String){
        CustomEventMetric.trackingEvent().apply {
            this.eventName = eventName
        }.also {
            JumboLogger.logEvent(it.build())
        }
    }
}
