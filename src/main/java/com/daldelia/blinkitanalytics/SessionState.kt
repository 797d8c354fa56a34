/*
 * Mutable process-wide session fields read and written by AnalyticsSessionObserver, plus listeners
 * notified when the session changes.
 */
package com.daldelia.blinkitanalytics

internal object SessionState {
    var sessionId: String? = null
    var lastActiveTime: Long = 0L
    var isFirstSession = true
    var sessionListeners: ArrayList<SessionListener?> = ArrayList()

    interface SessionListener {
        fun onSessionChanged()
    }
}
