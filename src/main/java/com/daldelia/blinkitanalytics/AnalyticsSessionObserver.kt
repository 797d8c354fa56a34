/*
 * Watches app lifecycle start and stop events to keep SessionState current. Stopping records the
 * last active time. Starting compares the current time with that record, and after more than
 * 900000 ms it creates a new random session id and notifies every registered listener.
 */
package com.daldelia.blinkitanalytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.UUID

internal class AnalyticsSessionObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        if (SessionState.isFirstSession) {
            // isFirstSession is cleared on the first start, so it stays true only until the app
            // has been foregrounded once.
            SessionState.isFirstSession = false
        }

        // A session expires after 15 minutes (900000 ms) away from the app
        val sessionExpired = System.currentTimeMillis() - SessionState.lastActiveTime > 900000L
        if (sessionExpired) {
            SessionState.sessionId = UUID.randomUUID().toString()
            SessionState.sessionListeners.forEach {
                // Null entries in the listener list are skipped.
                it?.onSessionChanged()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        SessionState.lastActiveTime = System.currentTimeMillis()
    }
}
