package com.zomato.ui.android.tracker

import com.google.android.play.core.assetpacks.h1
import com.zomato.commons.common.AnalyticEvent

/**
 * Sends analytics events through the app's commons initializer (h1.g), which hands them to the
 * trackers the event's flags name.
 */
object EventTracker {

    @JvmStatic
    fun trackEvent(event: AnalyticEvent) {
        h1.g.registerCallback(event)
    }

    @JvmStatic
    fun track(event: AnalyticEvent) = trackEvent(event)

    /** A plain named event with no data, sent to Firebase. */
    @JvmStatic
    fun trackEvent(eventName: String) =
        trackEvent(AnalyticEvent.Builder().setEventName(eventName).setFirebase(true).build())
}
