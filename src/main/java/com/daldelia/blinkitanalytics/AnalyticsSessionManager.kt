package com.daldelia.blinkitanalytics

import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Starts session tracking: the app's foreground and background moves drive the session id.
 */
internal object AnalyticsSessionManager {
    fun init() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AnalyticsSessionObserver())
    }
}
